/*
 * Draws one thick, rounded line as a Path, in modes held in B_exist. After init(), the line waits
 * out its delay, then slides in toward the aim point and shortens into it. After initBig(), a line
 * shoots from the aim point to just past the right edge of the screen. Its far end then sweeps
 * left to -width, adding effect 8 on each step, and finally calls
 * GameUnit.instance.ObjectHurt(40). run() updates the path once per call, paint() strokes it, and
 * state 0 draws nothing.
 */
package com.fentera.growaway_mm2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;

class SpeicalLine {
	Path path = new Path();
	int length, speed, angle, r, width, color, appeartime;
	private int appeartimelimit;
	byte B_exist = 0;
	float aimx, aimy, startx, starty, endx, endy;
	PathEffect patheffect;

	public SpeicalLine() {

	}

	public void init(float _aimx, float _aimy, int _r, int _angle, int _length, int _width, int _color, int _speed, int _time) {
		aimx = _aimx;
		aimy = _aimy;
		r = _r;
		angle = _angle;
		speed = _speed;
		width = _width;
		color = _color;
		length = _length;
		appeartime = 0;
		appeartimelimit = _time;
		// Corner radius is width / 0.8, which is 1.25 times the stroke width.
		patheffect = new CornerPathEffect(width / 0.8f);
		B_exist = 1;
	}

	/**
	 * Uses aimx and aimy as already set; the target lies width pixels past the right edge and 60 *
	 * f_zoom above i_bottomlimit.
	 */
	public void initBig() {
		width = 20;
		angle = (int) GameLibrary.getAngle(aimx, aimy, GameSetting.GameScreenWidth + width, GameMainModule.i_bottomlimit - 60 * GameConfig.f_zoom);
		speed = 20;
		color = Color.WHITE;
		r = 0;
		length = (int) GameLibrary.sqrtValue(aimx, aimy, GameSetting.GameScreenWidth + width, GameMainModule.i_bottomlimit - 60 * GameConfig.f_zoom);
		patheffect = new CornerPathEffect(width / 0.8f);
		B_exist = 3;

	}

	public void paint(Canvas canvas) {
		if (B_exist != 0) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);// 设置画笔的锯齿效果
			paint.setStrokeWidth(width);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			paint.setColor(color);
			paint.setPathEffect(patheffect);
			canvas.drawPath(path, paint);
		}
		
	}

	public void run() {
		if (B_exist != 0) {
			if (B_exist == 1) {
				// Counts appeartimelimit + 1 increments, then switches state on the next call.
				if (appeartime > appeartimelimit) {
					B_exist = 2;
					appeartime = 0;
				} else {
					appeartime++;
				}
			} else if (B_exist == 2) {
				// Endpoints use r and length before this call changes them, so the drawn segment
				// lags one step. With r 30, length 40 and speed 20, the segments are 30..70,
				// 10..50, 0..40, 0..20, and then state 0.
				startx = (int) (aimx + GameLibrary.cos(angle, r));
				starty = (int) (aimy + GameLibrary.sin(angle, r));
				endx = (int) (aimx + GameLibrary.cos(angle, r + length));
				endy = (int) (aimy + GameLibrary.sin(angle, r + length));
				if (r<=0) {
					r = 0;
					if (length <= 0) {
						length = 0;
						B_exist = 0;
						path.reset();
					} else {
						length -= speed;
						if (length <= 0)
							length = 0;
					}
				} else {
					r -= speed;
					if (r < 0)
						r = 0;
				}
				path.reset();
				path.moveTo(startx, starty);
				path.lineTo(endx, endy);
				path.close();
			} else if (B_exist == 3) {
				startx = aimx;
				starty = aimy;

				// Exact equality holds because r is clamped to length below; endx is likewise
				// clamped to -width before its test.
				if (r == length) {
					r = length;
					if (endx == -width) {
						B_exist = 0;
						GameUnit.instance.ObjectHurt(40);
					} else {
						GameUnit.instance.effectManager.addEffect(null, 8, endx, endy);
						endx -= speed;
						if (endx < -width)
							endx = -width;
					}
				} else {
					// speed grows before each step, so from 20 the reach goes 30, 70, 120; the
					// later sweep keeps whatever speed this leaves.
					speed += 10;
					r += speed;
					if (r > length)
						r = length;
					endx = (int) (aimx + GameLibrary.cos(angle, r));
					endy = (int) (aimy + GameLibrary.sin(angle, r));
				}
				
				path.reset();
				path.moveTo(startx, starty);
				path.lineTo(endx, endy);
				path.close();

			}
			// Clears the path built above in the same call once the line has ended, so paint has
			// nothing left to stroke.
			if (B_exist == 0) {
				path.reset();
			}
		}
	}
}
