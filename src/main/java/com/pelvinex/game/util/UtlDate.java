package com.pelvinex.game.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtlDate {

	/**
	 * Today as yyyyMMdd, with no comma, since info.txt splits on commas.
	 */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}
}
