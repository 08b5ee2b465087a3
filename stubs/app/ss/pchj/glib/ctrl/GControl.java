/* Stand-in for the ss.pchj engine's control handle: the Android view a window made. */
package ss.pchj.glib.ctrl;

import android.view.View;

public class GControl {
	private final View view;

	public GControl(View view) {
		this.view = view;
	}

	public View GetView() {
		return view;
	}
}
