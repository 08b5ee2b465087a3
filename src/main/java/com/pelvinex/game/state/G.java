package com.pelvinex.game.state;

public class G {
	/** Vibration pattern while the card-open latch is pulled: wait, on, off, on (ms). */
	public static final long[] v_Pattern = { 0, 200, 100, 200 };
}
