package com.pelvinex.game.state.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import ss.pchj.glib.ctrl.GControl;

public class Anims {

	/** A repeating pulse around the control's centre. */
	public static Animation TouchMeAnimTournament(float seconds) {
		Animation anim = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		return repeat(anim, seconds);
	}

	/** A repeating move down and back. */
	public static Animation DownArrow2(float seconds) {
		return repeat(new TranslateAnimation(0, 0, 0, 30), seconds);
	}

	/** A slide down from above into place. */
	public static Animation ShowDownMessage(float seconds) {
		Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
		anim.setDuration((long) (seconds * 1000));
		return anim;
	}

	/** A slide up by the control's height, staying there. */
	public static Animation HideUpMessage(float seconds, GControl control) {
		Animation anim = new TranslateAnimation(0, 0, 0, -control.GetView().getHeight());
		anim.setDuration((long) (seconds * 1000));
		anim.setFillAfter(true);
		return anim;
	}

	private static Animation repeat(Animation anim, float seconds) {
		anim.setDuration((long) (seconds * 1000));
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);
		return anim;
	}
}
