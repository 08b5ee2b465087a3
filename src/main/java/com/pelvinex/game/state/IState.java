/*
 * Contract each screen state follows: it receives the main game object, builds its GWindow for a
 * phase, supplies the animations for a phase change, and handles GUI event ids.
 */
package com.pelvinex.game.state;

import com.pelvinex.game.matgo31.matgontouch31;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;

public interface IState {

	public void setContext(matgontouch31 main);

	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph);

	public GWindow CreateWindow( int ph );

	public void ProcessGUIEvent( int eventId );

	public void RefreshState();

}
