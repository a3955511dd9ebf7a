package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.socoGameEngine.GameConfig;

import java.util.Calendar;
import java.util.Random;

/**
 * Drawing and maths helpers used by the screens.
 */
public class Library2 {
	static Random random = new Random();

	/**
	 * True when (x, y) lies inside the rectangle given by its edges.
	 */
	public static boolean CollisionTest(float x, float y, float left, float top, float right, float bottom) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}

	/**
	 * Draws the bitmap with its top-left corner at (x, y), scaled from that corner. A negative
	 * scale mirrors the image in place. The rotation pivot is in bitmap coordinates.
	 */
	public static void drawImage(Canvas canvas, Bitmap bitmap, float x, float y, float scalex, float scaley, int alpha, float angle, float pivotx, float pivoty) {
		Matrix matrix = new Matrix();
		// The order matters: rotate about the pivot, scale about the origin, shift any mirrored
		// axis back, then move to (x, y).
		matrix.setRotate(angle, pivotx, pivoty);
		matrix.postScale(scalex, scaley);
		if (scalex < 0) {
			// Shifting by -scalex times the width puts a mirrored image back at x. For example,
			// scale -1 on a 100-wide bitmap spans -100..0, and the shift moves it to 0..100.
			matrix.postTranslate(-scalex * bitmap.getWidth(), 0);
		}
		if (scaley < 0) {
			matrix.postTranslate(0, -scaley * bitmap.getHeight());
		}
		matrix.postTranslate(x, y);
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAlpha(alpha);
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	/**
	 * Draws s left to right from (x, y) with the glyph of each character; glyphs[j] shows
	 * chars[j]. Characters without a glyph are skipped.
	 */
	public static void DrawNumber(Canvas canvas, Bitmap[] glyphs, int x, int y, int h, int row, char[] chars, String s, Paint paint, int spacing) {
		// A character with no glyph is skipped without moving x. If chars repeats a character, the
		// first matching glyph wins.
		for (int i = 0; i < s.length(); i++) {
			for (int j = 0; j < chars.length; j++) {
				if (s.charAt(i) == chars[j]) {
					canvas.drawBitmap(glyphs[j], x, y, paint);
					x += glyphs[j].getWidth() + spacing;
					break;
				}
			}
		}
	}

	/**
	 * Stretches the frame bitmap to a w x h panel at (x, y): the corners keep their size, the
	 * edges and the middle are stretched.
	 */
	public static void paintUI(Canvas canvas, Paint paint, Bitmap bitmap, int x, int y, int w, int h, int color) {
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		// Corners are capped at a third of the bitmap and half of the panel, so they never
		// overlap. With a 90-wide bitmap and a 40-wide panel, cw is 20 and the middle column is
		// drawn 0 wide.
		int cw = Math.min(bw / 3, w / 2);
		int ch = Math.min(bh / 3, h / 2);
		int[] sx = { 0, cw, bw - cw, bw };
		int[] sy = { 0, ch, bh - ch, bh };
		int[] dx = { x, x + cw, x + w - cw, x + w };
		int[] dy = { y, y + ch, y + h - ch, y + h };
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				canvas.drawBitmap(bitmap, new Rect(sx[j], sy[i], sx[j + 1], sy[i + 1]),
						new Rect(dx[j], dy[i], dx[j + 1], dy[i + 1]), paint);
			}
		}
	}

	/**
	 * Draws s with its baseline at y, in color with an edge in color2. Uses the text size already
	 * set on paint.
	 */
	public static void drawString(Canvas canvas, Paint paint, String s, int x, int y, int color, int color2) {
		paint.setAntiAlias(true);
		// The stroke is drawn first and the fill over it, so only the outer half of the edge
		// shows. paint is left in FILL style with color set.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3 * GameConfig.f_zoom);
		paint.setColor(color2);
		canvas.drawText(s, x, y, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawText(s, x, y, paint);
	}

	/**
	 * Fills the whole screen with a vertical gradient from color (top) to color2 (bottom).
	 */
	public static void paintjianbian(Canvas canvas, int color, int color2) {
		Paint paint = new Paint();
		paint.setShader(new LinearGradient(0, 0, 0, GameSetting.GameScreenHeight, color, color2, Shader.TileMode.CLAMP));
		canvas.drawPaint(paint);
	}

	/**
	 * Covers the rectangle given by its edges with color at the given alpha.
	 */
	public static void paintzhao(Canvas canvas, Paint paint, int color, int alpha, int left, int top, int right, int bottom) {
		paint.setColor(color);
		paint.setAlpha(alpha);
		canvas.drawRect(left, top, right, bottom, paint);
	}

	/**
	 * Random int from min to max, both included.
	 */
	public static int throwDice(int min, int max) {
		// max must not be below min; otherwise nextInt gets a bound of 0 or less and throws.
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * Swaps two random entries of a, times times.
	 */
	public static void RandomArray(int[] a, int times) {
		for (int i = 0; i < times; i++) {
			// j and k can be equal, which makes that swap a no-op. An empty array throws unless
			// times is 0.
			int j = random.nextInt(a.length);
			int k = random.nextInt(a.length);
			int temp = a[j];
			a[j] = a[k];
			a[k] = temp;
		}
	}

	/**
	 * Calendar days from start to end; 0 on the same day or when end is earlier. No start date
	 * (no reward claimed yet) counts as a broken streak, so the reward starts at day 1.
	 */
	public static long daysBetween(Calendar start, Calendar end) {
		if (start == null) {
			return 2;
		}
		// Works on a copy, so the caller's start is left unchanged.
		Calendar day = (Calendar) start.clone();
		// Time of day is dropped so that only dates count. Start at 23:00 one day and end at 01:00
		// the next gives 1.
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		long days = 0;
		day.add(Calendar.DAY_OF_MONTH, 1);
		// Counts each midnight after start up to and including end. An end of exactly midnight
		// counts as that day.
		while (!day.after(end)) {
			days++;
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		return days;
	}
}
