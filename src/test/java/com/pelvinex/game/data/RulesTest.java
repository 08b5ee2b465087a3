/*
 * Tests run under Robolectric, so Android classes and file paths work on the JVM. They check
 * nickname validation, the two money formats, and how SettingInfo loads its file and reads back
 * saved values. They also check the give-up rate's reset on a new date, and MyInfo's AI rates
 * against one hand-built level entry.
 */
package com.pelvinex.game.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvinex.game.util.UtilFile;
import com.pelvinex.game.util.UtlDate;
import com.pelvinex.game.util.Util;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: names, money, settings and the AI rates. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void nicknamesAreHangulLettersOrDigitsOfTwoToTwelveWidths() {
		// Each Hangul syllable counts 2, so 홍길 has width 4 and six syllables reach the maximum of
		// 12. Seven syllables give 14 and fail.
		assertTrue(Util.isValidNickname("홍길"));
		assertTrue(Util.isValidNickname("가나다라마바"));
		assertTrue(Util.isValidNickname("abcdefghij12"));
		assertTrue(Util.isValidNickname("ab"));
		// Empty and one-character names fail the {2,} regex before any width is counted.
		assertFalse(Util.isValidNickname(""));
		assertFalse(Util.isValidNickname("a"));
		assertFalse(Util.isValidNickname("홍"));
		assertFalse(Util.isValidNickname("가나다라마바사"));
		assertFalse(Util.isValidNickname("abcdefghij123"));
		// Any character outside Hangul, letters and digits fails, a space included.
		assertFalse(Util.isValidNickname("ab!"));
		assertFalse(Util.isValidNickname("ab cd"));
	}

	@Test
	public void moneyIsGroupedByCommasOrKoreanUnits() {
		assertEquals("999", Util.MoneyStr(999));
		assertEquals("10,000", Util.MoneyStr(10000));
		assertEquals("1,000,000", Util.MoneyStr(1000000));
		// MoneyStr2 drops groups that are zero: 1000000000005 gives 1조, then empty 억 and 만 groups,
		// then 5, which is "1조5".
		assertEquals("100", Util.MoneyStr2(100));
		assertEquals("9999", Util.MoneyStr2(9999));
		assertEquals("1만", Util.MoneyStr2(10000));
		assertEquals("1만1", Util.MoneyStr2(10001));
		assertEquals("1억", Util.MoneyStr2(100000000));
		assertEquals("1억2345만6789", Util.MoneyStr2(123456789));
		assertEquals("1조5", Util.MoneyStr2(1000000000005L));
	}

	/**
	 * The file the tests delete or overwrite. Its folder comes from SettingInfo.
	 */
	private static File infoFile(SettingInfo setting) {
		return new File(setting.settingFilePath + "/info.txt");
	}

	@Test
	public void infoFileFallsBackToDefaultsWhenMissingOrShort() throws Exception {
		SettingInfo setting = new SettingInfo();
		// Constructing SettingInfo has already written the file, so deleting it tests the
		// missing-file path.
		assertTrue(UtilFile.isExistFile(infoFile(setting).getPath()));
		assertTrue(infoFile(setting).delete());
		// A nonzero value, so the reload has to reset it to 0 for the test to pass.
		setting.enemyscore = 7;
		setting.loadSystemInfo();
		assertEquals(0, setting.enemyscore);
		assertEquals(10, setting.giveuprate);
		assertEquals(UtlDate.getCurrentDate(), setting.giveupdate);

		// A file with only two fields counts as short and must give the same defaults.
		UtilFile.write(infoFile(setting).getPath(), "30,40".getBytes(), false);
		setting.loadSystemInfo();
		assertEquals(0, setting.enemyscore);
		assertEquals(10, setting.giveuprate);
	}

	@Test
	public void settingsAreReadBackAfterARelaunch() {
		SettingInfo setting = new SettingInfo();
		setting.setContinuewincount(3);
		setting.setEnemyscore(25);
		setting.setGiveuprate(40);
		// A second instance reads what the first one saved, as a relaunch would.
		SettingInfo again = new SettingInfo();
		assertEquals(3, again.getContinuewincount());
		assertEquals(25, again.getEnemyscore());
		assertEquals(40, again.getGiveuprate());
	}

	@Test
	public void giveUpsResetOnAnotherDate() {
		SettingInfo setting = new SettingInfo();
		setting.setGiveuprate(70);
		setting.checkChangeGiveupInfo();
		assertEquals(70, setting.getGiveuprate());
		// A past date makes checkChangeGiveupInfo treat today as a new day. It resets the rate to
		// 10 and stores today's date, which a fresh SettingInfo then reads back.
		setting.setGiveupdate("20000101");
		setting.checkChangeGiveupInfo();
		assertEquals(10, setting.getGiveuprate());
		assertEquals(UtlDate.getCurrentDate(), new SettingInfo().getGiveupdate());
	}

	/**
	 * The map holds only the given level, so calls for any other level test what happens when the
	 * entry is missing.
	 */
	private static MyInfo withLevel(int level, int plus, int minus, int dieRate, int winRate, int loseRate) {
		MyInfo info = new MyInfo();
		AiLevelInfo ai = new AiLevelInfo();
		ai.level = level;
		ai.aiplusrate = plus;
		ai.aiminusrate = minus;
		ai.aiminusdierate = dieRate;
		ai.continuewinrate = winRate;
		ai.continueloserate = loseRate;
		info.aiLevelInfoMap.put(level, ai);
		return info;
	}

	@Test
	public void aiRatesFollowTheLevelsTuning() {
		SettingInfo setting = new SettingInfo();
		setting.setContinuewincount(3);
		setting.setContinuelosecount(0);
		setting.setLeveldownstate(1);
		// As asserted, the results stay within 0 to 100, and a level missing from the map with a
		// null setting gives 0.
		assertEquals(45, withLevel(5, 0, 50, 10, 5, 4).getAiMinusRate(5, setting));
		assertEquals(0, withLevel(5, 0, 10, 0, 5, 4).getAiMinusRate(5, setting));
		assertEquals(100, withLevel(5, 0, 95, 10, 0, 4).getAiMinusRate(5, setting));
		assertEquals(0, withLevel(5, 0, 50, 10, 5, 4).getAiMinusRate(6, null));
		// Level 45, above the only entry, returns that entry's 130. Level 39, which is absent,
		// returns 100.
		assertEquals(130, withLevel(40, 130, 0, 0, 0, 0).getAiPlusRate(45));
		assertEquals(100, withLevel(40, 130, 0, 0, 0, 0).getAiPlusRate(39));
	}
}
