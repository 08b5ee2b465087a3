/*
 * Phase numbers passed to CreateWindow and CreateAnimation. PopupUtil.CloseProcess checks for
 * POPUP_CLOSE.
 */
package com.pelvinex.game.state;

public interface PhaseIf {
	
	int POPUP_CLOSE = 99999;
	
	int DEFAULT = 1;
	int CONNECTING=2;
	int CONNECTING2=3;
	
	int SHUFFLE=18;
	int SELECT=19;

	int LATCHMOVE = 31;
	int LATCHEND = 33;
	
	int ARROWPROMPT=32;

	
	int RANKING_1 = 41;
	int RANKING_2 = 42;
	int RANKING_3 = 43;
	int RANKING_4 = 44;
}
