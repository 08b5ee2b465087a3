/* Stand-in for the ss.pchj engine's action that runs a control's animation and waits for its end. */
package ss.pchj.glib.action;

import android.view.View;
import android.view.animation.Animation;

import ss.pchj.glib.GWindow;

public class RunAnimAnim extends GAction {
	private final int id;
	private final Animation anim;

	public RunAnimAnim(int id, Animation anim) {
		this.id = id;
		this.anim = anim;
	}

	@Override
	public long Run(GWindow win) {
		View view = Find(win, id);
		if (view != null) {
			view.startAnimation(anim);
		}
		return anim.getDuration();
	}
}
