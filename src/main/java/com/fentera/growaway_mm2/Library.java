/*
 * Static helpers with no shared state: a multi-pass neighbour blur for a Bitmap, an in-place
 * quicksort of ObjectEvent arrays by f_sortkeyword, a polar offset for a point, and adding a value
 * to a short array when it is absent.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.socoGameEngine.GameLibrary;

public class Library {

	public static Bitmap SetBlur(Bitmap bmpSource, int Blur) {
		int pixels[] = new int[bmpSource.getWidth() * bmpSource.getHeight()];
		int pixelsRawSource[] = new int[bmpSource.getWidth()
				* bmpSource.getHeight() * 3];
		int pixelsRawNew[] = new int[bmpSource.getWidth()
				* bmpSource.getHeight() * 3];
		bmpSource.getPixels(pixels, 0, bmpSource.getWidth(), 0, 0,
				bmpSource.getWidth(), bmpSource.getHeight());
		// Each pass rebuilds pixels with Color.rgb, which makes them opaque. With Blur of 0 or
		// less, the source pixels are copied unchanged into the new ARGB_8888 bitmap.
		for (int k = 1; k <= Blur; k++) {
			for (int i = 0; i < pixels.length; i++) {
				pixelsRawSource[i * 3 + 0] = Color.red(pixels[i]);
				pixelsRawSource[i * 3 + 1] = Color.green(pixels[i]);
				pixelsRawSource[i * 3 + 2] = Color.blue(pixels[i]);
			}
			// Channels are interleaved, so an offset of 3 reaches the same channel of the next
			// pixel and width*3 the same channel one row away. Each value becomes the average of
			// up, left, right and down, with integer division truncating before Math.round.
			int CurrentPixel = bmpSource.getWidth() * 3 + 3;
			for (int i = 0; i < bmpSource.getHeight() - 3; i++) {
				for (int j = 0; j < bmpSource.getWidth() * 3; j++) {
					CurrentPixel += 1;
					int sumColor = pixelsRawSource[CurrentPixel
							- bmpSource.getWidth() * 3];
					sumColor += pixelsRawSource[CurrentPixel - 3];
					sumColor += pixelsRawSource[CurrentPixel + 3];
					pixelsRawNew[CurrentPixel] = Math
							.round((sumColor + pixelsRawSource[bmpSource
									.getWidth() * 3 + CurrentPixel]) / 4);
				}
			}
			for (int i = 0; i < pixels.length; i++) {
				pixels[i] = Color.rgb(pixelsRawNew[i * 3 + 0],
						pixelsRawNew[i * 3 + 1], pixelsRawNew[i * 3 + 2]);
			}
		}
		Bitmap bmpReturn = Bitmap.createBitmap(bmpSource.getWidth(),
				bmpSource.getHeight(), Bitmap.Config.ARGB_8888);
		bmpReturn.setPixels(pixels, 0, bmpSource.getWidth(), 0, 0,
				bmpSource.getWidth(), bmpSource.getHeight());
		return bmpReturn;
	}

	/** 快速排序算法 */
	public static ObjectEvent[] quick_sort(ObjectEvent[] objectEvent, int low, int high) {
		// Sorts ascending by f_sortkeyword between low and high inclusive, in place, and returns
		// the same array. The pivot is a clone of the element at low, and that clone is what gets
		// written back at the final pivot slot. The scans also stop at null entries.
		ObjectEvent keyword = null;// 存储关键字
		if (low < high)
		{
			if(objectEvent[low]!=null) {
				keyword = (ObjectEvent) objectEvent[low].clone();
			}
			int i = low, j = high;
			while (i < j) {
				while (i < j && keyword != null
						&& objectEvent[i] != null
						&& objectEvent[j] != null
						&& objectEvent[j].f_sortkeyword >= keyword.f_sortkeyword) {
					j--;
				}
				if (i < j) {
					objectEvent[i++] = objectEvent[j];
				}
				while (i < j && keyword != null
						&& objectEvent[i] != null
						&& objectEvent[j] != null
						&& objectEvent[i].f_sortkeyword <= keyword.f_sortkeyword) {
					i++;
				}
				if (i < j) {
					objectEvent[j--] = objectEvent[i];
				}
			}
			objectEvent[i] = keyword;// 中心点
			quick_sort(objectEvent, low, i - 1);
			quick_sort(objectEvent, i + 1, high);
		}
		return objectEvent;
	}

	public static float[] transformcoordinate(float x, float y, float z,
			float angle) {
		// Returns the point z units from (x, y) along angle, using the engine's cos and sin
		// helpers.
		float[] coordinate = { x, y };
		coordinate[0] = x + GameLibrary.cos(angle, z);
		coordinate[1] = y + GameLibrary.sin(angle, z);
		return coordinate;
	}

	public static short[] addshortarray(short[] _short, short _value) {
		// Returns the same array if _value is already present, otherwise a new array one longer
		// with _value at the end; null or empty input gives a one-element array. Example: {3, 5}
		// with 7 gives {3, 5, 7}, and with 5 gives back the same {3, 5}.
		short[] result;
		if (_short != null && _short.length > 0) {
			result = null;
			for (int i = 0; i < _short.length; i++) {
				if(_short[i]==_value) {
					result = _short;
					break;
				}else if(i==(_short.length-1)) {
					result = new short[_short.length+1];
					for(int j=0;j<result.length;j++) {
						if(j<=_short.length-1) {
							result[j]=_short[j];
						}else {
							result[j]=_value;
						}
					}
				}
			}
		} else {
			result = new short[1];
			result[0]=_value;
		}
		return result;
	}
}
