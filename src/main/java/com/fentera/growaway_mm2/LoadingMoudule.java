/*
 * Runs the loading screen as a state machine in B_state, which run() advances once per tick and
 * paint() draws. In state 1 a gradient circle grows from the screen centre until it covers the
 * screen. In state 2 the backdrop, tip images, a wave of bouncing letters and a progress bar are
 * shown while iTime climbs to 100. In state 3 the area outside a growing circle is painted, and in
 * state 4 nothing is drawn and every bitmap has been freed. r and i_speed drive both circle phases
 * and are zeroed between them.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.Loading;

public class LoadingMoudule extends Loading
{
	Bitmap []loadingbitmap;
	Bitmap loadingbg,loadingbg2;
	Bitmap loadingSlotbitmap[];
	String wordString;
	Word []word;
	PathEffect peffect;
	
	
	/**
	 * Main builds this object as a field before start() sets the screen size, so paint()
	 * recomputes i_x and i_y once the letter bitmaps exist.
	 */
	int i_x=GameSetting.GameScreenWidth/2;
	int i_y=GameSetting.GameScreenHeight/2;
	private int waittime;
	private float iTime;
	int i_speed;
	int index;
	int moveangle;
	int angle = 0;
	int icoke = 0;
	int tip = 0;
	int r = 0;
	public static int tipindex2 = 0;
	public static int  tipindex[] = {0,1,2,3,4,5,6,7};
	/**
	 * Steps tipindex2 through tipindex, wrapping to 0, and loads that tip's background; Main
	 * shuffles tipindex at start, so tips come in a random but non-repeating cycle.
	 */
	@Override
	public void initwordpic()
	{
		tipindex2++;
		if(tipindex2 >= tipindex.length)
		{
			tipindex2 = 0;
		}
		tip = tipindex[tipindex2];
		loadingbg = GameImage.getImage("loading/"+tip);
	}
	/**
	 * Puts the screen into state 1 and sizes the Word array to one entry per character of the
	 * localized loading string; the entries themselves are created later in paint().
	 */
	@Override
	public boolean initialize()
	{
		peffect = new CornerPathEffect(50);
		B_state=1;
		
		wordString =GameWord.loading[GameWord.useLanguage];
		word=new Word[wordString.length()];
		return false;
	}

	public void reset()
	{
		
	}

	@Override
	public void paint(Canvas canvas)
	{
		if (B_state == 4)
			return;
		
		if(B_state==2)
		{
	        Paint paint=new Paint();
	        paint.setShader(new LinearGradient(0,0,GameSetting.GameScreenWidth,GameSetting.GameScreenHeight, 
					0xff06AAEB, 0xffC1E5F3, Shader.TileMode.CLAMP)); 
			canvas.drawPaint(paint);
	        
			
			
			// Images load lazily, one per frame: each missing resource is fetched and paint()
			// returns, so the full scene appears only after several frames.
			if(word!=null)
			{
				if(loadingbg==null)
				{
					// A null background means the images were dropped, for example after state 4
					// freed them, so the cache is cleared and the next tip is chosen.
					GameImage.RemoveAllImage();
					initwordpic();
					return;
				}
				canvas.drawBitmap(loadingbg, GameSetting.GameScreenWidth/2-loadingbg.getWidth()/2, GameSetting.GameScreenHeight-loadingbg.getHeight(), null);
				if(loadingbg2==null)
				{
					loadingbg2 = GameImage.getImage("language/"+GameSetting.Language+"/loading/"+tip);
					return;
				}
				canvas.drawBitmap(loadingbg2, GameSetting.GameScreenWidth/2-loadingbg2.getWidth()/2, GameSetting.GameScreenHeight-182*GameConfig.f_zoomy, null);
				if(loadingbitmap==null)
				{
					loadingbitmap=GameImage.getAutoSizecutBitmap("language/"+GameSetting.Language+"/loading",this.wordString.length(), 1, (byte)0);
					int i_addx=0;
					i_x=GameSetting.GameScreenWidth/2;
					i_y=GameSetting.GameScreenHeight-loadingbitmap[0].getHeight();
					for(int i=0;i<word.length;i++)
					{
						word[i]=new Word();
						// Centres the row on i_x with integer division; for 7 letters 30 px wide
						// and i_x 240, letter 0 sits at 240-3*30=150 and letter 6 at 330.
						word[i].x=i_x-(word.length-1)/2*loadingbitmap[0].getWidth()+loadingbitmap[0].getWidth()*i+i_addx;
						word[i].y=i_y;
						word[i].inity=i_y;
					}
					return;
				}
				else
				{
					// Starts at most one letter per frame: letter 0 first, then each next letter
					// once the one before has begun moving, because its speed no longer equals
					// initspeed.
					for(int i = 0;i<word.length;i++)
					{
						if(word[i].state ==0)
						{
							if(i == 0)
							{
								word[i].state = 1;
								break;
							}
							else if(i > 0)
							{
								if(word[i-1].speed != word[i-1].initspeed)
								{
									word[i].state = 1;
									break;
								}
							}
						}
					}
					for(int i = 0;i<word.length;i++)
					{
						if(word[i].state ==1)
						{
							// A moving letter is offset from its rest height by speed, which grows
							// by 2 each frame; once it drops below inity it snaps back, stops and
							// gets its speed restored.
							word[i].y = word[i].inity + word[i].speed;
							word[i].speed = word[i].speed +2;
							if(word[i].y > word[i].inity)
							{
								word[i].y = word[i].inity ;
								word[i].state = 2;
								word[i].speed = word[i].initspeed ;
							}	
						}
						GameLibrary.DrawBitmap(canvas, loadingbitmap[i], word[i].x, word[i].y, null, 4, null);
					}
					
					// The loop breaks at the first letter not yet settled, so all states reset to
					// 0 and the wave repeats only when every letter is in state 2.
					for(int i = 0;i<word.length;i++)
					{
						if(word[i].state ==2)
						{
							if(i == word.length-1)
							{
								for(int j = 0;j< word.length;j++)
								{
									word[j].state = 0;
								}
							}
						}
						else
						{
							break;
						}
						
					}
				}
			}
			else
			{
				paint.setTextSize(20);
				canvas.drawText(wordString, GameSetting.GameScreenWidth/2, GameSetting.GameScreenHeight/2, paint);
			}
			if(loadingSlotbitmap==null)
			{
				loadingSlotbitmap=GameImage.getAutoSizecutBitmap("loadingslot", 1, 2, (byte)1);
				return;
			}
			
			// The bar sits above the letter row, separated by ten zoomed pixels.
			int tempy =(int) (loadingbitmap[0].getHeight()+loadingSlotbitmap[0].getHeight()+GameConfig.f_zoom*10);
			GameLibrary.DrawBitmap(canvas, loadingSlotbitmap[0],GameSetting.GameScreenWidth>>1,GameSetting.GameScreenHeight-tempy,null,4, null);
			int templength=(int) GameLibrary.getPercent(iTime, loadingSlotbitmap[1].getWidth(),100f);
			// Clips to the left part of the fill bitmap, templength wide, so drawing the full fill
			// shows only the portion matching iTime.
			canvas.clipRect((GameSetting.GameScreenWidth>>1)-loadingSlotbitmap[1].getWidth()/2, GameSetting.GameScreenHeight-tempy-loadingSlotbitmap[1].getHeight()/2, (GameSetting.GameScreenWidth>>1)-loadingSlotbitmap[1].getWidth()/2+templength,GameSetting.GameScreenHeight-tempy+loadingSlotbitmap[1].getHeight()/2);
			GameLibrary.DrawBitmap(canvas, loadingSlotbitmap[1],GameSetting.GameScreenWidth>>1,GameSetting.GameScreenHeight-tempy,null,4, null);
		}
		canvas.save();
		if(B_state ==3)
		{
			// Clipping out the circle leaves the gradient only outside it, so the uncovered area
			// in the middle widens as r grows.
			Path path = makePath(r+2);
			canvas.clipPath(path,Region.Op.DIFFERENCE);

	        Paint paint=new Paint();
	        paint.setShader(new LinearGradient(0,0,GameSetting.GameScreenWidth,GameSetting.GameScreenHeight, 
					0xff06AAEB, 0xffC1E5F3, Shader.TileMode.CLAMP)); 
			canvas.drawPaint(paint);
		}
		canvas.restore();
		// In state 3 the centre disc becomes a 40-px ring and the outer ring sits 16 px out
		// instead of 10.
		drawStar(canvas,0,r,Color.rgb(129,207,238),40, B_state==3?Paint.Style.STROKE : Paint.Style.FILL);
		drawStar(canvas,1,r+(B_state==3?16:10),Color.rgb(129,207,238),20, Paint.Style.STROKE);
		
	}
	/**
	 * Draws nothing in state 2. Kind 0 uses the same gradient as the background and any other kind
	 * uses the flat colour.
	 */
	private void drawStar(Canvas canvas,int kind,int r,int color,int width,Paint.Style style)
	{
		Paint paint = new Paint();
		paint.setStyle(style);
		if(B_state!=2)
		{
			paint.setStrokeWidth(width);
		
		Path path = makePath(r);
		paint.setPathEffect(peffect);
		if(kind == 0)
		{
			paint.setShader(new LinearGradient(0,0,GameSetting.GameScreenWidth,GameSetting.GameScreenHeight, 
					0xff06AAEB, 0xffC1E5F3, Shader.TileMode.CLAMP));
		}
		else
		{
			paint.setColor(color);
		}
		
		canvas.drawPath(path, paint);
		}
	}
	private Path makePath(int r)
	{
		Path p =new Path();
		
		p.addCircle(GameSetting.GameScreenWidth/2, GameSetting.GameScreenHeight/2, r, Path.Direction.CCW);
		p.close();
		return p;
	}
	/**
	 * limit is the longer screen side, so a circle that passes it has covered the screen. r grows
	 * with an accelerating step: 3, then 9, 18, 30 and so on.
	 */
	@Override
	public void run()
	{
		int limit;
		if(GameSetting.GameScreenWidth > GameSetting.GameScreenHeight)
			limit = GameSetting.GameScreenWidth;
		else
			limit = GameSetting.GameScreenHeight;
		moveangle +=5;
		if(moveangle>360)
			moveangle-=360;
		switch(B_state)
		{
		case 1:
			GameMedia.pauseMusic();
			r = r + i_speed;
			i_speed = i_speed + 3;
			if(r>limit)
			{
				r = limit;
				B_state = 2;
				r = 0;
				i_speed = 0;
			}
		break;
		case 2:
			iTime++;
			// iTime is capped at the inherited Time, so the bar can run ahead only as far as that
			// value.
			if(iTime > Time)
			{
				iTime = Time;
			}
			if(iTime>=100f)
			{
				iTime = 100f;
				// After reaching 100 the screen waits until waittime ticks add up to one second;
				// with a 50 ms sleep time that is 20 ticks.
				if(waittime*GameConfig.getSleepTime()/1000>=1)
				{
					B_state = 3;
					waittime = 0;
					iTime = 0;
					Time = 0;
				}
				else
					waittime++;
			}
			break;
		case 3:
			
			r = r + i_speed;
			i_speed = i_speed + 3;
			if(r>limit)
			{
				r = limit;
				B_state = 4;
				r = 0;
				i_speed = 0;
				// Frees every bitmap and nulls the fields so a later use of this loader reloads
				// them in paint().
				GameImage.delImageArray(loadingbitmap);
				GameImage.delImage(loadingbg);
				GameImage.delImage(loadingbg2);
				GameImage.delImageArray(loadingSlotbitmap);
				loadingbitmap = null;
				loadingbg = null;
				loadingbg2 = null;
				loadingSlotbitmap = null;
			}
			break;
		default:
			break;
		}
	}
	@Override
	public byte release()
	{
		return 0;
	}
	
	@Override
	public void Release()
	{
		
	}
	
	@Override
	public void onTouchEvent(MotionEvent event)
	{
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg)
	{
		return false;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg){
		return false;
	}
	/**
	 * The engine reads this value; 4 means the transition has finished.
	 */
	@Override
	public byte getLoadingState()
	{
		return B_state;
	}
}
