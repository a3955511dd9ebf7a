/*
 * Shows either a timed story of panels (type 0) or one full-screen picture (type 1), and moves to
 * the next module on touch. In story mode, paint both draws the panels and advances the reveal:
 * each frame adds to index2, and once index2 passes the current row's wait, one more panel from
 * data appears. Touch reads the same index. Before the last panel (the yes image) is showing, a
 * tap reveals every panel at once; after that, a tap on the yes image starts the quest.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.Module;

public class GameShowStroy  extends Module {
	/**
	 * In story mode, slots 0 to 6 hold panels s0 to s6 and slot 7 holds the yes button, and each
	 * slot matches the same row of data.
	 */
	Bitmap[] bitmap;
	int[][] data;
	/**
	 * index is the last panel drawn; index2 counts the frames spent on it.
	 */
	int index = 0;
	int index2 = 0;
	byte B_type = 0;// 0为剧情，1为单张图片
	/**
	 * Both offsets move every drawn panel and the button hit box by the same amount, so taps match
	 * what is shown; at zoom 1 the button box starts at (377, 702).
	 */
	int offsetX = -(int)(28*GameConfig.f_zoom);
	int offsetY = -(int)(28*GameConfig.f_zoom);
	public GameShowStroy(int _type){
		B_type = (byte)_type;
	}
	public void initwordpic() {
	}
	@Override
	public void Release() {
		for (int i = 0; i < bitmap.length; i++)
			GameImage.delImage(bitmap[i]);
		bitmap = null;
	}

	@Override
	public boolean initialize() {
		if(B_type == 0){
			bitmap = new Bitmap[8];
			for(int i = 0;i<bitmap.length - 1;i++)
				bitmap[i] = GameImage.getImage("game/s"+i);
			bitmap[7] = GameImage.getImage("yes");
			// 每行：x, y, 显示下一张前等待的帧数
			data = new int[][] { { (int) (83 * GameConfig.f_zoom),(int) (50 * GameConfig.f_zoom), 35 },{ (int) (83 * GameConfig.f_zoom),(int) (260 * GameConfig.f_zoom), 22 },
					{ (int) (228 * GameConfig.f_zoom),(int) (259 * GameConfig.f_zoom) ,30},{(int)(83*GameConfig.f_zoom),(int) (383 * GameConfig.f_zoom) ,30},
					{(int)(84*GameConfig.f_zoom),(int) (498 * GameConfig.f_zoom) ,22},{(int)(318*GameConfig.f_zoom),(int) (497 * GameConfig.f_zoom) ,30},
					{(int)(81*GameConfig.f_zoom),(int) (659 * GameConfig.f_zoom) ,20},{(int)(405*GameConfig.f_zoom),(int) (730 * GameConfig.f_zoom) ,80}};
			index = 0;
			index2 = 0;
		}
		else if(B_type ==1){
			bitmap = new Bitmap[1];
			bitmap[0] = GameImage.getImage("game/pic1");
			
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if(B_type == 0){
				// A tap is tested against the button only once the button is drawn; earlier taps
				// jump to the last panel.
				if(index >= bitmap.length - 1){
					if (Library2.CollisionTest(
							(int) event.getX(),
							(int) event.getY(),
							data[bitmap.length - 1][0]+ offsetX,
							data[bitmap.length - 1][1]+ offsetY,
							data[bitmap.length - 1][0]
									+ bitmap[bitmap.length - 1]
											.getWidth() + offsetX,
							data[bitmap.length - 1][1]
									+ bitmap[bitmap.length - 1]
											.getHeight() + offsetY)) {
						// Sets the map flag and quest mode before saveGame runs and before the
						// module reset.
						GameMap2.MapID1_1 = true;
						GameStageWait.B_mode = GameStageWait.Quest;
						GameMedia.playSound(R.raw.startstage, 0);
						new GameData().saveGame();
						GameManager.ResetToRunModule(new GameMainModule());
					}
				}
				else {
					index2 = 0;
					index = bitmap.length - 1;
				}
			}
			else if(B_type == 1){
				GameMedia.playSound(R.raw.startstage, 0);	
				GameBegin2.gotoGamemap2 = false;
				GameManager.ResetToRunModule(new GameBegin2());
			}
		}
		
	}

	@Override
	public void paint(Canvas canvas) {
		// Nothing is drawn once the first image has been recycled.
		if(bitmap[0].isRecycled()==false){
			if (B_type == 0){
				canvas.drawColor(Color.BLACK);
				for (int i = 0; i < index + 1 && i < bitmap.length; i++) {
					canvas.drawBitmap(bitmap[i], data[i][0]+offsetX,
							data[i][1]+offsetY, null);

				}
				index2++;
				// A panel stays the newest for wait+1 frames: with wait 35, index2 reaches 36 on
				// the 36th paint, and only then does the next panel appear.
				if (index2 > data[index][2]) {
					index2 = 0;
					index++;
					// Clamping keeps index a valid row of data, so the last panel and the button
					// stay on screen.
					if (index >= bitmap.length) {
						index = bitmap.length - 1;
					}
				}
			}
			else
				GameLibrary.DrawBitmap(canvas, bitmap[0], GameSetting.GameScreenWidth/2,GameSetting.GameScreenHeight/2, null, 4, null);
		}
	}

	@Override
	public void run() {

	}
}
