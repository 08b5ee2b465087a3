/*
 * Shows a quit confirmation popup over a dimmed backdrop and ends the app when the player
 * confirms. CreateWindow builds a title, a question and yes/no buttons. CreateAnimation plays the
 * shared open animation in DEFAULT and the close animation in POPUP_CLOSE. ProcessGUIEvent acts
 * only once the window manager reports done. It first passes PopupUtil.CloseProcess the callback
 * stored by an earlier press, and reads a new button only when that call returns false.
 */
package com.pelvinex.game.state;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.utils.LogUtil;

public class StatePopupFinish extends State {

	@Override
	public void ProcessGUIEvent(int eventId) {	
		LogUtil.debug(" StateSplash eventId:" + eventId);

		if (main.getWinManager().isDone()) {
			boolean isClose = PopupUtil.CloseProcess(main, callback);
			if(!isClose){
				// IDOK is the yes button from CreateWindow. The callback is stored before
				// switching to phase 99999 so that the next CloseProcess call receives it.
				if (eventId == ControlIds.IDOK) {
					callback = new CloseCallBack() {
						
						@Override
						public void execute() {
							main.RestoreState(false);
							main.finish();
						}
					};
					main.ChangePhase(PhaseIf.POPUP_CLOSE);

				}else if(eventId == ControlIds.IDCANCLE || eventId == ControlIds.IDESC){
					// Cancel and back use the shared callback from PopupUtil, so only the yes
					// button leads to main.finish().
					callback = PopupUtil.getBasicCallBack(main);
					main.ChangePhase(PhaseIf.POPUP_CLOSE);
				}
			}
		}
	}

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		win.setFull(false);

		win.AddImage(ControlIds.IDNONE,	"jimages/blackmask70");

		win.AddStart(0.5f, 0.5f, 678, 403, ControlIds.ID_POPUP_GROUP, "images/popup/stone_bg0");
		
		win.AddLabel(0, 678, 0, 87, ControlIds.IDNONE, "게임종료", false, CRes.stylePopupT_C_38);
		win.AddLabel(0, 678, 90, 292, ControlIds.IDNONE, "게임을 종료하시겠습니까?", false, CRes.stylePopupM_C_28);
		
		win.AddClickButton(109, 309, 280, 360, ControlIds.IDOK,	"images/popup/btn_yes", GClickButton.ButtonAction.DownScale);
	
		win.AddClickButton(369, 569, 280, 360, ControlIds.IDCANCLE,	"images/popup/btn_no", GClickButton.ButtonAction.DownScale);
		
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
