/*
 * Shows a four-tab ranking popup whose phase, RANKING_1 to RANKING_4, picks the list, the player's
 * own rank and the second text line through getRankingList, getMyRanking and getSubString.
 * CreateWindow builds the frame, the tab strip and the player's own row, and leaves the vertical
 * scroll empty. CreateAnimation then fills that scroll with one row per entry of the phase's list.
 * ProcessGUIEvent turns tab clicks into a re-entry of this state with another phase. Row clicks
 * and the own-row button copy a user into main.tempUserInfo and open the detail sub-state. Close
 * and back start the close phase, and its callback empties all four lists and restores the
 * previous state.
 */
package com.pelvinex.game.state;

import android.graphics.drawable.Drawable;

import com.pelvinex.game.data.GostopConstantsIf;
import com.pelvinex.game.data.MyInfo;
import com.pelvinex.game.util.Util;

import java.util.ArrayList;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;
import ss.pchj.utils.LogUtil;

public class StatePopupRanking extends State {
	int scroll_index;
	/**
	 * Width of the player's own row and of each list row. The scroll is made 4 pixels wider than a
	 * row at each build.
	 */
	int ROW_WEIDTH = 570;
	/**
	 * Row i spans from (ROW_HEIGHT+ROW_GAP)*i to that plus ROW_HEIGHT. For i=2 that is 164 to 239.
	 */
	int ROW_HEIGHT = 75; 
	int ROW_GAP = 7;

	@Override
	public void RefreshState() {}
 
	@Override
	public void ProcessGUIEvent(int eventId) {
		LogUtil.debug("############### ProcessGUIEvent eventId:" + eventId);
		// Events that arrive before the window manager reports done are dropped, so clicks during
		// an animation do nothing.
		if(main.getWinManager().isDone()){		
			// When CloseProcess returns true the event is consumed, and none of the tab, row or
			// close branches run for it.
			boolean isClose = PopupUtil.CloseProcess(main, callback); // PopupUtil를 활용하면 popup 화면에 대한 Close처리를 쉽게 할 수 있다.
			if(!isClose){
				if(eventId == ControlIds.IDPOPUP_CLOSE || eventId == ControlIds.IDESC){// close버튼과 osback버튼(-99) 둘다 처리해야 한다.
					// The callback is only stored here. Clearing the lists and restoring the state
					// wait until it is executed, while the phase change below starts the close
					// animation.
					callback = new CloseCallBack(){
						@Override
						public void execute() {
							// The lists are emptied on close, so on the next open tabs 2 to 4 go
							// through their sub-states again before showing.
							main.myInfo.rankingList1.clear(); // 랭킹 목록을 비운다.
							main.myInfo.rankingList2.clear();
							main.myInfo.rankingList3.clear();
							main.myInfo.rankingList4.clear();
							if(main.isRankingFromGameScene){ // 게임화면에서 왔다면 이 화면을 빼고(remove) 게임화면을 다시 복원한다.
								// The flag is reset before restoring, so a later open from
								// elsewhere takes the plain restore branch.
								main.isRankingFromGameScene = false;
								main.RestoreState(false); // 원래 state로 복원
								main.windowRemove();
							}else{
								main.RestoreState(false);
							}						
						}
					};
					main.ChangePhase(PhaseIf.POPUP_CLOSE);
				}else if(eventId == ControlIds.ID_RANKING_TAB_1){
					// Clicking the tab that is already shown does nothing, which avoids rebuilding
					// the same list.
					if(main.getPhase() != PhaseIf.RANKING_1){
						// Re-enters this state with the tab's phase. CreateWindow, createTabImage
						// and CreateAnimation all read that phase back through main.getPhase().
						main.ChangeState(StateIf.POPUP_RANKING, PhaseIf.RANKING_1);
					}
				}else if(eventId == ControlIds.ID_RANKING_TAB_2){// 획득금액 랭킹
					if(main.getPhase() != PhaseIf.RANKING_2){
						// While this tab's list is empty, its connecting sub-state opens instead of
						// the phase change. The tab switches only once the list has entries. The
						// first tab never checks its list.
						if(main.myInfo.rankingList2.size() == 0){
							main.ChangeSubState(StateIf.RANKING2_CONNECTING, PhaseIf.DEFAULT);
						}else{
							main.ChangeState(StateIf.POPUP_RANKING, PhaseIf.RANKING_2);
						}						
					}
				}else if(eventId == ControlIds.ID_RANKING_TAB_3){// 다승 랭킹
					if(main.getPhase() != PhaseIf.RANKING_3){
						// Same rule as tab 2: an empty list opens its connecting sub-state first.
						if(main.myInfo.rankingList3.size() == 0){
							main.ChangeSubState(StateIf.RANKING3_CONNECTING, PhaseIf.DEFAULT);
						}else{
							main.ChangeState(StateIf.POPUP_RANKING, PhaseIf.RANKING_3);
						}		
					}
				}else if(eventId == ControlIds.ID_RANKING_TAB_4){
					if(main.getPhase() != PhaseIf.RANKING_4){
						if(main.myInfo.rankingList4.size() == 0){
							main.ChangeSubState(StateIf.RANKING4_CONNECTING, PhaseIf.DEFAULT);
						}else{
							main.ChangeState(StateIf.POPUP_RANKING, PhaseIf.RANKING_4);
						}		
					}
				}else if(eventId == ControlIds.IDRANKING_BTN_MY){// 내 정보 버튼
					main.tempUserInfo = main.myInfo; // 상세정보 팝업에서 사용할 변수에 내 정보를 담는다.
					main.ChangeSubState(StateIf.POPUP_USERINFO_DETAIL, PhaseIf.DEFAULT);
				}else if(eventId >= ControlIds.IDRANKING_BTN_OTHER && eventId < ControlIds.IDRANKING_BTN_OTHER + 100){// 리스트목록을 클릭한다.(모달본문에 대한 버튼클릭)
					// select is the zero-based list index: IDRANKING_BTN_OTHER+4 picks the fifth
					// entry, shown as rank 5.
					int select = eventId - ControlIds.IDRANKING_BTN_OTHER;
					if(main.getPhase() == PhaseIf.RANKING_1){ 
						main.tempUserInfo = main.myInfo.rankingList1.get(select); 
					}else if(main.getPhase() == PhaseIf.RANKING_2){ 
						main.tempUserInfo = main.myInfo.rankingList2.get(select);
					}else if(main.getPhase() == PhaseIf.RANKING_3){ 
						main.tempUserInfo = main.myInfo.rankingList3.get(select);
					}else{
						main.tempUserInfo = main.myInfo.rankingList4.get(select);
					}
					main.ChangeSubState(StateIf.POPUP_USERINFO_DETAIL, PhaseIf.DEFAULT);
				}
				
			} // endif isClose
		} // endif isDone
	}
	
	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		win.setFull(false);
		
		win.AddImage(ControlIds.IDBGMASK, "jimages/blackmask70");
		// Opens the 658 by 929 popup group anchored at the screen centre. The final AddEnd() of
		// this method closes it.
		win.AddStart(0.5f, 0.5f,
			658, 929,
			ControlIds.ID_POPUP_GROUP, "jimages/popup/ranking/background");
		// 헤더
		win.AddClickButton(602, 658, 37, 96,
				ControlIds.IDPOPUP_CLOSE, "jimages/popup/userinfo/close", GClickButton.ButtonAction.DownScale);				

		createTabImage(win);		
		// 랭킹 본문을 작성한다.
		ROW_GAP = 7;
		// The own row sits at x 44 to 614 and y 255 to 330, above the scroll, which starts at y
		// 352.
		win.AddStart(44, ROW_WEIDTH + 44, 255, ROW_HEIGHT + 255,  // 여백 조절해서 남는 빈공간이 생기지 않고 딱 맞게 위치시키는방법.
				ControlIds.IDSTART1, (Drawable) null); 
		win.AddImage(0, ROW_WEIDTH, 0, ROW_HEIGHT, 
				ControlIds.IDNONE, "jimages/popup/ranking/list_button2");
		// Ranks 1 to 3 get an icon image. Any other value, including 0 or a negative one, is drawn
		// as digits, so 12 becomes the text "12".
		int myRank = getMyRanking();
		if(myRank >= 1 && myRank <= 3){
			win.AddImage(10, 68, 7, 71, ControlIds.IDNONE, "jimages/popup/ranking/rank_icon_" + myRank);
		}else{
			win.AddNumber(0, 140, 21, 53, ControlIds.IDNONE, GBase.GAlign.Center, myRank+"", CRes.rankingNumber, 26f, 32f, -7f); 
		}
		
		// 내 유저정보
		int lv = main.myInfo.level;
		// Caps the level at MAX_LEVEL_STATE before it is used as an index into levelVerySmallList.
		if(lv > GostopConstantsIf.MAX_LEVEL_STATE) lv = GostopConstantsIf.MAX_LEVEL_STATE;
		win.AddImageArr( 145, 221, 2, 74, ControlIds.IDNONE, CRes.levelVerySmallList, lv );
		win.AddLabel(233, 448, 5, 35, 
				ControlIds.IDNONE, main.myInfo.nickname+"", false, CRes.styleRankText1);
		win.AddLabel(233, 448, 38, 68, ControlIds.IDNONE, getSubString(main.myInfo),false, CRes.styleRankText2);

		// Unlike the list rows, this button sends IDRANKING_BTN_MY, which shows main.myInfo in the
		// detail popup.
		win.AddClickButton(420, 561, 9, 71, ControlIds.IDRANKING_BTN_MY, "jimages/popup/ranking/button_0", GClickButton.ButtonAction.DownScale);				
		win.AddEnd(ControlIds.IDEND1);
		// The scroll is left empty here. Its rows are built in CreateAnimation for each tab
		// phase.
		win.AddVScroll(44, ROW_WEIDTH +44 +4, 352, 840, ControlIds.IDSTART_RANK, 3.0f, true, false);
		win.AddVEnd(ControlIds.IDEND_LIST);
		win.AddEnd();

		return win;
	}
	
	/**
	 * Each phase adds the three other tabs with frame 1 and flag true, then adds its own tab last
	 * with frame 0 and flag false. Any phase other than 1 to 3 marks tab 4.
	 */
	private void createTabImage(GWindow win) { // 탭선택에 대한 이미지작업
		LogUtil.debug("############### createTabImage main.getPhase():" + main.getPhase());
		if(main.getPhase() == PhaseIf.RANKING_1){
			win.AddImageArr(407, 571, 147, 223, ControlIds.ID_RANKING_TAB_4, CRes.rankingTab4, 1, true);
			win.AddImageArr(277, 441, 147, 223, ControlIds.ID_RANKING_TAB_3, CRes.rankingTab3, 1, true);
			win.AddImageArr(147, 311, 147, 223, ControlIds.ID_RANKING_TAB_2, CRes.rankingTab2, 1, true);
			win.AddImageArr(17, 181, 147, 223, ControlIds.ID_RANKING_TAB_1, CRes.rankingTab1, 0, false);
		}else if(main.getPhase() == PhaseIf.RANKING_2){ // 획득 
			win.AddImageArr(407, 571, 147, 223, ControlIds.ID_RANKING_TAB_4, CRes.rankingTab4, 1, true);
			win.AddImageArr(277, 441, 147, 223, ControlIds.ID_RANKING_TAB_3, CRes.rankingTab3, 1, true);
			win.AddImageArr(17, 181, 147, 223, ControlIds.ID_RANKING_TAB_1, CRes.rankingTab1, 1, true);
			win.AddImageArr(147, 311, 147, 223, ControlIds.ID_RANKING_TAB_2, CRes.rankingTab2, 0, false);
		}else if(main.getPhase() == PhaseIf.RANKING_3){ // 다승
			win.AddImageArr(407, 571, 147, 223, ControlIds.ID_RANKING_TAB_4, CRes.rankingTab4, 1, true);
			win.AddImageArr(147, 311, 147, 223, ControlIds.ID_RANKING_TAB_2, CRes.rankingTab2, 1, true);
			win.AddImageArr(17, 181, 147, 223, ControlIds.ID_RANKING_TAB_1, CRes.rankingTab1, 1, true);
			win.AddImageArr(277, 441, 147, 223, ControlIds.ID_RANKING_TAB_3, CRes.rankingTab3, 0, false);
		}else{
			win.AddImageArr(277, 441, 147, 223, ControlIds.ID_RANKING_TAB_3, CRes.rankingTab3, 1, true);
			win.AddImageArr(147, 311, 147, 223, ControlIds.ID_RANKING_TAB_2, CRes.rankingTab2, 1, true);
			win.AddImageArr(17, 181, 147, 223, ControlIds.ID_RANKING_TAB_1, CRes.rankingTab1, 1, true);
			win.AddImageArr(407, 571, 147, 223, ControlIds.ID_RANKING_TAB_4, CRes.rankingTab4, 0, false);			
		}
	}
	
	private int getMyRanking() {		
		// A phase outside RANKING_1 to RANKING_3 returns myranking4.
		return main.getPhase() == PhaseIf.RANKING_1 ? main.myInfo.myranking1 : 
			main.getPhase() == PhaseIf.RANKING_2 ? main.myInfo.myranking2 : 
				main.getPhase() == PhaseIf.RANKING_3 ? main.myInfo.myranking3 : main.myInfo.myranking4;
	}

	private ArrayList<MyInfo> getRankingList() {
		return main.getPhase() == PhaseIf.RANKING_1 ? main.myInfo.rankingList1 : 
			main.getPhase() == PhaseIf.RANKING_2 ? main.myInfo.rankingList2 : 
				main.getPhase() == PhaseIf.RANKING_3 ? main.myInfo.rankingList3 : main.myInfo.rankingList4;
	}

	private String getSubString(MyInfo userInfo) {
		// Tab 1 shows the level plus the tournament stage, where any state other than 8 or 4 gives
		// 결승. Tab 2 shows money through Util.MoneyStr2. Tabs 3 and 4 both show win and loss
		// counts, and only tab 3 puts a space between them.
		return main.getPhase() == PhaseIf.RANKING_1 ? (userInfo.tournamentstate == GostopConstantsIf.TOURNAMENT_STATE_8 ? "Lv " + userInfo.level+ "  8강" : userInfo.tournamentstate == GostopConstantsIf.TOURNAMENT_STATE_4 ? "Lv " + userInfo.level+ "  4강" : "Lv " + userInfo.level + "  결승") : 
			main.getPhase() == PhaseIf.RANKING_2 ? Util.MoneyStr2(userInfo.money) : 
				main.getPhase() == PhaseIf.RANKING_3 ? userInfo.wincount + "승 " + userInfo.losecount+ "패" : userInfo.wincount+"승" + userInfo.losecount+"패";
	}
	
	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		GAnimationList alist = new GAnimationList();
		switch(ph){	
		case PhaseIf.RANKING_1:
			// The open animation plays only when coming from another state, so switching tabs
			// rebuilds the rows without replaying it.
			if(main.getOld_state() != StateIf.POPUP_RANKING){// 다른 state에서 열렸을 때만 열기 애니메이션
				alist = PopupUtil.popupOpenAnimation();
			}
		// RANKING_1 has no break, so it also runs the row building below.
		case PhaseIf.RANKING_2:
		case PhaseIf.RANKING_3:
		case PhaseIf.RANKING_4:
			((GVScroll)main.window.GetControl(ControlIds.IDSTART_RANK).GetView()).removeAllViews();// 스크롤 내용을 비운다.
			// Makes the emptied scroll the current frame, so the Add calls below put their
			// controls inside it.
			main.window.setM_Frame((GVScroll)main.window.GetControl(ControlIds.IDSTART_RANK).GetView());// 스크롤 내용 새로 세팅하기 위해 기존에 세팅해놓은 값을 초기화 한다.
			ArrayList<MyInfo> list = getRankingList();
			
			// This local hides the field of the same name, and the field is not changed here.
			int scroll_index = list.size();	
			// Inner height is ROW_GAP*(n-1) + ROW_HEIGHT*n, which leaves no trailing gap. Ten
			// entries give 63+750 = 813. An empty list gives -7, and the loop then adds no rows.
			main.window.AddStart(0, ROW_WEIDTH, 0, ROW_GAP*(scroll_index-1)+ROW_HEIGHT*(scroll_index),  // 여백 조절해서 남는 빈공간이 생기지 않고 딱 맞게 위치시키는방법.
					ControlIds.IDSTART3, (Drawable) null); 
			
			for(int i=0; i<scroll_index; i++){
				// A row's displayed rank is its position in the list plus one, so the list order
				// alone decides the ranks.
				int userRanking = i+1;
				MyInfo userInfo = list.get(i);
				main.window.AddStart(0, 0+ROW_WEIDTH, ROW_GAP*(i)+ROW_HEIGHT*(i), ROW_GAP*(i)+ROW_HEIGHT*(i+1),  // 여백 조절해서 남는 빈공간이 생기지 않고 딱 맞게 위치시키는방법.
						ControlIds.IDSTART2, (Drawable) null); 
				main.window.AddImage(0, ROW_WEIDTH, 0, ROW_HEIGHT, 
						ControlIds.IDNONE, "jimages/popup/ranking/list_button");
				if(userRanking >= 1 && userRanking <= 3){
					main.window.AddImage(10, 68, 7, 71, ControlIds.IDNONE, "jimages/popup/ranking/rank_icon_" + userRanking);
				}else{
					main.window.AddNumber(8, 72, 21, 53, ControlIds.IDNONE, GBase.GAlign.Center, userRanking+"", CRes.rankingNumber, 26f, 32f, -7f); 
				}
				int lv = userInfo.level;
				if(lv > GostopConstantsIf.MAX_LEVEL_STATE) lv = GostopConstantsIf.MAX_LEVEL_STATE;
				main.window.AddImageArr( 75, 151, 2, 74, ControlIds.IDNONE, CRes.levelVerySmallList, lv );
				main.window.AddLabel(163, 378, 5, 35, ControlIds.IDNONE, userInfo.nickname+"", false, CRes.styleRankText1);
				main.window.AddLabel(163, 378, 38, 68, ControlIds.IDNONE, getSubString(userInfo),false, CRes.styleRankText2);
				// This id falls in the IDRANKING_BTN_OTHER range handled in ProcessGUIEvent, and i indexes the
				// same list.
				main.window.AddClickButton(420, 561, 9, 71, ControlIds.IDRANKING_BTN_OTHER+i, "jimages/popup/ranking/button_1", GClickButton.ButtonAction.DownScale);				
				main.window.AddEnd(ControlIds.IDEND2);
			}			
			main.window.AddEnd(ControlIds.IDEND3);
			break;
		// POPUP_CLOSE gets the close animation. Other phases, apart from the row-building ones,
		// return the empty list.
		case PhaseIf.POPUP_CLOSE:
			alist = PopupUtil.popupCloseAnimation();
			break;
		}
		return alist;
	}
}
