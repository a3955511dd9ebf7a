// Stand-in for the unavailable socoGameEngine: one screen on GameManager's module stack.
package com.socoGameEngine;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class Module
{
	public abstract boolean initialize();

	public abstract void initwordpic();

	public abstract void Release();

	public abstract void run();

	public abstract void paint(Canvas canvas);

	public abstract void onTouchEvent(MotionEvent event);

	public abstract boolean onKeyDown(int keyCode, KeyEvent event);

	public abstract boolean onKeyUp(int keyCode, KeyEvent event);
}
