/*
 * Sends numbered requests to the game server and writes the JSON replies back into the activity's
 * MyInfo and related state. sendRequest calls PreConnect, which stops any running download and
 * marks the instance busy, then builds form pairs for the request type and hands them to the
 * shared UrlDowner. The downer reports through one of two handlers: mHandler runs parseRecvData
 * and mErrorHandler runs parseError. Both then call PostConnect to clear the busy flag. Callers
 * read m_cResult and myInfo.errorMessage after isBusy turns false. The context must be a
 * matgontouch31, because every method casts it to that class.
 */
package com.pelvinex.game.server;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelvinex.game.data.AiLevelInfo;
import com.pelvinex.game.data.LevelInfo;
import com.pelvinex.game.data.MyInfo;
import com.pelvinex.game.matgo31.GameApplication;
import com.pelvinex.game.matgo31.matgontouch31;
import com.pelvinex.game.util.UtlByte;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import ss.pchj.glib.GBase;
import ss.pchj.net.UrlDowner;
import ss.pchj.utils.LogUtil;

public class Server implements MatgoTranTypeIf {
	/**
	 * Compared with the server's "result" integer, so a reply counts as successful only when that
	 * value is 0.
	 */
	public static final int RESULT_OK = 0;
	/**
	 * Never comes from the server; parseError sets it after a transport failure or a parse
	 * exception.
	 */
	public static final int RESULT_ERROR = 1;
	
	/* -------------------------------------------------- 
  			result data 
  -------------------------------------------------- */
	public static final String NETWORK_ERROR_MESSAGE = "network error";
	/**
	 * Passed unchanged as the timeout argument of every StartDownloading call.
	 */
	private final int TIMEOUT = 20000;
	/**
	 * Not final, so assigning it changes the endpoint for every later request.
	 */
	public static String MAIN_URL = "http://" + SERVER_IP + ":" + SERVER_PORT + "/matgo/matgo31";
	public static final String DATA_RESULT_MESSAGE = "resultMsg";
	public static final String DATA_RESULT = "result";

	public boolean m_bResult;
	/**
	 * Holds either the server's "result" value or RESULT_ERROR; it is only meaningful once isBusy
	 * returns false.
	 */
	public int m_cResult;			// 세션 리턴 코드 
	
	/**
	 * True from PreConnect until one of the two handlers runs PostConnect.
	 */
	private boolean mBusy;
	public boolean isBusy(){
		return mBusy;
	}
	
	private Context context;
	private Handler mHandler;
	private Handler mErrorHandler;
	
	private UrlDowner mDowner;
	
	/**
	 * The no-argument Handler constructors bind to the Looper of the calling thread, so this must
	 * be built on a thread that has a Looper, and replies are handled on that thread.
	 */
	public Server(Context context) {
		this.context = context;
		this.mBusy = false;
		
		m_bResult = false;
		m_cResult = RESULT_OK;

		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// msg.what is the request type, and both parse methods switch on it.
				parseRecvData(msg.what);
				
				PostConnect();
			}
		};
		
		mErrorHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				parseError(msg.what);
				
				PostConnect();
			}
		};
		
		// One downer serves every request, so starting a new request stops the previous one.
		mDowner = new UrlDowner(mHandler, mErrorHandler);
	}
	
	/**
	 * Stopping the current download before setting the flag keeps at most one request in flight on
	 * this instance.
	 */
	private void PreConnect(){
		mDowner.StopDownloading();
		mBusy = true;
	}
	
	private void PostConnect(){
		mBusy = false;
		// Runs after every reply, success or error, so the activity's event id is always reset to
		// 0 when a request finishes.
		GBase.getActivity().SetEventId(0);
	}
	
    /** 서버에 데이터를 요청함
     * @param requestType 데이터 요청
     */
    public void sendRequest(int requestType) {
        
    	// Only the handlers clear mBusy; the catch below only prints the trace.
    	PreConnect();
    	
    	try {
    		MyInfo myInfo = ((matgontouch31) context).myInfo;
    		
    		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
    		
    	    // Every request carries its type as a decimal string, for example "101" for login.
    	    list.add(new BasicNameValuePair("type", "" + requestType));
    	    
            // A type not listed here sends only the "type" pair.
            switch (requestType) {
                case REQUEST_TYPE_LOGIN:
                    list.add(new BasicNameValuePair("deviceid", myInfo.deviceid));
                    break;
                // Uploads the player's whole progress record; the numbers are sent as decimal
                // strings through String.valueOf.
                case REQUEST_TYPE_UPDATE:
                    //money
                    list.add(new BasicNameValuePair("deviceid", myInfo.deviceid));
                    list.add(new BasicNameValuePair("money", String.valueOf(myInfo.money)));
					list.add(new BasicNameValuePair("enemymoney", String.valueOf(myInfo.enemymoney)));

					//level
				    list.add(new BasicNameValuePair("level", String.valueOf(myInfo.level)));
				    list.add(new BasicNameValuePair("tournamentstate", String.valueOf(myInfo.tournamentstate)));
				    list.add(new BasicNameValuePair("wincount", String.valueOf(myInfo.wincount)));
				    list.add(new BasicNameValuePair("losecount", String.valueOf(myInfo.losecount)));
				    list.add(new BasicNameValuePair("currentlevelwincount", String.valueOf(myInfo.currentlevelwincount)));
				    list.add(new BasicNameValuePair("currentlevellosecount", String.valueOf(myInfo.currentlevellosecount)));

				    
				    list.add(new BasicNameValuePair("takemaxscore", String.valueOf(myInfo.takemaxscore)));
				    // Already a String, so it is sent as stored.
				    list.add(new BasicNameValuePair("takemaxscoredate", myInfo.takemaxscoredate));

				    list.add(new BasicNameValuePair("diecount", String.valueOf(myInfo.diecount)));
				    	
                    break;
                case REQUEST_TYPE_RANKING1:
                    list.add(new BasicNameValuePair("deviceid", myInfo.deviceid));
                    break;
                case REQUEST_TYPE_RANKING2:
                    list.add(new BasicNameValuePair("deviceid", myInfo.deviceid));
                    break;
                case REQUEST_TYPE_RANKING3:
                    list.add(new BasicNameValuePair("deviceid", myInfo.deviceid));
                    break;
                case REQUEST_TYPE_RANKING4:
                    list.add(new BasicNameValuePair("deviceid", myInfo.deviceid));
                    break;
                // Both nickname requests send identical fields; the server tells them apart only
                // by "type".
                case REQUEST_TYPE_NICKNAME_REGISTER:
                case REQUEST_TYPE_NICKNAME_CHANGE:
                    list.add(new BasicNameValuePair("deviceid", myInfo.deviceid));
                    // The nickname comes from the activity's edit_nickname field and is passed
                    // through UtlByte.getEncoding before it is sent.
                    list.add(new BasicNameValuePair("nickname", UtlByte.getEncoding(((matgontouch31)context).edit_nickname)));
                    break;
                default:
                    break;
            }
	    	
	   	    // requestType is passed along with the URL and the pairs; the handlers later match
	   	    // msg.what against these same constants.
	   	    mDowner.StartDownloading(MAIN_URL, requestType, TIMEOUT, list);
	   	    
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
	/**
	 * Ignores msgtype and sets one fixed message for every failure, including exceptions raised
	 * while parsing a reply.
	 */
	private void parseError(int msgtype){
		m_cResult = RESULT_ERROR;
		
		MyInfo myInfo = ((matgontouch31) context).myInfo;
		
		myInfo.errorMessage = NETWORK_ERROR_MESSAGE;

	}
	
	/**
	 * Resets the outcome to OK and clears errorMessage first. Each case then reads "result": 0
	 * applies the data, and any other value copies the server's resultMsg into errorMessage. Any
	 * exception, such as a missing key or invalid JSON, is handled by parseError.
	 */
	private void parseRecvData(int msgtype){
		try{
			m_cResult = RESULT_OK;
			
			String result = mDowner.GetResult();
			LogUtil.debug("#################### parseRecvData msgtype:" + msgtype);
			LogUtil.debug("#################### parseRecvData result:" + result);
			
			// The body must be a JSON object; anything else throws and ends in parseError.
			JSONObject responseData = new JSONObject(result);
			
			MyInfo myInfo = ((matgontouch31) context).myInfo;

			myInfo.errorMessage = "";
			
			switch(msgtype){
				case REQUEST_TYPE_LOGIN:
					m_cResult = responseData.getInt(DATA_RESULT);
				
					if (m_cResult == RESULT_OK) {
						// Runs first because the lines below read level and totalranking from the
						// values it fills in.
						myInfo.parseMyData(responseData);
						
						((matgontouch31) context).initPrevRanking(false);
						
						((matgontouch31) context).prevLevel = myInfo.level;
						
						myInfo.totalusercount = responseData.getInt("totalusercount");
						myInfo.currentlevelusercount = responseData.getInt("currentlevelusercount");
						
						// Built from totalranking, set by parseMyData, and totalusercount, read
						// just above.
						myInfo.totalrankingString = myInfo.getRankingRate(myInfo.totalranking, myInfo.totalusercount);
						
						((matgontouch31)context).boardMoneyInit();

						// These getters throw on a missing key after the earlier fields were
						// already applied, so a failed login can leave MyInfo partly updated.
						String packagename = responseData.getString("packagename");
						String url = responseData.getString("imageurl");
						int version = responseData.getInt("version");
						int adtype = responseData.getInt("adtype2");
						GameApplication.getInstance().setAdPackageName(packagename);
						GameApplication.getInstance().setAdImageUrl(url);
						GameApplication.getInstance().setServerVersion(version);
						GameApplication.getInstance().setShowAdType(adtype);
						
						// Cleared before refilling so repeated logins do not pile up entries; an
						// empty array leaves the list empty.
						myInfo.levelInfoList.clear();
						JSONArray levelArray = responseData.getJSONArray("levelinfo");
						for (int i = 0; i < levelArray.length(); i ++)
						{
							LevelInfo tempLevelInfo = new LevelInfo();
							tempLevelInfo.parseMyData(levelArray.getJSONObject(i));
							
							myInfo.levelInfoList.add(tempLevelInfo);
						}

						myInfo.aiLevelInfoMap.clear();
						JSONArray ailevelArray = responseData.getJSONArray("ailevelinfo");
						for (int i = 0; i < ailevelArray.length() ; i ++)
						{
							AiLevelInfo tempAiLevelInfo = new AiLevelInfo();
							tempAiLevelInfo.parseMyData(ailevelArray.getJSONObject(i));
							// Keyed by level, so a repeated level keeps the last entry in the
							// array.
							myInfo.aiLevelInfoMap.put(tempAiLevelInfo.level, tempAiLevelInfo);
						}

						((matgontouch31) context).settingInfo.setLogindata(result);
						
					} else {
						myInfo.errorMessage = responseData.getString(DATA_RESULT_MESSAGE);
					}
					break;
				case REQUEST_TYPE_UPDATE:
					m_cResult = responseData.getInt(DATA_RESULT);
					if (m_cResult == RESULT_OK) {
						((matgontouch31) context).settingInfo.setUpdatedata(result);
						
						((matgontouch31) context).parseUpdateData(responseData);
					} else {
						myInfo.errorMessage = responseData.getString(DATA_RESULT_MESSAGE);
					}
					break;
					
				case REQUEST_TYPE_RANKING1:
					m_cResult = responseData.getInt(DATA_RESULT);
					if (m_cResult == RESULT_OK) {
					    // The array is read before the clear, so a reply without "rankinglist"
					    // throws and leaves the old list in place.
					    JSONArray rankingArray = responseData.getJSONArray("rankinglist");
						myInfo.rankingList1.clear();
						for (int i = 0; i < rankingArray.length(); i ++)
						{
							MyInfo rankinginfo = new MyInfo();
							rankinginfo.parseMyData(rankingArray.getJSONObject(i));
							
							myInfo.rankingList1.add(rankinginfo);
						}
						myInfo.myranking1 = responseData.getInt("myranking");
						
						// Only this ranking reply also refreshes levelInfoList.
						myInfo.levelInfoList.clear();
						JSONArray levelArray = responseData.getJSONArray("levelinfo");
						for (int i = 0; i < levelArray.length(); i ++)
						{
							LevelInfo tempLevelInfo = new LevelInfo();
							tempLevelInfo.parseMyData(levelArray.getJSONObject(i));
							
							myInfo.levelInfoList.add(tempLevelInfo);
						}
						
					} else {
						myInfo.errorMessage = responseData.getString(DATA_RESULT_MESSAGE);
					}
					break;
				// Same shape as ranking 1, but it fills rankingList2 and myranking2 and leaves
				// levelInfoList untouched; ranking 3 and ranking 4 follow the same pattern.
				case REQUEST_TYPE_RANKING2:
					m_cResult = responseData.getInt(DATA_RESULT);
					if (m_cResult == RESULT_OK) {
					    JSONArray rankingArray = responseData.getJSONArray("rankinglist");
						myInfo.rankingList2.clear();
						for (int i = 0; i < rankingArray.length(); i ++)
						{
							MyInfo rankinginfo = new MyInfo();
							rankinginfo.parseMyData(rankingArray.getJSONObject(i));
							
							myInfo.rankingList2.add(rankinginfo);
						}
						
						myInfo.myranking2 = responseData.getInt("myranking");
						
					} else {
						myInfo.errorMessage = responseData.getString(DATA_RESULT_MESSAGE);
					}
					break;
				case REQUEST_TYPE_RANKING3:
					m_cResult = responseData.getInt(DATA_RESULT);
					if (m_cResult == RESULT_OK) {
					    JSONArray rankingArray = responseData.getJSONArray("rankinglist");

						myInfo.rankingList3.clear();
						for (int i = 0; i < rankingArray.length(); i ++)
						{
							MyInfo rankinginfo = new MyInfo();
							rankinginfo.parseMyData(rankingArray.getJSONObject(i));
							
							myInfo.rankingList3.add(rankinginfo);
						}
						myInfo.myranking3 = responseData.getInt("myranking");
						
					} else {
						myInfo.errorMessage = responseData.getString(DATA_RESULT_MESSAGE);
					}
					break;
				case REQUEST_TYPE_RANKING4:
					m_cResult = responseData.getInt(DATA_RESULT);
					if (m_cResult == RESULT_OK) {
					    JSONArray rankingArray = responseData.getJSONArray("rankinglist");
					    
						myInfo.rankingList4.clear();
						for (int i = 0; i < rankingArray.length(); i ++)
						{
							MyInfo rankinginfo = new MyInfo();
							rankinginfo.parseMyData(rankingArray.getJSONObject(i));
							
							myInfo.rankingList4.add(rankinginfo);
						}
						myInfo.myranking4 = responseData.getInt("myranking");
						
					} else {
						myInfo.errorMessage = responseData.getString(DATA_RESULT_MESSAGE);
					}
					break;
				case REQUEST_TYPE_NICKNAME_REGISTER: 
					m_cResult = responseData.getInt(DATA_RESULT);
					// On success nothing but m_cResult changes.
					if (m_cResult == RESULT_OK) {
						;
					} else {
						myInfo.errorMessage = responseData.getString(DATA_RESULT_MESSAGE);
					}
					break;
				case REQUEST_TYPE_NICKNAME_CHANGE: 
					m_cResult = responseData.getInt(DATA_RESULT);
					if (m_cResult == RESULT_OK) {
						;
					} else {
						myInfo.errorMessage = responseData.getString(DATA_RESULT_MESSAGE);
					}
					break;
				// An unknown type leaves m_cResult at RESULT_OK and errorMessage empty.
				default:
					break;
			}	
		
		} catch (Exception e) {
			e.printStackTrace();
			// Overwrites whatever the case above had stored, so the outcome becomes RESULT_ERROR
			// with the network message.
			parseError(msgtype);
		}
	}
}
