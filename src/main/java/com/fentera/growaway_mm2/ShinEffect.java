package com.fentera.growaway_mm2;

/**
 * Plain data holder for position, size, r, angle, colour and a B_exist flag that starts at 0.
 */
class ShinEffect
{
	int x;
	int y;
	int w;
	int h;
	int r;
	int angle;
	int i_color;
	byte B_exist=0;
	public ShinEffect()
	{
	}
}
