package com.pelvinex.game.matgo31.constant;

public interface PreferenceConstantsIf {
	/* -------------------------------------------------- 
	  			shared preference variable 
	  -------------------------------------------------- */
	public final String TRANSPARENT_OFF = "transparent_onoff";		//투명충전기 on 오프 설정
	public final String ITEM1_COUNT = "item1_count";				//아이템 1개수
	public final String ITEM2_COUNT = "item2_count";				//아이템 개수
	public final String ITEM3_COUNT = "item3_count";				//아이템 개수
	public final String BACKGROUND_TYPE = "backGroundType";			//배경 type ( pink 인지 기본 녹색인지)
	public final String AD_SAVE_HISTORY = "adSaveHistory";			//광고 선물 시청기록
	public final String SAVED_NOTIFICATION = "notification_id";		//받은 푸쉬메시지 아이디들
	public final String AUTO_REFILL_DATE = "auto_refill_date";		//자동충전기 마지막 충전일자
	public final String AD_REMOVE_ENDTIME = "ad_remove_end_time";	//광고 제거 종료시간
	public final String SPECIAL_VIDEO_AD_ENDTIME = "special_video_show_time";
	public final String AD_TRYING = "adTrying";
	public final String EVENT_STARTTIME = "eventStartTime";

}
