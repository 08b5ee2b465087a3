/*
 * Shows a short banner about the change in the player's total ranking. CreateWindow builds it
 * hidden, with an up or down icon and HTML text filled by getMessage. CreateAnimation plays a
 * sound, shows the banner and slides it down, holds it for 4 seconds, and slides it back up. Once
 * the window manager is done, any event restores the previous state and calls
 * initPrevRanking(true). It also removes the window unless the banner came from the main menu.
 */
package com.pelvinex.game.state;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.pelvinex.game.state.animation.Anims;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.PlaySoundAnim;
import ss.pchj.glib.action.RunAnimAnim;
import ss.pchj.glib.action.VisibleAnim;
import ss.pchj.glib.action.WaitAnim;
import ss.pchj.glib.ctrl.GLabel;
import ss.pchj.utils.LogUtil;

public class StateSlideMessage extends State {
	/**
	 * num1, num2 and num3 are placeholders that getMessage replaces. The up template colours the
	 * step count red and the down template blue.
	 */
	final String STATES_MISSION_MESSAGE_UP = "<font color=#FFFFFF>랭킹&nbsp;&nbsp;</font><font color=#EB4848>num1단계&nbsp;↑&nbsp;&nbsp;</font><font color=#FFFFFF>(&nbsp;num2&nbsp;→&nbsp;num3&nbsp;)</font>";
	final String STATES_MISSION_MESSAGE_DOWN = "<font color=#FFFFFF>랭킹&nbsp;&nbsp;</font><font color=#2727FF>num1단계&nbsp;↓&nbsp;&nbsp;</font><font color=#FFFFFF>(&nbsp;num2&nbsp;→&nbsp;num3&nbsp;)</font>";
	
	@Override
	public void ProcessGUIEvent(int eventId) {

		if(main.getWinManager().isDone()){
			// Every event id is handled the same way once the window manager is done.
			main.RestoreState(false); // 원래 state로 복원
			main.initPrevRanking(true);
			if(!main.isSlideMessageFromMenu){ // 메인메뉴에서 온 것이 아니면 윈도우를 제거한다.
				main.windowRemove();
			}else{// 메인메뉴에서 들어왔다면 flag만 끈다.
				main.isSlideMessageFromMenu = false;
			}
		}

	}

	@Override
	public GWindow CreateWindow(int ph) {
		GWindow win = new GWindow();
		win.setFull(false);
		
		win.AddStart(9, 711, 0, 108, 
				ControlIds.IDSTART_SLIDE_GAME, (Drawable) null);

		win.AddImage(0, 702, 0, 108, 
			ControlIds.IDSLIDE_MESSAGE_BACK, "jimages/slidemessage/slide_background");
			// 랭킹 변동 아이콘
		int change = main.getRankingChangeInfo();
		win.AddImageArr( 580, 689, 15, 82, ControlIds.IDNONE, 
			CRes.slideMessageState, change < 0 ? 1 : 0 );
			
		GLabel label = win.AddLabel(0, 580, 0, 108, 
			ControlIds.IDSLIDE_MESSAGE, "", false, CRes.styleNewTicker3);
		label.setText(Html.fromHtml(getMessage()));
		win.AddEnd();
		// The group starts hidden and is made visible by VisibleAnim at the start of
		// CreateAnimation.
		win.SetVisible(ControlIds.IDSTART_SLIDE_GAME, false);
		return win;
	}
	
	private String getMessage(){
		int change = main.getRankingChangeInfo();
		// A positive change selects the down template, and zero or a negative change selects the
		// up template. Math.abs drops the sign, so a change of 5 fills num1 with "5" under the ↓
		// arrow.
		String text = change > 0 ? STATES_MISSION_MESSAGE_DOWN : STATES_MISSION_MESSAGE_UP;
		// replaceAll takes a regular expression, and these placeholders contain no special
		// characters. No placeholder contains another, so the replacement order does not matter.
		text = text.replaceAll("num1", Math.abs(change)+"");
		// num2 is the stored previous total ranking and num3 the current one, so the text reads
		// previous → current.
		text = text.replaceAll("num2", main.settingInfo.getTotalrankingprev()+"");
		text = text.replaceAll("num3", main.myInfo.totalranking+"");		
		return text;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		LogUtil.debug(" StateSplash CreateAnimation ph:" + ph);
		GAnimationList alist = new GAnimationList();
		alist.Add(new PlaySoundAnim("sounds/ticker.ogg"));
		alist.Add(new VisibleAnim(ControlIds.IDSTART_SLIDE_GAME, true));
		alist.Add(new RunAnimAnim(ControlIds.IDSTART_SLIDE_GAME, Anims.ShowDownMessage(0.3f)));
		alist.Add(new WaitAnim(4.0f));
		alist.Add(new RunAnimAnim(ControlIds.IDSTART_SLIDE_GAME, Anims.HideUpMessage(0.3f, main.window.GetControl(ControlIds.IDSTART_SLIDE_GAME))));
		// This final wait equals the 0.3 seconds given to HideUpMessage.
		alist.Add(new WaitAnim(0.3f));
		return alist;
	}

	@Override
	public void RefreshState() {
	}

}
