/*
 * Makes a burst of ObjectEvent particles around (x, y); only kinds 0 to 4 create any. Kinds 0 to 3
 * fly outward to radius i_limit and then lose 50 alpha per call. Kind 4 circles an ellipse around
 * its start and loses 20 alpha per call once the unit is null, dead or not in state 26. logic()
 * moves the particles and sets B_exist to 0 once every particle is 0. paint() draws them through a
 * ColorChange colour filter with the bitmap picked by _colorkind.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.socoGameEngine.GameLibrary;

public class Star {
	byte B_exist = 0;
	ObjectEvent[] object;
	int i_limit;
	byte kind;
	Unit unit;
	public Star(Unit _unit, int _kind,int _colorkind, float x, float y, int _limit) {
		unit = _unit;
		B_exist = 1;
		i_limit = _limit;
		kind = (byte) _kind;
		switch (_kind) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			// Kinds 0 and 1 give 4 particles, kinds 2 and 4 give 6, and kind 3 gives 2 and adds
			// GameLibrary.getIntRandom(5, 10) to i_limit.
			int num = 4;
			if (kind == 1) {
				num = 4;
			} else if (kind == 2||kind == 4) {
				num = 6;
			}else if (kind == 3) {				
				num = 2;
				i_limit += GameLibrary.getIntRandom(5, 10);
			}
			object = new ObjectEvent[num];
			for (int i = 0; i < object.length; i++) {
				object[i] = new ObjectEvent();
				object[i].B_exist = 1;
				if (kind == 3) {
					// Kind 3 throws its particles back, opposite the unit's shoot angle, spread by
					// up to 60 either way.
					object[i].f_angle = unit.i_shootangle - 180 + GameLibrary.getIntRandom(-60, 60);
					object[i].f_speed = GameLibrary.getIntRandom(3, 5);
				} else {
					// Even spacing offset by 45: four particles sit at 135, 225, 315 and 405, and
					// six at 105, 165 and so on up to 405.
					object[i].f_angle = (360 / object.length) * (i + 1) + 45;
					object[i].f_speed = 3;	
				}
				object[i].f_r = 0;
				if (kind == 4) {
					// Kind 4 starts on a radius of half the unit's scaled width; even-indexed
					// particles get 0.5 of the unit's scale and odd ones 0.3.
					object[i].f_r = unit.i_width * Math.abs(unit.f_scalex) / 2;
					object[i].f_scalex = Math.abs(unit.f_scalex) * (i % 2 == 0 ? 0.5f : 0.3f);
					object[i].f_scaley = Math.abs(unit.f_scaley) * (i % 2 == 0 ? 0.5f : 0.3f);
				}
				object[i].initx = x;
				object[i].inity = y;
				object[i].f_x = x;
				object[i].f_y = y;
				
				object[i].B_frame = _colorkind;
			}

			break;
		}

	}

	public void logic() {
		switch (kind) {
		case 0:
		case 1:
		case 2:
		case 3:
			for (int i = 0; i < object.length; i++) {
				if (object[i].B_exist == 1) {
					// Position uses the radius from before this call's growth.
					object[i].f_x = object[i].initx + GameLibrary.cos(object[i].f_angle, object[i].f_r);
					object[i].f_y = object[i].inity + GameLibrary.sin(object[i].f_angle, object[i].f_r);

					object[i].f_r += object[i].f_speed;
					// After the first call speed is never below 4: kinds 0 to 2 start at 3, move
					// 3, then 4 per call.
					object[i].f_speed -= 1;
					object[i].f_speed = Math.max(object[i].f_speed, 4);
					if (object[i].f_r >= i_limit) {
						object[i].f_r = i_limit;
						object[i].alpha -= 50;
						if (object[i].alpha <= 0) {
							object[i].B_exist = 0;
						}

					}
				}
			}
			break;
		case 4:
			for (int i = 0; i < object.length; i++) {
				if (object[i].B_exist == 1) {
					object[i].f_x = object[i].initx + GameLibrary.cos(object[i].f_angle, object[i].f_r);
					// Halving the y radius makes the orbit twice as wide as it is tall; the angle
					// steps by 5 per call.
					object[i].f_y = object[i].inity + GameLibrary.sin(object[i].f_angle, object[i].f_r / 2);
					object[i].f_angle += 5;

					if (object[i].B_exist == 1) {
						if (unit == null || unit.hp <= 0 || unit.getState() != 26) {
							object[i].B_exist = 2;
						}
					}

					if (object[i].B_exist == 2) {
						object[i].alpha -= 20;
						if (object[i].alpha <= 0) {
							object[i].B_exist = 0;
						}
					}

				}
			}
			break;
		}
		// Stops at the first particle not yet 0, so the star ends only when every particle has.
		for (int i = 0; i < object.length; i++) {
			if (!(object[i].B_exist == 0)) {
				break;
			} else if (i == object.length - 1) {
				B_exist = 0;
			}
		}
	}

	public void paint(Canvas canvas, Bitmap[] bitmap) {
		Paint paint = new Paint();
		ColorChange colorChange = new ColorChange();
		paint.setColorFilter(new ColorMatrixColorFilter(colorChange.getColorMatrix()));
		for (int i = 0; i < object.length; i++) {
			// Only state 1 is drawn; each particle's alpha is set on the shared paint just before
			// its bitmap.
			if (object[i].B_exist == 1) {
				paint.setAlpha(object[i].alpha);
				Matrix matrix = new Matrix();
				
				matrix.setScale(object[i].f_scalex, object[i].f_scaley, bitmap[object[i].B_frame].getWidth()/2, bitmap[object[i].B_frame].getHeight()/2);

				GameLibrary.DrawBitmap(canvas, bitmap[object[i].B_frame], object[i].f_x, object[i].f_y , matrix, 4, paint);
			}
		}
	}
}
