/*
 * Keeps the game's user settings in memory and persists every change through two stores.
 * enemyscore, giveuprate and giveupdate go together into a comma-separated info.txt in a
 * matgontouch31 folder on external storage. Every other setting goes to GamePreferenceManager
 * under a key equal to its field name. The constructor runs init, which creates or reads the file,
 * loads the preference values and pushes vibration and sound to GameApplication. Setters update a
 * field and its store in one step, and checkChangeGiveupInfo resets the give-up allowance when the
 * date string changes.
 */
package com.pelvinex.game.data;

import android.os.Environment;

import com.pelvinex.game.matgo31.GameApplication;
import com.pelvinex.game.util.GamePreferenceManager;
import com.pelvinex.game.util.UtilFile;
import com.pelvinex.game.util.UtlDate;

import java.io.File;

import ss.pchj.utils.LogUtil;

public class SettingInfo {
	/**
	 * Vibration and sound are 1 for on; any other value counts as off when passed to
	 * GameApplication.
	 */
	public int vibration;
	public int sound;
	public int speed;
	public int background;
	public int isFirstPlay;
	public int review;
	public int jjokeffect;
	public int enemyscore;// 상대 최대 점수
	/**
	 * Absolute path of the settings folder, set in init; info.txt is resolved against it.
	 */
	public String settingFilePath;
	public int continuewincount;//총연승
	public int continuelosecount;//총연패
	public int leveldownstate;//레벨강등 했으면 1 아니면 0
	public int totalrankingprev;//이전 전체순위
	public String logindata; //최근로그인 날짜
	public String updatedata; // 최종 ai 정보 업데이트 일시
	public int giveuprate; // 기권하기 남은 횟수
	public String giveupdate; // 남은 횟수 초기화 날짜
	public SettingInfo() {
		init();
	}

	/**
	 * Public, so calling it again re-reads both stores and re-applies vibration and sound.
	 */
	public void init() {
		File sdroot = Environment.getExternalStorageDirectory();
		// The folder sits directly under the external storage root, not in an app-specific
		// directory.
		File settingFolder = new File(sdroot.getAbsolutePath() + "/"
				+ "matgontouch31");
		this.settingFilePath = settingFolder.getAbsolutePath();

		// A missing file means first run: the folder is created and the defaults (0 enemy score,
		// 10 give-ups, today's date) are written at once, so later loads find all three fields.
		if (!UtilFile.isExistFile(this.settingFilePath + "/info.txt")) {
			UtilFile.mkDir(settingFolder);
			this.enemyscore = 0;
			this.giveuprate = 10;
			this.giveupdate = UtlDate.getCurrentDate();
			saveSystemInfo(this.enemyscore,this.giveuprate,this.giveupdate);
		} else {
			// Only the three file-backed fields come from the file; everything below comes from
			// preferences, each with its own default.
			loadSystemInfo();
		}
		
		// 진동 설정
		this.vibration = GamePreferenceManager.getInt("vibration", 0);

		// 사운드 설정
		this.sound = GamePreferenceManager.getInt("sound", 1);

		// 진동 setting
		GameApplication.getInstance().setVibration(this.vibration == 1);
		
		// 사운드 setting
		GameApplication.getInstance().setSound(this.sound == 1);

		// 애니메이션 속도
		this.speed = GamePreferenceManager.getInt("speed", 1);

		// 배경화면
		this.background = GamePreferenceManager.getInt("background", 0);

		// 처음 실행인지 아닌지
		this.isFirstPlay = GamePreferenceManager.getInt("isFirstPlay", 1);

		// 리뷰 실행 여부
		this.review = GamePreferenceManager.getInt("review", 0);
		
		// 짝 효과음
		this.jjokeffect = GamePreferenceManager.getInt("jjokeffect", 1);
		
		// 총연승
		this.continuewincount = GamePreferenceManager.getInt("continuewincount", 0);
		
		// 총연패
		this.continuelosecount = GamePreferenceManager.getInt("continuelosecount", 0);
				
		// 레벨강등여부
		this.leveldownstate = GamePreferenceManager.getInt("leveldownstate", 0);
				
		// 이전 전체순위
		this.totalrankingprev = GamePreferenceManager.getInt("totalrankingprev", 0);
		
		// 최종로그인 날짜
		this.logindata = GamePreferenceManager.getString("logindata", "");
		
		// 최종 ai 업데이트 일시
		this.updatedata = GamePreferenceManager.getString("updatedata", "");
		
		LogUtil.debug("########## SettingInfo vibration:"+this.vibration);
		LogUtil.debug("########## SettingInfo sound:"+this.sound);
		LogUtil.debug("########## SettingInfo speed:"+this.speed);
		LogUtil.debug("########## SettingInfo isFirstPlay:"+this.isFirstPlay);
		LogUtil.debug("########## SettingInfo review:"+this.review);
		LogUtil.debug("########## SettingInfo jjokeffect:"+this.jjokeffect);
		LogUtil.debug("########## SettingInfo enemyscore:"+this.enemyscore);
		LogUtil.debug("########## SettingInfo continuewincount:"+this.continuewincount);
		LogUtil.debug("########## SettingInfo continuelosecount:"+this.continuelosecount);
		LogUtil.debug("########## SettingInfo leveldownstate:"+this.leveldownstate);
		LogUtil.debug("########## SettingInfo totalrankingprev:"+this.totalrankingprev);
		LogUtil.debug("########## SettingInfo giveuprate:"+this.giveuprate);
		LogUtil.debug("########## SettingInfo giveupdate:"+this.giveupdate);
		
	}

	public int getVibration() {
		return vibration;
	}

	// 진동설정
	public void setVibration(int vibration) {
		// Saved first, then applied to GameApplication, so the running game matches what the next
		// init restores.
		this.vibration = vibration;
		GamePreferenceManager.saveInt("vibration", vibration);

		// 진동 setting
		GameApplication.getInstance().setVibration(vibration == 1);
	}

	public int getSound() {
		return sound;
	}

	// 사운드 설정
	public void setSound(int sound) {
		this.sound = sound;
		GamePreferenceManager.saveInt("sound", sound);

		// 사운드 setting
		GameApplication.getInstance().setSound(sound == 1);
	}

	public int getSpeed() {
		return speed;
	}

	// 애니메이션 속도설정
	public void setSpeed(int speed) {
		this.speed = speed;
		GamePreferenceManager.saveInt("speed", speed);
	}

	public int getBackground() {
		return background;
	}

	// 배경화면 설정
	public void setBackground(int background) {
		this.background = background;
		GamePreferenceManager.saveInt("background", background);
	}

	public int getIsFirstPlay() {
		return isFirstPlay;
	}

	// 초기 실행 여부 세이브
	public void setIsFirstPlay(int isFirstPlay) {
		this.isFirstPlay = isFirstPlay;
		GamePreferenceManager.saveInt("isFirstPlay", isFirstPlay);
	}

	public int getReview() {
		return review;
	}

	// 리뷰 여부 설정
	public void setReview(int review) {
		this.review = review;
		GamePreferenceManager.saveInt("review", review);
	}
	
	public int getJjokeffect() {
		return jjokeffect;
	}

	// 짝맞추기 이펙트 보여주기 여부
	public void setJjokeffect(int jjokeffect) {
		this.jjokeffect = jjokeffect;
		GamePreferenceManager.saveInt("jjokeffect", jjokeffect);
	}
	
	
	public int getEnemyscore() {
		return enemyscore;
	}

	// 상대 최대 점수 설정
	public void setEnemyscore(int enemyscore) {
		// Unlike most settings, enemyscore lives in info.txt, so the whole file is rewritten
		// together with the current give-up values.
		this.enemyscore = enemyscore;
		LogUtil.debug("############ SettingInfo setEnemyscore enemyscore:"+enemyscore);
		saveSystemInfo(enemyscore,this.giveuprate,this.giveupdate);
	}
	
	public int getContinuelosecount() {
		return continuelosecount;
	}

	// 총연패
	public void setContinuelosecount(int continuelosecount) {
		// Streak counts and the level-down flag feed MyInfo.getAiMinusRate through their getters.
		this.continuelosecount = continuelosecount;
		GamePreferenceManager.saveInt("continuelosecount", continuelosecount);
	}
	
	public int getLeveldownstate() {
		return leveldownstate;
	}

	// 레벨강등여부
	public void setLeveldownstate(int leveldownstate) {
		this.leveldownstate = leveldownstate;
		GamePreferenceManager.saveInt("leveldownstate", leveldownstate);
	}
	
	public int getContinuewincount() {
		return continuewincount;
	}

	// 총연승
	public void setContinuewincount(int continuewincount) {
		this.continuewincount = continuewincount;
		GamePreferenceManager.saveInt("continuewincount", continuewincount);
	}
	
	public int getTotalrankingprev() {
		return totalrankingprev;
	}

	// 이전 전체순위
	public void setTotalrankingprev(int totalrankingprev) {
		this.totalrankingprev = totalrankingprev;
		GamePreferenceManager.saveInt("totalrankingprev", totalrankingprev);
	}
	
	public String getLogindata() {
		return logindata;
	}

	// 최종 로그인 데이터
	public void setLogindata(String logindata) {
		this.logindata = logindata;
		GamePreferenceManager.saveString("logindata", logindata);
	}
	
	public String getUpdatedata() {
		return updatedata;
	}

	// 최종 ai 업데이트 일시
	public void setUpdatedata(String updatedata) {
		this.updatedata = updatedata;
		GamePreferenceManager.saveString("updatedata", updatedata);
	}
	
	public int getGiveuprate() {
		return giveuprate;
	}

	// 기권 남은 회수
	public void setGiveuprate(int giveuprate) {
		// The file holds all three values, so this rewrite reuses the current enemyscore and
		// giveupdate.
		this.giveuprate = giveuprate;
		LogUtil.debug("############ SettingInfo setGiveuprate giveuprate:"+giveuprate);
		saveSystemInfo(this.enemyscore,giveuprate,this.giveupdate);
	}
	public String getGiveupdate() {
		return giveupdate;
	}

	// 기권 남은 기록 날짜
	public void setGiveupdate(String giveupdate) {
		this.giveupdate = giveupdate;
		LogUtil.debug("############ SettingInfo setGiveupdate giveupdate:"+giveupdate);
		saveSystemInfo(this.enemyscore,this.giveuprate,giveupdate);
	}
	public void checkChangeGiveupInfo(){
		String current = UtlDate.getCurrentDate();
		// Dates compare as plain strings from UtlDate.getCurrentDate, so any difference, not only
		// a later day, resets the allowance to 10. Each setter rewrites info.txt, so the file is
		// written twice: first with the new date and old count, then with both new.
		if(!current.equals(this.giveupdate)){
			this.giveupdate = current;
			setGiveupdate(this.giveupdate);
			this.giveuprate = 10;
			setGiveuprate(this.giveuprate);
		}
		
	}
	
	/**
	 * enemyscore 0 and giveuprate 10 produce a line starting "0,10," followed by the date, the
	 * same order loadSystemInfo splits on commas. Write errors are only printed, leaving the
	 * fields changed in memory but not on disk.
	 */
	public void saveSystemInfo(int enemyscore, int giveuprate, String giveupdate) {
		try {
			String settingInfo = "";

			settingInfo += enemyscore;
			settingInfo += ",";
			settingInfo += giveuprate;
			settingInfo += ",";
			settingInfo += giveupdate;

			UtilFile.write(this.settingFilePath + "/info.txt",
					settingInfo.getBytes(), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void loadSystemInfo() {
		try {
			byte[] loadByte = UtilFile.readFile(this.settingFilePath+"/info.txt");
			// Fields are parsed by position. A short or non-numeric file throws, and the catch
			// resets all three fields in memory, including any already parsed, without rewriting
			// the file.
			String[] arr = new String(loadByte).split(",");
			this.enemyscore = Integer.parseInt(arr[0]);
			this.giveuprate = Integer.parseInt(arr[1]);
			this.giveupdate = arr[2];
		} catch (Exception e) {
			e.printStackTrace();
			this.enemyscore = 0;
			this.giveuprate = 10;
			this.giveupdate = UtlDate.getCurrentDate();
		}
	}

}
