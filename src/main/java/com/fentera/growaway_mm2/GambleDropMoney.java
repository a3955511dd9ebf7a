/*
 * A money label that waits until B_time passes 10, then closes in on its aim point as its radius
 * shrinks by a growing step, and ceases to exist at zero. paint draws it only until then, using
 * the second digit row for strings that start with '-'.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.socoGameEngine.GameLibrary;

public class GambleDropMoney 
{
	byte B_exist = 0;
	byte B_time = 0;
	ColorChange colorChange = new ColorChange();
	char[] NumbercharsNew = { 
			 '0', '1', '2', '3', '4', '5', '6', '7', '8', '9','+','-'	
	};
	
	String money;
	float f_x,f_y;
	float f_angle;
	float f_r;
	float f_aimx,f_aimy;
	float f_speed;
	
	public GambleDropMoney(float _aimx,float _aimy,float x ,float y,String _money)
	{
		money = _money;
		f_angle = GameLibrary.getAngle(_aimx, _aimy, x, y);
		f_r = GameLibrary.sqrtValue(_aimx, _aimy, x, y);
		f_x = GameLibrary.cos(f_angle, f_r)+_aimx;
		f_y = GameLibrary.sin(f_angle, f_r)+_aimy;
		f_aimx = _aimx;
		f_aimy = _aimy;
		f_speed = 10;
		B_exist = 1;
	}
	public void paint(Canvas canvas,Bitmap[][] bitmap_number)
	{
		if (B_exist!=0) 
		{
			Paint paint =new Paint();
			byte strip = 0;
			if(money.charAt(0)=='-')
			{
				strip = 1;
			}
			GameLibrary.DrawNumber(canvas, bitmap_number[strip], f_x, f_y, NumbercharsNew, money, paint, (byte)4, 0);
		}
	}
	
	public void logic()
	{
		if(B_exist==1)
		{
			f_x = f_aimx+GameLibrary.cos(f_angle, f_r);
			f_y = f_aimy+GameLibrary.sin(f_angle, f_r);
			// Steps run 10, 12, 14 and so on, so a radius of 100 reaches zero on the seventh
			// shrinking tick, since 10+12+...+22 is 112.
			if(B_time>10)
			{
				f_r-=f_speed;
				f_speed+=2;
			}
			else
			{
				B_time++;
			}
			if (f_r<=0) 
			{
				f_r =0;
				B_exist = 0;
			}
		}
	}
}
