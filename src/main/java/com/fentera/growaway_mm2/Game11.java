/*
 * Shows a localized help picture, chosen by type, that zooms in to full size and closes on the
 * back key or any touch release. Opening raises GameUnit.instance.moneynum, and each close path
 * lowers it again. Before that, a close marks a weapon slot open (3 for type 0, 2 for type 1),
 * leaves the module and plays a sound.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

public class Game11 extends com.socoGameEngine.Module {

	float textsize;
	Bitmap bitmap;
	int type = 0;
	
	public Game11(int type)
	{
		this.type = type;
		// Paired with the decrements in onKeyUp and onTouchEvent; a close path that skipped the
		// decrement would leave the counter raised.
		GameUnit.instance.moneynum++;
	}
	
	@Override
	public void Release() {
		GameImage.delImage(bitmap);
		bitmap = null;
	}
	
	
	@Override
	public boolean initialize() {
		
		if(type ==0)
		{
			bitmap = GameImage.getImage("language/"+GameSetting.Language+"/help0/player/1");
		}
		else if(type ==1)
		{
			bitmap = GameImage.getImage("language/"+GameSetting.Language+"/help0/player/2");
		}
		
		textsize = 0;
		
		return false;						
	}
	
	@Override
	public void initwordpic() {
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{		
			if(type ==0)
			{
				GameData.setWeaponIsOpen(3, 1);	
			}
			else if(type ==1)
			{
				GameData.setWeaponIsOpen(2, 1);
			}
			
			GameManager.ChangeModule(null);	
			
			GameUnit.instance.moneynum--;
			
			GameMedia.playSound(R.raw.stageon ,0);
			
			return true;
		}
		
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) 
		{
			if(type ==0)
			{
				GameData.setWeaponIsOpen(3, 1);	
			}
			else if(type ==1)
			{
				GameData.setWeaponIsOpen(2, 1);
			}
			
			GameManager.ChangeModule(null);
			
			GameUnit.instance.moneynum--;
			
			GameMedia.playSound(R.raw.stageon ,0);
		}
		
		
	}

	@Override
	public void paint(Canvas canvas) {
		// Centres the picture scaled by textsize, lifted 10 zoomed pixels above the middle of the
		// screen.
		int tempX = (int) ((GameSetting.GameScreenWidth / 2 )  - (bitmap.getWidth() * textsize) / 2);
		int tempY = (int) ((GameSetting.GameScreenHeight / 2 ) - (bitmap.getHeight() * textsize) / 2 - (int) (10 * GameConfig.f_zoom)) ;
		
		Library2.drawImage(canvas, bitmap, tempX, tempY ,textsize,textsize, 255,0,0,0);		
				
		// grow the picture in until it reaches full size
		textsize += 0.3f;
		// Drawn scales run 0, 0.3, 0.6 and 0.9, then 1.2 is clamped, so the fifth frame onward
		// draws at full size.
		if (textsize >= 1.0f) {
			textsize = 1.0f;
		}	
	}
	
	@Override
	public void run() {
		
	}
}
