/*
 * Shows a scrollable chart of the levels, each labelled with how many players are at it and their
 * top percentage, with an icon on the player's own level. CreateWindow nests a vertical scroll,
 * two containers and a tall background image, then places one label per level from
 * rowcolumnbylevel. It keeps the scroll in gScroll, so scrollMoveAnimation needs CreateWindow to
 * have run first. Closing goes through POPUP_CLOSE with a callback that restores the previous
 * state.
 */
package com.pelvinex.game.state;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

import com.pelvinex.game.data.GostopConstantsIf;
import com.pelvinex.game.data.LevelInfo;

import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;
import ss.pchj.utils.LogUtil;

public class StatePopupLevelInfo extends State {

	private GVScroll gScroll;


	/**
	 * Height of the scroll content. Rows are 226 pixels apart, so row 14 starts at y 3164 and its
	 * cells fit inside this height.
	 */
	private final int MAX_HEIGHT = 3419;

	// {row, column} of each level's cell, from level 1 to level 40
	private final int[][] rowcolumnbylevel = {
			{14,1},
			{14,0},

			{13,2},
			{13,1},
			{13,0},

			{12,2},
			{12,1},
			{12,0},

			{11,2},
			{11,1},
			{11,0},

			{10,2},
			{10,1},
			{10,0},

			{9,2},
			{9,1},
			{9,0},

			{8,2},
			{8,1},
			{8,0},

			{7,2},
			{7,1},
			{7,0},

			{6,2},
			{6,1},
			{6,0},

			{5,2},
			{5,1},
			{5,0},

			{4,0},

			{3,2},
			{3,1},
			{3,0},

			{2,2},
			{2,1},
			{2,0},

			{1,2},
			{1,1},
			{1,0},

			{0,0},
	};

	int moveScroll = 0;
	@Override
	public void ProcessGUIEvent(int eventId) {	
		LogUtil.debug("############### ProcessGUIEvent eventId:" + eventId);

		if (main.getWinManager().isDone()) {
			boolean isClose = PopupUtil.CloseProcess(main, callback);
			if(isClose){
				return;
			}
			
			if (eventId == ControlIds.IDPOPUP_CLOSE || eventId == ControlIds.IDESC) {
				callback = new CloseCallBack() {

					@Override
					public void execute() {
						
						// When the popup was opened from the game scene, the window is also
						// removed and the flag is cleared, so a later opening from elsewhere only
						// restores state.
						if(main.isMyLevelFromGameScene == true)
						{
							main.isMyLevelFromGameScene = false;
							main.RestoreState(false);
							main.windowRemove();
						}else {
							main.RestoreState(false);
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

		win.AddImage(ControlIds.IDBGMASK,	"jimages/blackmask70");

		win.AddStart(0.5f, 0.5f, 720, 892, ControlIds.ID_POPUP_GROUP, "jimages/popup/levelinfo/background");

		win.AddClickButton(624, 680, 58, 117, ControlIds.IDPOPUP_CLOSE,	"jimages/popup/userinfo/close", GClickButton.ButtonAction.DownScale);

		// Ids pair up in reverse order: the scroll closes with AddVEnd(IDEND_LIST), container IDSTART1
		// with AddEnd(IDEND1), and IDSTART2 with AddEnd(IDEND2).
		gScroll =  win.AddVScroll(69, 650, 122, 842, ControlIds.IDSTART_RANK, 3.0f, true, false); 
		win.AddStart(0, 581, 0, MAX_HEIGHT, ControlIds.IDSTART1,(Drawable) null);
			win.AddStart(0, 581, 0, MAX_HEIGHT, ControlIds.IDSTART2,(Drawable) null);
				win.AddImage(0, 581, 0, MAX_HEIGHT, ControlIds.IDNONE,	"jimages/popup/levelinfo/img3");
				// Index i is level i+1, so level 1 sits in row 14 at the bottom and the last level
				// in row 0 at the top. Columns are 192 pixels apart and rows 226. Example: i = 2
				// reads {13,2}, giving ADDX 384 and ADDY 2938, so xx is 396 and yy is 2943.
				for(int i = 0; i < GostopConstantsIf.MAX_LEVEL_STATE; i++)
				{
					LevelInfo levelInfo =main.myInfo.levelInfoList.get(i);
					int row = rowcolumnbylevel[i][0];
					int ADDX = rowcolumnbylevel[i][1] *192;
					int ADDY = row *226;
					
					int xx;
					int yy;
					// Rows 0 and 4 hold one cell each, so their label uses a fixed x of 350 and a
					// y of row*226+64, which is 968 for row 4.
					if(row == 0 || row == 4)
					{
						xx = 100;
						yy= row *226;
						win.AddLabel(xx + 250, xx + 250 + 179, row*226+64, row*226+64 + 60, ControlIds.IDNONE, levelInfo.usercount+"명\n(상위"+levelInfo.rate+")", 
								false, CRes.styleLevelInfoText);
					}else if(i == 0)
					{
						// Row 14 cells shift right by 109 instead of 12. For i = 0, {14,1} gives
						// xx 301 and yy 3169.
						xx = ADDX + 109;
						yy = ADDY + 5;
						
							win.AddLabel(xx, xx + 179, yy, yy + 60, ControlIds.IDNONE, levelInfo.usercount+"명\n(상위"+levelInfo.rate+")",
									false, CRes.styleLevelInfoText);
					}else if(i == 1)
					{
						xx = ADDX + 109;
						yy = ADDY + 5;
						
						win.AddLabel(xx, xx + 179, yy, yy + 60, ControlIds.IDNONE, levelInfo.usercount+"명\n(상위"+levelInfo.rate+")",
								false, CRes.styleLevelInfoText);
						
					}
					else
					{
						xx = ADDX + 12;
						yy = ADDY + 5;
						
					
						win.AddLabel(xx, xx + 179, yy, yy + 60, ControlIds.IDNONE, levelInfo.usercount+"명\n(상위"+levelInfo.rate+")",
								false, CRes.styleLevelInfoText);
					}
					
					// The icon sits 17 pixels left of and 40 below the xx, yy chosen above for the
					// player's level.
					if(main.myInfo.level == i+1)
					win.AddImage(xx -17, xx -17+ 55, yy + 40, yy + 40 + 53, ControlIds.IDNONE,	"jimages/popup/levelinfo/icon");

				

				}
			win.AddEnd(ControlIds.IDEND2);
		

		win.AddEnd(ControlIds.IDEND1);
		win.AddVEnd(ControlIds.IDEND_LIST);
		  
		win.AddEnd();
		return win;
	}

	@Override
	public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
		GAnimationList alist = new GAnimationList();

		// With no DEFAULT case, opening gets the empty list.
		switch (ph) {
		
			case PhaseIf.POPUP_CLOSE:
				alist = PopupUtil.popupCloseAnimation();
				break;
		}
		return alist;
	}

	@Override
	public void RefreshState() {
	}
	 
	/**
	 * Animates gScroll's scrollX and scrollY together to the target over one second, slowing
	 * toward the end. The listener does nothing.
	 */
	public void scrollMoveAnimation(int x, int y) {
		ObjectAnimator xTranslate = ObjectAnimator.ofInt(gScroll, "scrollX",
				x);
		ObjectAnimator yTranslate = ObjectAnimator.ofInt(gScroll, "scrollY",
				y);

		AnimatorSet animators = new AnimatorSet();
		animators.setDuration(1000);
		animators.setInterpolator(new DecelerateInterpolator());
		animators.playTogether(xTranslate, yTranslate);
		animators.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {

			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});
		animators.start();
	}
}
