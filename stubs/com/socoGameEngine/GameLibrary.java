// Stand-in for the unavailable socoGameEngine: anchored drawing, bitmap digits, stretched panels and
// the degree-based maths the game uses. Anchors: 0 top-left, 1 bottom-left, 2 top-right,
// 3 bottom-right, 4 centre, 5 top-centre, 6 bottom-centre, 7 left-centre, 8 right-centre.
package com.socoGameEngine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;

import java.util.Random;

public class GameLibrary
{
	public static PaintFlagsDrawFilter pDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private static Random random = new Random();

	public static float[] getAnchor(int w, int h, int anchor)
	{
		float[] d = new float[2];
		if (anchor == 2 || anchor == 3 || anchor == 8)
			d[0] = -w;
		else if (anchor == 4 || anchor == 5 || anchor == 6)
			d[0] = -w / 2f;
		if (anchor == 1 || anchor == 3 || anchor == 6)
			d[1] = -h;
		else if (anchor == 4 || anchor == 7 || anchor == 8)
			d[1] = -h / 2f;
		return d;
	}

	public static void DrawBitmap(Canvas c, Bitmap bmp, float x, float y, Matrix m, int anchor, Paint p)
	{
		if (bmp == null)
			return;
		float[] d = getAnchor(bmp.getWidth(), bmp.getHeight(), anchor);
		if (m == null)
		{
			c.drawBitmap(bmp, x + d[0], y + d[1], p);
			return;
		}
		Matrix matrix = new Matrix(m);
		matrix.postTranslate(x + d[0], y + d[1]);
		c.drawBitmap(bmp, matrix, p);
	}

	public static void DrawNumber(Canvas c, Bitmap[] glyphs, float x, float y, char[] chars, String text, Paint p, byte anchor, float spacing)
	{
		String s = "";
		for (int i = 0; i < text.length(); i++)
			if (String.valueOf(chars).indexOf(text.charAt(i)) >= 0)
				s += text.charAt(i);
		if (s.length() == 0)
			return;
		int gw = glyphs[0].getWidth();
		int gh = glyphs[0].getHeight();
		float[] d = getAnchor((int) (s.length() * gw + (s.length() - 1) * spacing), gh, anchor);
		for (int i = 0; i < s.length(); i++)
			c.drawBitmap(glyphs[String.valueOf(chars).indexOf(s.charAt(i))], x + d[0] + i * (gw + spacing), y + d[1], p);
	}

	public static void drawText(String s, Canvas c, Paint p, float x, float y, int color, int color2, int anchor)
	{
		Paint.FontMetrics fm = p.getFontMetrics();
		float[] d = getAnchor((int) p.measureText(s), (int) (fm.descent - fm.ascent), anchor);
		float bx = x + d[0];
		float by = y + d[1] - fm.ascent;
		Paint.Style style = p.getStyle();
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(2);
		p.setColor(color2);
		c.drawText(s, bx, by, p);
		p.setStyle(Paint.Style.FILL);
		p.setColor(color);
		c.drawText(s, bx, by, p);
		p.setStyle(style);
	}

	// A panel of w x h from a small frame: the corners (a third of the frame each way) stay, the
	// edges and the middle stretch.
	public static void paintUI(Canvas c, Bitmap frame, int x, int y, int w, int h, int anchor, int mode, Paint p)
	{
		float[] d = getAnchor(w, h, anchor);
		int left = (int) (x + d[0]);
		int top = (int) (y + d[1]);
		int cw = frame.getWidth() / 3;
		int ch = frame.getHeight() / 3;
		int[] sx = { 0, cw, frame.getWidth() - cw, frame.getWidth() };
		int[] sy = { 0, ch, frame.getHeight() - ch, frame.getHeight() };
		int[] dx = { left, left + cw, left + w - cw, left + w };
		int[] dy = { top, top + ch, top + h - ch, top + h };
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				c.drawBitmap(frame, new Rect(sx[i], sy[j], sx[i + 1], sy[j + 1]), new Rect(dx[i], dy[j], dx[i + 1], dy[j + 1]), p);
	}

	public static float getAngle(float x1, float y1, float x2, float y2)
	{
		float a = (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
		return a < 0 ? a + 360 : a;
	}

	public static float sqrtValue(float x1, float y1, float x2, float y2)
	{
		return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	public static float sin(float angle, float r)
	{
		return (float) (r * Math.sin(Math.toRadians(angle)));
	}

	public static float cos(float angle, float r)
	{
		return (float) (r * Math.cos(Math.toRadians(angle)));
	}

	// Turns (px, py) about (cx, cy) by angle degrees, as Matrix.setRotate(angle, cx, cy) does.
	public static float[] getRotateCoordinates(float angle, float px, float py, float cx, float cy)
	{
		float dx = px - cx;
		float dy = py - cy;
		return new float[] { cx + cos(angle, dx) - sin(angle, dy), cy + sin(angle, dx) + cos(angle, dy) };
	}

	public static float getPercent(float value, float total, float max)
	{
		return value * total / max;
	}

	public static int getIntRandom(int min, int max)
	{
		if (min > max)
			return getIntRandom(max, min);
		return min + random.nextInt(max - min + 1);
	}

	public static float getFloatRandom(float min, float max)
	{
		return min + random.nextFloat() * (max - min);
	}
}
