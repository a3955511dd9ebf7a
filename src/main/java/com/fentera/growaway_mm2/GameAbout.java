/*
 * Runs the about screen: a gradient background with eighteen white light rays rotating about a
 * point near the bottom-left, a ground image, the localized about text and a back button. The back
 * key leaves at once. The on-screen button needs both the press and the release inside its
 * rectangle, tracked through anjian_back. Both exits play a sound, leave the module and set
 * GameBegin2.huahua, and only the button exit also sets the banner type.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

public class GameAbout extends com.socoGameEngine.Module{

	Bitmap[] bitmap_bg;
	
	ShinEffect[] shineeffect = new ShinEffect[18];	
	
	boolean anjian_back = false;
	
	@Override
	public boolean initialize() 
	{
		bitmap_bg = new Bitmap[4];
		bitmap_bg[1] = GameImage.getImage("bg");
		bitmap_bg[2] = GameImage.getImage("back");
		bitmap_bg[3] = GameImage.getImage("language/"+GameSetting.Language+"/about");

		/** set up the background light rays */
		int i_x =(int)( 110*GameConfig.f_zoom);
		int i_y =(int)( GameSetting.GameScreenHeight - 100*GameConfig.f_zoom);
		for (int i = 0; i < shineeffect.length; i++) 
		{
			shineeffect[i] = new ShinEffect();
			shineeffect[i].x =i_x ;
			shineeffect[i].y =i_y ;
			// 360/18 is 20, so rays start at 20, 40, up to 360 degrees; each is drawn 10 degrees
			// wide, leaving 10-degree gaps.
			shineeffect[i].angle = 360/shineeffect.length*(i+1);
			// Using twice the screen height as the oval's diameter makes each ray as long as the
			// screen is tall, measured from its centre.
			shineeffect[i].w =GameSetting.GameScreenHeight*2 ;
		}
		
		anjian_back = false;
		
		return false;
	}
	
	@Override
	public void Release()
	{
		
		GameImage.delImage(bitmap_bg[3]);
		bitmap_bg = null;
		shineeffect = null;
	}
			

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			GameMedia.playSound(R.raw.stageon, 0);
			
			GameManager.ChangeModule(null);
			
			GameBegin2.huahua = true;
			return true;
		}		
		
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		int Pointx = (int) event.getX();
		int Pointy = (int) event.getY();		
		
		// The hit box is the back button's bitmap, placed 5 zoomed pixels from the left and bottom
		// edges.
		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			/** back button pressed */
				if (Library2.CollisionTest(Pointx, Pointy, 
					(int)(5*GameConfig.f_zoom), 
					GameSetting.GameScreenHeight - bitmap_bg[2].getHeight() - (int)(5*GameConfig.f_zoom),  
					(int)(5*GameConfig.f_zoom) + bitmap_bg[2].getWidth(),
					GameSetting.GameScreenHeight - bitmap_bg[2].getHeight() - (int)(5*GameConfig.f_zoom) + bitmap_bg[2].getHeight()))
			{			
				anjian_back = true;
			}			
		}		
		else if(event.getAction() == MotionEvent.ACTION_UP)
		{
			// A release counts only if the press also began on the button, so sliding onto it does
			// not exit.
			if(anjian_back==true)
			{
				if (Library2.CollisionTest(Pointx, Pointy, 
						(int)(5*GameConfig.f_zoom), 
						GameSetting.GameScreenHeight - bitmap_bg[2].getHeight() - (int)(5*GameConfig.f_zoom),  
						(int)(5*GameConfig.f_zoom) + bitmap_bg[2].getWidth(),
						GameSetting.GameScreenHeight - bitmap_bg[2].getHeight() - (int)(5*GameConfig.f_zoom) + bitmap_bg[2].getHeight()))
				{
					GameMedia.playSound(R.raw.stageon, 0);
					
					GameManager.ChangeModule(null);
					
					GameBegin2.huahua = true;
					
					Main.burstlyAdverting.setBannerType((byte)1, "YOUR_BURSTLY_APP_ID", "YOUR_BURSTLY_ZONE_ID",15);
					
				}
			}		
			// Cleared on every release, inside the button or not, so dragging off the button
			// cancels the press.
			anjian_back = false;
		}
		
	}

	@Override
	public void paint(Canvas canvas) {
		
		/** background gradient */
		Library2.paintjianbian(canvas, GameSetting.selectBgColor[0][0],GameSetting.selectBgColor[0][1]);
		/** rotating light rays */
		Paint paint = new Paint();
		for (ShinEffect _shinEffect : shineeffect) 
		{
			paint.setColor(Color.WHITE);
			paint.setAlpha(86);
			RectF oval = new RectF(_shinEffect.x - _shinEffect.w/2, _shinEffect.y - _shinEffect.w/2, _shinEffect.x + _shinEffect.w/2, _shinEffect.y + _shinEffect.w/2);
			canvas.drawArc(oval, _shinEffect.angle,10,true,paint);
			// Each paint advances the rays 2 degrees and wraps them past 360, so the rotation
			// speed follows the frame rate.
			_shinEffect.angle +=2;
			if (_shinEffect.angle > 360) 
			{
				_shinEffect.angle -=360;
			}
		}
		canvas.drawBitmap(bitmap_bg[1], 0, GameSetting.GameScreenHeight - bitmap_bg[1].getHeight(), null);
		
		
		// Draws the about image centred and 200 zoomed pixels down. The back button after it is
		// drawn at 1.2 scale while pressed, moved up and left by a tenth of its size, which is
		// half the added 20%.
		canvas.drawBitmap(bitmap_bg[3], 
				(GameSetting.GameScreenWidth/2 - bitmap_bg[3].getWidth()/2),
				(200*GameConfig.f_zoom), 
				null);
		
		/** back button, enlarged while pressed */
		Library2.drawImage(canvas, bitmap_bg[2],   
				5 * GameConfig.f_zoom - (anjian_back?bitmap_bg[2].getWidth()*0.1f:0), 
				GameSetting.GameScreenHeight - bitmap_bg[2].getHeight() - 5 * GameConfig.f_zoom
				-(anjian_back?bitmap_bg[2].getHeight()*0.1f:0),
				(anjian_back?1.2f:1.0f),(anjian_back?1.2f:1.0f), 
				255, 0, 0, 0);
		
	}

	@Override
	public void run() {
		
	}

	@Override
	public void initwordpic() {
		
	}

}
