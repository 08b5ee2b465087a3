/*
 * Holds app-wide values in one object reached through a static accessor. onCreate stores the
 * instance, and the getters and setters read and write plain fields with no persistence, so every
 * value goes back to false, null or 0 when the process restarts.
 */
package com.pelvinex.game.matgo31;

import android.app.Application;

/**
 * The application: created before any activity, it keeps the settings the login hands out.
 */
public class GameApplication extends Application {
	private static GameApplication instance;

	private boolean vibration;
	private boolean sound;
	private String adPackageName;
	private String adImageUrl;
	private int serverVersion;
	private int showAdType;

	/**
	 * Returns null until onCreate has run, and GamePreferenceManager depends on it, so neither
	 * works before then.
	 */
	public static GameApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void setVibration(boolean vibration) {
		this.vibration = vibration;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public void setAdPackageName(String adPackageName) {
		this.adPackageName = adPackageName;
	}

	public String getAdImageUrl() {
		return adImageUrl;
	}

	public void setAdImageUrl(String adImageUrl) {
		this.adImageUrl = adImageUrl;
	}

	/**
	 * matgontouch31 shows the update popup only when this value exceeds the installed version
	 * code.
	 */
	public int getServerVersion() {
		return serverVersion;
	}

	public void setServerVersion(int serverVersion) {
		this.serverVersion = serverVersion;
	}

	/**
	 * matgontouch31.adPopupCheck opens the ad popup only when this is 1.
	 */
	public int getShowAdType() {
		return showAdType;
	}

	public void setShowAdType(int showAdType) {
		this.showAdType = showAdType;
	}
}
