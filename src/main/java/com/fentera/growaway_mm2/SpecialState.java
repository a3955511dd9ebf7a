/*
 * Holds position, timer, damage and frame values; init zeroes all of them except the four float
 * fields and i_hurttime.
 */
package com.fentera.growaway_mm2;

class SpecialState{
	float f_angle;
	float f_rlimit;
	float f_speed;
	float f_r;
	public int B_frametime;
	
	 int i_x = 0 , i_y = 0;
	 int i_time = 0;
	 int i_timelimit = 0;
	 int i_specialtime = 0;
	 int i_hurttime = 0;
	 short i_damage = 0;
	 byte B_state = 0;
	 byte B_frame = 0;
	 
	public void init(){
		i_damage = 0;
		i_x = 0;
		i_y = 0;
		i_time = 0;
		i_timelimit = 0;
		B_state = 0;
		B_frame = 0;
		i_specialtime = 0;
		B_frametime = 0;
	}
	
}
