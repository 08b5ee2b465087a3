/* Stand-in for the ss.pchj engine's animation step: it acts on a window's controls. */
package ss.pchj.glib.action;

import android.view.View;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.ctrl.GControl;

public abstract class GAction {

	/** Acts, and answers how many milliseconds the step takes. */
	public abstract long Run(GWindow win);

	/** The control's view, or null where the window or the control is missing. */
	protected static View Find(GWindow win, int id) {
		GControl control = win == null ? null : win.GetControl(id);
		return control == null ? null : control.GetView();
	}
}
