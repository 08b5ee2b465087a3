package com.pelvinex.game.matgo31;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelvinex.game.data.GostopConstantsIf;
import com.pelvinex.game.data.MyInfo;
import com.pelvinex.game.data.SettingInfo;
import com.pelvinex.game.scene.GameScene;
import com.pelvinex.game.server.Server;
import com.pelvinex.game.state.PhaseIf;
import com.pelvinex.game.state.State;
import com.pelvinex.game.state.StateCardOpen;
import com.pelvinex.game.state.StateIf;
import com.pelvinex.game.state.StateMainMenu;
import com.pelvinex.game.state.StateManager;
import com.pelvinex.game.state.StateMenu;
import com.pelvinex.game.state.StatePopupAd;
import com.pelvinex.game.state.StatePopupFinish;
import com.pelvinex.game.state.StatePopupHelp;
import com.pelvinex.game.state.StatePopupLevelInfo;
import com.pelvinex.game.state.StatePopupMessage;
import com.pelvinex.game.state.StatePopupNicknameChange;
import com.pelvinex.game.state.StatePopupNicknameRegister;
import com.pelvinex.game.state.StatePopupRanking;
import com.pelvinex.game.state.StatePopupUpdate;
import com.pelvinex.game.state.StatePopupUserInfoDetail;
import com.pelvinex.game.state.StateSlideMessage;
import com.pelvinex.game.state.connecting.StateLoginConnecting;
import com.pelvinex.game.state.connecting.StateNicknameChangeConnecting;
import com.pelvinex.game.state.connecting.StateNicknameRegisterConnecting;
import com.pelvinex.game.state.connecting.StateRanking1Connecting;
import com.pelvinex.game.state.connecting.StateRanking2Connecting;
import com.pelvinex.game.state.connecting.StateRanking3Connecting;
import com.pelvinex.game.state.connecting.StateRanking4Connecting;
import com.pelvinex.game.state.connecting.StateResultUpdateConnecting;
import com.pelvinex.game.util.UtlDate;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ss.pchj.glib.GBase;
import ss.pchj.glib.GWindow;

/**
 * The game's activity. It keeps a stack of states, each with its phase and window, over the
 * card-play scene, whose place is the state DUMMY. State changes a handler asks for take effect
 * in order once that handler has returned.
 */
public class matgontouch31 extends GBase {

	public MyInfo myInfo;
	public SettingInfo settingInfo;
	public MyInfo tempUserInfo;
	public String edit_nickname;
	public String popupTitle;
	public String popupMessage;
	public boolean popupSystemfinish;
	public GWindow window;
	public int prevLevel;
	public int tempCard1;
	public int tempCard2;
	public boolean isFourceFinishUpdate;
	public boolean isUpdateAfterRestart;
	public boolean isMyLevelFromGameScene;
	public boolean isUserInfoFromGameScene;
	public boolean isRankingFromGameScene;
	public boolean isSlideMessageFromMenu;
	public GameScene gameScene;
	public StateManager stateManager;

	private Server httpSender;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<StateEntry> states = new ArrayList<StateEntry>();
	private int old_state;
	private int pendingChanges;
	private boolean adPopupChecked;

	private static class StateEntry {
		final int id;
		final State state;
		int phase;
		GWindow window;

		StateEntry(int id, State state, int phase) {
			this.id = id;
			this.state = state;
			this.phase = phase;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		settingInfo = new SettingInfo();
		myInfo = new MyInfo(this);
		httpSender = new Server(this);
		gameScene = new GameScene(this);

		stateManager = new StateManager(this);
		addService(StateIf.MAIN_MENU, StateMainMenu.class);
		addService(StateIf.MENU, StateMenu.class);
		addService(StateIf.CARD_OPEN, StateCardOpen.class);
		addService(StateIf.POPUP_AD, StatePopupAd.class);
		addService(StateIf.POPUP_UPDATE, StatePopupUpdate.class);
		addService(StateIf.POPUP_MESSAGE, StatePopupMessage.class);
		addService(StateIf.POPUP_NICKNAME_REGISTER, StatePopupNicknameRegister.class);
		addService(StateIf.POPUP_NICKNAME_CHANGE, StatePopupNicknameChange.class);
		addService(StateIf.POPUP_USERINFO_DETAIL, StatePopupUserInfoDetail.class);
		addService(StateIf.POPUP_RANKING, StatePopupRanking.class);
		addService(StateIf.POPUP_LEVEL_INFO, StatePopupLevelInfo.class);
		addService(StateIf.POPUP_FINISH, StatePopupFinish.class);
		addService(StateIf.POPUP_HELP, StatePopupHelp.class);
		addService(StateIf.LOGIN_CONNECTING, StateLoginConnecting.class);
		addService(StateIf.RESULT_UPDATE_CONNECTING, StateResultUpdateConnecting.class);
		addService(StateIf.NICKING_REGISTER_CONNECTING, StateNicknameRegisterConnecting.class);
		addService(StateIf.NICKING_CHANGE_CONNECTING, StateNicknameChangeConnecting.class);
		addService(StateIf.RANKING1_CONNECTING, StateRanking1Connecting.class);
		addService(StateIf.RANKING2_CONNECTING, StateRanking2Connecting.class);
		addService(StateIf.RANKING3_CONNECTING, StateRanking3Connecting.class);
		addService(StateIf.RANKING4_CONNECTING, StateRanking4Connecting.class);
		addService(StateIf.SLIDE_MESSAGE, StateSlideMessage.class);

		ChangeState(StateIf.DUMMY, PhaseIf.DEFAULT);
		ChangeSubState(StateIf.LOGIN_CONNECTING, PhaseIf.DEFAULT);
	}

	private void addService(int id, Class<? extends State> state) {
		stateManager.addService(id, state.getName());
	}

	public Server getHttpSender() {
		return httpSender;
	}

	/* --------------------------------------------------
			states, phases and windows
	  -------------------------------------------------- */

	private StateEntry top() {
		return states.isEmpty() ? null : states.get(states.size() - 1);
	}

	/** The current state's id, or 0. */
	public int getState() {
		StateEntry top = top();
		return top == null ? 0 : top.id;
	}

	public int getPhase() {
		StateEntry top = top();
		return top == null ? 0 : top.phase;
	}

	public int getOld_state() {
		return old_state;
	}

	/**
	 * Events go to the current state, after the changes already asked for; a state with no class
	 * gets none.
	 */
	@Override
	protected void OnEvent(int eventId) {
		if (pendingChanges > 0) {
			SetEventId(eventId);
			return;
		}
		StateEntry top = top();
		if (top != null && top.state != null) {
			top.state.ProcessGUIEvent(eventId);
		}
	}

	/** Queues a change, to take effect once the running handler has returned. */
	private void later(final Runnable change) {
		pendingChanges++;
		handler.post(new Runnable() {
			public void run() {
				pendingChanges--;
				change.run();
			}
		});
	}

	/** Replaces the current state. */
	public void ChangeState(final int st, final int ph) {
		later(new Runnable() {
			public void run() {
				open(st, ph, false);
			}
		});
	}

	/** Puts a state, and its window, over the current one. */
	public void ChangeSubState(final int st, final int ph) {
		later(new Runnable() {
			public void run() {
				open(st, ph, true);
			}
		});
	}

	private void open(int st, int ph, boolean sub) {
		StateEntry old = top();
		old_state = old == null ? 0 : old.id;
		if (old != null && !sub) {
			hideWindow(old);
			states.remove(old);
		}
		StateEntry entry = new StateEntry(st, stateManager.getState(st), ph);
		states.add(entry);
		showWindow(entry, old_state, old == null ? 0 : old.phase);
	}

	private void showWindow(StateEntry entry, int old_st, int old_ph) {
		window = null;
		if (entry.state != null) {
			entry.window = entry.state.CreateWindow(entry.phase);
			window = entry.window;
			AddWindow(window);
			getWinManager().Run(entry.state.CreateAnimation(entry.phase, old_st, old_ph), window);
		}
	}

	private void hideWindow(StateEntry entry) {
		if (entry.window != null) {
			RemoveWindow(entry.window);
			entry.window = null;
		}
	}

	/**
	 * Drops the current state; the one below is current again, its window built anew when rebuild
	 * is true. With nothing below it does nothing.
	 */
	public void RestoreState(final boolean rebuild) {
		later(new Runnable() {
			public void run() {
				if (states.size() < 2) {
					return;
				}
				StateEntry dropped = states.remove(states.size() - 1);
				hideWindow(dropped);
				old_state = dropped.id;
				StateEntry entry = top();
				window = entry.window;
				if (rebuild && entry.window != null) {
					hideWindow(entry);
					showWindow(entry, dropped.id, dropped.phase);
				}
			}
		});
	}

	/** Sets the current state's phase and runs that phase's animation list. */
	public void ChangePhase(final int ph) {
		later(new Runnable() {
			public void run() {
				StateEntry entry = top();
				int old_ph = entry.phase;
				entry.phase = ph;
				if (entry.state != null) {
					getWinManager().Run(entry.state.CreateAnimation(ph, entry.id, old_ph), entry.window);
				}
			}
		});
	}

	/** The same as ChangePhase: the window and its controls stay as they are. */
	public void ChangePhaseOnlyAnimation(int ph) {
		ChangePhase(ph);
	}

	/** Takes the current state's window off the screen; the state stays. */
	public void windowRemove() {
		later(new Runnable() {
			public void run() {
				hideWindow(top());
				window = null;
			}
		});
	}

	/* --------------------------------------------------
			the player's data
	  -------------------------------------------------- */

	public void toastMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	/** Keeps the current place as the last one seen, when forced or when none is kept yet. */
	public void initPrevRanking(boolean force) {
		if (force || settingInfo.getTotalrankingprev() == 0) {
			settingInfo.setTotalrankingprev(myInfo.totalranking);
		}
	}

	/** Negative when the player has climbed since the last place seen. */
	public int getRankingChangeInfo() {
		return myInfo.totalranking - settingInfo.getTotalrankingprev();
	}

	public void boardMoneyInit() {
		myInfo.boardmoney = GostopConstantsIf.BOARD_MONEYS[Math.min(myInfo.level, GostopConstantsIf.MAX_LEVEL_STATE) - 1];
	}

	/** True once for each level the player has climbed to. */
	public boolean isLevelup() {
		if (myInfo.level > prevLevel) {
			prevLevel = myInfo.level;
			return true;
		}
		return false;
	}

	/** The upload's reply: the player's fields as at login. */
	public void parseUpdateData(JSONObject json) throws JSONException {
		myInfo.parseMyData(json);
		myInfo.totalusercount = json.getInt("totalusercount");
		myInfo.currentlevelusercount = json.getInt("currentlevelusercount");
		myInfo.totalrankingString = myInfo.getRankingRate(myInfo.totalranking, myInfo.totalusercount);
	}

	/**
	 * A finished game: result 0 is a win, 1 a loss; giveup 1 counts as a forfeit. Moves the
	 * tournament on when the enemy's money is gone, the level down when the player's is, then
	 * uploads the record.
	 */
	public void saveGameResult(int result, String score, String money, String enemymoney, int giveup) {
		myInfo.money = Long.parseLong(money);
		myInfo.enemymoney = Long.parseLong(enemymoney);
		if (result == 0) {
			myInfo.wincount++;
			myInfo.currentlevelwincount++;
			settingInfo.setContinuewincount(settingInfo.getContinuewincount() + 1);
			settingInfo.setContinuelosecount(0);
		} else {
			myInfo.losecount++;
			myInfo.currentlevellosecount++;
			settingInfo.setContinuelosecount(settingInfo.getContinuelosecount() + 1);
			settingInfo.setContinuewincount(0);
		}
		if (giveup == 1) {
			myInfo.diecount++;
		}
		int takescore = Integer.parseInt(score);
		if (takescore > myInfo.takemaxscore) {
			myInfo.takemaxscore = takescore;
			myInfo.takemaxscoredate = UtlDate.getCurrentDate();
		}
		settingInfo.setEnemyscore(0);

		if (myInfo.enemymoney <= 0) {
			if (myInfo.tournamentstate < GostopConstantsIf.TOURNAMENT_STATE_2) {
				myInfo.tournamentstate++;
			} else {
				if (myInfo.level < GostopConstantsIf.MAX_LEVEL_STATE) {
					myInfo.level++;
				}
				myInfo.tournamentstate = GostopConstantsIf.TOURNAMENT_STATE_8;
				myInfo.currentlevelwincount = 0;
				myInfo.currentlevellosecount = 0;
				settingInfo.setLeveldownstate(0);
			}
			newStage();
		} else if (myInfo.money <= 0) {
			if (myInfo.level > 1) {
				myInfo.level--;
			}
			settingInfo.setLeveldownstate(1);
			myInfo.tournamentstate = GostopConstantsIf.TOURNAMENT_STATE_8;
			myInfo.money = GostopConstantsIf.MY_FIRST_MONEY;
			newStage();
		}
		ChangeSubState(StateIf.RESULT_UPDATE_CONNECTING, PhaseIf.DEFAULT);
	}

	private void newStage() {
		boardMoneyInit();
		myInfo.enemymoney = myInfo.boardmoney * GostopConstantsIf.ENEMY_FIRST_SCORE;
	}

	/* --------------------------------------------------
			screens
	  -------------------------------------------------- */

	/** After login: the room, then over the main menu the register or the update popup. */
	public void changeGameRoomScene() {
		gameScene.showRoom();
		if (myInfo.nickname.equals("")) {
			ChangeSubState(StateIf.POPUP_NICKNAME_REGISTER, PhaseIf.DEFAULT);
		} else if (GameApplication.getInstance().getServerVersion() > getVersionCode()) {
			ChangeSubState(StateIf.POPUP_UPDATE, PhaseIf.DEFAULT);
		}
	}

	private long getVersionCode() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public void showMainMenu() {
		ChangeState(StateIf.MAIN_MENU, PhaseIf.DEFAULT);
		if (getRankingChangeInfo() != 0) {
			isSlideMessageFromMenu = true;
			ChangeSubState(StateIf.SLIDE_MESSAGE, PhaseIf.DEFAULT);
		}
	}

	/** The ad popup, once a run, when the login asked for it. */
	public void adPopupCheck() {
		if (!adPopupChecked && GameApplication.getInstance().getShowAdType() == 1) {
			adPopupChecked = true;
			ChangeSubState(StateIf.POPUP_AD, PhaseIf.DEFAULT);
		}
	}

	public void startGame() {
		int aiplus = myInfo.getAiPlusRate(myInfo.level);
		int aiminus = myInfo.getAiMinusRate(myInfo.level, settingInfo);
		settingInfo.checkChangeGiveupInfo();
		initUserInfo(myInfo.nickname, "" + myInfo.money, "" + myInfo.enemymoney, "" + myInfo.boardmoney,
				myInfo.level, myInfo.tournamentstate, aiplus, aiminus, settingInfo.getGiveuprate(),
				myInfo.isAiOption1());
		showGameScene2();
	}

	public void showRanking() {
		isRankingFromGameScene = true;
		ChangeSubState(StateIf.RANKING1_CONNECTING, PhaseIf.DEFAULT);
	}

	public void showUserLevelInfo() {
		isMyLevelFromGameScene = true;
		ChangeSubState(StateIf.POPUP_LEVEL_INFO, PhaseIf.DEFAULT);
	}

	/* --------------------------------------------------
			the card-play scene
	  -------------------------------------------------- */

	public void initUserInfo(String nickname, String money, String enemymoney, String boardmoney, int level,
			int tournamentstate, int aiplus, int aiminus, int giveuprate, int aioption1) {
		gameScene.initUserInfo(nickname, money, enemymoney, boardmoney, level, tournamentstate, aiplus, aiminus,
				giveuprate, aioption1);
	}

	public void showGameScene2() {
		gameScene.showGame();
		ChangeState(StateIf.DUMMY, PhaseIf.DEFAULT);
	}

	public void setMenuClick(int menu) {
		gameScene.setMenuClick(menu);
	}

	public void cardOpenEnd() {
		gameScene.cardOpenEnd();
	}

	/** The scene opens its in-game menu. */
	public void showMenu() {
		ChangeState(StateIf.MENU, PhaseIf.DEFAULT);
	}

	/** The scene opens the card open with two cards. */
	public void showCardOpen(int card1, int card2) {
		tempCard1 = card1;
		tempCard2 = card2;
		ChangeState(StateIf.CARD_OPEN, PhaseIf.DEFAULT);
	}

	/* --------------------------------------------------
			outside the app
	  -------------------------------------------------- */

	public void sendMessage() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "2인 맞고 한 판 같이 해요!");
		startActivity(Intent.createChooser(intent, "공유하기"));
	}

	/** The app's page in the store. */
	public void openURL() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}
}
