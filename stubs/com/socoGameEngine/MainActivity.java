// Stand-in for the unavailable socoGameEngine: the Activity base. It measures the screen, builds the
// GameManager view and passes the Activity's lifecycle, frames and keys to the game's hooks.
package com.socoGameEngine;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

public abstract class MainActivity extends Activity
{
	public static MainActivity instance;
	public static boolean waibu;

	public static void initGame(MainActivity act, Loading loading, int mode, int designW, int designH)
	{
		instance = act;
		DisplayMetrics dm = act.getResources().getDisplayMetrics();
		GameConfig.GameScreen_Width = dm.widthPixels;
		GameConfig.GameScreen_Height = dm.heightPixels;
		GameConfig.f_zoomx = (float) dm.widthPixels / designW;
		GameConfig.f_zoomy = (float) dm.heightPixels / designH;
		GameConfig.f_zoom = Math.min(GameConfig.f_zoomx, GameConfig.f_zoomy);
		new GameManager(act, loading);
	}

	public static MainActivity getActivity()
	{
		return instance;
	}

	public void closeGame()
	{
		GameManager.getGameManager().stop();
		GameMedia.pauseMusic();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
		start();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		GameManager.b_GamePause = true;
		Pause();
		GameMedia.pauseMusic();
		GameManager.getGameManager().stop();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		GameManager.b_GamePause = false;
		Resume();
		GameManager.getGameManager().start();
	}

	@Override
	protected void onDestroy()
	{
		Destory();
		GameManager.getGameManager().stop();
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		ConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return keyDown(keyCode, event) || GameManager.getGameManager().keyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return keyUp(keyCode, event) || GameManager.getGameManager().keyUp(keyCode, event) || super.onKeyUp(keyCode, event);
	}

	public abstract void start();

	public abstract boolean Pause();

	public abstract boolean Resume();

	public abstract void Destory();

	public abstract void ConfigurationChanged(Configuration c);

	public abstract void receiveMessage(int message);

	public abstract void run();

	public abstract boolean keyDown(int keyCode, KeyEvent event);

	public abstract boolean keyUp(int keyCode, KeyEvent event);
}
