/*
 * Shows a help popup, one background image with a close button, over a dimmed backdrop.
 * CreateAnimation maps DEFAULT to the shared open animation and POPUP_CLOSE to the close
 * animation. Once the window manager is done, ProcessGUIEvent first lets PopupUtil.CloseProcess
 * use any stored callback and returns if it did. Otherwise close or back stores the shared
 * callback and enters POPUP_CLOSE.
 */
package com.pelvinex.game.state;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.utils.LogUtil;

public class StatePopupHelp extends State {

	@Override
	public void ProcessGUIEvent(int eventId) {	
		LogUtil.debug(" StateSplash eventId:" + eventId);

		if (main.getWinManager().isDone()) {
			boolean isClose = PopupUtil.CloseProcess(main, callback);
			if(isClose){
				return;
			}
			
			// Back closes the popup the same way as the close button.
			if (eventId == ControlIds.IDPOPUP_CLOSE || eventId == ControlIds.IDESC) {
				callback = PopupUtil.getBasicCallBack(main);
				main.ChangePhase(PhaseIf.POPUP_CLOSE);
			}

		}
	}

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		win.setFull(false);

		win.AddImage(ControlIds.IDNONE,	"jimages/blackmask70");

		win.AddStart(0.5f, 0.5f, 720, 892, ControlIds.ID_POPUP_GROUP, "jimages/popup/help/background");

		win.AddClickButton(623, 679, 58, 117, ControlIds.IDPOPUP_CLOSE,	"jimages/popup/userinfo/close", GClickButton.ButtonAction.DownScale);

		win.AddEnd();

		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		GAnimationList alist = new GAnimationList();

		switch (ph) {
			case PhaseIf.DEFAULT:
				alist = PopupUtil.popupOpenAnimation();
				break;
			case PhaseIf.POPUP_CLOSE:
				alist = PopupUtil.popupCloseAnimation();
				break;
		}
		return alist;
	}

	@Override
	public void RefreshState() {

	}

}
