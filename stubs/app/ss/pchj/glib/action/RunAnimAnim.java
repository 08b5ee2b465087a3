/* Stand-in for the ss.pchj engine's action that runs a control's animation and waits for its end. */
package ss.pchj.glib.action;

import android.view.animation.Animation;

import ss.pchj.glib.GWindow;

public class RunAnimAnim extends StartAnim {
	private final Animation anim;

	public RunAnimAnim(int id, Animation anim) {
		super(id, anim);
		this.anim = anim;
	}

	@Override
	public long Run(GWindow win) {
		super.Run(win);
		return anim.getDuration();
	}
}
