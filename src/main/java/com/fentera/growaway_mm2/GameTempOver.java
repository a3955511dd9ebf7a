/*
 * Shows a centred placeholder message on black. After a short delay it adds a corner hint and lets
 * any touch leave: type 1 closes itself, and other types return to GameBegin2.
 */
package com.fentera.growaway_mm2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.Module;

public class GameTempOver extends Module {
	byte B_type = 0;
	private boolean b_canpress;
	private int i_time;

	public GameTempOver(int _type) {
		B_type = (byte) _type;
	}

	@Override
	public void Release() {

	}

	@Override
	public boolean initialize() {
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
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {

		// Touches before the delay are ignored, and once it has passed, any touch action counts,
		// not only presses.
		if (b_canpress) {
			if (B_type == 1) {
				GameManager.ChangeModule(null);
			} else {
				GameBegin2.gotoGamemap2 = false;
				GameManager.ResetToRunModule(new GameBegin2());
			}
		}
	}

	@Override
	public void paint(Canvas canvas) {
		canvas.drawRGB(0, 0, 0);

		Paint mPaint = new Paint();
		String mString = "To be continue...";
		if (B_type == 1) {
			mString = "Building...";
		}
		GameLibrary.drawText(mString, canvas, mPaint,
				GameSetting.GameScreenWidth / 2,
				GameSetting.GameScreenHeight / 2, -1, -1, 4);
		// 超过2秒后显示提示并允许点击
		if (((i_time * GameConfig.getSleepTime()) / 1000) > 2) {
			if (B_type == 0) {
				mString = "hehehe...";
			} else {
				mString = "skip";
			}

			GameLibrary.drawText(mString, canvas, mPaint,
					GameSetting.GameScreenWidth - 2,
					GameSetting.GameScreenHeight - 2, -1, -1,
					3);
			b_canpress = true;
		} else {
			// Counting stops once the delay has passed.
			i_time++;
		}
	}

	@Override
	public void run() {

	}
}
