/*
 * Holds a dropped item's kind, position, speed and frame counters, and marks it as existing once
 * constructed.
 */
package com.fentera.growaway_mm2;

public class MoneyDrop
{
	byte B_kind;
	int x,y;
	float f_speed;
	int i_time=0;
	byte B_frame=0;
	byte B_framelimit=0;
	boolean b_exist=false; 
	public MoneyDrop(int kind, int _x,int _y, float _speed,int _framelimit)
	{
		B_kind=(byte) kind;
		x=_x;y=_y;
		f_speed=_speed;
		B_framelimit=(byte) _framelimit;
		b_exist=true;
	}
}
