package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.socoGameEngine.GameLibrary;

/**
 * An enemy shot falling towards the barrier. Type 0 (2 frames) is finished by GameUnit when it
 * hits. Type 1 (5 frames) is only marked there (b_atk): it lands behind the barrier, bursts
 * through frames 1..4 and then deals its damage itself.
 */
public class DrawBullet extends ObjectEvent {
	byte B_type;
	boolean b_atk = false;
	int i_damage;
	int anchor;

	public DrawBullet(byte type, float x, float y, int w, int h, int _anchor, float speed, int damage) {
		super(x, y, w, h);
		B_type = type;
		anchor = _anchor;
		f_speed = speed;
		i_damage = damage;
		B_exist = 1;
	}

	public void run() {
		i_time++;
		// Once marked, it no longer falls. It steps one burst frame every other frame, and after
		// frame 4 it deals its damage once and is removed.
		if (b_atk) {
			if (i_time > 1) {
				i_time = 0;
				B_frame++;
				if (B_frame > 4) {
					B_frame = 4;
					B_exist = 0;
					GameUnit.instance.ObjectHurt(i_damage);
				}
			}
		} else {
			f_y += f_speed;
			// Only type 0 animates while falling, switching between frames 0 and 1.
			if (B_type == 0 && i_time > 1) {
				i_time = 0;
				B_frame = (B_frame + 1) % 2;
			}
			// Removed only once it is wholly below the screen.
			if (getRect().top > GameSetting.GameScreenHeight) {
				B_exist = 0;
			}
		}
	}

	public Rect getRect() {
		float[] coor = GameLibrary.getAnchor(i_width, i_height, anchor);
		int left = (int) (f_x + coor[0]);
		int top = (int) (f_y + coor[1]);
		return new Rect(left, top, left + i_width, top + i_height);
	}

	@Override
	public void paint(Canvas canvas, Bitmap[] bitmap) {
		GameLibrary.DrawBitmap(canvas, bitmap[B_frame], f_x, f_y, null, anchor, null);
	}
}
