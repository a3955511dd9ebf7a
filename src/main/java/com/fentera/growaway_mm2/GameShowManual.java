package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

/**
 * Card of an enemy kind seen in battle for the first time: the picture of the manual's enemy page
 * grows in from nothing and a tap closes it.
 */
public class GameShowManual extends com.socoGameEngine.Module {

	float textsize;
	Bitmap bitmap;
	int kind;
	boolean anjian = false;

	public GameShowManual(int _kind) {
		kind = _kind;
	}

	@Override
	public boolean initialize() {
		bitmap = GameImage.getImage("language/" + GameSetting.Language + "/help0/enemy/" + kind);
		textsize = 0;
		anjian = false;
		return false;
	}

	@Override
	public void initwordpic() {

	}

	@Override
	public void Release() {
		GameImage.delImage(bitmap);
		bitmap = null;
	}

	private void close() {
		GameMedia.playSound(R.raw.stageon, 0);
		GameManager.forbidModule(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return true;
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// Only a tap that also started here closes it, so the release of a shot aimed when the
		// enemy appeared does not.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			anjian = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP && anjian) {
			anjian = false;
			close();
		}
	}

	@Override
	public void paint(Canvas canvas) {
		int tempX = (int) (GameSetting.GameScreenWidth / 2 - bitmap.getWidth() * textsize / 2);
		int tempY = (int) (GameSetting.GameScreenHeight / 2 - bitmap.getHeight() * textsize / 2 - (int) (10 * GameConfig.f_zoom));
		Library2.drawImage(canvas, bitmap, tempX, tempY, textsize, textsize, 255, 0, 0, 0);
		// grow the picture in until it reaches full size
		textsize += 0.3f;
		if (textsize >= 1.0f) {
			textsize = 1.0f;
		}
	}

	@Override
	public void run() {

	}
}
