/*
 * Base for game objects, holding position, scale, colour, rotation, alpha and timing fields. The
 * constructors record the start position and use y as the sort key. paint() and logic() are empty
 * hooks for subclasses, and clone() makes a shallow copy, so references such as colorChange stay
 * shared with the original.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class ObjectEvent implements Cloneable 
{
	float f_x;
	float f_y;
	float f_z;
	float f_scalex=1f;
	float f_scaley=1f;
	float f_r;
	public int i_color;
	public ColorChange colorChange;
	public int existtime;
	
	float initx;
	float inity;
	
	float f_sortkeyword;
	
	public byte B_dir;

	int i_width=0;
	int i_height=0;
	
	int i_time=0;
	
	float f_angle=0;
	float f_rotateangle=0;
	int alpha=255;
	float f_speed=0;
	private byte B_state=0;
	
	byte B_exist=0;
	int B_frame=0;
	
	public ObjectEvent() 
	{	
	}
	public ObjectEvent(float _x,float _y) 
	{	
		init(_x, _y);
	}
	public ObjectEvent(float _x, float _y, int w, int h)
	{
		i_width = w;
		i_height = h;
		init(_x, _y);
	}
	
	private void init(float _x, float _y)
	{
		f_x=_x;
		f_y=_y;
		initx=f_x;
		inity=f_y;
		
		f_z=0;
		f_sortkeyword=f_y;
	}
	
	/**
	 * Override the method of the father class
	 */
	@Override
	public Object clone()
	{
		ObjectEvent event=null;
		try
		{
			event=(ObjectEvent) super.clone();
		}
		catch(CloneNotSupportedException e){}
		return event;
	}
	public void paint(Canvas canvas, Bitmap[] bitmap) {
	}
	public void logic() {
	}
	public byte getState() {
		return B_state;
	}
	public void setState(byte _state) {
		// State 23 is final: once an object has it, later calls only print the requested state and
		// leave the state unchanged.
		if(B_state == 23)
		{
			System.out.println("clpqy:"+"Unit.EnemyDie:"+_state);
		}
		else
			B_state = _state;
	}
}
