package com.pelvinex.game.util;

import java.text.DecimalFormat;

public class Util {

	/**
	 * Digits grouped by commas: 10000 gives "10,000".
	 */
	public static String MoneyStr(long money) {
		return new DecimalFormat("#,##0").format(money);
	}

	/**
	 * Korean units with empty groups left out: 123456789 gives "1억2345만6789", 100 gives "100".
	 */
	public static String MoneyStr2(long money) {
		String[] units = { "조", "억", "만", "" };
		long[] sizes = { 1000000000000L, 100000000L, 10000L, 1L };
		String text = "";
		for (int i = 0; i < units.length; i++) {
			long group = money / sizes[i];
			money %= sizes[i];
			if (group > 0) {
				text += group + units[i];
			}
		}
		return text.isEmpty() ? "0" : text;
	}

	/**
	 * Hangul syllables, ASCII letters and digits only; 2 characters at least and 12 at most, where a
	 * Hangul syllable counts 2 (Hangul 2 to 6, letters or digits 2 to 12).
	 */
	public static boolean isValidNickname(String nickname) {
		if (!nickname.matches("[가-힣a-zA-Z0-9]{2,}")) {
			return false;
		}
		int width = 0;
		for (char c : nickname.toCharArray()) {
			width += c >= '가' && c <= '힣' ? 2 : 1;
		}
		return width <= 12;
	}
}
