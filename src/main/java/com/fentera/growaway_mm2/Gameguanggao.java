/*
 * Acts as an empty screen module: it does nothing on setup, drawing or key input. Any touch event
 * closes it through GameManager.ChangeModule(null).
 */
package com.fentera.growaway_mm2;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameManager;

/**
 * 广告模块
 */
public class Gameguanggao extends com.socoGameEngine.Module {

	/**
	 * The argument is ignored and nothing is stored.
	 */
	public Gameguanggao(String _keypic) {

	}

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
	public void paint(Canvas canvas) {

	}

	@Override
	public void run() {
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
			GameManager.ChangeModule(null);
	}
}
