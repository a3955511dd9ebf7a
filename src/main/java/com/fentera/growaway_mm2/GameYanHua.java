package com.fentera.growaway_mm2;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;

/**
 * Fireworks. Each slot holds one burst; a particle is {x, y, speedx, speedy, life, lifemax,
 * lastx, lasty}.
 */
public class GameYanHua {
	/**
	 * Ten slots; addyanhua takes a null slot as free.
	 */
	public static int[][][] yanhua = new int[10][][];

	/**
	 * Starts a burst of k particles at (x, y) in slot id, or in the first free slot when id is -1.
	 * Nothing starts when every slot is busy.
	 */
	public static void addyanhua(int id, int k, int x, int y, int speedx, int speedy, int life, boolean isMenu) {
		// A given id replaces whatever burst is already in that slot.
		if (id < 0) {
			for (int i = 0; i < yanhua.length; i++) {
				if (yanhua[i] == null) {
					id = i;
					break;
				}
			}
			if (id < 0) {
				return;
			}
		}
		int[][] p = new int[k][];
		for (int i = 0; i < k; i++) {
			int angle = GameLibrary.getIntRandom(0, 359);
			// Each spark gets 30 to 100 % of the speed, so the burst fills a disc instead of
			// forming a ring.
			int percent = GameLibrary.getIntRandom(30, 100);
			// Each spark lives from life up to about half as long again, so the sparks die out
			// unevenly.
			int templife = life + GameLibrary.getIntRandom(0, life / 2);
			p[i] = new int[] { x, y,
					(int) GameLibrary.cos(angle, speedx * percent / 100),
					(int) GameLibrary.sin(angle, speedy * percent / 100),
					templife, templife, x, y };
		}
		yanhua[id] = p;
	}

	/**
	 * Moves a burst one frame: the sparks slow down and fall. Returns true when it is spent.
	 */
	public static boolean updatayanhua(int[][] p) {
		// A burst with no particles counts as spent at once.
		boolean over = true;
		for (int i = 0; i < p.length; i++) {
			if (p[i][4] > 0) {
				// The old position is kept so the tail can be drawn from it.
				p[i][6] = p[i][0];
				p[i][7] = p[i][1];
				p[i][0] += p[i][2];
				p[i][1] += p[i][3];
				// Integer decay truncates toward zero, so speed 10 runs 8, 6, 4, 3, 2, 1, 0. The
				// +1 on the vertical speed acts as gravity.
				p[i][2] = p[i][2] * 4 / 5;
				p[i][3] = p[i][3] * 4 / 5 + 1;
				p[i][4]--;
				over = false;
			}
		}
		return over;
	}

	/**
	 * Draws the sparks in color (RGB) and, with tail, a line back to the last position in color2.
	 * Both fade out with the spark's life.
	 */
	public static void paintyanhua(Canvas canvas, int[][] p, int color, int color2, int size, boolean tail) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(size * GameConfig.f_zoom / 2);
		for (int i = 0; i < p.length; i++) {
			if (p[i][4] > 0) {
				// Only reached while life is above 0, and lifemax is never below life, so the
				// division is never by zero. Life 15 of 30 gives alpha 127.
				int alpha = 255 * p[i][4] / p[i][5];
				if (tail) {
					paint.setColor(color2);
					paint.setAlpha(alpha / 2);
					canvas.drawLine(p[i][6], p[i][7], p[i][0], p[i][1], paint);
				}
				paint.setColor(color);
				paint.setAlpha(alpha);
				canvas.drawCircle(p[i][0], p[i][1], size * GameConfig.f_zoom / 2, paint);
			}
		}
	}
}
