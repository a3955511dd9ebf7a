/*
 * Holds a word's position, start point, speed (starting at -10) and state.
 */
package com.fentera.growaway_mm2;

class Word {
	int x;
	int y;
	int initx;
	int inity;
	int initspeed = -10;
	int speed = initspeed;
	int state = 0;
}
