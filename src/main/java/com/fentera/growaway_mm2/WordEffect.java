/*
 * Draws a word image attached to a Unit and fades it out. The constructor picks the image index by
 * matching the text against the word table and remembers the offset from the unit. When the time
 * limit is -1, logic keeps the effect pinned to the unit until the unit disappears. Otherwise
 * logic counts frames up to the limit, or stops counting once the unit is gone, and then lowers
 * alpha by 20 per frame until the effect is removed.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.socoGameEngine.GameLibrary;

/**
 * 文字Effect.
 */
public class WordEffect extends ObjectEvent{
	final String[] word = new String[]{};
	byte B_kind;
	Unit unit;
	float fixx, fixy;
	byte B_timelimit;
	public WordEffect(Unit _unit, String _word, float _x, float _y, int time) {
		f_x = _x;
		f_y = _y;
		fixx = f_x - _unit.getX();
		fixy = f_y - _unit.getY();
		unit = _unit;
		// The byte cast wraps time values above 127 to negatives.
		B_timelimit = (byte) time;
		for (int i = 0; i < word.length; i++) {
			if (_word.equals(word[i])) {
				B_kind = (byte) i;
				break;
			}
		}
		B_exist = 1;
	}

	@Override
	public void paint(Canvas canvas, Bitmap[] bitmap) {
		Paint mypaint = new Paint();
		mypaint.setAlpha(alpha);
		ColorChange change = new ColorChange();
		mypaint.setColorFilter(new ColorMatrixColorFilter(
				change.getColorMatrix()));
		GameLibrary.DrawBitmap(canvas, bitmap[B_kind], f_x, f_y, null, 4, mypaint);
	}

	@Override
	public void logic() {
		if (B_timelimit == -1 ) {
			f_x = unit.getX() + fixx;
			f_y = unit.getY() + fixy;
			if (unit.B_exist == 0) {
				B_exist = 0;
			}
		} else {
			// A missing or vanished unit sets B_exist to 2, which skips the countdown and goes
			// straight to fading.
			if(unit == null || unit.B_exist == 0) B_exist = 2;
			if (B_exist != 2 && i_time < B_timelimit) i_time++;
			else {
				alpha -= 20;
				if (alpha <= 0) {
					alpha = 0;
					B_exist = 0;
				}
			}
		}
	}
}
