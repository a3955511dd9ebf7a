/*
 * Runs the coin shop screen: a counter with a box for the selected ware and a buy button, and
 * three shelves holding eight ware cells. A down-touch on a cell stores its index in B_select,
 * which drives the clerk text in inittext, the picture in the box, the shelf glow and what buy()
 * charges for. Price and picture are looked up by cell index: indexes below itemType.length are
 * items, the next index is the slingshot upgrade and the last is the barrier upgrade, both read
 * from GameData levels 0 to 2. Buying and closing both save through GameData, and closing also
 * restores the flags of the screen chosen by fromMenu.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * Coin shop. A tap on a ware selects it and shows its text; buy pays for it with coins and saves.
 * The wares are the six battle items and the next slingshot and barrier upgrades.
 */
public class GameShopMent extends com.socoGameEngine.Module {
	/**
	 * paint draws nothing while this is false; it is cleared when the gem shop is opened over this
	 * screen and set again by initialize.
	 */
	public static boolean huahua = true;
	/**
	 * Picks the screen whose flags close() restores: the main menu when true, the equipment screen
	 * otherwise.
	 */
	boolean fromMenu;
	/**
	 * Item kinds on sale, in shelf order, with their prices; the two cells after them are the
	 * slingshot and the barrier upgrade.
	 */
	final byte[] itemType = { 0, 1, 2, 7, 9, 10 };
	/**
	 * Parallel to itemType: itemPrice[i] is the price of the ware in cell i, e.g. cell 3 sells
	 * kind 7 for 300.
	 */
	final int[] itemPrice = { 100, 100, 150, 300, 200, 150 };
	/**
	 * Price of the step from level 0 to 1 and from 1 to 2.
	 */
	final int[] shootbasePrice = { 1500, 4000 };
	/**
	 * Barrier upgrade prices, indexed the same way as shootbasePrice but by the barrier level
	 * B_shootbaseLv2.
	 */
	final int[] shootbase2Price = { 1000, 3000 };

	Bitmap bg2bitmap, bg3bitmap, pengbitmap, framebgbitmap, boxbitmap, cabinetbitmap, cabinetbitmap2, labelbitmap, lightbitmap, exitbitmap, buybitmap, gembitmap;
	Bitmap[] itembitmap, shootbasebitmap, shootbase2bitmap, talkbitmap, numberbitmap, moneynumberbitmap, moneyiconbitmap, gemiconbitmap;
	/**
	 * Each character set lists the frames of a digit strip in order: numberchars goes with
	 * moneynumberbitmap for balances, counts like "*5" and levels like "1/2", and chars goes with
	 * numberbitmap for prices and the "---" of a maxed upgrade.
	 */
	char[] numberchars = {'0','1','2','3','4','5','6','7','8','9','/','-','+','*',':'}, chars = {'0','1','2','3','4','5','6','7','8','9','-','.','$'};
	GameButton[] itemButton;
	GameButton exitbutton, buybutton, gembutton;
	/**
	 * Set on ACTION_DOWN when the press lands on the back, buy or gem button, and checked on
	 * ACTION_UP.
	 */
	boolean anjian_back, anjian_buy, anjian_gem;
	/**
	 * Index of the selected cell, -1 until a cell is tapped; initialize resets it.
	 */
	byte B_select = -1;
	TextBox textBox;
	GameWord gameWord = new GameWord();
	/**
	 * Pixel layout values computed in initialize from 480x800 design units times f_zoom.
	 */
	int countery, boxx, talkx, talky, talkw, talkh;

	public GameShopMent(boolean _fromMenu) {
		fromMenu = _fromMenu;
	}

	@Override
	public void initwordpic() {
		buybitmap = GameImage.getImage("language/" + GameSetting.Language + "/buy");
	}

	@Override
	public boolean initialize() {
		initwordpic();
		huahua = true;
		B_select = -1;
		anjian_back = false;
		anjian_buy = false;
		anjian_gem = false;
		bg2bitmap = GameImage.getImage("bg2");
		bg3bitmap = GameImage.getImage("bg3");
		pengbitmap = GameImage.getImage("shop/peng");
		framebgbitmap = GameImage.getImage("shop/framebg");
		boxbitmap = GameImage.getImage("shop/box");
		cabinetbitmap = GameImage.getImage("shop/kuang");
		cabinetbitmap2 = GameImage.getImage("shop/kuang6");
		labelbitmap = GameImage.getImage("shop/biaojia");
		lightbitmap = GameImage.getImage("equipment2/light");
		exitbitmap = GameImage.getImage("back");
		gembitmap = GameImage.getImage("shop/gems");
		talkbitmap = GameImage.getNolimitAutoSizeImage("shop/kuang");
		numberbitmap = GameImage.getAutoSizecutBitmap("shop/number", chars.length, 1, (byte) 0);
		moneynumberbitmap = GameImage.getAutoSizecutBitmap("item/num1", numberchars.length, 1, (byte) 0);
		moneyiconbitmap = GameImage.getAutoSizecutBitmap("function/moneyicon", 4, 1, (byte) 0);
		gemiconbitmap = GameImage.getAutoSizecutBitmap("function/gem", 4, 1, (byte) 0);
		itembitmap = new Bitmap[itemType.length];
		for (int i = 0; i < itembitmap.length; i++) {
			itembitmap[i] = GameImage.getImage("shop/item" + itemType[i]);
		}
		// The upgrade cells show the art of the level they lead to.
		shootbasebitmap = new Bitmap[3];
		shootbase2bitmap = new Bitmap[3];
		for (int i = 0; i < 3; i++) {
			shootbasebitmap[i] = GameImage.getAutoSizecutBitmap("GameBg/dg" + i, 2, 1, (byte) 0)[0];
			shootbase2bitmap[i] = GameImage.getAutoSizecutBitmap("GameBg/shuzhuang" + i, 4, 1, (byte) 0)[0];
		}
		// Layout in 480x800 units: the counter starts at 240 with the box and buy on the left and
		// the clerk's text on the right; three shelves from 400, 125 apart, three cells each.
		countery = (int) (240 * GameConfig.f_zoom);
		boxx = (int) (110 * GameConfig.f_zoom);
		talkx = (int) (230 * GameConfig.f_zoom);
		talky = (int) (80 * GameConfig.f_zoom);
		talkw = (int) (GameSetting.GameScreenWidth - talkx - 10 * GameConfig.f_zoom);
		talkh = (int) (countery + 60 * GameConfig.f_zoom - talky);
		buybutton = new GameButton(0, boxx, (int) (countery + 65 * GameConfig.f_zoom), buybitmap.getWidth(), buybitmap.getHeight(), 5);
		gembutton = new GameButton(0, (int) (GameSetting.GameScreenWidth - 10 * GameConfig.f_zoom), (int) (10 * GameConfig.f_zoom), gembitmap.getWidth(), gembitmap.getHeight(), 2);
		exitbutton = new GameButton(0, (int) (5 * GameConfig.f_zoom), (int) (GameSetting.GameScreenHeight - 5 * GameConfig.f_zoom), exitbitmap.getWidth(), exitbitmap.getHeight(), 1);
		itemButton = new GameButton[itemType.length + 2];
		for (int i = 0; i < itemButton.length; i++) {
			// Cell i sits in column i % 3 (150 units left of, on, or right of the centre) on shelf
			// i / 3; at zoom 1 on a 480-wide screen cell 7 lands at (240, 400 + 250 - 30 = 620),
			// so the two upgrades share the third shelf and it has no third cell.
			itemButton[i] = new GameButton(i, (int) (GameSetting.GameScreenWidth / 2 + (i % 3 - 1) * 150 * GameConfig.f_zoom), (int) (getshelfy(i / 3) - 30 * GameConfig.f_zoom), (int) (90 * GameConfig.f_zoom), (int) (110 * GameConfig.f_zoom), 5);
		}
		textBox = new TextBox();
		textBox.setTextSize((int) (22 * GameConfig.f_zoom));
		textBox.setBoxSize((int) (talkw - 20 * GameConfig.f_zoom), (int) (talkh - 20 * GameConfig.f_zoom));
		textBox.setDefaultColor(Color.WHITE);
		inittext();
		return false;
	}

	private int getshelfy(int row) {
		// Shelf top for rows 0 to 2; for example, row 1 is at 525 units.
		return (int) ((400 + 125 * row) * GameConfig.f_zoom);
	}

	private void inittext() {
		// The text follows B_select and, for the upgrades, the current level, so buy() calls this
		// again after a level rises.
		if (B_select == -1) {
			textBox.setString(gameWord.Shop[GameWord.useLanguage]);
		} else if (B_select < itemType.length) {
			textBox.setString(gameWord.ItemWord[GameWord.useLanguage][itemType[B_select]]);
		} else if (B_select == itemType.length) {
			// Index 2 is the text for a slingshot that is already at its top level.
			textBox.setString(gameWord.shootbase[GameWord.useLanguage][GameData.B_shootbaseLv]);
		} else {
			textBox.setString(gameWord.shootbase2[GameWord.useLanguage][GameData.B_shootbaseLv2]);
		}
	}

	/**
	 * Price in coins of a cell, -1 for an upgrade already at its top level.
	 */
	private int getPrice(int index) {
		if (index < itemType.length) {
			return itemPrice[index];
		} else if (index == itemType.length) {
			// At level 2 there is no next step; buy() turns the -1 into the UpdateMax tip.
			return GameData.B_shootbaseLv < 2 ? shootbasePrice[GameData.B_shootbaseLv] : -1;
		}
		return GameData.B_shootbaseLv2 < 2 ? shootbase2Price[GameData.B_shootbaseLv2] : -1;
	}

	private Bitmap getBitmap(int index) {
		if (index < itemType.length) {
			return itembitmap[index];
		} else if (index == itemType.length) {
			// Shows the art of the next level, capped at index 2, so a maxed slingshot keeps
			// showing the level 2 art.
			return shootbasebitmap[Math.min(2, GameData.B_shootbaseLv + 1)];
		}
		return shootbase2bitmap[Math.min(2, GameData.B_shootbaseLv2 + 1)];
	}

	private void buy() {
		// Checks run in order (top level, coins, then stock), and coins are taken only after the
		// ware is granted, so any refusal costs nothing.
		int price = getPrice(B_select);
		if (price == -1) {
			showTip(GameTip.UpdateMax);
			return;
		}
		if (GameData.getMoney() < price) {
			showTip(GameTip.NotMoney);
			return;
		}
		if (B_select < itemType.length) {
			// additem refuses to go past the 99 stock cap.
			if (!GameData.additem(itemType[B_select], (short) 1)) {
				showTip(GameTip.StocksMax);
				return;
			}
			GameData.setItemIsOpen(itemType[B_select], 1);
		} else if (B_select == itemType.length) {
			// A purchase raises the level by exactly one; getPrice has already ruled out level 2
			// here.
			GameData.B_shootbaseLv++;
		} else {
			GameData.B_shootbaseLv2++;
		}
		GameData.addmoney(-price);
		GameMedia.playSound(R.raw.buy, 0);
		// Saved right after each purchase so the stored coins and stock stay in step.
		new GameData().saveGame();
		inittext();
	}

	private void showTip(int kind) {
		// Every refusal plays the same sound and shows a tip of the given kind in the centre of
		// the screen.
		GameMedia.playSound(R.raw.stageon, 0);
		GameManager.forbidModule(new GameTip(kind, GameSetting.GameScreenWidth / 2, GameSetting.GameScreenHeight / 2, 4));
	}

	/**
	 * Saves and hands drawing and touch back to the screen that opened the shop.
	 */
	private void close() {
		GameMedia.playSound(R.raw.stageon, 0);
		new GameData().saveGame();
		// The shop module is dropped first, then the opener's huahua flag is set again so that
		// screen draws once more.
		GameManager.ChangeModule(null);
		if (fromMenu) {
			GameBegin2.isloading = 0;
			GameBegin2.huahua = true;
			Main.burstlyAdverting.setBannerType((byte) 1, "YOUR_BURSTLY_APP_ID", "YOUR_BURSTLY_ZONE_ID", 15);
		} else {
			GameEquipMent2.isloading = 0;
			GameEquipMent2.huahua = true;
			GameEquipMent2.initnum();
		}
	}

	@Override
	public void Release() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean consumed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key closes the shop the same way as the back button.
			close();
			consumed = true;
		}
		return consumed;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			anjian_back = exitbutton.getTouch(x, y);
			anjian_buy = buybutton.getTouch(x, y);
			// All three flags are recomputed on every down-touch, so a new press on empty space
			// clears them.
			anjian_gem = gembutton.getTouch(x, y);
			for (int i = 0; i < itemButton.length; i++) {
				// Re-tapping the selected cell is ignored, so the text and sound are not redone; a
				// tap off all cells keeps the selection.
				if (itemButton[i].getTouch(x, y) && i != B_select) {
					B_select = (byte) i;
					inittext();
					GameMedia.playSound(R.raw.startstage, 0);
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Buttons act only when the press started and ended on them.
			if (anjian_back && exitbutton.getTouch(x, y)) {
				// The else-if chain means one release triggers at most one action, and buy also
				// needs a ware to be selected.
				close();
			} else if (anjian_buy && buybutton.getTouch(x, y) && B_select != -1) {
				buy();
			} else if (anjian_gem && gembutton.getTouch(x, y)) {
				GameMedia.playSound(R.raw.stageon, 0);
				// Stops this screen from drawing while the gem shop is on top.
				huahua = false;
				GameManager.ChangeModule(new GameGemShopMent());
			}
			// The flags are cleared on every release, whether or not a button acted.
			anjian_back = false;
			anjian_buy = false;
			anjian_gem = false;
		}
	}

	@Override
	public void paint(Canvas canvas) {
		if (!huahua) {
			return;
		}
		// Drawn back to front, with the buttons last so they lie over the shelves and the text.
		drawbg(canvas);
		drawMoney(canvas);
		drawText(canvas);
		drawbox(canvas);
		drawcabinet(canvas);
		drawButton(canvas, gembitmap, gembutton, anjian_gem);
		drawButton(canvas, buybitmap, buybutton, anjian_buy);
		drawButton(canvas, exitbitmap, exitbutton, anjian_back);
	}

	/**
	 * A pressed button is drawn at 1.2 scale, shifted by a tenth of its size so it stays centred.
	 */
	private void drawButton(Canvas canvas, Bitmap bitmap, GameButton button, boolean pressed) {
		float left = button.getRect().left, top = button.getRect().top;
		Library2.drawImage(canvas, bitmap, left - (pressed ? bitmap.getWidth() * 0.1f : 0), top - (pressed ? bitmap.getHeight() * 0.1f : 0), pressed ? 1.2f : 1f, pressed ? 1.2f : 1f, 255, 0, 0, 0);
	}

	private void drawbg(Canvas canvas) {
		Library2.paintjianbian(canvas, Color.argb(255, 15, 20, 79), Color.argb(255, 50, 90, 154));
		// bg2 is tiled only down to the counter; with a 100-pixel tile and countery at 240, rows
		// 0, 1 and 2 are drawn, and the last row runs under the counter.
		for (int j = 0; j * bg2bitmap.getHeight() < countery; j++) {
			for (int i = 0; i * bg2bitmap.getWidth() < GameSetting.GameScreenWidth; i++) {
				canvas.drawBitmap(bg2bitmap, i * bg2bitmap.getWidth(), j * bg2bitmap.getHeight(), null);
			}
		}
		Library2.drawImage(canvas, bg3bitmap, 0, 0, 1f, 1f, 255, 0, 0, 0);
		// The same side art is drawn again with horizontal scale -1 for the right side.
		Library2.drawImage(canvas, bg3bitmap, GameSetting.GameScreenWidth - bg3bitmap.getWidth(), 0, -1f, 1f, 255, 0, 0, 0);
		Paint paint = new Paint();
		paint.setColor(Color.rgb(116, 55, 16));
		canvas.drawRect(0, countery, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight, paint);
		// Using <= draws one tile past the quotient to cover the remainder: 480 / 100 gives 5
		// tiles, covering 500 pixels.
		for (int i = 0; i <= GameSetting.GameScreenWidth / framebgbitmap.getWidth(); i++) {
			canvas.drawBitmap(framebgbitmap, i * framebgbitmap.getWidth(), countery, null);
		}
		for (int i = 0; i <= GameSetting.GameScreenWidth / pengbitmap.getWidth(); i++) {
			canvas.drawBitmap(pengbitmap, i * pengbitmap.getWidth(), 0, null);
		}
	}

	private void drawMoney(Canvas canvas) {
		int coinx = (int) (10 * GameConfig.f_zoom), coiny = (int) (10 * GameConfig.f_zoom);
		GameLibrary.DrawBitmap(canvas, moneyiconbitmap[0], coinx, coiny, null, 0, null);
		GameLibrary.DrawNumber(canvas, moneynumberbitmap, moneyiconbitmap[0].getWidth() + coinx + 10 * GameConfig.f_zoom, moneyiconbitmap[0].getHeight() / 2 + coiny, numberchars, String.valueOf(GameData.getMoney()), null, (byte) 7, 0);
		// The gem icon ends 10 units left of the centre, so the gem digits start just left of the
		// middle of the screen.
		coinx = (int) (GameSetting.GameScreenWidth / 2 - 10 * GameConfig.f_zoom - gemiconbitmap[0].getWidth());
		GameLibrary.DrawBitmap(canvas, gemiconbitmap[0], coinx, coiny, null, 0, null);
		GameLibrary.DrawNumber(canvas, moneynumberbitmap, gemiconbitmap[0].getWidth() + coinx + 10 * GameConfig.f_zoom, gemiconbitmap[0].getHeight() / 2 + coiny, numberchars, String.valueOf(GameData.getGem()), null, (byte) 7, 0);
	}

	private void drawText(Canvas canvas) {
		GameLibrary.paintUI(canvas, talkbitmap[0], talkx, talky, talkw, talkh, 0, 0, null);
		GameLibrary.DrawBitmap(canvas, talkbitmap[1], talkx + 3, talky + talkh / 2, null, 8, null);
		canvas.save();
		// Clipped to the panel so long item text cannot spill past it; restore drops the clip
		// before anything else is drawn.
		canvas.clipRect(talkx, talky, talkx + talkw, talky + talkh);
		textBox.paintText(canvas, (int) (talkx + 10 * GameConfig.f_zoom), (int) (talky + 10 * GameConfig.f_zoom));
		canvas.restore();
	}

	private void drawbox(Canvas canvas) {
		GameLibrary.DrawBitmap(canvas, boxbitmap, boxx, countery, null, 4, null);
		if (B_select != -1) {
			// The selected ware stands 40 units below the counter line, on the box.
			drawWare(canvas, getBitmap(B_select), boxx, (int) (countery + 40 * GameConfig.f_zoom));
		}
	}

	/**
	 * Draws a ware fitted into a 72-unit square, standing on (x, y).
	 */
	private void drawWare(Canvas canvas, Bitmap bitmap, int x, int y) {
		// Only scales down: a 144x100 bitmap at zoom 1 gets 0.5 and is drawn 72x50 with its left
		// at x - 36 and its top at y - 50, while smaller art stays at scale 1.
		float scale = Math.min(1f, 72 * GameConfig.f_zoom / Math.max(bitmap.getWidth(), bitmap.getHeight()));
		Library2.drawImage(canvas, bitmap, x - bitmap.getWidth() * scale / 2, y - bitmap.getHeight() * scale, scale, scale, 255, 0, 0, 0);
	}

	private void drawcabinet(Canvas canvas) {
		// Each shelf is a mirrored end piece, middle tiles and an end piece, 456 units wide.
		int shelfWidth = (int) (456 * GameConfig.f_zoom);
		for (int i = 0; i < 3; i++) {
			int tempx = GameSetting.GameScreenWidth / 2 - shelfWidth / 2;
			Library2.drawImage(canvas, cabinetbitmap, tempx, getshelfy(i), -1f, 1f, 255, 0, 0, 0);
			tempx += cabinetbitmap.getWidth();
			// Middle tiles fill from the end of the left piece up to where the right piece starts;
			// the last tile can run under the right end piece, which is drawn after it.
			while (tempx < GameSetting.GameScreenWidth / 2 + shelfWidth / 2 - cabinetbitmap.getWidth()) {
				canvas.drawBitmap(cabinetbitmap2, tempx, getshelfy(i), null);
				tempx += cabinetbitmap2.getWidth();
			}
			canvas.drawBitmap(cabinetbitmap, GameSetting.GameScreenWidth / 2 + shelfWidth / 2 - cabinetbitmap.getWidth(), getshelfy(i), null);
		}
		for (int i = 0; i < itemButton.length; i++) {
			int x = itemButton[i].x;
			// The ware's base is 80 units below the cell's y; the glow is centred 36 above that
			// and the price label sits 15 below.
			int y = (int) (itemButton[i].y + 80 * GameConfig.f_zoom);
			if (i == B_select) {
				GameLibrary.DrawBitmap(canvas, lightbitmap, x, y - 36 * GameConfig.f_zoom, null, 4, null);
			}
			drawWare(canvas, getBitmap(i), x, y);
			// Owned count for items, level out of 2 for the upgrades.
			String tempString;
			if (i < itemType.length) {
				tempString = "*" + GameData.B_hasitem[itemType[i]];
			} else {
				tempString = (i == itemType.length ? GameData.B_shootbaseLv : GameData.B_shootbaseLv2) + "/2";
			}
			GameLibrary.DrawNumber(canvas, moneynumberbitmap, itemButton[i].getRect().right, itemButton[i].y, numberchars, tempString, null, (byte) 2, 0);
			GameLibrary.DrawBitmap(canvas, labelbitmap, x, y + 15 * GameConfig.f_zoom, null, 4, null);
			int price = getPrice(i);
			// The price digits are drawn on the label; a maxed upgrade shows "---".
			GameLibrary.DrawNumber(canvas, numberbitmap, x, y + 15 * GameConfig.f_zoom, chars, price == -1 ? "---" : String.valueOf(price), null, (byte) 4, 0);
		}
	}

	@Override
	public void run() {

	}
}
