/*
 * Static helpers over one private preferences file named matgontouch31. Each call fetches the file
 * through GameApplication, so the helpers work only after the application's onCreate has run.
 */
package com.pelvinex.game.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvinex.game.matgo31.GameApplication;

/**
 * The app's SharedPreferences.
 */
public class GamePreferenceManager {

	private static SharedPreferences preferences() {
		return GameApplication.getInstance().getSharedPreferences("matgontouch31", Context.MODE_PRIVATE);
	}

	public static int getInt(String key, int defValue) {
		return preferences().getInt(key, defValue);
	}

	public static void saveInt(String key, int value) {
		// apply() writes to disk in the background. A get made right after it still returns the
		// new value.
		preferences().edit().putInt(key, value).apply();
	}

	public static String getString(String key, String defValue) {
		return preferences().getString(key, defValue);
	}

	public static void saveString(String key, String value) {
		preferences().edit().putString(key, value).apply();
	}
}
