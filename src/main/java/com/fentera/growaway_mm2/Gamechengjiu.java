/*
 * Runs the achievements screen. initialize loads the images, reads each achievement's earned state
 * from GameData and lays out one GameButton per achievement in a four-column grid. paint draws
 * that grid every frame, adds a detail popup while index is 1, and draws the back button last.
 * Touch input arms and fires the back button, or opens the popup with the tapped achievement's
 * text. The back key or a back-button release with no popup open leaves the screen. Release drops
 * the images, so initialize must run again before the next paint.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.TextBox;

/**
 * 成就主模块
 */
public class Gamechengjiu extends com.socoGameEngine.Module {
	
	/**
	 * Holds one button per row of Achievement, in the same order, so button i's hit area belongs
	 * to Achievement[i].
	 */
	GameButton[] gameButton;
	
	/**
	 * Set to 0 while only the grid is shown and 1 while the detail popup is open. Both paint and
	 * onTouchEvent branch on it.
	 */
	int		index = 0;
	
	/**
	 * True from an ACTION_DOWN on the back button until the next ACTION_UP. While it is true,
	 * paint draws the button 1.2 times larger.
	 */
	boolean anjian_back = false;
	
	Bitmap bitmap_button;
	
	/**
	 * Frame 0 is the full background tile and frame 1 is one row strip. draw stacks three strips,
	 * which hold the grid's rows.
	 */
	Bitmap bitmap_bg[];
	
	Bitmap sidaiBitmap;
	
	Bitmap[] cupBitmap;
	
	Bitmap[] iconbitmap;
	
	Bitmap tipBitmap;
	
	TextBox textBox;
	
	Bitmap[] wordbitmap;
	
	/**
	 * Frees the loaded image arrays and drops the references. paint and onTouchEvent dereference
	 * these fields, so the module must be initialized again before it is drawn.
	 */
	public void Release() {
		textBox = null;
		GameImage.delImageArray(bitmap_bg);
		bitmap_bg = null;
		GameImage.delImage(sidaiBitmap);
		sidaiBitmap = null;
		GameImage.delImageArray(cupBitmap);
		GameImage.delImageArray(iconbitmap);
		cupBitmap = null;
		iconbitmap = null;
		gameButton = null;
		GameImage.delImageArray(wordbitmap);
		wordbitmap = null;
	}

	// {成就编号, 获得状态}
	short Achievement[][] = {
			{0, 0},{1, 0},{2, 0}, {3, 0}, {4, 0}, {5, 0},{6, 0},{7, 0},{8, 0},{9, 0},{10, 0},{11, 0},
	};

	@Override
	public boolean initialize() {
		textBox = new TextBox();
		textBox.setTextSize((int)(26*GameConfig.f_zoom));
		textBox.setDefaultColor(0xffffffff);
		textBox.setString(" ");
		// Sets the box 80 zoomed pixels narrower than the screen. paint draws the text at x = 40
		// zoomed pixels, which leaves a 40 pixel margin on each side.
		textBox.setBoxSize(GameSetting.GameScreenWidth-(int)(80*GameConfig.f_zoom), 80);
		index = 0;
		bitmap_button = GameImage.getImage("back");
		bitmap_bg = GameImage.getNolimitAutoSizeImage("achievement/bg");
		sidaiBitmap = GameImage.getImage("achievement/sidai");
		tipBitmap = GameImage.getImage("shop/tip");
		anjian_back = false;
		cupBitmap = GameImage.getNolimitAutoSizeImage("achievement/cup");
		iconbitmap = GameImage.getNolimitAutoSizeImage("achievement/cj_");
		// Outside HTC mode the table is cut to ids 0 to 9. The grid then has rows of 4, 4 and 2
		// instead of three full rows of 4.
		if (!GameSetting.MODE_HTC) {
			Achievement = new short[][] {
					{0, 0},{1, 0},{2, 0}, {3, 0}, {4, 0}, {5, 0},{6, 0},{7, 0},{8, 0},{9, 0},
			};
		}
		for (int i = 0; i < Achievement.length; i++) {
			// Overwrites the earned flag with the saved state. draw treats 0 as not earned and
			// dims that cup.
			Achievement[i][1] = GameData.GetAchState(Achievement[i][0],1);
		}
		gameButton = new GameButton[Achievement.length];
		int tempx = 0;
		int tempy = 0;
		// Starts at the top edge of the vertically centred background, the same y that paint
		// passes to draw.
		int y = (GameSetting.GameScreenHeight>>1)-(bitmap_bg[0].getHeight()>>1);
		// Four columns share the strip width after a 70 zoomed pixel left margin; colstep is the step
		// between column starts.
		int colstep = (int)((bitmap_bg[1].getWidth()-(70*GameConfig.f_zoom))/4);
		// Repeats draw's offset from the background top to the first strip, then adds 30 zoomed
		// pixels to place the cups inside the strip. Example: bg heights 480 and 120 at zoom 1
		// give (480-360)/2+35+30 = 125 below the top.
		y += (bitmap_bg[0].getHeight()-bitmap_bg[1].getHeight()*3)/2+(35*GameConfig.f_zoom)+(30*GameConfig.f_zoom);
		for (int i = 0; i < gameButton.length; i++) {
			// i%4 picks the column and i/4 picks the strip row. Example: i = 6 lands in column 2,
			// row 1, at x = 70 zoomed pixels + 2*colstep.
			tempx = (int)(70*GameConfig.f_zoom)+(i%4)*colstep;
			tempy = y + (i/4)*bitmap_bg[1].getHeight();
			// Sizes the hit area from cup frame 0, so the button covers the cup image.
			gameButton[i] = new GameButton(Achievement[i][0], tempx, tempy,
					cupBitmap[0].getWidth(), cupBitmap[0].getHeight(), 5);
		}
		initwordpic();
		return false;
	}
	
	/**
	 * Loads the label strip for the current language, cut into 10 frames for "en" and 13
	 * otherwise. draw picks a frame by achievement id and uses the last frame as the shared label.
	 */
	public void initwordpic(){
		String path = "language/"+GameSetting.Language+"/achievement/word";
		if (GameSetting.Language.equals("en")) {
			wordbitmap = GameImage.getAutoSizecutBitmap(path, 1, 10, (byte)1);
		}else{
			wordbitmap = GameImage.getAutoSizecutBitmap(path, 1, 13, (byte)1);
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Leaves the screen at once, even while the popup is open. The on-screen back button instead
	 * closes an open popup first.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameMedia.playSound(R.raw.stageon, 0);
			GameManager.ChangeModule(null);
			GameMap2.isloading = 0;
			return true;
		}
		return false;
	}

	@Override
	public void paint(Canvas canvas) {
		// The grid is always drawn and the popup is layered over it. The back button is drawn last
		// so it stays visible on top of the popup.
		Paint paint = new Paint();
		draw(canvas, (GameSetting.GameScreenWidth>>1)-(bitmap_bg[1].getWidth()>>1), (GameSetting.GameScreenHeight>>1)-(bitmap_bg[0].getHeight()>>1));
		if (index == 1) {
			Library2.paintzhao(canvas, paint, 0xff000000, 100, 0, 0,
					GameSetting.GameScreenWidth, GameSetting.GameScreenHeight);
			int tempx = 0;
			int tempy = (int)((GameSetting.GameScreenHeight/2)-(220*GameConfig.f_zoom));
			// Centres the cup drawn at 2.5x scale. Example: screen width 800 and cup width 80 give
			// x = 400 - 100 = 300.
			tempx = (int)((GameSetting.GameScreenWidth/2)-((cupBitmap[0].getWidth()*2.5f)/2));
			Library2.drawImage(canvas, cupBitmap[0], tempx, tempy, 2.5f, 2.5f, 0xff, 0, 0, 0);
			tempy += cupBitmap[0].getHeight()*2.5f+(30*GameConfig.f_zoom);
			// The text height plus 25 is raised to at least 64 zoomed pixels. temp keeps the
			// unraised value so the text can be centred. Example at zoom 1: text height 20 gives
			// 45, raised to 64, so the text moves down (64-45)/2 = 9.
			int tempheight = textBox.height()+25;
			int temp = tempheight;
			tempheight = (int)Math.max((64*GameConfig.f_zoom), tempheight);
			paint.reset();
			// Draws the panel centred at half the screen width, 40 zoomed pixels narrower than the
			// screen and 20 pixels taller than tempheight. It is drawn before the ribbon, so the
			// ribbon overlaps the panel's top.
			GameLibrary.paintUI(canvas, tipBitmap, GameSetting.GameScreenWidth
					/ 2, tempy + tempheight / 2, GameSetting.GameScreenWidth
					- (int) (40 * GameConfig.f_zoom), tempheight + 20, 4, 0, paint);
			canvas.drawBitmap(sidaiBitmap, (GameSetting.GameScreenWidth/2)-(sidaiBitmap.getWidth()/2), tempy-(int)(50*GameConfig.f_zoom), null);
			textBox.paintText(canvas,(int)(40*GameConfig.f_zoom), tempy
					+ 10 + (temp != tempheight ? (tempheight - temp) / 2 : 0));
		}
		// When pressed, the button is scaled 1.2x and shifted left and up by a tenth of its size.
		// That keeps the enlarged button centred on its normal spot.
		Library2.drawImage(canvas, bitmap_button,18*GameConfig.f_zoom -(anjian_back ? bitmap_button.getWidth()*0.1f:0), 
				GameSetting.GameScreenHeight-bitmap_button.getHeight() -(anjian_back ? bitmap_button.getHeight()*0.1f:0),
				(anjian_back ? 1.2f:1),(anjian_back ? 1.2f:1), 255, 0, 0, 0);
	}
	
	/**
	 * Tiles frame 0 across the screen, W/tileWidth + 1 times, starting at f_x. Example: width 800
	 * and tile 300 draw 3 tiles covering 900 pixels. It then stacks three strips and draws each
	 * achievement's cup, icon or shared label, and name.
	 */
	private void draw(Canvas canvas, int f_x, int f_y) {
		int x = f_x;
		int y = f_y;
		for (int i = 0; i <= (GameSetting.GameScreenWidth/bitmap_bg[0].getWidth()); i++) {
			GameLibrary.DrawBitmap(canvas, bitmap_bg[0], x+(i*bitmap_bg[0].getWidth()), y, null, 0, null);
		}
		y+=(bitmap_bg[0].getHeight()-bitmap_bg[1].getHeight()*3)/2+(35*GameConfig.f_zoom);
		for (int i = 0; i < 3; i++) {
			GameLibrary.DrawBitmap(canvas, bitmap_bg[1], x, y+(i*bitmap_bg[1].getHeight()), null, 0, null);
		}
		int tempframe = 0;
		// One Paint serves every achievement. It must be reset for earned ones, or the dimming
		// filter set by an earlier unearned cup would carry over.
		ColorChange cc = new ColorChange();
		Paint paint = new Paint();
		for (int i = 0; i < gameButton.length; i++) {
			tempframe = 0;
			// Achievements AchID_CHDR and AchID_SCDR use the second cup frame and a shared label from
			// the last word frame instead of an icon.
			if (Achievement[i][0]==GameData.AchID_CHDR||Achievement[i][0]==GameData.AchID_SCDR) {
				tempframe = 1;
			}
			if (Achievement[i][1] == 0) { // 如果没有获得成就 则换色
				cc.setBrightness(-255);
				paint.setColorFilter(new ColorMatrixColorFilter(cc.getColorMatrix()));
			} else {
				paint.reset();
			}
			GameLibrary.DrawBitmap(canvas, cupBitmap[tempframe], gameButton[i].x, gameButton[i].y, null, 5, paint);
			if (Achievement[i][0] != GameData.AchID_CHDR&&Achievement[i][0] != GameData.AchID_SCDR) {
				// The icon is chosen by achievement id and drawn with the same paint, so it dims
				// together with its cup. The labels use a null paint and stay undimmed.
				GameLibrary.DrawBitmap(canvas, iconbitmap[Achievement[i][0]], gameButton[i].x+(5*GameConfig.f_zoom), gameButton[i].y-(26*GameConfig.f_zoom), null, 5, paint);
			}else{
				GameLibrary.DrawBitmap(canvas, wordbitmap[wordbitmap.length-1], gameButton[i].x-(2*GameConfig.f_zoom), gameButton[i].y+(30*GameConfig.f_zoom), null, 5, null);
			}
			// Places the name frame just under the cup, overlapping it by 10 zoomed pixels.
			GameLibrary.DrawBitmap(canvas, wordbitmap[Achievement[i][0]], gameButton[i].x,gameButton[i].y+cupBitmap[0].getHeight()-(10*GameConfig.f_zoom), null, 5, null);

		}
	}
	
	/**
	 * Does nothing each frame; all changes come from touch and key events.
	 */
	public void run() {
		
	}

	private MotionEvent keyevent;
	/**
	 * The back-button hit box runs from x = 18 zoomed pixels across the button width, flush with
	 * the screen bottom. A release fires it only if the press also began inside the box. Every
	 * ACTION_UP disarms it.
	 */
	public void onTouchEvent(MotionEvent event){
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (Library2.CollisionTest(x, y, (int)(18*GameConfig.f_zoom),
					GameSetting.GameScreenHeight-bitmap_button.getHeight(),
					(int)(18*GameConfig.f_zoom)+bitmap_button.getWidth(),
					GameSetting.GameScreenHeight-bitmap_button.getHeight()+bitmap_button.getHeight())) {
				anjian_back = true;
			}

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (anjian_back&&Library2.CollisionTest(x, y, (int)(18*GameConfig.f_zoom),
					GameSetting.GameScreenHeight-bitmap_button.getHeight(),
					(int)(18*GameConfig.f_zoom)+bitmap_button.getWidth(),
					GameSetting.GameScreenHeight-bitmap_button.getHeight()+bitmap_button.getHeight())) {
				if (index == 1) {
					index = 0;
				}else{
					GameMedia.playSound(R.raw.stageon, 0);
					GameManager.ChangeModule(null);
					GameMap2.isloading = 0;
				}
				
			}
			anjian_back = false;
		}
		// While the popup is open, grid taps are ignored. Only the back button closes the popup.
		if (index ==1) return;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			for (int i = 0; i < gameButton.length; i++) {
				if (gameButton[i].getTouch(x, y)) {
					String tempword = "";
					GameWord gameWord = new GameWord();
					// Builds the name, then the lock-state word in brackets. The state is read
					// again from GameData at tap time, not taken from the Achievement table.
					tempword = GameData.getAchWord(gameButton[i].i_index,
							gameWord.AchWord[GameWord.useLanguage], 1);
					tempword = tempword
							+ "("
							+ gameWord.AchLock[GameWord.useLanguage][GameData.GetAchState(
									gameButton[i].i_index, 1)]
							+ ")";
					int tempx = 0;
					if (i%4<2) {
						tempx = gameButton[i].x;
					}else{
						tempx = GameSetting.GameScreenWidth-GameConfig.GameScreen_Width*3/4-(GameSetting.GameScreenWidth-gameButton[i].x);
					}
					if (tempx<=0) tempx = 0;
					if (tempx+(GameConfig.GameScreen_Width*3/4)>GameSetting.GameScreenWidth) {
						tempx = GameSetting.GameScreenWidth-GameConfig.GameScreen_Width*3/4;
					}
					GameMedia.playSound(R.raw.stageon, 0);
					// Opening the popup switches paint to the overlay. The break makes only the
					// first matching button handle the tap.
					index = 1;
					textBox.setString(tempword);
					break;
				}
			}
		}
	}

	
}
