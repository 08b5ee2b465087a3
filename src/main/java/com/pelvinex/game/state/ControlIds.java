/*
 * Integer control ids that the state classes give to window controls, and that come back to them
 * as GUI events in ProcessGUIEvent. Several ids do both jobs: IDCARDOPEN_PROGRESS names the
 * progress bar and is also the event that forces the latch to time out. IDNONE marks images and
 * labels that no handler looks for.
 */
package com.pelvinex.game.state;

public interface ControlIds {

  int IDBGMASK = 3;
  int IDCONNECTING = 2;
  int IDCANCLE = 7;
  int IDNONE = 5;
  int IDOK = 6;
  int IDSTART_SLIDE_GAME = 101;
  int IDSLIDE_MESSAGE_BACK = 102;
  int IDSLIDE_MESSAGE = 103;
  int IDSTART_RANK = 85;

  int IDSTART1 = 87;
  int IDSTART2 = 89;
  int IDSTART3 = 91;

  int IDEND_LIST = 86;
  int IDEND1 = 88;
  int IDEND2 = 90;
  int IDEND3 = 92;

  int IDRANKING_BTN_MY = 93;
  int IDRANKING_BTN_OTHER = 910000;

  int IDITEM1 = 200507;
  int IDITEM2 = 200508;
  int IDITEM3 = 200509;

  int IDBOX1 = 200501;
  /**
   * The box ids are derived from IDBOX1: boxes are 200501–200503 and their covers 200504–200506,
   * which ends directly below IDITEM1 (200507). Changing IDBOX1 moves all six ids.
   */
  int IDBOX1_COVER = IDBOX1 + 3;
  int IDBOX2 = IDBOX1 + 1;
  int IDBOX2_COVER = IDBOX1 + 4;
  int IDBOX3 = IDBOX1 + 2;
  int IDBOX3_COVER = IDBOX1 + 5;

  /**
   * Negative so it cannot clash with any control id. StateMainMenu answers it by opening the
   * finish popup and StateMenu by removing its window.
   */
  int IDESC = -99;

  int IDSELECT_MASK1 = 200510;
  int IDSELECT_MASK2 = 200511;
  int IDSELECT_MASK3 = 200512;

  int IDSELECT_LIGHT1 = 200513;
  int IDSELECT_LIGHT2 = 200514;
  int IDSELECT_LIGHT3 = 200515;

  int IDSELECT_TEXT = 200516;


  int IDEFFECT_FLOWER = 200517;

  int IDTEXT_BONUS_1 = 200518;

  int IDBTN_FREE_CHARGE = 200519;
  int IDBTN_VIDEO = 200520;


  // Menu
  // common
  int IDPOPUP_OK = 9;
  int IDPOPUP_CANCEL = 10;
  int IDPOPUP_CLOSE = 11;
  int IDPOPUP_BACK = 12;

  int IDMENU_CONTINUE = 21;             // 이어하기
  int IDMENU_END = 23;           // 종료 클릭
  int IDMENU_SETTING = 22;             // 설정 클릭
  int IDMENU_RANKING = 26;             // 랭킹 클릭
  int IDMENU_SHARE = 27;
  int IDMENU_BACKGROUND_SAVE = 24;     // 배경 저장
  int IDMENU_BACKGROUND_RANDOM = 25;     // 배경 랜덤
  int IDMENU_BACKGROUND_SETTING = 28;  // 배경 설정

  int IDMENU_GAMESTART = 29;           // 게임 시작
  int IDMENU_HELP = 30;                // 도움
  int IDMENU_NICKNAME_CHANGE = 31;                // 별명 변경
  int IDMENU_MYINFO = 36; // 내정보 보기
  int IDMENU_LEVELINFO = 37; // 레벨 정보 보기
  int IDMENU_TOURNAMENT_STATE = 38; // 대회우승 상태

  int IDMENU_TEXT_NICKNAME = 32; // 닉네임
  int IDMENU_TEXT_MONEY = 33; // 머니
  int IDMENU_TEXT_RANKING = 34; // 랭킹
  int IDMENU_TEXT_SCORE = 35; // 전체전적


  int ID_BTN_ITEM1 = 41;
  int ID_BTN_ITEM2 = 42;
  int ID_BTN_ITEM3 = 43;

  int ID_TEXT_ITEM1 = 44;
  int ID_TEXT_ITEM2 = 45;
  int ID_TEXT_ITEM3 = 46;

  int ID_BTN_CHARGE = 47;
  int ID_BTN_ADREMOVE = 48;
  int ID_TEXT_ITEM_DESC = 49;

  int ID_TEXT_ADREMOVE_DATE = 50;


  int ID_BACKGROUND_SETTING_CHECK1 = 51;
  int ID_BACKGROUND_SETTING_CHECK2 = 52;
  int ID_BACKGROUND_SETTING_CHECK3 = 53;

  int ID_BTN_BACKGROUND_CHANGE = 54;

  int IDWEBVIEW = 55;

  int IDCARDOPEN1 = 61;
  int IDCARDOPEN_LATCH = 62;
  int IDCARDOPEN_DOWNARROW = 63;
  /**
   * Used both as the progress control's id and as the event that makes StateCardOpen call
   * latch.timeOut().
   */
  int IDCARDOPEN_PROGRESS = 64;
  int IDCARDOPEN_ANI = 65;

  int IDLEVELUP_ANI = 66;

  int IDEDIT_NICKNAME = 71;

  int ID_RANKING_TAB_1 = 81;
  int ID_RANKING_TAB_2 = 82;
  int ID_RANKING_TAB_3 = 83;
  int ID_RANKING_TAB_4 = 84;

  /**
   * StatePopupAd uses this as the group id in AddStart. It has the same value as
   * PhaseIf.POPUP_CLOSE and StateIf.DUMMY.
   */
  int ID_POPUP_GROUP = 99999;
}
