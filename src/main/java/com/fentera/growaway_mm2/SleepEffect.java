/*
 * Animates three sleep bitmaps in a loop. After a short wait the first appears, and each next one
 * appears once the one before it is halfway through its life. When all three have hidden, the
 * effect rests for eleven calls and then restarts through init(). logic() advances these states,
 * and Paint places and scales each visible one around the given point.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;

public class SleepEffect extends ObjectEvent{
	String sleepString = "effect/z";
	Bitmap bitmap = GameImage.getImage(sleepString);
	Sleep[] sleep = new Sleep[3];
	public SleepEffect(){
		for(byte i = 0; i < sleep.length; i ++){
			sleep[i] = new Sleep(i);
		}
	}
	
	public void init(){
		
		i_time = 0;
		B_exist = 0;
		for(int i = 0; i < sleep.length; i ++){
			sleep[i].i_time = 0;
			sleep[i].B_existstate = 0;
		}
	}
	
	public void Paint(Canvas canvas , int x , int y){
		Paint paint = new Paint();
		paint.setAntiAlias(true); 
		for(int i = 0; i < sleep.length; i ++){
			if(sleep[i].B_existstate==1){
				Matrix matrix = new Matrix();
				// Scale grows with B_frame: 1.0, 1.2 and 1.4 for the three particles, centred on
				// the bitmap.
				matrix.setScale(sleep[i].B_frame * 0.2f + 1 , sleep[i].B_frame * 0.2f + 1 , bitmap.getWidth() / 2, bitmap.getHeight() / 2);
				// Positions are worked out here in Paint, not in logic; the second argument grows
				// as 20, 35, 50 by index.
				sleep[i].f_x = x + GameLibrary.cos(50 - i * 30 * GameConfig.f_zoomy, i * 15 + 20);
				sleep[i].f_y = y + GameLibrary.sin(50 - i * 30 * GameConfig.f_zoomy, i * 15 + 20);
				GameLibrary.DrawBitmap(canvas, bitmap, sleep[i].f_x, sleep[i].f_y , matrix , 4 , paint);
			}
		}
	}
	
	public void logic(){
		if(B_exist == 0){
			// Four calls only increment i_time; from the fifth on, particles are started or
			// advanced, and one started in a call is not advanced until the next.
			if(i_time > 3){
				
				for(int i = 0; i < sleep.length; i ++){
					if(sleep[i].B_existstate == 0){
						if(i==0){
							sleep[i].B_existstate = 1;
						}else{
							// i_timelimt / 2 is 12 in integer math, so the next particle starts
							// once the previous one has counted 12 ticks.
							if(sleep[i-1].B_existstate==1&&sleep[i-1].i_time>=sleep[i-1].i_timelimt/2){
								sleep[i].B_existstate = 1;
							}
						}
					}else{
						sleep[i].logic();
					}
						
				}
			}else{
				i_time ++;
			}
			// Breaks at the first particle not hidden, so B_exist becomes 1 only when all three
			// are in state 2.
			for(int i = 0; i < sleep.length; i ++){
				if(!(sleep[i].B_existstate == 2)){
					break;
				}else if(i == sleep.length-1){
					B_exist = 1;
					i_time = 0;
				}
			}
		}else{
			if(i_time > 10){
				B_exist = 0;
				i_time = 0;
				init();
			}else{
				i_time ++;
			}
		}
	}
	class Sleep extends ObjectEvent{
		byte B_frame = 0;
		byte B_existstate = 0;//0 is not use , 1exist 2hide
		byte i_timelimt = 25;
		public Sleep(byte _frame){
			B_frame = _frame;
		}
		public void logic(){
			if(B_existstate == 1){
				i_time ++;
				// A shown particle hides on its 26th logic call, when i_time passes 25.
				if(i_time > i_timelimt){
					B_existstate = 2;
					i_time = 0;
				}
			}
		}
		
	}
	
	
	
	
}
