package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.socoGameEngine.GameImage;

/**
 * Battle background of one map, stretched over the whole screen.
 */
public class GameBg {
	Bitmap bitmap;

	public GameBg(int map) {
		// The image name comes from the map number; map 2 loads GameBg/bg2.
		bitmap = GameImage.getImage("GameBg/bg" + map);
	}

	public void paint(Canvas canvas) {
		// A null source rect takes the whole bitmap and scales it to the destination.
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight), null);
	}
}
