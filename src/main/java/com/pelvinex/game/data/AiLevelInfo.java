/*
 * Holds one level's AI tuning numbers as plain int fields. The fields are filled from a JSON
 * object and written back to one under the same seven keys, so getMyData output can be fed back
 * into parseMyData. MyInfo keeps these records in a map keyed by level.
 */
package com.pelvinex.game.data;

import org.json.JSONObject;

public class AiLevelInfo {
	public int level;
	public int aiplusrate;
	public int aiminusrate;
	public int aiminusdierate;
	public int continuewinrate;
	public int continueloserate;
	public int applyyn;
	
	
	public AiLevelInfo(){
		
	}
	public void parseMyData(JSONObject json){
		// Keys are read in order. If one is missing or not an int, the exception is only printed,
		// so fields before it are updated and the rest keep their old values.
		try {
			this.level = json.getInt("level");
			this.aiplusrate = json.getInt("aiplusrate");
			this.aiminusrate = json.getInt("aiminusrate");
			this.aiminusdierate = json.getInt("aiminusdierate");
			this.continuewinrate = json.getInt("continuewinrate");
			this.continueloserate = json.getInt("continueloserate");
			this.applyyn = json.getInt("applyyn");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public JSONObject getMyData(){
		JSONObject json = new JSONObject();
		try {
			json.put("level", this.level);
			json.put("aiplusrate", this.aiplusrate);
			json.put("aiminusrate", this.aiminusrate);
			json.put("aiminusdierate", this.aiminusdierate);
			json.put("continuewinrate", this.continuewinrate);
			json.put("continueloserate", this.continueloserate);
			json.put("applyyn", this.applyyn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}
}
