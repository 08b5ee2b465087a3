package com.pelvinex.game.state.connecting;

import com.pelvinex.game.state.ControlIds;
import com.pelvinex.game.state.State;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;

/**
 * Base of the states that wait for a server reply: a small waiting window over the screen. Its
 * empty animation list ends at once, and that event makes the subclass send its request.
 */
public abstract class StateConnecting extends State {

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		win.setFull(false);
		win.AddImage(310, 410, 550, 650, ControlIds.IDCONNECTING, "jimages/connecting");
		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		return new GAnimationList();
	}
}
