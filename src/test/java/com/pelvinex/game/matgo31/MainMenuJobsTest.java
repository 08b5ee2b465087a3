/*
 * Drives the main menu, and the jobs reached from it, through Phone. Phone launches the activity
 * under Robolectric and, after each step, returns a text dump of the screen: a "state N phase M"
 * line, one line per shown control, then any toast, intent or "finished", and last the stub
 * scene's summary. Each test builds its own Phone, mostly through Phone.registered, which types a
 * nickname into control 71 and taps 9. Without a URL, each Phone gets a new GameServerStub. The
 * assertions match fragments of the dump, so they rest on its exact format in Phone.screen.
 */
package com.pelvinex.game.matgo31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvinex.game.state.StateIf;
import com.pelvinex.game.state.StatePopupLevelInfo;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import gameserver.GameServerStub;

import ss.pchj.glib.ctrl.GClickButton;
import ss.pchj.glib.ctrl.GVScroll;

/** The jobs of the main menu and the game scene, each through the start. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuJobsTest {

	@Test
	public void newPlayerLogsInToMainMenuWithRegisterPopup() throws Exception {
		// launch settles the looper until no HTTP reply is pending, so the dump already reflects
		// the login reply.
		String screen = new Phone("new-phone").launch();
		assertTrue(screen, screen.startsWith("state 9 phase 1"));
		// Labels and edit fields are TextViews, so they print as id plus quoted text; 71 "" is the
		// empty edit field before any nickname is typed.
		assertTrue(screen, screen.contains("33 \"10,000\"") && screen.contains("35 \"0승0패")
				&& screen.contains("\"판돈 : 100\"") && screen.contains("71 \"\""));
		// The text comes from the stub GameScene.toString, set by its showRoom call.
		assertTrue(screen, screen.contains("scene shows room"));
	}

	@Test
	public void unreachableServerOrAReplyThatIsNotJsonShowsNetworkErrorAndOkCloses() throws Exception {
		// Port 0 makes the system choose a free port; closing the socket leaves a port that
		// nothing listens on, so the app's connect fails.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Phone phone = new Phone("phone-offline", "http://127.0.0.1:" + closed.getLocalPort() + "/matgo/matgo31");
		String screen = phone.launch();
		assertTrue(screen, screen.startsWith("state 8 phase 1") && screen.contains("\"네트워크오류\""));
		// "finished" is printed only while activity.isFinishing() is true.
		assertTrue(phone.step("tap 6").contains("finished"));
		// A page in place of the game's reply is a failure too, not a login.
		screen = new Phone("phone-page", new GameServerStub().getBaseUrl() + "/ad").launch();
		// Per adPopupShowsTheServersPageOnceAndCloses, this URL serves the ad page, so the reply
		// is not the login JSON.
		assertTrue(screen, screen.startsWith("state 8 phase 1") && screen.contains("\"네트워크오류\""));
	}

	@Test
	public void backAsksBeforeClosing() throws Exception {
		Phone phone = Phone.registered("뒤로");
		// "back" sends a KEYCODE_BACK key-down, which the GBase stub turns into event -99, posted
		// to the main looper.
		assertTrue(phone.step("back").contains("\"게임종료\""));
		String screen = phone.step("tap 7");
		// Tap 7 returns to state 1 with the activity still running, while back followed by tap 6
		// finishes it.
		assertTrue(screen, screen.startsWith("state 1 phase 1") && !screen.contains("finished"));
		assertTrue(phone.steps("back", "tap 6").contains("finished"));
	}

	@Test
	public void helpOpensAndCloses() throws Exception {
		Phone phone = Phone.registered("도움");
		assertTrue(phone.step("tap 30").startsWith("state 15 phase 1"));
		assertTrue(phone.step("tap 11").startsWith("state 1 phase 1"));
	}

	@Test
	public void shareSendsAnInvitation() throws Exception {
		String screen = Phone.registered("공유").step("tap 27");
		// The dump prints the chooser's action, then the wrapped EXTRA_INTENT's action, data and
		// EXTRA_TEXT, so this checks a SEND with no data inside a chooser.
		assertTrue(screen, screen.contains("intent android.intent.action.CHOOSER android.intent.action.SEND null \"2인 맞고"));
	}

	@Test
	public void myInfoShowsThePlayersDetail() throws Exception {
		String screen = Phone.registered("내정보").step("tap 36");
		assertTrue(screen, screen.startsWith("state 11 phase 1") && screen.contains("5 \"내정보\"")
				&& screen.contains("5 \"1만\"") && screen.contains("5 \"0회\""));
	}

	@Test
	public void levelInfoShowsFortyLevelsAndScrolls() throws Exception {
		Phone phone = Phone.registered("레벨");
		String screen = phone.step("tap 37");
		assertTrue(screen, screen.startsWith("state 13 phase 1"));
		// Phone.screen lists the windows in child order, top window last, so this keeps only the
		// popup's part of the dump.
		String popup = screen.substring(screen.lastIndexOf("-- window"));
		// Splitting on the marker and subtracting one counts its occurrences. Each occurrence sits
		// inside a quoted label with more text after it, so split drops no trailing piece.
		assertEquals(40, popup.split("명\n\\(상위").length - 1);
		assertTrue(popup, popup.contains("\"3명\n(상위100.00%)\"") && popup.contains("\"1명\n(상위16.67%)\""));
		// The marker sits at level 1's cell: row 14, column 1.
		ArrayList<View> markers = new ArrayList<View>();
		// GWindow.Add stores an image name as the view's content description, which lets
		// findViewsWithText locate the marker image by name.
		phone.activity.window.GetView().findViewsWithText(markers, "jimages/popup/levelinfo/icon",
				View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		assertEquals(1, markers.size());
		FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) markers.get(0).getLayoutParams();
		// GWindow.Add copies x1 and y1 into the margins inside the enclosing group, so this checks
		// x1 = 192 + 109 - 17 = 284.
		assertEquals(192 + 109 - 17, at.leftMargin);
		// 14 * 226 + 5 + 40 = 3209 pixels from the top of the scroll content.
		assertEquals(14 * 226 + 5 + 40, at.topMargin);
		StatePopupLevelInfo state = (StatePopupLevelInfo) phone.activity.stateManager.getState(StateIf.POPUP_LEVEL_INFO);
		state.scrollMoveAnimation(0, 500);
		// The scroll animation runs on the main looper, so the test advances that looper by one
		// second before reading the offset.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(500, ((GVScroll) phone.activity.window.GetControl(85).GetView()).getScrollY());
		assertTrue(phone.step("tap 11").startsWith("state 1 phase 1"));
	}

	@Test
	public void gameStartHandsThePlayerToTheScene() throws Exception {
		String screen = Phone.registered("시작").step("tap 29");
		// No "-- window" line means every window has been removed from the screen.
		assertTrue(screen, screen.startsWith("state 99999 phase 1") && !screen.contains("-- window"));
		// This string is the stub's record of the last initUserInfo call, so it shows every value
		// the activity handed to the scene.
		assertTrue(screen, screen.contains("scene shows game; nickname=시작 money=10000 enemymoney=10000 boardmoney=100"
				+ " level=1 tournamentstate=0 aiplus=105 aiminus=59 giveuprate=10 aioption1=0"));
	}

	@Test
	public void inGameMenuHandsChoicesToTheSceneAndOpensPopups() throws Exception {
		Phone phone = Phone.registered("메뉴");
		phone.step("tap 29");
		String screen = phone.step("menu");
		for (String id : new String[] { "21", "23", "22", "26", "37", "27" }) {
			// The leading newline and trailing space make the id match only at the start of a
			// control line.
			assertTrue(screen, screen.contains("\n" + id + " "));
		}
		// Each pair is a control id to tap and the value the stub scene must then hold as
		// menuClick.
		String[][] choices = { { "21", "1" }, { "23", "2" }, { "22", "3" }, { "27", "6" } };
		for (String[] choice : choices) {
			screen = phone.steps("menu", "tap " + choice[0]);
			assertTrue(screen, screen.contains("menuClick=" + choice[1]) && !screen.contains("-- window"));
		}
		// Back closes the menu without leaving any window open.
		assertFalse(phone.steps("menu", "back").contains("-- window"));
		for (String popup : new String[] { "26", "37" }) {
			// These two ids open popups that leave state 2; tap 11 then closes each one and
			// returns to state 2 phase 1.
			assertFalse(phone.steps("menu", "tap " + popup).startsWith("state 2 "));
			screen = phone.step("tap 11");
			assertTrue(screen, screen.startsWith("state 2 phase 1") && !screen.contains("-- window"));
		}
	}

	@Test
	public void cardOpenTimesOutAndHandsTheEndToTheScene() throws Exception {
		Phone phone = Phone.registered("카드");
		phone.step("tap 29");
		String screen = phone.step("cardopen 3 7");
		assertTrue(screen, screen.contains("61 jimages/cards/card_7") && screen.contains("62 jimages/cards/card_3"));
		// "pull" sends down, move and up on GLatch 62, 10 pixels below where the finger went down.
		screen = phone.step("pull 62 10");
		assertTrue(screen, screen.startsWith("state 3 phase 32") && screen.contains("62 jimages/cards/card_3"));
		// After 9 seconds the stub has counted no cardOpenEnd call; after 2 more seconds (11 in
		// all) it has counted one.
		assertTrue(phone.step("wait 9").contains("cardOpenEnd=0"));
		screen = phone.step("wait 2");
		assertTrue(screen, screen.contains("cardOpenEnd=1") && !screen.contains("-- window"));

		phone.step("cardopen 1 2");
		screen = phone.step("pull 62 700");
		// The stub's count accumulates, so 2 here means the 700-pixel pull made one more call at
		// once.
		assertTrue(screen, screen.startsWith("state 3 phase 33") && screen.contains("cardOpenEnd=2"));
		// Waiting out the timeout adds no third call after an early end.
		assertTrue(phone.step("wait 11").contains("cardOpenEnd=2"));
	}

	@Test
	public void buttonsShowTheirArtAndTheSelectedTabItsOwnColour() throws Exception {
		Phone phone = Phone.registered("그림");
		for (int id : new int[] { 26, 27, 29, 30, 31, 36 }) {
			// The id is turned into text to serve as the assertion message.
			assertTrue(id + "", phone.find(id, GClickButton.class).getDrawable() instanceof BitmapDrawable);
		}
		phone.step("tap 26");
		// After tap 26, images 81 and 82 must differ at pixel (1, 1).
		assertNotEquals(pixel(phone.find(81, ImageView.class)), pixel(phone.find(82, ImageView.class)));
	}

	private static int pixel(ImageView view) {
		// This throws if the drawable is not a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
	}

	@Test
	public void adPopupShowsTheServersPageOnceAndCloses() throws Exception {
		Phone phone = new Phone("phone-ad");
		phone.server.adtype2 = 1;
		phone.launch();
		// Registering a nickname, as Phone.registered does, is what brings up the ad popup in
		// state 6.
		String screen = phone.steps("type 71 광고", "tap 9");
		assertTrue(screen, screen.startsWith("state 6 phase 1")
				&& screen.contains("55 web " + phone.server.getBaseUrl() + "/ad"));
		assertTrue(phone.step("tap 55").startsWith("state 1 phase 1"));
		// Opening and closing another screen must not bring the ad back.
		assertTrue(phone.steps("tap 30", "tap 11").startsWith("state 1 phase 1"));
	}

	@Test
	public void newerServerVersionAsksForTheUpdate() throws Exception {
		Phone phone = Phone.registered("업데");
		// Takes effect on the next launch, which "relaunch" performs after destroying the current
		// activity.
		phone.server.version = 2;
		String screen = phone.step("relaunch");
		assertTrue(screen, screen.startsWith("state 7 phase 1") && screen.contains("\"업데이트\""));
		screen = phone.step("tap 6");
		// A VIEW intent has no EXTRA_INTENT, so the dump prints its own action twice.
		assertTrue(screen, screen.contains("intent android.intent.action.VIEW android.intent.action.VIEW "
				+ "market://details?id=com.pelvinex.game.matgo31") && screen.contains("finished"));
	}
}
