/*
 * Shows a centred panel with a toggle and two buttons, and turns off key input while it is up:
 * initialize disables key-down handling and Release turns it back on. The toggle image follows
 * GameData2.tishi, which a tap flips. The left button clears GameBegin2.gotoGamemap2, switches to
 * a GameLogo wrapping GameBegin2 and saves GameData2; the right button closes the game.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLogo;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.MainActivity;

public class GameMianze extends com.socoGameEngine.Module {
	/**
	 * Index 0 is the panel, 1 and 2 are the toggle's on and off images, and 3 and 4 are the left
	 * and right buttons.
	 */
	Bitmap[] bitmap_mz;
	
	@Override
	public void initwordpic() {
	}

	@Override
	public void Release() {
		GameManager.setCanKeyDown(true);
	}

	@Override
	public boolean initialize() {
		GameManager.setCanKeyDown(false);
		bitmap_mz = new Bitmap[5];
		
		for(int i = 0;i<bitmap_mz.length;i++){
			bitmap_mz[i] = GameImage.getImage("language/"+GameSetting.Language+"/mz/mz"+i);
		}
		
		return false;
	}

	@Override
	public void paint(Canvas canvas) {
		int tempX = GameSetting.GameScreenWidth/2 - bitmap_mz[0].getWidth()/2;
		int tempY = GameSetting.GameScreenHeight/2 - bitmap_mz[0].getHeight()/2;
		canvas.drawBitmap(bitmap_mz[0],tempX,tempY, null);
		
		// The toggle sits 135 zoomed units from the left and 573 below the panel's top.
		canvas.drawBitmap(bitmap_mz[GameData2.tishi?1:2],135*GameConfig.f_zoom,tempY+573*GameConfig.f_zoom, null);
		
		// The buttons sit 12 pixels either side of the screen centre, at a zoomed height of 672.
		tempX = GameSetting.GameScreenWidth/2 - 12 - bitmap_mz[3].getWidth();
		canvas.drawBitmap(bitmap_mz[3],tempX,672*GameConfig.f_zoom, null);
		
		tempX = GameSetting.GameScreenWidth/2 + 12;
		canvas.drawBitmap(bitmap_mz[4],tempX,672*GameConfig.f_zoom, null);
		
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent keyevent) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		int x = (int)event.getX();
		int y = (int)event.getY();
		
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			int tempY = GameSetting.GameScreenHeight/2 - bitmap_mz[0].getHeight()/2;
			
			// The toggle's hit box uses image 1's size for both states and reaches 10 pixels
			// further left and up than the image.
			if(Library2.CollisionTest(x, y, (int)(135*GameConfig.f_zoom -10), (int)(tempY+573*GameConfig.f_zoom - 10), (int)(135*GameConfig.f_zoom+bitmap_mz[1].getWidth()), (int)(tempY+573*GameConfig.f_zoom+bitmap_mz[1].getHeight()))){
				GameData2.tishi = !GameData2.tishi;
			}
			
			int tempX = GameSetting.GameScreenWidth/2 - 12 - bitmap_mz[3].getWidth();
			
			if(Library2.CollisionTest(x, y, tempX, (int)(672*GameConfig.f_zoom), tempX+bitmap_mz[3].getWidth(), (int)(672*GameConfig.f_zoom+bitmap_mz[3].getHeight()))){
				GameBegin2.gotoGamemap2 = false;
				
				GameManager.ChangeModule(new GameLogo(new GameBegin2()));
				// The save runs right after the module change, in the same touch.
				new GameData2().saveGame();
			}
			
			tempX = GameSetting.GameScreenWidth/2 + 12;
			
			if(Library2.CollisionTest(x, y, tempX, (int)(672*GameConfig.f_zoom), tempX+bitmap_mz[4].getWidth(), (int)(672*GameConfig.f_zoom+bitmap_mz[4].getHeight()))){
				MainActivity.getActivity().closeGame();
			}
			
		}

	}

	@Override
	public void run() {
	}
}
