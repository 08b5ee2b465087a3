/*
 * Shows an update notice whose only handled button is OK. Pressing it stores a close callback that
 * calls main.openURL() and then main.finish(), and switches to the POPUP_CLOSE phase. That phase
 * plays the popup close animation, while DEFAULT plays the open one.
 */
package com.pelvinex.game.state;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.utils.LogUtil;

/**
 * Version-update popup with a single OK button. The back event is not handled here.
 */
public class StatePopupUpdate extends State {

	@Override
	public void RefreshState() {}
 
	@Override
	public void ProcessGUIEvent(int eventId) {
		LogUtil.debug(" StateSplash eventId:" + eventId);
		// Events arriving before the window manager is done are ignored, as are any ids other than
		// IDOK once it is done.
		if(main.getWinManager().isDone()){		
			boolean isClose = PopupUtil.CloseProcess(main, callback); // PopupUtil를 활용하면 popup 화면에 대한 Close처리를 쉽게 할 수 있다.
			if(!isClose){
				if(eventId == ControlIds.IDOK){
					// 업데이트 링크를 연 뒤 앱을 종료한다.
					callback = new CloseCallBack(){
						@Override
						public void execute() {
							main.openURL();
							// finish() is called after openURL(), so the link is opened before the
							// app ends.
							main.finish();
						}
					};
					main.ChangePhase(PhaseIf.POPUP_CLOSE);
				}
			}
		}
	}
	
	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		win.setFull(false);
		
		win.AddImage(ControlIds.IDNONE, "jimages/blackmask70");
		// Opens the 678 by 403 popup group anchored at the screen centre, closed by the final
		// AddEnd().
		win.AddStart(0.5f, 0.5f,
			678, 403,
			ControlIds.ID_POPUP_GROUP, "images/popup/stone_bg0");
		
		win.AddLabel(0, 678, 0, 
			87, ControlIds.IDNONE, "업데이트", false, CRes.stylePopupT_C_38);

		win.AddLabel(0, 678, 90, 292, 
				ControlIds.IDNONE, "새로운 버전이 나왔습니다.\n업데이트 후 다시 실행해주세요.", false, CRes.stylePopupM_C_28);
		
		win.AddClickButton(214, 414, 280, 360,
				ControlIds.IDOK, "images/popup/btn_ok", GClickButton.ButtonAction.DownScale);
				
		win.AddEnd();
		return win;
	}
	
	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		GAnimationList alist = new GAnimationList();
		switch(ph){	
		case PhaseIf.DEFAULT:
			alist = PopupUtil.popupOpenAnimation();
			break;
		case PhaseIf.POPUP_CLOSE:
			alist = PopupUtil.popupCloseAnimation();
			break;
		}
		return alist;
	}
}
