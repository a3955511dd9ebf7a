package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.TextBox;

/**
 * Map screen with two pages: 0 lists the four chapters, 1 shows the sixteen levels of one
 * chapter. Back steps from 1 to 0, and from 0 leaves the module. A button acts on ACTION_UP only
 * if it was pressed on ACTION_DOWN and the finger is still on it.
 */
public class GameMap2 extends com.socoGameEngine.Module {
	public static byte MapID = 0;// 0刚通关一章或首次进入，显示章节页；1显示MapID_select的关卡页
	/**
	 * Chapter whose level page is shown; initialize moves it on when the next chapter has just
	 * opened.
	 */
	public static byte MapID_select = 0;
	public static boolean MapID1_1 = false;
	/**
	 * While false, paint draws nothing. It is set false once a level is chosen and the next screen
	 * takes over.
	 */
	public static boolean huahua = true;
	/**
	 * 0 idle, 1 and 2 show the loading overlay, 100 waiting for the achievement screen to close.
	 */
	public static byte isloading = 0;
	public static boolean returnGamelBegin = false;

	/**
	 * Indices from 20 up cannot clash with chapter indices 0..3 or level indices 0..15, which
	 * share the same switch.
	 */
	static final byte Select_Back = 20;
	static final byte Select_Achievement = 21;
	static final byte Select_Training = 22;
	static final byte Select_Gamble = 23;

	/**
	 * The level of chapters 0 to 2 after which the result panel offers the gamble; the map offers
	 * it once that level is cleared.
	 */
	final byte[] gamblelv = { 7, 3, 6 };

	byte page = 0;
	byte chapter = 0;
	GameButton[] gButton;
	GameButton anjian_button = null;
	Bitmap[] bitmap_bg;
	Bitmap[] bitmap_star;
	Bitmap Bitmaptip;
	TextBox[] textBox = new TextBox[4];
	String[] stagename = new String[4];
	ShinEffect[] shineeffect = new ShinEffect[18];

	@Override
	public boolean initialize() {
		huahua = true;
		isloading = 0;
		// 0 backdrop, 1 back, 2 open level, 3 locked level, 4 lock, 5 achievements, 6 training, 7
		// gamble.
		bitmap_bg = new Bitmap[8];
		bitmap_bg[0] = GameImage.getImage("bg");
		bitmap_bg[1] = GameImage.getImage("back");
		bitmap_bg[2] = GameImage.getImage("equipment2/kuang3");// 开启的关卡
		bitmap_bg[3] = GameImage.getImage("equipment2/kuang2");// 未开启的关卡
		bitmap_bg[4] = GameImage.getImage("equipment2/suo");
		bitmap_bg[5] = GameImage.getImage("selectlevel/chengjiu");
		bitmap_bg[6] = GameImage.getImage("selectlevel/train");
		bitmap_bg[7] = GameImage.getImage("selectlevel/gamble");
		bitmap_star = new Bitmap[2];
		bitmap_star[0] = GameImage.getImage("gameover/star0");
		bitmap_star[1] = GameImage.getImage("gameover/star1");
		Bitmaptip = GameImage.getImage("shop/tip");

		// Each chapter text is its name, then %n%, then its description.
		GameWord gameWord = new GameWord();
		for (int i = 0; i < textBox.length; i++) {
			String string = gameWord.Stage[GameWord.useLanguage][i];
			// Every Stage text must contain %n%; otherwise indexOf returns -1 and substring
			// throws.
			stagename[i] = string.substring(0, string.indexOf("%n%")).trim();
			textBox[i] = new TextBox();
			textBox[i].setTextSize((int) (20 * GameConfig.f_zoom));
			textBox[i].setDefaultColor(Color.WHITE);
			textBox[i].setBoxSize((int) (400 * GameConfig.f_zoom), (int) (120 * GameConfig.f_zoom));
			textBox[i].setString(string);
		}

		int i_x = (int) (110 * GameConfig.f_zoom);
		int i_y = (int) (GameSetting.GameScreenHeight - 100 * GameConfig.f_zoom);
		for (int i = 0; i < shineeffect.length; i++) {
			shineeffect[i] = new ShinEffect();
			shineeffect[i].x = i_x;
			shineeffect[i].y = i_y;
			// 360 / 18 = 20, so the rays start at 20, 40, ... 360 degrees. A count that does not
			// divide 360 would leave the spacing truncated.
			shineeffect[i].angle = 360 / shineeffect.length * (i + 1);
			// Twice the screen height, so the rays run past every edge of the screen.
			shineeffect[i].w = GameSetting.GameScreenHeight * 2;
		}

		page = (byte) (MapID == 0 ? 0 : 1);
		chapter = MapID_select;
		// MapID 0 after a result panel means a chapter was just finished. The first level of the
		// next chapter is announced once, and the map then remembers that chapter.
		if (MapID == 0) {
			// RecordData[c][l][1] is 1 when level l of chapter c is open. The test is true when
			// the next chapter's first level is open and its second is not yet. The length check
			// keeps the +1 in range for the last chapter.
			if (MapID_select < GameData.RecordData.length - 1
					&& GameData.RecordData[MapID_select + 1][0][1] == 1
					&& GameData.RecordData[MapID_select + 1][1][1] == 0) {
				MapID_select++;
				chapter = MapID_select;
				GameStage.tiplvunlock = 1;
				GameManager.forbidModule(new GameTip(GameTip.LvUnlock, GameSetting.GameScreenWidth / 2, GameSetting.GameScreenHeight / 2, 4));
			}
			// From now on the map opens on the level page.
			MapID = 1;
		}
		initButton();
		return false;
	}

	/**
	 * Builds the buttons of the current page: the chapters or the levels first, indexed from 0,
	 * then back and the page's other buttons.
	 */
	private void initButton() {
		anjian_button = null;
		int margin = (int) (5 * GameConfig.f_zoom);
		if (page == 0) {
			// Training starts a new game (GameData.initGame), so it is offered only until the
			// first level is cleared.
			gButton = new GameButton[GameData.RecordData[0][1][1] == 0 ? 7 : 6];
			for (int i = 0; i < 4; i++) {
				gButton[i] = new GameButton(i, GameSetting.GameScreenWidth / 2, (int) ((40 + i * 150) * GameConfig.f_zoom),
						(int) (440 * GameConfig.f_zoom), (int) (140 * GameConfig.f_zoom), 5);
			}
			gButton[5] = new GameButton(Select_Achievement, GameSetting.GameScreenWidth / 2, GameSetting.GameScreenHeight - margin,
					bitmap_bg[5].getWidth(), bitmap_bg[5].getHeight(), 6);
			if (gButton.length > 6) {
				gButton[6] = new GameButton(Select_Training, GameSetting.GameScreenWidth - margin, GameSetting.GameScreenHeight - margin,
						bitmap_bg[6].getWidth(), bitmap_bg[6].getHeight(), 3);
			}
		} else {
			// The length check keeps chapter 3 out of gamblelv's range.
			boolean isgamble = chapter < gamblelv.length
					&& GameData.RecordData[chapter][gamblelv[chapter] + 1][1] == 1;
			// Page 1 indices: 0..15 levels, 16 back, 17 gamble when present.
			gButton = new GameButton[isgamble ? 18 : 17];
			int temp_w = bitmap_bg[2].getWidth() + (int) (12 * GameConfig.f_zoom);
			int temp_h = bitmap_bg[2].getHeight() + (int) (30 * GameConfig.f_zoom);
			// Centres four columns, with the spacing after the last column left out. At zoom 1
			// with a 100-wide tile, temp_w is 112 and temp_x is (480 - 448 + 12) / 2 = 22. The
			// columns start at 22, 134, 246 and 358, and the last ends at 458, leaving 22 on each
			// side.
			int temp_x = (GameSetting.GameScreenWidth - temp_w * 4 + (int) (12 * GameConfig.f_zoom)) / 2;
			int temp_y = (int) (110 * GameConfig.f_zoom);
			for (int i = 0; i < 16; i++) {
				gButton[i] = new GameButton(i, temp_x + (i % 4) * temp_w, temp_y + (i / 4) * temp_h,
						bitmap_bg[2].getWidth(), bitmap_bg[2].getHeight(), 0);
			}
			if (isgamble) {
				gButton[17] = new GameButton(Select_Gamble, GameSetting.GameScreenWidth - margin, GameSetting.GameScreenHeight - margin,
						bitmap_bg[7].getWidth(), bitmap_bg[7].getHeight(), 3);
			}
		}
		// Back fills index 4 on page 0 and 16 on page 1; paint looks it up at the same index.
		gButton[page == 0 ? 4 : 16] = new GameButton(Select_Back, margin, GameSetting.GameScreenHeight - margin,
				bitmap_bg[1].getWidth(), bitmap_bg[1].getHeight(), 1);
	}

	@Override
	public void initwordpic() {

	}

	@Override
	public void Release() {

	}

	/**
	 * On the level page it returns to the chapter page. On the chapter page it closes the map and
	 * lets GameBegin2 draw again.
	 */
	private void back() {
		GameMedia.playSound(R.raw.stageon, 0);
		if (page == 1) {
			page = 0;
			initButton();
		} else {
			GameManager.ChangeModule(null);
			GameBegin2.huahua = true;
			Main.burstlyAdverting.setBannerType((byte) 1, "YOUR_BURSTLY_APP_ID", "YOUR_BURSTLY_ZONE_ID", 15);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back is handled on key up only; onKeyDown lets it through.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// Touches are ignored while the achievement screen is being opened.
		if (isloading != 0) {
			return;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (GameButton _gButton : gButton) {
				if (_gButton.getTouch(x, y)) {
					anjian_button = _gButton;
					break;
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The press is cleared before acting, so a later release without a new press does
			// nothing.
			GameButton _gButton = anjian_button;
			anjian_button = null;
			if (_gButton == null || !_gButton.getTouch(x, y)) {
				return;
			}
			switch (_gButton.i_index) {
			case Select_Back:
				back();
				break;
			case Select_Achievement:
				GameMedia.playSound(R.raw.stageon, 0);
				// paint takes the overlay on from here, and touches are ignored until isloading is
				// back at 0.
				isloading = 1;
				break;
			case Select_Training:
				GameMedia.playSound(R.raw.stageon, 0);
				GameManager.forbidModule(new GameExitModule(GameExitModule.EnterTraining));
				break;
			case Select_Gamble:
				// The gamble's place is the level after gamblelv, the one that "no" to the result
				// panel's offer steps over, so Next after the gamble goes on with the level after it.
				GameMedia.playSound(R.raw.stageon, 0);
				GameData.B_MapSelect = chapter;
				GameData.B_selectlv = (byte) (gamblelv[chapter] + 1);
				GameStageWait.B_gamblemode = chapter;
				GameManager.forbidModule(new GameExitModule(GameExitModule.EnterGamble));
				break;
			default:
				if (page == 0) {
					// A locked chapter does nothing.
					if (GameData.RecordData[_gButton.i_index][0][1] == 1) {
						GameMedia.playSound(R.raw.stageon, 0);
						chapter = (byte) _gButton.i_index;
						MapID_select = chapter;
						page = 1;
						initButton();
					}
				} else if (GameData.RecordData[chapter][_gButton.i_index][1] == 1) {// 未开启的关卡不能进
					GameData.B_MapSelect = chapter;
					GameData.B_selectlv = (byte) _gButton.i_index;
					// Stops this screen drawing over the one that replaces it.
					huahua = false;
					// Until the first level is cleared the opening story comes first; it starts
					// the stage itself.
					if (chapter == 0 && _gButton.i_index == 0 && GameData.RecordData[0][1][1] == 0) {
						GameMedia.playSound(R.raw.stageon, 0);
						GameManager.ChangeModule(new GameShowStroy(0));
					} else {
						GameMedia.playSound(R.raw.gotoequip, 0);
						GameManager.ChangeModule(new GameEquipMent2());
					}
				}
				break;
			}
		}
	}

	/**
	 * Draws bitmap with its top-left at (x, y), at 1.2x around its centre while its button is
	 * pressed.
	 */
	private void drawButton(Canvas canvas, Bitmap bitmap, int x, int y, GameButton _gButton) {
		// Compared by identity with the button from ACTION_DOWN.
		boolean pressed = anjian_button == _gButton;
		// A 100-wide bitmap pressed is drawn 120 wide from x - 10, so its centre stays put.
		Library2.drawImage(canvas, bitmap, x - (pressed ? bitmap.getWidth() * 0.1f : 0), y - (pressed ? bitmap.getHeight() * 0.1f : 0),
				pressed ? 1.2f : 1f, pressed ? 1.2f : 1f, 255, 0, 0, 0);
	}

	@Override
	public void paint(Canvas canvas) {
		if (!huahua) {
			return;
		}
		Paint paint = new Paint();
		Library2.paintjianbian(canvas, GameSetting.selectBgColor[0][0], GameSetting.selectBgColor[0][1]);
		// The rays turn 2 degrees per painted frame, so their speed follows the frame rate.
		for (ShinEffect _shinEffect : shineeffect) {
			paint.setColor(Color.WHITE);
			paint.setAlpha(86);
			// Each ray is a 10-degree wedge of a circle of diameter w, centred on the shine point.
			RectF oval = new RectF(_shinEffect.x - _shinEffect.w / 2, _shinEffect.y - _shinEffect.w / 2, _shinEffect.x + _shinEffect.w / 2, _shinEffect.y + _shinEffect.w / 2);
			canvas.drawArc(oval, _shinEffect.angle, 10, true, paint);
			_shinEffect.angle += 2;
			if (_shinEffect.angle > 360) {
				_shinEffect.angle -= 360;
			}
		}
		// The backdrop sits on the bottom edge of the screen.
		canvas.drawBitmap(bitmap_bg[0], 0, GameSetting.GameScreenHeight - bitmap_bg[0].getHeight(), null);

		if (page == 0) {
			for (int i = 0; i < 4; i++) {
				Rect rect = gButton[i].getRect();
				paint.reset();
				Library2.paintzhao(canvas, paint, Color.BLACK, 100, rect.left, rect.top, rect.right, rect.bottom);
				textBox[i].paintText(canvas, rect.left + (int) (20 * GameConfig.f_zoom), rect.top + (int) (10 * GameConfig.f_zoom));
				// A locked chapter is darkened and shows the lock.
				if (GameData.RecordData[i][0][1] != 1) {
					Library2.paintzhao(canvas, paint, Color.BLACK, 150, rect.left, rect.top, rect.right, rect.bottom);
					canvas.drawBitmap(bitmap_bg[4], rect.centerX() - bitmap_bg[4].getWidth() / 2, rect.centerY() - bitmap_bg[4].getHeight() / 2, null);
				}
			}
			drawButton(canvas, bitmap_bg[5], gButton[5].getRect().left, gButton[5].getRect().top, gButton[5]);
			if (gButton.length > 6) {
				drawButton(canvas, bitmap_bg[6], gButton[6].getRect().left, gButton[6].getRect().top, gButton[6]);
			}
		} else {
			paint.reset();
			paint.setTextSize(30 * GameConfig.f_zoom);
			Library2.drawString(canvas, paint, stagename[chapter], (int) (GameSetting.GameScreenWidth / 2 - paint.measureText(stagename[chapter]) / 2),
					(int) (70 * GameConfig.f_zoom), Color.WHITE, Color.BLACK);
			int starw = (int) (bitmap_star[0].getWidth() * 0.4f);
			for (int i = 0; i < 16; i++) {
				Rect rect = gButton[i].getRect();
				// record[1] is the open flag and record[2] the stars earned; record[0] is printed
				// on the tile.
				short[] record = GameData.RecordData[chapter][i];
				if (record[1] == 1) {
					drawButton(canvas, bitmap_bg[2], rect.left, rect.top, gButton[i]);
					paint.reset();
					paint.setTextSize(40 * GameConfig.f_zoom);
					String string = "" + record[0];
					Library2.drawString(canvas, paint, string, (int) (rect.centerX() - paint.measureText(string) / 2),
							(int) (rect.centerY() + 15 * GameConfig.f_zoom), Color.WHITE, Color.BLACK);
					// Three stars under the level, the earned ones lit.
					int tempx = rect.centerX() - (starw * 3 + (int) (8 * GameConfig.f_zoom)) / 2;
					for (int k = 0; k < 3; k++) {
						// Star k is lit when k < record[2]: 0 lights none, 3 or more lights all
						// three.
						Library2.drawImage(canvas, bitmap_star[k < record[2] ? 1 : 0], tempx + k * (starw + (int) (4 * GameConfig.f_zoom)),
								rect.bottom + (int) (4 * GameConfig.f_zoom), 0.4f, 0.4f, 255, 0, 0, 0);
					}
				} else {
					canvas.drawBitmap(bitmap_bg[3], rect.left, rect.top, null);
					canvas.drawBitmap(bitmap_bg[4], rect.left, rect.top, null);
				}
			}
			// Only the page with the gamble has an index 17.
			if (gButton.length > 17) {
				drawButton(canvas, bitmap_bg[7], gButton[17].getRect().left, gButton[17].getRect().top, gButton[17]);
			}
		}
		GameButton backButton = gButton[page == 0 ? 4 : 16];
		drawButton(canvas, bitmap_bg[1], backButton.getRect().left, backButton.getRect().top, backButton);

		//加载中
		if (isloading != 0) {
			paint.reset();
			Library2.paintzhao(canvas, paint, Color.BLACK, 100, 0, 0, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight);
			paint.reset();
			Rect rect = new Rect();
			paint.setTextSize(35 * GameConfig.f_zoom);
			paint.getTextBounds(GameWord.loading2[GameWord.useLanguage], 0, GameWord.loading2[GameWord.useLanguage].length(), rect);
			int tempW = rect.width() + (int) (80 * GameConfig.f_zoom);
			int tempH = rect.height() + (int) (40 * GameConfig.f_zoom);
			Library2.paintUI(canvas, paint, Bitmaptip, GameSetting.GameScreenWidth / 2 - tempW / 2, GameSetting.GameScreenHeight / 2 - tempH / 2, tempW, tempH, Color.WHITE);
			Library2.drawString(canvas, paint, GameWord.loading2[GameWord.useLanguage], GameSetting.GameScreenWidth / 2 - rect.width() / 2, GameSetting.GameScreenHeight / 2 + rect.height() / 2, Color.WHITE, Color.BLACK);
			// 1 shows the overlay for one frame, 2 opens the achievements, and 100 waits until
			// Gamechengjiu sets isloading back to 0 when it closes.
			switch (isloading) {
			case 1:
				isloading++;
				break;
			case 2:
				isloading = 100;
				GameManager.ChangeModule(new Gamechengjiu());
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void run() {

	}
}
