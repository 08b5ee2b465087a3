package com.pelvinex.game.data;

import org.json.JSONObject;

/**
 * Players at one level: their count and the share of players at that level or above.
 */
public class LevelInfo {
	public int usercount;
	public String rate;

	/**
	 * Read as AiLevelInfo reads its row: a missing key keeps the rest at their previous values.
	 */
	public void parseMyData(JSONObject json) {
		try {
			this.usercount = json.getInt("usercount");
			this.rate = json.getString("rate");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
