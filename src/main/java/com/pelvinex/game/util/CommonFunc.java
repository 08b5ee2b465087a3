package com.pelvinex.game.util;

import android.content.Context;
import android.provider.Settings;

public class CommonFunc {

	/**
	 * The device's id, as the server knows the player by it.
	 */
	public static String getAdpopcornDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
