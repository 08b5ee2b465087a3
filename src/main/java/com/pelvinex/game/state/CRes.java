/*
 * Shared constants for the screens: text styles that pair a size with a Gravity, and lists of
 * image paths built when the class loads. images() builds each list by appending the index to a
 * prefix. Screens pick an entry by index, so a list's size bounds the valid indexes: levelBigList
 * has 41 entries, numbered 0 to 40.
 */
package com.pelvinex.game.state;

import android.view.Gravity;

import java.util.ArrayList;

import ss.pchj.glib.GTextStyle;

/**
 * Text styles and image lists of the screens. An image list holds asset paths under jimages/,
 * indexed as the screens index them.
 */
public class CRes {
	/**
	 * Left-aligned and vertically centred, for the styles whose text starts at the left edge.
	 */
	private static final int LEFT = Gravity.LEFT | Gravity.CENTER_VERTICAL;

	public static final GTextStyle stylePopupT_C_38 = new GTextStyle(38, Gravity.CENTER);
	public static final GTextStyle stylePopupM_C_28 = new GTextStyle(28, Gravity.CENTER);
	public static final GTextStyle styleMenuTextNickname = new GTextStyle(30, LEFT);
	public static final GTextStyle styleMenuTextMoney = new GTextStyle(30, LEFT);
	public static final GTextStyle styleMenuTextRanking = new GTextStyle(26, Gravity.CENTER);
	public static final GTextStyle styleMenuTextRanking2 = new GTextStyle(22, Gravity.CENTER);
	public static final GTextStyle styleMenuTextScore = new GTextStyle(26, Gravity.CENTER);
	public static final GTextStyle styleMenuTextScore2 = new GTextStyle(22, Gravity.CENTER);
	public static final GTextStyle styleMenuTextScore3 = new GTextStyle(28, Gravity.CENTER);
	public static final GTextStyle styleNicknameEdit = new GTextStyle(30, Gravity.CENTER);
	public static final GTextStyle styleNicknameEdit2 = new GTextStyle(26, Gravity.CENTER);
	public static final GTextStyle styleDetailInfoText = new GTextStyle(22, Gravity.CENTER);
	public static final GTextStyle styleLevelInfoText = new GTextStyle(20, Gravity.CENTER);
	public static final GTextStyle styleRankText1 = new GTextStyle(26, LEFT);
	public static final GTextStyle styleRankText2 = new GTextStyle(22, LEFT);
	public static final GTextStyle styleLatchText = new GTextStyle(26, Gravity.CENTER);
	public static final GTextStyle styleNewTicker3 = new GTextStyle(26, Gravity.CENTER);

	/** Indexed by level, 1 to 40; 0 is the unused level 0. */
	public static final ArrayList<String> levelBigList = images("level/big_", 41);
	/**
	 * Indexed by level in the same way as levelBigList.
	 */
	public static final ArrayList<String> levelVerySmallList = images("level/verysmall_", 41);
	/** Indexed by tournamentstate: 8, 4 and the final. */
	public static final ArrayList<String> tournamentImageList = images("main/tournament_", 3);
	/**
	 * The same three indexes as tournamentImageList, with the light_ prefix.
	 */
	public static final ArrayList<String> tournamentImageList2 = images("main/tournament_light_", 3);
	/** One image per card number. */
	public static final ArrayList<String> texExtraCards = images("cards/card_", 48);
	/** 0 the selected tab, 1 the others. */
	public static final ArrayList<String> rankingTab1 = images("popup/ranking/tab1_", 2);
	/**
	 * The same two-entry layout as rankingTab1, here and in the next two lists.
	 */
	public static final ArrayList<String> rankingTab2 = images("popup/ranking/tab2_", 2);
	public static final ArrayList<String> rankingTab3 = images("popup/ranking/tab3_", 2);
	public static final ArrayList<String> rankingTab4 = images("popup/ranking/tab4_", 2);
	/** The digits 0 to 9. */
	public static final ArrayList<String> rankingNumber = images("popup/ranking/number_", 10);
	/** 0 a fall or no change, 1 a climb. */
	public static final ArrayList<String> slideMessageState = images("slidemessage/state_", 2);
	/**
	 * Eight paths, levelup_0 to levelup_7. jjockEffect below has eight the same way.
	 */
	public static final ArrayList<String> levelupEffect = images("main/levelup_", 8);
	public static final ArrayList<String> jjockEffect = images("cardopen/jjock_", 8);

	/**
	 * Builds count paths with index 0 first: images("main/tournament_", 3) gives
	 * jimages/main/tournament_0, _1 and _2. No file extension is added.
	 */
	private static ArrayList<String> images(String name, int count) {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			list.add("jimages/" + name + i);
		}
		return list;
	}
}
