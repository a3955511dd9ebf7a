// Stand-in for the unavailable socoGameEngine: the engine's splash. It shows the "logo" image for
// about 1.5 s, then resets to the module it was given.
package com.socoGameEngine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class GameLogo extends Module
{
	private Module next;
	private Bitmap logo;
	private int time;

	public GameLogo(Module next)
	{
		this.next = next;
	}

	@Override
	public boolean initialize()
	{
		logo = GameImage.getImage("logo");
		return false;
	}

	@Override
	public void initwordpic()
	{
	}

	@Override
	public void Release()
	{
		GameImage.delImage(logo);
	}

	@Override
	public void run()
	{
		time++;
		if (time * GameConfig.getSleepTime() == 1500)
			GameManager.ResetToRunModule(next);
	}

	@Override
	public void paint(Canvas canvas)
	{
		canvas.drawColor(Color.WHITE);
		GameLibrary.DrawBitmap(canvas, logo, GameConfig.GameScreen_Width / 2, GameConfig.GameScreen_Height / 2, null, 4, null);
	}

	@Override
	public void onTouchEvent(MotionEvent event)
	{
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return false;
	}
}
