package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

/**
 * Lesson picture shown over the screen that opened it, with its caption directly under it. It is
 * opened with forbidModule and closes on a tap.
 */
public class GameShowKeyPic extends com.socoGameEngine.Module {
	/**
	 * Lessons still to show: 0 the shop on map 0 level 1, 1 and 2 the friend and item hints, 3
	 * follows 2, 4 the shop on map 0 level 4.
	 */
	public static boolean[] iskai = { true, false, false, false, true };
	/**
	 * Frames the battle under this picture stays darkened; GameUnit counts it down while painting.
	 */
	public static int jiaoxue = 0;

	String keypic;
	String textpic;
	Bitmap bitmap;
	Bitmap bitmap_text;
	boolean anjian = false;

	public GameShowKeyPic(String _keypic) {
		keypic = _keypic;
	}

	public GameShowKeyPic(String _keypic, String _textpic) {
		keypic = _keypic;
		textpic = _textpic;
	}

	@Override
	public boolean initialize() {
		bitmap = GameImage.getImage(keypic);
		if (textpic != null) {
			bitmap_text = GameImage.getImage(textpic);
		}
		// Cleared so that only a press made after this picture opened can close it.
		anjian = false;
		// Set at once, so the battle underneath is already darkened on the first frame, before run
		// has been called.
		jiaoxue = 1;
		return false;
	}

	@Override
	public void initwordpic() {

	}

	@Override
	public void Release() {
		GameImage.delImage(bitmap);
		GameImage.delImage(bitmap_text);
		bitmap = null;
		bitmap_text = null;
	}

	private void close() {
		GameMedia.playSound(R.raw.stageon, 0);
		GameManager.forbidModule(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The back key closes it on release, the same way a tap does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return true;
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// Only a tap that also started here closes it, so the release of a drag begun under it
		// does not.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			anjian = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP && anjian) {
			anjian = false;
			close();
		}
	}

	@Override
	public void paint(Canvas canvas) {
		// Picture and caption are centred as one block. For example, a 200-high picture with a
		// 40-high caption on an 800-high screen gives tempy 280, and the caption starts at 480.
		int temph = bitmap.getHeight() + (bitmap_text != null ? bitmap_text.getHeight() : 0);
		int tempx = GameSetting.GameScreenWidth / 2 - bitmap.getWidth() / 2;
		int tempy = GameSetting.GameScreenHeight / 2 - temph / 2;
		canvas.drawBitmap(bitmap, tempx, tempy, null);
		if (bitmap_text != null) {
			canvas.drawBitmap(bitmap_text, GameSetting.GameScreenWidth / 2 - bitmap_text.getWidth() / 2, tempy + bitmap.getHeight(), null);
		}
	}

	@Override
	public void run() {
		// Set every frame it is on top, so the dimming ends with the frame it closes.
		jiaoxue = 1;
	}
}
