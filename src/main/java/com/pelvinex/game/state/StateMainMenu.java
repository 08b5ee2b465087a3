/*
 * The main menu screen. CreateWindow lays out a 720-by-1200 screen from main.myInfo, with
 * tournament state, level, nickname, money, ranking, win/loss record and stake. ProcessGUIEvent
 * maps button ids to actions on main. Most of them open a sub state, and game start removes the
 * window first. Events are handled only once the window manager reports it is done, and each such
 * event first gives main a chance to show the ad popup. CreateAnimation starts the touch-me
 * animation on the tournament image.
 */
package com.pelvinex.game.state;

import com.pelvinex.game.state.animation.Anims;
import com.pelvinex.game.util.Util;

import ss.pchj.glib.GScreen;
import ss.pchj.glib.GWindow;
import ss.pchj.glib.action.GAnimationList;
import ss.pchj.glib.action.StartAnim;
import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GGifImage;
import ss.pchj.utils.LogUtil;

public class StateMainMenu extends State {

  public StateMainMenu() {
  }

  @Override
  public void ProcessGUIEvent(int eventId) {
    LogUtil.debug(" StateSplash eventId:" + eventId);

    // Events that arrive before the window manager is done are dropped entirely. After that,
    // adPopupCheck runs for every event, even ids that no branch matches.
    if (main.getWinManager().isDone()) {
      main.adPopupCheck();
      
      if (eventId == ControlIds.IDMENU_GAMESTART) {
        // The menu window is removed before the game starts.
        main.windowRemove();
        main.startGame();
      }
      else if (eventId == ControlIds.IDMENU_RANKING) {
        // Ranking goes through the RANKING1_CONNECTING sub state, not straight to a ranking popup.
        main.ChangeSubState( StateIf.RANKING1_CONNECTING, PhaseIf.DEFAULT );
      }
      else if (eventId == ControlIds.IDMENU_SHARE) {
        main.sendMessage();
      }
      else if (eventId == ControlIds.IDMENU_HELP) {
        main.ChangeSubState(StateIf.POPUP_HELP, PhaseIf.DEFAULT);
      }
      else if (eventId == ControlIds.IDMENU_NICKNAME_CHANGE) {
        main.ChangeSubState(StateIf.POPUP_NICKNAME_CHANGE, PhaseIf.DEFAULT);
      }
      else if (eventId == ControlIds.IDMENU_MYINFO) {
        // tempUserInfo must be set before the sub state changes, so the detail popup shows the
        // player's own info.
        main.tempUserInfo = main.myInfo;
        main.ChangeSubState(StateIf.POPUP_USERINFO_DETAIL, PhaseIf.DEFAULT);
      }
      else if (eventId == ControlIds.IDMENU_LEVELINFO) {
        main.ChangeSubState(StateIf.POPUP_LEVEL_INFO, PhaseIf.DEFAULT);
      }
      else if (eventId == ControlIds.IDESC) {
        main.ChangeSubState(StateIf.POPUP_FINISH, PhaseIf.DEFAULT);
      }
    }
  }

  @Override
  public GWindow CreateWindow(int ph) {
    GWindow win = new GWindow();

    // Half of each screen gap offsets the 720-by-1200 background. For example, an x_gap of 80
    // gives xx = 40, so the background spans 40 to 760.
    int xx = GScreen.x_gap / 2;
    int yy = GScreen.y_gap / 2;

    win.AddStart(xx, xx + 720, yy, yy + 1200, ControlIds.IDNONE, "jimages/main/background");

    // Two images with the same bounds and the same tournamentstate index are drawn. Only the
    // second carries IDMENU_TOURNAMENT_STATE, so StartAnim in CreateAnimation finds that one.
    win.AddImageArr(61, 659, 335, 797, ControlIds.IDNONE, CRes.tournamentImageList, main.myInfo.tournamentstate);

    win.AddImageArr(61, 659, 335, 797, ControlIds.IDMENU_TOURNAMENT_STATE, CRes.tournamentImageList2, main.myInfo.tournamentstate);
    
    // The level image is chosen by myInfo.level. Its id is IDMENU_LEVELINFO, so touching it opens
    // the level info popup.
    win.AddImageArr(26, 205, 321, 488, ControlIds.IDMENU_LEVELINFO, CRes.levelBigList, main.myInfo.level, true);

    win.AddClickButton(581, 682, 329, 430, ControlIds.IDMENU_RANKING, "jimages/main/rank_button", GClickButton.ButtonAction.DownScale);
    win.AddClickButton(20, 150, 1025, 1147, ControlIds.IDMENU_SHARE, "jimages/main/share_button", GClickButton.ButtonAction.DownScale);
    win.AddClickButton(167, 553, 993, 1157, ControlIds.IDMENU_GAMESTART, "jimages/main/start_button", GClickButton.ButtonAction.DownScale);
    win.AddClickButton(568, 698, 1025, 1147, ControlIds.IDMENU_HELP, "jimages/main/help_button", GClickButton.ButtonAction.DownScale);
    win.AddClickButton(620, 704, 30, 114, ControlIds.IDMENU_NICKNAME_CHANGE, "jimages/main/name_change_button", GClickButton.ButtonAction.DownScale);
    win.AddClickButton(585, 658, 846, 919, ControlIds.IDMENU_MYINFO, "jimages/main/user_score", GClickButton.ButtonAction.DownScale);

    win.AddLabel(446, 609, 50, 100, ControlIds.IDMENU_TEXT_NICKNAME, main.myInfo.nickname, false, CRes.styleMenuTextNickname);
    win.AddLabel(442, 672, 150, 200, ControlIds.IDMENU_TEXT_MONEY, Util.MoneyStr(main.myInfo.money), false, CRes.styleMenuTextMoney);

    win.AddLabel(113, 355, 840, 875, ControlIds.IDNONE, "전체순위", false, CRes.styleMenuTextRanking);

    // For example, totalranking 12, totalusercount 340 and totalrankingString "3.5%" give "12위 /
    // 340명\n(상위 3.5%)".
    String tempStr = main.myInfo.totalranking + "위 / " + main.myInfo.totalusercount + "명\n(상위 " + main.myInfo.totalrankingString + ")";
    win.AddLabel(113, 355, 875, 935, ControlIds.IDMENU_TEXT_RANKING, tempStr, false, CRes.styleMenuTextRanking2);

    win.AddLabel(366, 608, 840, 875, ControlIds.IDNONE, "전체전적", false, CRes.styleMenuTextScore);
    // For example, 7 wins, 3 losses and "70%" give "7승3패\n(70%)".
    String tempStr2 = main.myInfo.wincount + "승" + main.myInfo.losecount + "패\n(" + main.myInfo.totalwinrateString + ")";
    win.AddLabel(366, 608, 875, 935, ControlIds.IDMENU_TEXT_SCORE, tempStr2, false, CRes.styleMenuTextScore2);

    win.AddLabel(245, 475, 520, 560, ControlIds.IDNONE, "판돈 : " + Util.MoneyStr2(main.myInfo.boardmoney), false, CRes.styleMenuTextScore3);

    // The level-up GIF is added only when main reports a level-up.
    if (main.isLevelup()) {
      GGifImage gif = win.AddGifImage(6, 243, 285, 531, ControlIds.IDLEVELUP_ANI, CRes.levelupEffect, 1f, false);
      gif.Start();
    } 

    win.AddEnd();

    return win;
  }

  @Override
  public GAnimationList CreateAnimation(int ph, int old_st, int old_ph) {
    GAnimationList alist = new GAnimationList();

    // The animation starts for every phase.
    alist.Add(new StartAnim(ControlIds.IDMENU_TOURNAMENT_STATE, Anims.TouchMeAnimTournament(0.5f)));

    return alist;
  }

  /**
   * Nothing is refreshed. The window is rebuilt from myInfo only when CreateWindow runs again.
   */
  @Override
  public void RefreshState() {

  }

}
