/*
 * Checks the jobs that exchange requests with the GameServerStub (nickname register and change,
 * ranking, result upload, and the forfeit applied on relaunch), plus the MyInfo and settingInfo
 * rules behind them. Most tests act through Phone steps and match the screen dump. Some read the
 * stub's stored record with server.player(androidId), and some call saveGameResult or settingInfo
 * setters directly. "relaunch" destroys the activity and builds a new one, so what shows
 * afterwards survived outside the old activity.
 */
package com.pelvinex.game.matgo31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvinex.game.data.GostopConstantsIf;
import com.pelvinex.game.data.MyInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs that talk to the game server, each through the start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

	@Test
	public void nicknameRegisterChecksTheNameThenKeepsIt() throws Exception {
		Phone phone = new Phone("phone-register");
		phone.launch();
		// Tapping 9 with field 71 still empty gives an input-error popup; tap 6 closes each popup
		// before the next try.
		assertTrue(phone.step("tap 9").contains("\"닉네임 입력오류\""));
		assertTrue(phone.steps("tap 6", "type 71 a!", "tap 9").contains("\"닉네임 양식 오류\""));
		String screen = phone.steps("tap 6", "type 71 고수", "tap 9");
		assertTrue(screen, screen.startsWith("state 8 phase 1") && screen.contains("\"닉네임 중복\""));
		assertTrue(phone.step("tap 6").startsWith("state 9 phase 1"));
		screen = phone.steps("type 71 홍길동", "tap 9");
		assertTrue(screen, screen.startsWith("state 1 phase 1") && screen.contains("32 \"홍길동\"")
				&& screen.contains("toast \"닉네임이 등록되었습니다.!!!\""));
		// The nickname still shows on the new activity, so it was kept outside the old one.
		screen = phone.step("relaunch");
		assertTrue(screen, screen.startsWith("state 1 phase 1") && screen.contains("32 \"홍길동\""));
	}

	@Test
	public void nicknameChangeChecksTheNameThenShowsIt() throws Exception {
		Phone phone = Phone.registered("옛이름");
		// Tap 31 opens field 71 already filled with the current name.
		assertTrue(phone.step("tap 31").contains("71 \"옛이름\""));
		assertTrue(phone.steps("type 71 타짜", "tap 9").contains("\"닉네임 중복\""));
		String screen = phone.steps("tap 6", "type 71 새이름", "tap 9");
		assertTrue(screen, screen.startsWith("state 1 phase 1") && screen.contains("32 \"새이름\"")
				&& screen.contains("toast \"닉네임이 변경되었습니다.!!!\""));
		screen = phone.steps("tap 31", "type 71 다른이름", "tap 11");
		// Tap 11 cancels, so the typed name is dropped and the old one stays.
		assertTrue(screen, screen.startsWith("state 1 phase 1") && screen.contains("32 \"새이름\""));
	}

	@Test
	public void rankingShowsFourOrdersAndDetails() throws Exception {
		Phone phone = Phone.registered("순위");
		String screen = phone.step("tap 26");
		assertTrue(screen, screen.startsWith("state 12 phase 41"));
		// Checks ranking order (타짜 before 고수) and that the player's own row, rank 5, is followed
		// by control 93.
		assertTrue(screen, screen.indexOf("\"타짜\"\n5 \"Lv 12  결승\"") < screen.indexOf("\"고수\"\n5 \"Lv 7  4강\"")
				&& screen.contains("5 \"5\"\n5 \"순위\"\n5 \"Lv 1  8강\"\n93"));
		screen = phone.step("tap 82");
		// Taps 82, 83 and 84 switch the ordering and move the phase from 42 to 44.
		assertTrue(screen, screen.startsWith("state 12 phase 42") && screen.contains("\"타짜\"\n5 \"500만\""));
		screen = phone.step("tap 83");
		assertTrue(screen, screen.startsWith("state 12 phase 43") && screen.contains("\"고수\"\n5 \"60승 50패\""));
		screen = phone.step("tap 84");
		assertTrue(screen, screen.startsWith("state 12 phase 44") && screen.contains("\"광박\"\n5 \"20승25패\""));
		screen = phone.step("tap 910001");
		assertTrue(screen, screen.startsWith("state 11 phase 1") && screen.contains("5 \"고수\"\n5 \"30만\""));
		// Leaving the detail returns to the tab that was open, phase 44.
		assertTrue(phone.step("tap 11").startsWith("state 12 phase 44"));
		screen = phone.step("tap 93");
		assertTrue(screen, screen.contains("5 \"순위\"\n5 \"1만\""));
		phone.steps("tap 11", "tap 11", "tap 31", "type 71 새순위", "tap 9");
		screen = phone.step("tap 26");
		// After the rename, the own row shows the new name and is followed by control 910004
		// instead of 93.
		assertTrue(screen, screen.contains("5 \"5\"\n5 \"새순위\"\n5 \"Lv 1  8강\"\n910004"));
	}

	@Test
	public void resultIsUploadedAndShownAfterRelaunch() throws Exception {
		Phone phone = Phone.registered("결과");
		phone.step("tap 29");
		// The fields are result, score, money, enemy money and give-up, passed through the stub
		// scene to saveGameResult; a result of 0 counts a win here.
		String screen = phone.step("result 0 12 10100 9900 0");
		assertTrue(screen, screen.contains("35 \"1승0패") && screen.contains("33 \"10,100\""));
		JSONObject stored = phone.server.player("phone-결과");
		assertEquals(1, stored.getInt("wincount"));
		assertEquals(12, stored.getInt("takemaxscore"));
		assertEquals(9900, stored.getLong("enemymoney"));
		// Waiting 5 seconds first lets the upload and anything it started finish before the
		// relaunch.
		screen = phone.steps("wait 5", "relaunch");
		assertTrue(screen, screen.contains("35 \"1승0패") && screen.contains("33 \"10,100\""));
	}

	@Test
	public void tournamentAndLevelMoveOnWhenTheEnemyIsBroke() throws Exception {
		Phone phone = Phone.registered("대회");
		phone.step("tap 29");
		// An enemy money of 0 advances the tournament light by one per win: 1, then 2.
		assertTrue(phone.steps("result 0 5 10200 0 0", "wait 5").contains("38 jimages/main/tournament_light_1"));
		assertTrue(phone.steps("tap 29", "result 0 5 10300 0 0").contains("38 jimages/main/tournament_light_2"));
		String screen = phone.steps("tap 29", "result 0 5 10400 0 0");
		// The third such win moves to level 2, resets the light to 0, shows the level-up image 66
		// and raises the stake to 300.
		assertTrue(screen, screen.contains("37 jimages/level/big_2") && screen.contains("38 jimages/main/tournament_light_0")
				&& screen.contains("66 jimages/main/levelup_0") && screen.contains("\"판돈 : 300\""));
		screen = phone.steps("tap 30", "tap 11");
		// Opening and closing another screen clears the level-up image.
		assertTrue(screen, screen.contains("37 jimages/level/big_2") && !screen.contains("\n66 "));
		screen = phone.steps("tap 29", "result 1 0 10400 100 0 restart");
		// "restart" sets isUpdateAfterRestart, which sends the player straight back into a game
		// with the new level and money.
		assertTrue(screen, screen.startsWith("state 99999") && screen.contains("money=10400 enemymoney=100 boardmoney=300 level=2"));
	}

	@Test
	public void saveGameResultMovesStagesAndLevels() throws Exception {
		Phone phone = Phone.registered("규칙");
		matgontouch31 main = phone.activity;
		MyInfo me = main.myInfo;
		me.level = 40;
		me.tournamentstate = GostopConstantsIf.TOURNAMENT_STATE_2;
		me.currentlevelwincount = 3;
		main.settingInfo.setLeveldownstate(1);
		// Level 40 stays 40, while the tournament state, win count and level-down flag are reset.
		main.saveGameResult(0, "5", "50000", "0", 0);
		assertEquals(40, me.level);
		assertEquals(GostopConstantsIf.TOURNAMENT_STATE_8, me.tournamentstate);
		assertEquals(0, me.currentlevelwincount);
		assertEquals(0, main.settingInfo.getLeveldownstate());
		// The enemy's money and the stake come from BOARD_MONEYS at index level - 1, here 39.
		assertEquals(GostopConstantsIf.BOARD_MONEYS[39] * GostopConstantsIf.ENEMY_FIRST_SCORE, me.enemymoney);
		assertEquals(GostopConstantsIf.BOARD_MONEYS[39], me.boardmoney);

		me.level = 1;
		me.tournamentstate = GostopConstantsIf.TOURNAMENT_STATE_4;
		// A loss at money 0 cannot lower level 1. It refills money to MY_FIRST_MONEY, sets the
		// level-down flag and counts the give-up, while takemaxscore keeps the earlier 5.
		main.saveGameResult(1, "0", "0", "500", 1);
		assertEquals(1, me.level);
		assertEquals(GostopConstantsIf.TOURNAMENT_STATE_8, me.tournamentstate);
		assertEquals(GostopConstantsIf.MY_FIRST_MONEY, me.money);
		assertEquals(1, main.settingInfo.getLeveldownstate());
		assertEquals(1, me.diecount);
		assertEquals(1, main.settingInfo.getContinuelosecount());
		assertEquals(0, main.settingInfo.getContinuewincount());
		assertEquals(5, me.takemaxscore);
	}

	@Test
	public void forfeitAtLoginPaysTheEnemyByTheGiveUpRate() throws Exception {
		Phone phone = new Phone("phone-forfeit");
		phone.launch();
		phone.step("score 30");
		String screen = phone.step("relaunch");
		// A stored enemy score of 30 makes the relaunch charge a forfeit: 10% of 10,000 is 1,000,
		// so 9,000 remains and the enemy gets 11,000.
		assertTrue(screen, screen.contains("33 \"9,000\"") && screen.contains("state 9 phase 1"));
		JSONObject stored = phone.server.player("phone-forfeit");
		assertEquals(9000, stored.getLong("money"));
		assertEquals(11000, stored.getLong("enemymoney"));
		assertEquals(1, stored.getInt("diecount"));
		// The stored score is cleared, so the same forfeit is not charged twice.
		assertEquals(0, phone.activity.settingInfo.getEnemyscore());
		phone.steps("score 30", "relaunch");
		// 9,000 - 1,800 = 7,200 is a fifth of the money, so this second forfeit used a rate of 20.
		assertEquals(7200, phone.server.player("phone-forfeit").getLong("money"));
	}

	@Test
	public void forfeitRateWrapsToTenPastAHundredAndTakesAllAtMost() throws Exception {
		Phone phone = new Phone("phone-cap");
		phone.launch();
		phone.activity.settingInfo.setGiveuprate(95);
		phone.steps("score 30", "relaunch");
		// A rate of 95 takes 9,500 of 10,000, leaving 500, and the rate then reads back as 10.
		assertEquals(500, phone.server.player("phone-cap").getLong("money"));
		assertEquals(10, phone.activity.settingInfo.getGiveuprate());

		phone.activity.settingInfo.setGiveuprate(150);
		phone.steps("score 30", "relaunch");
		// All money gone: the level falls and the money starts again.
		assertEquals(1, phone.activity.settingInfo.getLeveldownstate());
		assertEquals(GostopConstantsIf.MY_FIRST_MONEY, phone.server.player("phone-cap").getLong("money"));
		assertEquals(10, phone.activity.settingInfo.getGiveuprate());
	}

	@Test
	public void resultRaisesTheGiveUpRateUpToAHundred() throws Exception {
		Phone phone = Phone.registered("기권율");
		phone.step("tap 29");
		phone.activity.settingInfo.setGiveuprate(95);
		phone.step("result 0 5 10100 9900 0");
		// The rate stops at 100 after this result.
		assertEquals(100, phone.activity.settingInfo.getGiveuprate());
	}

	@Test
	public void slideMessageShowsTheClimbOnce() throws Exception {
		Phone phone = Phone.registered("슬라이드");
		phone.step("tap 29");
		String screen = phone.step("result 0 5 10100 9900 0");
		// The ranking change, rank 5 to 4, shows in label 103 in state 1009, with non-breaking
		// spaces inside the text.
		assertTrue(screen, screen.startsWith("state 1009") && screen.contains("103 \"랭킹\u00a0\u00a01단계\u00a0↑\u00a0\u00a0(\u00a05\u00a0→\u00a04\u00a0)\""));
		screen = phone.step("wait 5");
		assertTrue(screen, screen.startsWith("state 1 phase 1") && !screen.contains("\n103 "));
		// The new rank is stored as the previous one, so an unchanged rank later shows no slide.
		assertEquals(4, phone.activity.settingInfo.getTotalrankingprev());
		phone.step("tap 29");
		// The same result again goes straight to state 1 without the message.
		assertTrue(phone.step("result 0 5 10100 9900 0").startsWith("state 1 phase 1"));
	}
}
