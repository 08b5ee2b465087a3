/* Stand-in for the ss.pchj engine's action that stops a control's animation. */
package ss.pchj.glib.action;

import android.view.View;

import ss.pchj.glib.GWindow;

public class StopAnim extends GAction {
	private final int id;

	public StopAnim(int id) {
		this.id = id;
	}

	@Override
	public long Run(GWindow win) {
		View view = Find(win, id);
		if (view != null) {
			view.clearAnimation();
		}
		return 0;
	}
}
