/*
 * Shared game constants: the starting tournament state and money, a level cap, and the board stake
 * per level, which MyInfo uses to set up a new player.
 */
package com.pelvinex.game.data;

public interface GostopConstantsIf {

	public static final int TOURNAMENT_STATE_8 = 0;
	public static final int TOURNAMENT_STATE_4 = 1;
	public static final int TOURNAMENT_STATE_2 = 2; // 2강전
	public static final long MY_FIRST_MONEY = 10000;
	public static final long ENEMY_FIRST_SCORE = 100;
	public static final int MAX_LEVEL_STATE = 40;

	public static final int DIE_INIT_RATE = 500;

	/**
	 * One stake per level, indexed by level minus one: level 1 gives 100 and level 40, the
	 * MAX_LEVEL_STATE cap, gives 2200000000. That last value exceeds the int range, so it needs
	 * the long suffix.
	 */
	public static final long[] BOARD_MONEYS = { 100, 300, 500, 1000, 3000, 5000, 10000, 30000, 50000, 
		                                        100000, 300000, 500000, 1000000, 3000000, 5000000,
		                                        10000000, 30000000, 50000000, 100000000, 200000000, 300000000,
		                                        400000000 , 500000000, 600000000, 700000000, 800000000,  900000000,
		                                        1000000000, 1100000000, 1200000000, 1300000000, 1400000000, 1500000000,
		                                        1600000000, 1700000000, 1800000000, 1900000000, 2000000000, 2100000000, 2200000000L};

}
