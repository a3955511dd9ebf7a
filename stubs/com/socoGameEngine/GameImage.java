// Stand-in for the unavailable socoGameEngine: PNGs from assets/<path>.png, scaled by
// GameConfig.f_zoom and cached by path.
package com.socoGameEngine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class GameImage
{
	private static HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	private static Bitmap load(String path, boolean report)
	{
		try
		{
			InputStream in = MainActivity.instance.getAssets().open(path + ".png");
			Bitmap b = BitmapFactory.decodeStream(in);
			in.close();
			if (GameConfig.f_zoom != 1)
				b = Bitmap.createScaledBitmap(b, Math.max(1, (int) (b.getWidth() * GameConfig.f_zoom)), Math.max(1, (int) (b.getHeight() * GameConfig.f_zoom)), true);
			return b;
		}
		catch (Exception e)
		{
			if (report)
				System.out.println("GameImage: missing " + path + ".png");
			return null;
		}
	}

	public static synchronized Bitmap getImage(String path)
	{
		Bitmap b = cache.get(path);
		if (b == null)
		{
			b = load(path, true);
			if (b != null)
				cache.put(path, b);
		}
		return b;
	}

	public static Bitmap getFromAssets(String path)
	{
		return load(path, true);
	}

	// Cuts a sheet into cols x rows equal frames, in reading order.
	public static Bitmap[] getAutoSizecutBitmap(String path, int cols, int rows, byte order)
	{
		Bitmap b = getImage(path);
		if (b == null)
			return null;
		int w = b.getWidth() / cols;
		int h = b.getHeight() / rows;
		Bitmap[] frames = new Bitmap[cols * rows];
		for (int j = 0; j < rows; j++)
			for (int i = 0; i < cols; i++)
				frames[j * cols + i] = Bitmap.createBitmap(b, i * w, j * h, w, h);
		return frames;
	}

	// prefix0, prefix1, ... up to the first missing file (the series may also start at 1).
	public static Bitmap[] getNolimitAutoSizeImage(String prefix)
	{
		ArrayList<Bitmap> list = new ArrayList<Bitmap>();
		int i = 0;
		Bitmap b = load(prefix + i, false);
		if (b == null)
			b = load(prefix + ++i, true);
		while (b != null)
		{
			list.add(b);
			b = load(prefix + ++i, false);
		}
		return list.toArray(new Bitmap[list.size()]);
	}

	// Frees an image by dropping it from the cache; screens that still hold it keep drawing it.
	public static synchronized void delImage(Bitmap b)
	{
		cache.values().remove(b);
	}

	public static void delImageArray(Bitmap[] a)
	{
		if (a != null)
			for (Bitmap b : a)
				delImage(b);
	}

	public static synchronized void RemoveAllImage()
	{
		cache.clear();
	}
}
