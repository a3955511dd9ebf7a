package com.fentera.growaway_mm2;

/**
 * One result star: 0 not earned, -1 earned and waiting, 1 growing, 2 done.
 */
public class BigStar {
	int x, y;
	byte B_State = 0;
	/**
	 * Starts at 0, so a new star counts as not earned.
	 */
	float scale;
}
