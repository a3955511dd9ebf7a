/*
 * Pops up a framed message image chosen by kind, sized to that image plus padding, placed by an
 * anchor, and closed by a tap. The constructor has to call initwordpic before measuring, because
 * width and height come from the loaded image. Touch only stores the event; run ignores it for the
 * first half second, then closes the tip and clears the matching unlock flag in GameStage.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.Module;

public class GameTip extends Module {

	int x;
	int y;
	Bitmap bitmap;
	Bitmap titlebitmap;
	Bitmap bgBitmap = GameImage.getImage("shop/tip");
	int width;
	int height;
	int anchor;
	byte kind;
	int time = 0;

	String string = "";
	static final byte NotMoney = 0;
	static final byte StocksMax = 1;
	static final byte NotGem = 2;
	static final byte UpdateMax = 3;
	static final byte LvUnlock = 4;
	static final byte WeaponUnlock = 5;
	static final byte GambleHelp0 = 6;
	static final byte GambleHelp1 = 7;
	static final byte GambleHelp2 = 8;
	static final byte baoshi = 9;
	
	/**
	 * Becomes 1 once the half-second guard has passed; until then, taps are dropped.
	 */
	byte  B_iscanpressed = 0;
	/**
	 * Holds the latest touch since the previous run, which clears it on every call.
	 */
	MotionEvent mEvent = null;
	public GameTip(int _kind, int _x, int _y, int _anchor) {
		x = _x;
		y = _y;
		kind = (byte) _kind;
		initwordpic();
		width = (int) (bitmap.getWidth() + 40 * GameConfig.f_zoom);
		height = (int) (bitmap.getHeight() + 40 * GameConfig.f_zoom);
		anchor = _anchor;
		// Moves the top-left corner so that the anchor point lands on the given x and y.
		float[] coor = GameLibrary.getAnchor(width, height, anchor);
		x += coor[0];
		y += coor[1];

	}

	@Override
	public void initwordpic() {
		switch (kind) {
		case NotMoney:
			string = "language/" + GameSetting.Language + "/money";
			break;
		case StocksMax:
			string = "language/" + GameSetting.Language + "/max";
			break;
		case NotGem:
			string = "language/" + GameSetting.Language + "/gem";
			break;
		case baoshi:
			string = "language/" + GameSetting.Language + "/word3";
			break;
		case UpdateMax:
			string = "language/" + GameSetting.Language + "/updatemax";
			break;
		case LvUnlock:
			string = "language/" + GameSetting.Language + "/lvunlock";
			break;
		case WeaponUnlock:
			string = "language/" + GameSetting.Language + "/weaponunlock";
			break;
		default:
			// Gamble help kinds 6 to 8 map to help0 to help2, with an HTC variant, and they also
			// load a how-to-play title.
			if (kind >= GambleHelp0 && kind <= GambleHelp2) {
				if(GameSetting.MODE_HTC)
					string = "language/" + GameSetting.Language + "/gamble/help"+(kind - GambleHelp0) + "_HTC";
				else 
					string = "language/" + GameSetting.Language + "/gamble/help"+ (kind - GambleHelp0);
				titlebitmap = GameImage.getImage("language/" + GameSetting.Language + "/gamble/" +"howtoplay");
			}
			break;
		}

		if (kind == LvUnlock || kind == WeaponUnlock) {
			GameMedia.playSound(R.raw.getreward,0);
		}
		bitmap = GameImage.getImage(string);
	}

	@Override
	public void Release() {

	}

	@Override
	public boolean initialize() {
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

		mEvent = event;
	}

	@Override
	public void paint(Canvas canvas) {
		Paint mPaint = new Paint();

		// The background is stretched to the padded box, the title is centred 15 pixels above its
		// top, and the message is drawn at its centre.
		GameLibrary.paintUI(canvas, bgBitmap, x, y, width, height, 0, 0, mPaint);

		if (titlebitmap != null) {
			GameLibrary.DrawBitmap(canvas, titlebitmap, x + width / 2, y - 15, null, 4, mPaint);
		}
		GameLibrary.DrawBitmap(canvas, bitmap, x + width / 2, y + height / 2, null, 4, mPaint);
	}

	@Override
	public void run() {

		// 弹出0.5秒后才响应点击关闭
		if (B_iscanpressed == 0) {
			time++;
			// Float division keeps this exact: with a sleep time of 50, the guard ends when time
			// reaches 10.
			if (time * GameConfig.getSleepTime() / 1000.f >= 0.5f) {
				B_iscanpressed = 1;
			}
		} else if (mEvent != null)
			{
			// Only the flag that matches this tip's kind is cleared, so closing a weapon tip
			// leaves the level flag unchanged.
			GameManager.ChangeModule(null);
			if (GameStage.tiplvunlock == 1 && kind == LvUnlock) {
				GameStage.tiplvunlock = 0;
			} else if (GameStage.tipweaponunlock == 1 && kind == WeaponUnlock) {
				GameStage.tipweaponunlock = 0;
			}
		}
		// Dropping the event on every run discards taps made during the guard instead of acting on
		// them later.
		mEvent = null;
	}
}
