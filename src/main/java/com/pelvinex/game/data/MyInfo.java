/*
 * Holds the player's profile, stats and rankings, read from a JSON object, along with per-level AI
 * tuning records. Both constructors start from level-1 defaults; parseMyData then overwrites the
 * profile fields and derives display strings for the win rates. The AI rate methods look up an
 * AiLevelInfo by level, capped at MAX_LEVEL_STATE, and combine it with streak state read from a
 * SettingInfo.
 */
package com.pelvinex.game.data;

import android.content.Context;

import com.pelvinex.game.util.CommonFunc;
import com.pelvinex.game.util.UtlByte;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import ss.pchj.utils.LogUtil;

public class MyInfo {

	public String nickname;
	public long money;
	public long boardmoney;
	public int level;
	public int tournamentstate;
	public int wincount;
	public int losecount;
	public int currentlevelwincount;
	public int currentlevellosecount;
	public int totalranking;
	public int currentlevelranking;
	public int currentlevelusercount;
	public int totalusercount;
	public float totalwinrate;
	public String totalwinrateString;
	public float currentlevelwinrate;
	public String currentlevelwinrateString;
	public long enemymoney;
	public int takemaxscore;
	public String takemaxscoredate;
	public int diecount;
	public String deviceid;
	public int myranking1;
	public int myranking2;
	public int myranking3;
	public int myranking4;
	public String errorMessage;

	public String totalrankingString;

	public ArrayList<MyInfo> rankingList1 = new ArrayList<MyInfo>();
	public ArrayList<MyInfo> rankingList2 = new ArrayList<MyInfo>();
	public ArrayList<MyInfo> rankingList3 = new ArrayList<MyInfo>();
	public ArrayList<MyInfo> rankingList4 = new ArrayList<MyInfo>();
	
	public ArrayList<LevelInfo> levelInfoList = new ArrayList<LevelInfo>();
	
	/**
	 * AI tuning records keyed by level; the rate methods fall back to fixed values when a level
	 * has no entry.
	 */
	public HashMap<Integer,AiLevelInfo> aiLevelInfoMap = new HashMap<Integer, AiLevelInfo>();
	

	public MyInfo() {
		init();
	}

	public MyInfo(Context context) {
		// The device id is set before init, and init leaves it untouched.
		this.deviceid = CommonFunc.getAdpopcornDeviceId(context);
		init();
	}

	private void init() {
		this.nickname = "";
		this.money = GostopConstantsIf.MY_FIRST_MONEY;
		this.level = 1;
		this.tournamentstate = GostopConstantsIf.TOURNAMENT_STATE_8;
		// The stake comes from BOARD_MONEYS at index level minus one, and the opponent starts with
		// 100 times that: 100 * 100 = 10000 at level 1.
		this.boardmoney = GostopConstantsIf.BOARD_MONEYS[this.level - 1];
		this.enemymoney = GostopConstantsIf.BOARD_MONEYS[this.level - 1] * 100;
	}

	public void parseMyData(JSONObject json) {
		try {
			this.nickname = json.getString("nickname");
			this.nickname = UtlByte.getDecoding(this.nickname);
			this.money = json.getLong("money");
			this.enemymoney = json.getLong("enemymoney");
			this.level = json.getInt("level");
			this.tournamentstate = json.getInt("tournamentstate");
			this.wincount = json.getInt("wincount");
			this.losecount = json.getInt("losecount");
			this.currentlevelwincount = json.getInt("currentlevelwincount");
			this.currentlevellosecount = json.getInt("currentlevellosecount");
			this.totalranking = json.getInt("totalranking");
			this.currentlevelranking = json.getInt("currentlevelranking");
			this.totalwinrate = (float) json.getDouble("totalwinrate");
			this.currentlevelwinrate = (float) json.getDouble("currentlevelwinrate");
			this.takemaxscore = json.getInt("takemaxscore");
			this.takemaxscoredate = json.getString("takemaxscoredate");
			this.diecount = json.getInt("diecount");
			
			// If any earlier key fails, the catch skips these lines, leaving the previous strings
			// next to partly updated fields.
			this.totalwinrateString = getWinRate(this.totalwinrate);
			this.currentlevelwinrateString = getWinRate(this.currentlevelwinrate);
			
			LogUtil.debug("####### ratestr1:"+this.totalwinrateString);
			LogUtil.debug("####### ratestr2:"+this.currentlevelwinrateString);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private String getWinRate(float rate){
		// rate is a fraction: 0.4567 becomes 45.67 and formats as "45.67%" in the default locale.
		// The raw-fraction string is used only if formatting throws.
		String sRate = String.valueOf(rate)+"%";
		float percent = rate * 100;
		try{
			sRate = String.format("%.2f", percent) + "%";
		} catch (Exception e){
			e.printStackTrace();
			sRate = String.valueOf(rate)+"%";
		}		
		return sRate;
	}
	public String getRankingRate(float myRanking, float userCount){
		// Ranking 5 of 200 users gives 5/200*100 = 2.5, shown as "2.50%". A zero user count gives
		// infinity or NaN under float division rather than an exception.
		float rate = myRanking/userCount*100;
		String sRate = String.valueOf(rate)+"%";
		try{
			sRate = String.format("%.2f", rate) + "%";
		} catch (Exception e){
			e.printStackTrace();
			sRate = String.valueOf(rate)+"%";
		}
		return sRate;
	}
	public int getAiPlusRate(int level){
		
		// Only the upper bound is clamped, so levels above 40 share level 40's entry; a level with
		// no entry yields 100.
		if(level>GostopConstantsIf.MAX_LEVEL_STATE){
			level = GostopConstantsIf.MAX_LEVEL_STATE;
		}
		AiLevelInfo info = this.aiLevelInfoMap.get(level);
		if(info==null){
			return 100;
		} else {
			return info.aiplusrate;
		}
	}
	public int getAiMinusRate(int level, SettingInfo setting){
		
		if(level>GostopConstantsIf.MAX_LEVEL_STATE){
			level = GostopConstantsIf.MAX_LEVEL_STATE;
		}		
		int rate = 0;
		AiLevelInfo info = this.aiLevelInfoMap.get(level);		
		if(info==null){
			rate = 0; 
		} else {
			// The base rate is lowered by the win streak and raised by the lose streak and the
			// level-down flag, e.g. 50 - 5*3 + 10*0 + 1*20 = 55, then clamped to 0..100. setting
			// is dereferenced only when an entry exists; a missing entry gives 0.
			rate = info.aiminusrate
					-(info.continuewinrate*setting.getContinuewincount())
					+(info.continueloserate*setting.getContinuelosecount())
					+(setting.getLeveldownstate()*info.aiminusdierate);
			if(rate>100) rate = 100;
			if(rate<0) rate=0;
		}
 
		return rate;
	}
	public int isAiOption1(){
		// Returns 1 for level 39 and above, otherwise 0.
		if(this.level>38){
			return 1;
		} else {
			return 0;
		}
	}
}
