/* Stand-in for the ss.pchj engine's action that shows or hides a control. */
package ss.pchj.glib.action;

import android.view.View;

import ss.pchj.glib.GWindow;

public class VisibleAnim extends GAction {
	private final int id;
	private final boolean visible;

	public VisibleAnim(int id, boolean visible) {
		this.id = id;
		this.visible = visible;
	}

	@Override
	public long Run(GWindow win) {
		View view = Find(win, id);
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
		return 0;
	}
}
