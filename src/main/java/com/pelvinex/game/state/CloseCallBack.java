package com.pelvinex.game.state;

/**
 * Run by PopupUtil.CloseProcess once a popup's close animation is over.
 */
public interface CloseCallBack {
	public void execute();
}
