/*
 * Sends the game to the module for the chosen stage mode as soon as it initializes, and meanwhile
 * paints the background under a dark translucent grey overlay.
 */
package com.fentera.growaway_mm2;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameManager;
import com.socoGameEngine.Module;

public class GameStageWait  extends Module{
	
	public static byte B_gamblemode;
	public static int B_teach;
	/**
	 * This is static, so a mode set here or by another module, such as the story screen, stays set
	 * across instances.
	 */
	static byte B_mode = 0;
	static final byte Quest = 0;      //任务模式
	static final byte Survival = 1;   //生存地图
	static final byte Teach = 2;	  //教学地图
	static final byte Gamble = 3;	  //赌钱地图
	GameBg gameBg = new GameBg(0);
	
	public GameStageWait(int Mode){
		B_mode= (byte)Mode;
	}
	@Override
	public void initwordpic() {
		
	}
	
	@Override
	public void Release() {
		
	}

	@Override
	public boolean initialize() {
		// Quest mode resets to a GameBegin2 that is told to go to the second map, and survival
		// mode changes to the main module; teach and gamble modes start no module here.
		if (B_mode == Quest){
			GameBegin2.gotoGamemap2 = true;
			GameManager.ResetToRunModule(new GameBegin2());
		}
		else if (B_mode == Survival)
			GameManager.ChangeModule(new GameMainModule());
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		
	}

	@Override
	public void paint(Canvas canvas) {
		gameBg.paint(canvas);
		canvas.drawARGB(180, 56, 56, 56);
	}

	@Override
	public void run() {
	
	}
}
