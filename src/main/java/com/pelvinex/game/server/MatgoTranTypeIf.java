package com.pelvinex.game.server;

public interface MatgoTranTypeIf {
	/* -------------------------------------------------- 
			request type
			
			total type (9)
			101 - 로그인 
			102 - 데이터 업로드 (서버에 저장)
			103 - nickname 등록
			104 - nickname 변경
			114 - billing
			201 - ranking 1
			202 - ranking 2
			203 - ranking 3
			204 - ranking 4
		-------------------------------------------------- */
	// server address
	public final String SERVER_IP = "203.0.113.10";
	public final int SERVER_PORT = 8080;								//port number
	
	public static final int REQUEST_TYPE_LOGIN = 101;
	public static final int REQUEST_TYPE_RANKING1 = 201;
	public static final int REQUEST_TYPE_RANKING2 = 202;
	public static final int REQUEST_TYPE_RANKING3 = 203;
	public static final int REQUEST_TYPE_RANKING4 = 204;
	public static final int REQUEST_TYPE_UPDATE = 102;
	public static final int REQUEST_TYPE_NICKNAME_REGISTER = 103;
	public static final int REQUEST_TYPE_NICKNAME_CHANGE = 104;
	public static final int REQUEST_TYPE_BILLING = 114;
}
