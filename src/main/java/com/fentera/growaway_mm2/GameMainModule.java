/*
 * Runs the gameplay screen: initialize builds the background for the selected map, an effect
 * manager, a shoot base and a GameUnit that owns them, then picks weather for the map and level.
 * Key and touch input go straight to gameUnit. Each frame, run advances gameUnit and the weather
 * timers, and paint draws the scene offset by the shake, a darkening overlay during rain, and then
 * steps the shake. The shake state is static, so any code can call initShock, and the next paints
 * carry it out.
 */
package com.fentera.growaway_mm2;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameMedia;

public class GameMainModule extends com.socoGameEngine.Module {

	/**
	 * The top limit is 140 zoomed units; the bottom limit is four fifths of the screen height.
	 */
	public static int i_toplimit, i_bottomlimit;

	/** 天气系统 */
	public static byte B_Weather = 1;// 1雨,
	public static byte B_Weathereffect = 0;// 1下雨效果开始
	public static byte B_Weathereffecttimelimit = 2;// 天气时间维持2
	public static byte B_Weathereffecttime = 0;// 下雨持续时间

	// 1下雨 天气, 地图, 关卡
	static byte[][] StageWeather = { { 1, 1, 15 }, { 1, 2, 8 }, { 1, 2, 14 },
			{ 1, 3, 3 }, { 1, 3, 6 }, { 1, 4, 15 }, };

	GameBg gameBg;
	EffectManager effectManager;
	ShootBase shootBase;
	GameUnit gameUnit;

	/** 震屏效果 */
	private static byte B_shockstatex, B_shockstatey;// 0不震动 1震动
	private static byte B_shocktimex, B_shocktimey;// 震动总次数
	private static float shockx, shocky;

	/** 天气系统 */
	private int i_weatheralphalimit, i_weatheralpha;
	/**
	 * Frame counter toward the next lightning cycle, and its limit in seconds.
	 */
	private int i_weathertime, i_weathertimelimit;
	/**
	 * Counts the steps of the flash; even values darken less, odd values darken again.
	 */
	private int i_weatherchange;

	@Override
	public void Release() {
	}

	@Override
	public boolean initialize() {
		i_toplimit = (int) (140 * GameConfig.f_zoom);
		i_bottomlimit = GameSetting.GameScreenHeight
				- GameSetting.GameScreenHeight / 5;

		gameBg = new GameBg(GameData.B_MapSelect);

		effectManager = new EffectManager();

		initGameUnit();

		initweather();

		return false;
	}

	@Override
	public void initwordpic() {
	}

	private void initweather() {

		// Defaults to no weather; the table holds 1-based map and level numbers, so map index 0
		// with level index 14 matches row {1, 1, 15} and gives rain.
		B_Weather = 0;

		for (int i = 0; i < StageWeather.length; i++) {
			if (StageWeather[i][1] == GameData.B_MapSelect + 1
					&& StageWeather[i][2] == GameData.B_selectlv + 1) {
				B_Weather = StageWeather[i][0];
				break;
			}
		}

		switch (B_Weather) {

		case 1:

			// Rain darkens the scene at alpha 196.
			i_weatheralphalimit = 256 - 60;
			i_weatheralpha = i_weatheralphalimit;

			i_weathertime = 0;
			i_weathertimelimit = 3;

			i_weatherchange = 0;
			break;

		}

	}

	private void initGameUnit() {
		GameStage.isnextlevel = true;

		// Shifting right by 1 halves the width, so the base is centred, one sixth of the screen
		// height above the bottom.
		shootBase = new ShootBase(GameSetting.GameScreenWidth >> 1,
				GameSetting.GameScreenHeight - GameSetting.GameScreenHeight / 6);

		gameUnit = new GameUnit(shootBase, effectManager);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		gameUnit.onKeyDown(keyCode, msg);
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		gameUnit.onKeyUp(keyCode, msg);
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		gameUnit.onTouchEvent(event);
	}

	@Override
	public void paint(Canvas canvas) {

		// 震屏效果
		canvas.translate(-shockx, -shocky);

		// The background and units are drawn under the shake offset, while the rain overlay is
		// drawn after it is undone, so the overlay does not move.
		gameBg.paint(canvas);

		if (gameUnit != null) {
			gameUnit.paint(canvas);
		}

		// 取消设置震动效果
		canvas.translate(shockx, shocky);

		if (B_Weather == 1 && B_Weathereffect == 1) {// 下雨效果开始
			canvas.drawARGB(i_weatheralpha, 0, 0, 0);
		}

		// The offset stepped here is used on the next frame.
		shocklogic();
	}

	/**
	 * Each axis moves by 2 per frame: 2, 4, 6, then resets to 0 past 4 and counts one swing, then
	 * -2, -4, -6 and resets again; after three swings the count exceeds 2 and shaking stops.
	 */
	private void shocklogic() {
		int speed = 2;
		if (B_shockstatex == 1) {
			if (B_shocktimex % 2 == 0) {
				shockx += speed;
				if (shockx > speed * 2) {
					shockx = 0;
					B_shocktimex++;
				}
			} else if (B_shocktimex % 2 == 1) {
				shockx -= speed;
				if (shockx < -speed * 2) {
					shockx = 0;
					B_shocktimex++;
				}
			}
			if (B_shocktimex > 2) {
				B_shockstatex = 0;
			}
		}
		if (B_shockstatey == 1) {
			if (B_shocktimey % 2 == 0) {
				shocky += speed;
				if (shocky > speed * 2) {
					shocky = 0;
					B_shocktimey++;
				}
			} else if (B_shocktimey % 2 == 1) {
				shocky -= speed;
				if (shocky < -speed * 2) {
					shocky = 0;
					B_shocktimey++;
				}
			}
			if (B_shocktimey > 2) {
				B_shockstatey = 0;
			}
		}
	}

	private static void initshockx() {
		// A request made during a shake is ignored rather than restarting it.
		if (B_shockstatex == 0) {
			B_shockstatex = 1;
			shockx = 0;
			B_shocktimex = 0;
		}
	}

	private static void initshocky() {
		if (B_shockstatey == 0) {
			B_shockstatey = 1;
			shocky = 0;
			B_shocktimey = 0;
		}
	}

	/** 0:all 1:x 2:y 3:all */
	public static void initShock(byte _type) {
		switch (_type) {
		case 0:
		case 3:
			initshockx();
			initshocky();
			break;
		case 1:
			initshockx();
			break;
		case 2:
			initshocky();
			break;
		}
	}

	@Override
	public void run() {
		if (gameUnit != null) {
			gameUnit.run();
		}

		// 天气系统
		weatherlogic();
	}

	private void weatherlogic() {

		switch (B_Weather) {
		case 1:
			if (B_Weathereffect == 0) {
				// Frames times the sleep time in milliseconds gives the elapsed seconds; with a 50
				// ms sleep, rain starts after about 40 frames.
				if (B_Weathereffecttime * GameConfig.getSleepTime() / 1000 < B_Weathereffecttimelimit) {
					B_Weathereffecttime++;
					break;
				} else {
					B_Weathereffect = 1;
				}
			}
			// About 3 s into a cycle, alpha falls by 80 per frame, e.g. 196, 116, 36, then clamped
			// to 0 with a thunder sound, and then climbs by 60 back up to 196.
			if (i_weathertime * GameConfig.getSleepTime() / 1000 > i_weathertimelimit) {
				if (i_weatherchange % 2 == 0) {
					i_weatheralpha -= 80;
					if (i_weatheralpha <= 0) {
						i_weatheralpha = 0;
						i_weatherchange++;
						// 天气系统雷声播放
						GameMedia.playSound(R.raw.weatherlight, 0);
					}
				} else if (i_weatherchange % 2 == 1) {
					i_weatheralpha += 60;
					if (i_weatheralpha >= i_weatheralphalimit) {
						i_weatheralpha = i_weatheralphalimit;
						i_weatherchange++;
					}
				}

				// After three flash cycles, initweather resets the timer so another wait begins.
				if (i_weatherchange > 5) {
					initweather();
				}

			} else {
				// Between flashes the overlay stays at its resting darkness.
				i_weatheralpha = i_weatheralphalimit;
			}
			i_weathertime++;
			break;
		}

	}

}
