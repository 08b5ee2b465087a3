/*
 * Shows a general message popup whose title and text come from main.popupTitle and
 * main.popupMessage, so callers set both before switching here, as the nickname popups do. Once
 * the window manager is done, a stored close callback is tried first. OK or back then stores a new
 * callback and enters the POPUP_CLOSE phase.
 */
package com.pelvinex.game.state;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.utils.LogUtil;

public class StatePopupMessage extends State {

	@Override
	public void ProcessGUIEvent(int eventId) {
		LogUtil.debug(" StateSplash eventId:" + eventId);

		if (main.getWinManager().isDone()) {
			boolean isClose = PopupUtil.CloseProcess(main, callback);
			if(isClose){
				return;
			}
			// Back closes the popup the same way as the OK button.
			if (eventId == ControlIds.IDOK || eventId == ControlIds.IDESC) {
			
				// The callback always restores the previous state and also ends the app when
				// main.popupSystemfinish is set, so the same popup can either close or exit.
				callback = new CloseCallBack() {
					
					@Override
					public void execute() {
						main.RestoreState(false);
					
						if(main.popupSystemfinish)
						{
							main.finish();
						}
					
					}
				};
				main.ChangePhase(PhaseIf.POPUP_CLOSE);
			}

		}
	}

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		win.setFull(false);

		win.AddImage(ControlIds.IDNONE,	"jimages/blackmask70");

		win.AddStart(0.5f, 0.5f, 678, 403, ControlIds.ID_POPUP_GROUP, "images/popup/stone_bg0");
		
		win.AddLabel(0, 678, 0, 87, ControlIds.IDNONE, main.popupTitle, false, CRes.stylePopupT_C_38);
		win.AddLabel(0, 678, 90, 292, ControlIds.IDNONE, main.popupMessage, false, CRes.stylePopupM_C_28);
		
		win.AddClickButton(214, 414, 280, 360, ControlIds.IDOK,	"images/popup/btn_ok", GClickButton.ButtonAction.DownScale);
	
		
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
