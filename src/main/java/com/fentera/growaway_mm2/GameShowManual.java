package com.fentera.growaway_mm2;

import android.graphics.Canvas;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;

/**
 * Card of an enemy kind seen in battle for the first time: the picture of the manual's enemy page
 * grows in from nothing and, like a lesson picture, a tap closes it.
 */
public class GameShowManual extends GameShowKeyPic {

	float textsize;

	public GameShowManual(int _kind) {
		super("language/" + GameSetting.Language + "/help0/enemy/" + _kind);
	}

	@Override
	public boolean initialize() {
		// This replaces the parent's setup without calling it, so it never loads a caption and
		// never sets jiaoxue. The battle under the card is therefore not darkened.
		bitmap = GameImage.getImage(keypic);
		textsize = 0;
		anjian = false;
		return false;
	}

	@Override
	public void paint(Canvas canvas) {
		int tempX = (int) (GameSetting.GameScreenWidth / 2 - bitmap.getWidth() * textsize / 2);
		// Centred on the scaled size, then raised by 10 zoomed pixels.
		int tempY = (int) (GameSetting.GameScreenHeight / 2 - bitmap.getHeight() * textsize / 2 - (int) (10 * GameConfig.f_zoom));
		Library2.drawImage(canvas, bitmap, tempX, tempY, textsize, textsize, 255, 0, 0, 0);
		// grow the picture in until it reaches full size
		textsize += 0.3f;
		if (textsize >= 1.0f) {
			textsize = 1.0f;
		}
	}

	@Override
	public void run() {

	}
}
