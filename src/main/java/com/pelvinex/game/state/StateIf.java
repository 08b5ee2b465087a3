package com.pelvinex.game.state;

/**
 * States registered with StateManager.addService under these ids. Each id must be unique, because
 * the service map keeps only one class per id.
 */
public interface StateIf {
	
	int DUMMY = 99999;
	
	int MAIN_MENU = 1;
	int MENU = 2;	
	int CARD_OPEN = 3;
	
	int ITEM_SHOP = 4;
	int POPUP_BACK_SETTING = 5;
	int POPUP_AD = 6;
	int POPUP_UPDATE = 7;
	
	int POPUP_MESSAGE = 8;
	int POPUP_NICKNAME_REGISTER = 9;
	int POPUP_NICKNAME_CHANGE = 10;
	int POPUP_USERINFO_DETAIL = 11;
	
	int POPUP_RANKING = 12;
	int POPUP_LEVEL_INFO = 13;
	int POPUP_FINISH = 14;
	
	int POPUP_HELP = 15;
	
	// 로그인 시작 상태.
  int LOGIN_CONNECTING = 1001;
  
  // 업데이트 체크 시작 상태.
  int RESULT_UPDATE_CONNECTING = 1002;
  
  // 닉네임 등록 
  int NICKING_REGISTER_CONNECTING = 1003;
  
  // 닉네임 변경 
  int NICKING_CHANGE_CONNECTING = 1004;
  
  // 랭킹 (율성)
  int RANKING1_CONNECTING = 1005;
  // 랭킹 (금성)
  int RANKING2_CONNECTING = 1006;
  // 랭킹 (은성)
  int RANKING3_CONNECTING = 1007;
  // 랭킹 (동성)
  int RANKING4_CONNECTING = 1008;
  
  // 메시지 전송
  int SLIDE_MESSAGE = 1009;


}
