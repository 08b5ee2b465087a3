/*
 * Shows detailed statistics for main.tempUserInfo, which the caller must set before switching to
 * this sub-state, as the ranking popup does for rows and for the own-row button. Rank percentages
 * come from main.myInfo.getRankingRate. It is given the overall user count for the total rank and
 * the user count of the shown level from levelInfoList for the level rank. Close and back store a
 * callback that restores the previous state, removing the window when opened from the game scene,
 * and then start the close phase.
 */
package com.pelvinex.game.state;

import com.pelvinex.game.data.GostopConstantsIf;
import com.pelvinex.game.data.LevelInfo;
import com.pelvinex.game.util.Util;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;

public class StatePopupUserInfoDetail extends State {

	@Override
	public void RefreshState() {}
 
	@Override
	public void ProcessGUIEvent(int eventId) {
		if(main.getWinManager().isDone()){		
			boolean isClose = PopupUtil.CloseProcess(main, callback); // PopupUtil를 활용하면 popup 화면에 대한 Close처리를 쉽게 할 수 있다.
			if(!isClose){
				if(eventId == ControlIds.IDPOPUP_CLOSE || eventId == ControlIds.IDESC){// close버튼과 osback버튼(-99) 둘다 처리해야 한다.
					callback = new CloseCallBack(){
						@Override
						public void execute() {
							if(main.isUserInfoFromGameScene){ // 게임화면에서 왔다면 이 화면을 빼고(remove) 게임화면을 다시 복원한다.
								// The flag is cleared before restoring, so the next open not
								// coming from the game scene restores without removing the window.
								main.isUserInfoFromGameScene = false;
								main.RestoreState(false); // 원래 state로 복원
								main.windowRemove();
							}else{
								main.RestoreState(false);
							}						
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
		win.AddStart(0.5f, 0.5f, 
			548, 728, 
				ControlIds.ID_POPUP_GROUP, "jimages/popup/userinfo/background2");
		
		// The own-score title is chosen by nickname equality with main.myInfo, not by object
		// identity.
		if(main.tempUserInfo.nickname.equals(main.myInfo.nickname))
			win.AddImage(201, 342, 
					17, 81, ControlIds.IDNONE, "jimages/popup/userinfo/title_score");
		else
			win.AddImage(201, 342, 
					17, 81, ControlIds.IDNONE, "jimages/popup/userinfo/title_score2");				
		win.AddLabel(110, 431, 
				264, 326, ControlIds.IDNONE, main.tempUserInfo.nickname, false, CRes.styleNicknameEdit);
		win.AddLabel(110, 431, 
				335, 397, ControlIds.IDNONE, Util.MoneyStr2(main.tempUserInfo.money), false, CRes.styleNicknameEdit2);
		int lv = main.tempUserInfo.level;
		// The capped level serves both the big level image index and the levelInfoList lookup
		// below.
		if(lv > GostopConstantsIf.MAX_LEVEL_STATE) lv = GostopConstantsIf.MAX_LEVEL_STATE;
		win.AddImageArr( 185, 364, 93, 260, ControlIds.IDNONE, CRes.levelBigList, lv );
		win.AddLabel(30, 260, 
				437, 507, ControlIds.IDNONE, main.tempUserInfo.wincount + "승" + main.tempUserInfo.losecount + "패\n(" + main.tempUserInfo.totalwinrateString+")", false, CRes.styleDetailInfoText);
		// The total rank always uses main.myInfo.totalusercount as the population, whichever user
		// is shown.
		String totalrankingString = main.myInfo.getRankingRate(main.tempUserInfo.totalranking, main.myInfo.totalusercount);
		win.AddLabel(279, 509, 
				437, 507, ControlIds.IDNONE, main.tempUserInfo.totalranking + "위 / " + main.myInfo.totalusercount + "명\n(상위 " + totalrankingString + ")", false, CRes.styleDetailInfoText);
		
		win.AddLabel(30, 260, 
				525, 595, ControlIds.IDNONE, main.tempUserInfo.currentlevelwincount + "승" + main.tempUserInfo.currentlevellosecount + "패\n(" + main.tempUserInfo.currentlevelwinrateString+")", false, CRes.styleDetailInfoText);
		// levelInfoList is read at lv-1, so level 1 maps to index 0 and a level above the cap
		// reads the entry for MAX_LEVEL_STATE.
		LevelInfo levelInfo = main.myInfo.levelInfoList.get(lv-1);
		int currentLevelUserCount = levelInfo.usercount;
		// The level rank percentage uses the user count of that level's entry, not the overall
		// count.
		String currentrankingString = main.myInfo.getRankingRate(main.tempUserInfo.currentlevelranking, currentLevelUserCount);
		win.AddLabel(279, 509, 
				525, 595, ControlIds.IDNONE, main.tempUserInfo.currentlevelranking + "위 / " + currentLevelUserCount + "명\n(상위 " + currentrankingString + ")", false, CRes.styleDetailInfoText);

		win.AddLabel(30, 260, 
				615, 685, ControlIds.IDNONE, main.tempUserInfo.takemaxscore + "점\n(" + main.tempUserInfo.takemaxscoredate+")", false, CRes.styleDetailInfoText);		
		win.AddLabel(279, 509, 
				615, 685, ControlIds.IDNONE, main.tempUserInfo.diecount + "회", false, CRes.styleDetailInfoText);		
		
		win.AddClickButton(492, 548, 37, 96,
				ControlIds.IDPOPUP_CLOSE, "jimages/popup/userinfo/close", GClickButton.ButtonAction.DownScale);				
		win.AddEnd();
		return win;
	}
	
	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		GAnimationList alist = new GAnimationList();
		switch(ph){	
		// DEFAULT plays the open animation. POPUP_CLOSE plays the close animation, after which
		// CloseProcess can handle the stored callback.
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
