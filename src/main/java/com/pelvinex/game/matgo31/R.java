package com.pelvinex.game.matgo31;

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		public static final int animated_star=0x7f020000;
		public static final int icon=0x7f020001;
		public static final int star=0x7f020002;
		public static final int star_pink=0x7f020003;
		public static final int star_white=0x7f020004;
	}
	public static final class id {
		public static final int push_icon=0x7f060000;
		public static final int push_title=0x7f060001;
		public static final int push_time=0x7f060002;
		public static final int push_message=0x7f060003 ;
	}
	public static final class integer {
		public static final int google_play_services_version=0x7f050000;
	}
	public static final class layout {
		public static final int push=0x7f030000;
		public static final int rounded_corner=0x7f030001;
	}
	public static final class string {
		public static final int NAS_WALL_APP_KEY=0x7f040009;
		public static final int admixer_id=0x7f040005;
		public static final int admob_id=0x7f04002f;
		public static final int already_registered=0x7f04000c;
		public static final int app_id=0x7f040020;
		public static final int app_misconfigured=0x7f04001d;
		public static final int app_name=0x7f040004;
		public static final int error_config=0x7f04000b;
		public static final int gamehelper_app_misconfigured=0x7f040001;
		public static final int gamehelper_license_failed=0x7f040002;
		public static final int gamehelper_sign_in_failed=0x7f040000;
		public static final int gamehelper_unknown_error=0x7f040003;
		public static final int gcm_deleted=0x7f040012;
		public static final int gcm_error=0x7f040010;
		public static final int gcm_message=0x7f04000f;
		public static final int gcm_recoverable_error=0x7f040011;
		public static final int gcm_registered=0x7f04000d;
		public static final int gcm_unregistered=0x7f04000e;
		public static final int go_three=0x7f040023;
		public static final int high_level=0x7f040028;
		public static final int high_money=0x7f040029;
		public static final int high_pansu=0x7f04002b;
		public static final int high_score=0x7f040027;
		public static final int high_win=0x7f04002a;
		public static final int igaworks_app_key=0x7f04002c;
		public static final int igaworks_displayad_key=0x7f04002e;
		public static final int igaworks_hash_key=0x7f04002d;
		public static final int level_10=0x7f040026;
		public static final int level_first=0x7f040024;
		public static final int license_failed=0x7f04001e;
		public static final int options_clear=0x7f04001a;
		public static final int options_exit=0x7f04001b;
		public static final int options_register=0x7f040018;
		public static final int options_unregister=0x7f040019;
		public static final int package_name=0x7f040021;
		public static final int server_register_error=0x7f040016;
		public static final int server_registered=0x7f040014;
		public static final int server_registering=0x7f040013;
		public static final int server_unregister_error=0x7f040017;
		public static final int server_unregistered=0x7f040015;
		public static final int sign_in_failed=0x7f04001c;
		public static final int tad_full_id=0x7f040007;
		public static final int tad_id=0x7f040006;
		public static final int tnkad_app_id=0x7f040008;
		public static final int unityads_game_id=0x7f04000a;
		public static final int unknown_error=0x7f04001f;
		public static final int win_10=0x7f040025;
		public static final int win_first=0x7f040022;
	}
}
