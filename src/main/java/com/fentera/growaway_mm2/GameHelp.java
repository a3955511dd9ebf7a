/*
 * Shows a help screen of five tutorial images laid side by side, with a localized caption image
 * under each, over a gradient, rotating white rays and a bottom background strip. initialize loads
 * the images and gives their widths to tuodong. Touch events feed tuodong's onDown, onMove and
 * onUP, and paint reads its x offset and calls its run each frame, so dragging slides the whole
 * strip. The back key, or a press that both starts and ends on the back button, plays a sound and
 * calls ChangeModule(null).
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

public class GameHelp extends com.socoGameEngine.Module{

	Tuodong tuodong;
	
	/**
	 * Tutorial images, drawn in a row.
	 */
	Bitmap[] bitmap_help;
	/**
	 * Localized captions, index-matched to bitmap_help and drawn under them.
	 */
	Bitmap[] bitmap_help2;
	/**
	 * Index 1 is the bottom background strip and index 2 is the back button.
	 */
	Bitmap[] bitmap_bg;
	
	ShinEffect[] shineeffect = new ShinEffect[18];// 光环
	
	@Override
	public void initwordpic() {

	}

	@Override
	public void Release() {
		
		// Frees both help image arrays; Release must not run before initialize, or these arrays
		// are still null.
		for(int i = 0;i<bitmap_help.length;i++){
			GameImage.delImage(bitmap_help[i]);
		}
		bitmap_help = null;
		
		for(int i = 0;i<bitmap_help2.length;i++){
			GameImage.delImage(bitmap_help2[i]);
		}
		bitmap_help2 = null;
		
		shineeffect = null;
		
	}

	@Override
	public boolean initialize() {
		bitmap_bg = new Bitmap[3];
		
		bitmap_bg[1] = GameImage.getImage("bg");
		bitmap_bg[2] = GameImage.getImage("back");
		
		tuodong = new Tuodong();
		
		bitmap_help = new Bitmap[5];
		bitmap_help2 = new Bitmap[bitmap_help.length];
		
		int[] widths = new int[bitmap_help.length];
		
		for(int i = 0;i<bitmap_help.length;i++){
			// The loop index i runs 0..4, so files t2 to t6 are loaded.
			bitmap_help[i] = GameImage.getImage("language/t"+(i+2));
			bitmap_help2[i] = GameImage.getImage("language/" + GameSetting.Language + "/teach/t"+(i+2));
			widths[i] = bitmap_help[i].getWidth();
		}
		
		// The widths let tuodong lay out and limit the drag for images of unequal size.
		tuodong.init(30, widths);
		
		// Every ray shares one centre, 110 zoomed units from the left and 100 above the bottom
		// edge.
		int i_x = (int) (110*GameConfig.f_zoom);
		int i_y = (int) (GameSetting.GameScreenHeight-100*GameConfig.f_zoom);
		
		for (int i = 0; i < shineeffect.length; i++) {
			shineeffect[i] = new ShinEffect(); 
			shineeffect[i].x = i_x;
			shineeffect[i].y = i_y;
			// Integer division gives 360 / 18 = 20, so the rays start at 20, 40, ... 360 degrees,
			// evenly spaced.
			shineeffect[i].angle = 360 / shineeffect.length * (i + 1);
			// The oval's radius equals the screen height, so each wedge reaches past the screen
			// edges from its low-left centre.
			shineeffect[i].w = GameSetting.GameScreenHeight * 2;// 宽度为屏幕高度的2倍 
		}
		anjian_back = false;
		return false;
	}

	@Override
	public void paint(Canvas canvas) {
		Library2.paintjianbian(canvas, GameSetting.selectBgColor[0][0],
				GameSetting.selectBgColor[0][1]);
		Paint paint = new Paint();

		for (ShinEffect _shinEffect : shineeffect) {
			paint.setColor(Color.WHITE);
			paint.setAlpha(86);

			RectF oval = new RectF(_shinEffect.x - _shinEffect.w / 2,
					_shinEffect.y - _shinEffect.w / 2,
					_shinEffect.x + _shinEffect.w / 2,
					_shinEffect.y + _shinEffect.w / 2);

			// useCenter is true, so each ray is a filled 10-degree wedge.
			canvas.drawArc(oval, _shinEffect.angle, 10, true, paint);
			
			 //过中心点画圆弧，所以是三角形

			_shinEffect.angle += 2;
			// Adding 2 degrees per frame spins the rays; the wrap keeps angle within 0..360.
			if (_shinEffect.angle > 360) {
				_shinEffect.angle -= 360;
			}
		}
		
		canvas.drawBitmap(bitmap_bg[1], 0, GameSetting.GameScreenHeight-bitmap_bg[1].getHeight(), null);
		
		// With tuodong.x at 0 the first image is centred; each later one sits to its right,
		// separated by tuodong.jiege.
		int tempx = GameSetting.GameScreenWidth/2 - bitmap_help[0].getWidth()/2;
		int tempy = (int) (165*GameConfig.f_zoom);
		for(int i = 0;i<bitmap_help.length;i++){
			canvas.drawBitmap(bitmap_help[i], tuodong.x+tempx, tempy, null);
			canvas.drawBitmap(bitmap_help2[i], tuodong.x+tempx, tempy+bitmap_help[i].getHeight(), null);
			tempx+=bitmap_help[i].getWidth()+tuodong.jiege;
		}
		// run comes after drawing, so the offset it updates shows on the next frame.
		tuodong.run();
		
		// While pressed, the button is scaled 1.2 and shifted left and up by 10% of its size so it
		// grows about its centre; for width 100 it draws at x minus 10 with width 120.
		Library2.drawImage(canvas, bitmap_bg[2], 5*GameConfig.f_zoom-(anjian_back?bitmap_bg[2].getWidth()*0.1f:0), GameSetting.GameScreenHeight-bitmap_bg[2].getHeight()-5*GameConfig.f_zoom-(anjian_back?bitmap_bg[2].getHeight()*0.1f:0), anjian_back?1.2f:1, anjian_back?1.2f:1, 255, 0, 0, 0);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		boolean iskeydown = false;
		// Returning true marks the back key as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			iskeydown = true;
			GameMedia.playSound(R.raw.stageon, 0);
			GameManager.ChangeModule(null);
		}
		return iskeydown;
	}

	/**
	 * True only while a touch that began on the back button is held; cleared on every release.
	 */
	boolean anjian_back = false;
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// Only presses above 85% of the screen height start a drag, so the bottom bar does not
			// move the images; at height 800 this means y < 680.
			if(y<GameSetting.GameScreenHeight*0.85f)
			tuodong.onDown(x);
						
			// The hit box is the unscaled button rectangle as drawn.
			if (Library2
					.CollisionTest(
							x,
							y,
							(int) (5 * GameConfig.f_zoom),
							GameSetting.GameScreenHeight
									- bitmap_bg[2].getHeight() - (int) (5 * GameConfig.f_zoom),
							(int) (5 * GameConfig.f_zoom)
									+ bitmap_bg[2].getWidth(),
							GameSetting.GameScreenHeight
									- bitmap_bg[2].getHeight()
									- (int) (5 * GameConfig.f_zoom)
									+ bitmap_bg[2].getHeight())) {
				
				anjian_back = true;
			}
			
		}else if(event.getAction()==MotionEvent.ACTION_MOVE){
			
			tuodong.onMove(x);
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			// The drag is ended before the button check, whatever was touched.
			tuodong.onUP(x);

			// Leaving needs both the press and the release inside the button.
			if (anjian_back) {
				
				if (Library2
						.CollisionTest(
								x,
								y,
								(int) (5 * GameConfig.f_zoom),
								GameSetting.GameScreenHeight
										- bitmap_bg[2].getHeight() - (int) (5 * GameConfig.f_zoom),
								(int) (5 * GameConfig.f_zoom)
										+ bitmap_bg[2].getWidth(),
								GameSetting.GameScreenHeight
										- bitmap_bg[2].getHeight()
										- (int) (5 * GameConfig.f_zoom)
										+ bitmap_bg[2].getHeight())) {
					GameMedia.playSound(R.raw.stageon, 0);
					GameManager.ChangeModule(null);
				}
			
			}

			anjian_back = false;
		}

	}

	@Override
	public void run() {

	}

}
