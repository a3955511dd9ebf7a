/*
 * Runs the equipment screen shown before a stage. A main view has three friend slots and three
 * item slots, and two picker views list eight friends or six items and write the choice into
 * GameData's equip tables. EquipMent2index selects the view. onTouchEvent marks the control hit on
 * ACTION_DOWN and acts on ACTION_UP only if the release is still inside it. paint lays out the
 * same rectangles from the same zoom-scaled constants, so hit boxes and drawings must change
 * together. initialize builds the TextBox the pickers need and refreshes unlock flags and slot
 * counts, and run starts one-time tutorials and decides which hint hands appear.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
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
 * Overrides the Module hooks (initialize, run, paint, touch and key handlers, Release). Every
 * layout value is multiplied by GameConfig.f_zoom, so positions are zoom-scaled screen pixels.
 */
public class GameEquipMent2 extends com.socoGameEngine.Module {
	int EquipMent2index = 0;// 0主页面，1朋友选择，2物品选择
	/**
	 * Slot index, 0 to 2, that the open picker writes into. It is set when a main-view slot is
	 * tapped and is used as the row of GameData.B_equbullet or GameData.B_equitem.
	 */
	int EquipMent2index2 = 0;// 当前正在装备的栏位
	/**
	 * Highlighted entry of the open picker, an index into playerType or itemType and into the
	 * matching grid cell. It is reset to 0 whenever a picker opens, so the first entry starts
	 * highlighted and its text loads.
	 */
	int xuanze = 0;
	/**
	 * Unlock flag per friend grid cell, refreshed by init from column 1 of
	 * GameData.B_speicalbullet. A cell whose type is not found keeps its previous value, which
	 * starts false.
	 */
	boolean[] iskaiplayer = new boolean[8];
	/**
	 * Press flags for the eight friend grid cells. They are set on ACTION_DOWN and cleared after
	 * every ACTION_UP, and paint enlarges a flagged cell to 1.2 times.
	 */
	boolean[] anjian_player2 = new boolean[8];
	/**
	 * Unlock flag per item grid cell, refreshed by init from column 1 of GameData.B_itemlock.
	 */
	boolean[] iskaiitem = new boolean[6];
	boolean[] anjian_item2 = new boolean[6];
	/**
	 * Press flag for the left-hand button of the picker views; its release returns to the main
	 * view.
	 */
	boolean anjian_NO = false;
	boolean anjian_YES = false;
	/**
	 * Press flags for the shop, back and continue buttons of the main view. ACTION_UP acts only if
	 * the flag is still set and the finger is inside the same button.
	 */
	boolean anjian_back = false;
	boolean anjian_continue = false;
	boolean anjian_shop = false;
	/**
	 * Press flags for the three friend slots and the three item slots of the main view, indexed by
	 * slot.
	 */
	boolean[] anjian_player = new boolean[3];
	boolean[] anjian_item = new boolean[3];

	/**
	 * Reused to build a brightness -255 colour matrix, which paint applies to locked picker
	 * entries.
	 */
	ColorChange colorChange = new ColorChange();

	/**
	 * Glyph order for the digit strip. bitmap_num is cut into numchar.length cells (15) and
	 * numchar is passed with it to DrawNumber, so money, gems and the '*'-prefixed counts use only
	 * these characters.
	 */
	final char[] numchar = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
			'/', '-', '+', '*', ':' };
	/**
	 * Item ids offered by the item picker. Index i pairs with bitmap_items[i], iskaiitem[i],
	 * anjian_item2[i] and grid cell i. The id itself is looked up in GameData.B_itemlock and
	 * stored in GameData.B_equitem.
	 */
	final byte[] itemType = new byte[] { 0, 1, 2, 7, 9, 10 };

	/**
	 * The count sets the spacing: the constructor places the wedges 360/18 = 20 degrees apart.
	 */
	ShinEffect[] shineeffect = new ShinEffect[18];// 背景中间的特效

	/**
	 * Loads every bitmap once. The only saved state read here is GameData.B_speicalbullet, used to
	 * convert playerType; equipment and unlock state are read later in initialize and init.
	 */
	public GameEquipMent2() {
		// Clears the static shop-loading counter, so a new instance starts with touches enabled
		// and no overlay.
		isloading = 0;
		Bitmaptip = GameImage.getImage("shop/tip");

		bitmap_bg = new Bitmap[7];
		bitmap_bg[2] = GameImage.getImage("back");
		bitmap_bg[3] = GameImage.getImage("Continue");
		bitmap_bg[4] = GameImage.getImage("yes");
		bitmap_bg[5] = GameImage.getImage("language/" + GameSetting.Language
				+ "/gamebegin2/shop");
		bitmap_bg[6] = GameImage.getImage("shop/tip");

		// Cuts the number strip into one cell per numchar entry, in a single row.
		bitmap_num = GameImage.getAutoSizecutBitmap("item/num1",
				numchar.length, 1, (byte) 0);

		// Gem and money icons are each cut into four cells, of which paint draws only cell 0.
		bitmap_gem = GameImage.getAutoSizecutBitmap("function/gem", 4, 1,
				(byte) 0);
		bitmap_moneyicon = GameImage.getAutoSizecutBitmap(
				"function/moneyicon", 4, 1, (byte) 0);
		bitmap_player = new Bitmap[8];
		playerType = new byte[] { 0, 1, 2, 5, 4, 3, 7, 6 };// 图片序号，随后换成对应的子弹类型
		for (int k = 0; k < bitmap_player.length; k++) {
			bitmap_player[k] = GameImage.getImage("equipment2/p" + playerType[k]);
			// Replaces each image number with column 0 of the GameData.B_speicalbullet row after
			// it. For example, image p5 at index 3 becomes B_speicalbullet[6][0]. After the loop
			// playerType holds the types that init, initStr and the equip code search for, while
			// bitmap_player keeps the image order.
			playerType[k] = GameData.B_speicalbullet[playerType[k] + 1][0];
		}
		// One item image per itemType entry, in the same order.
		bitmap_items = new Bitmap[itemType.length];
		for (int k = 0; k < bitmap_items.length; k++) {
			bitmap_items[k] = GameImage.getImage("shop/item" + itemType[k]);
		}
		bitmap_equipment2 = new Bitmap[10];
		bitmap_equipment2[0] = GameImage.getImage("language/"
				+ GameSetting.Language + "/friends");// 选择好友
		bitmap_equipment2[1] = GameImage.getImage("language/"
				+ GameSetting.Language + "/weapins");// 选择武器
		bitmap_equipment2[2] = GameImage.getImage("equipment2/gou");// 钩
		bitmap_equipment2[3] = GameImage.getImage("equipment2/hezi");// 盒子
		bitmap_equipment2[4] = GameImage.getImage("equipment2/kuang2");// 非激活框
		bitmap_equipment2[5] = GameImage.getImage("equipment2/kuang3");// 激活框
		bitmap_equipment2[6] = GameImage.getImage("equipment2/kuang");// 框
		bitmap_equipment2[7] = GameImage.getImage("equipment2/shuzhuang");// 树状
		bitmap_equipment2[8] = GameImage.getImage("equipment2/suo");// 锁
		bitmap_equipment2[9] = GameImage.getImage("language/"
				+ GameSetting.Language + "/suo3");// 购买锁
		bitmap_shou = GameImage.getImage("shop/shou");

		// Common centre for all wedges: 110 zoomed pixels from the left and 100 above the bottom
		// edge.
		int i_x = (int) (110.0f * GameConfig.f_zoom);
		int i_y = (int) (GameSetting.GameScreenHeight - 100.0f
				* GameConfig.f_zoom);
		// 设置人界面中间的特效
		for (int i = 0; i < shineeffect.length; i++) {
			shineeffect[i] = new ShinEffect();
			shineeffect[i].x = i_x;
			shineeffect[i].y = i_y;
			// Integer division gives 360/18 = 20, so wedge i starts at 20*(i+1) degrees: 20, 40,
			// up to 360.
			shineeffect[i].angle = (360 / shineeffect.length * (i + 1));
			// w is the diameter of the arc oval, so each wedge's radius equals the screen height.
			shineeffect[i].w = GameSetting.GameScreenHeight * 2;
		}

		// One background image per GameSetting.bgSelect value 0 to 3. paint draws nothing if the
		// selected one has been recycled.
		bitmap_screen = new Bitmap[4];
		bitmap_screen[0] = GameImage.getImage("bg");
		bitmap_screen[1] = GameImage.getImage("screen/screenBg2");
		bitmap_screen[2] = GameImage.getImage("screen/screenBg3");
		bitmap_screen[3] = GameImage.getImage("screen/screenBg4");

	}

	/**
	 * lpage and lEquipMent2index remember which entry and view the text in textBox belongs to; -1
	 * forces the next initStr to reload.
	 */
	int lpage = -1;
	int lEquipMent2index = -1;
	/**
	 * Scroll offset for long descriptions: paint adds 2 per frame and draws the text that many
	 * pixels higher.
	 */
	int iPage = 0;// 显示单词参数
	boolean shangdiantishi = false;// 假如第一关结束的动画，提示去商店看
	boolean wupintishi = false;// 提示装备物品
	boolean wupintishipanduan = false;// 是否需要检查物品提示
	boolean pengyoutishi = false;// 提示装备朋友
	boolean goumaipengyoutishi = false;// 提示去购买第二个朋友
	/**
	 * Frame counter shared by all hint hands. It advances only while a hint is visible and selects
	 * the bob offset.
	 */
	int shangdiantishiX = 0;

	/**
	 * Reloads the description only when the highlighted entry or the view has changed, so calling
	 * it on every tap costs nothing extra. In the friend view the entry's type is located in
	 * GameData.B_speicalbullet and that row index picks WeaponWord. In any other view the item id
	 * is located in GameData.B_itemlock, which picks ItemWord. iPage -120 makes the text start 120
	 * pixels below its band.
	 */
	public void initStr() {
		if (lpage != xuanze || lEquipMent2index != EquipMent2index) {		

			if (EquipMent2index == 1) {
				int temp = getfind(playerType[xuanze], GameData.B_speicalbullet);
				textBox.setString(gameWord.WeaponWord[GameWord.useLanguage][temp]);

			} else {

				int temp = getfind(itemType[xuanze], GameData.B_itemlock);
				textBox.setString(gameWord.ItemWord[GameWord.useLanguage][temp]);

			}
			lpage = xuanze;
			iPage = -120;
			lEquipMent2index = EquipMent2index;
		}
	}

	TextBox textBox;
	GameWord gameWord = new GameWord();

	@Override
	public boolean initialize() {
		init();
		shangdiantishi = false;
		wupintishi = false;
		pengyoutishi = false;
		goumaipengyoutishi = false;
		// Arms the one-shot owned-item check that run performs.
		wupintishipanduan = true;
		EquipMent2index = 0;
		anjian_back = false;
		anjian_continue = false;
		anjian_shop = false;
		lpage = -1;
		// A new TextBox for each visit, sized to the screen width minus 200 zoomed pixels and 120
		// zoomed pixels tall, the same height as the description clip band in paint.
		textBox = new TextBox();
		textBox.setTextSize((int) (24.0f * GameConfig.f_zoom));
		textBox.setBoxSize((int) (GameSetting.GameScreenWidth - 200.0f
				* GameConfig.f_zoom), (int) (120.0f * GameConfig.f_zoom));
		textBox.setDefaultColor(Color.WHITE);

		// GameShowKeyPic.iskai[1] ends true only when no entry of GameData.B_equbullet is above
		// -1, meaning no friend is equipped; that also turns on the friend hint below.
		GameShowKeyPic.iskai[1] = true;
		for (int k = 0; k < GameData.B_equbullet.length; k++) {
			if (GameData.B_equbullet[k] > -1) {
				GameShowKeyPic.iskai[1] = false;
				break;
			}
		}
		// Same test for items on column 0 of GameData.B_equitem; iskai[2] gates the item hint in
		// run.
		GameShowKeyPic.iskai[2] = true;
		for (int k = 0; k < GameData.B_equitem.length; k++) {
			if (GameData.B_equitem[k][0] > -1) {
				GameShowKeyPic.iskai[2] = false;
				break;
			}
		}
		if (GameShowKeyPic.iskai[1]) {
			pengyoutishi = true;
		}
		// On map 0 level 4, while friend slot 1 is still unbought, a hand points at it until its
		// purchase dialog is opened.
		if (GameData.B_MapSelect == 0 && GameData.B_selectlv == 4
				&& !GameData.B_kaiequitem[0][1]) {
			goumaipengyoutishi = true;
		}

		// Slot counts are refreshed last, from the equip table as loaded for this visit.
		initnum();
		return false;
	}

	/**
	 * Copies the owned count of each equipped item into column 1 of its slot, so slot counts
	 * follow the owned amounts. The item id's row in GameData.B_itemlock is used as the index into
	 * GameData.B_hasitem. Slots holding -1 are left alone, and only slots 0 to 2 are visited.
	 */
	public static void initnum() {
		for (int a = 0; a < 3; a++) {
			if (GameData.B_equitem[a][0] > -1)
				GameData.B_equitem[a][1] = GameData.B_hasitem[getfind(
						GameData.B_equitem[a][0], GameData.B_itemlock)];
		}
	}

	/**
	 * Refreshes both unlock-flag arrays from the unlock tables, where a nonzero column 1 means
	 * unlocked. It is called by initialize and each time a picker opens, so unlocks made after
	 * initialize show up in the picker.
	 */
	public void init() {
		for (int i = 0; i < iskaiplayer.length; i++) {

			int temp = getfind(playerType[i], GameData.B_speicalbullet);
			if (temp > -1) {
				iskaiplayer[i] = GameData.B_speicalbullet[temp][1] != 0;
			}
		}

		for (int i = 0; i < iskaiitem.length; i++) {

			int temp = getfind(itemType[i], GameData.B_itemlock);
			if (temp > -1) {
				iskaiitem[i] = GameData.B_itemlock[temp][1] != 0;
			}
		}
	}

	@Override
	public void initwordpic() {

	}

	/**
	 * Consumes no key-down; the back key is handled on release.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * On the main view, back leaves the module and sets GameMap2.huahua, the same as the back
	 * button. In a picker it only returns to the main view and keeps the choices already written.
	 * Only the back key is reported as used.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean isUsed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
			GameMedia.playSound(R.raw.stageon, 0);
			if (EquipMent2index == 0) {
				GameManager.ChangeModule(null);
				GameMap2.huahua = true;

			} else if (EquipMent2index == 1) {
				EquipMent2index = 0;
			} else if (EquipMent2index == 2) {
				EquipMent2index = 0;

			}
			isUsed = true;
		}
		return isUsed;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		int i_x = (int) event.getX();
		int i_y = (int) event.getY();
		// While the shop is loading (isloading nonzero), all touches are ignored.
		if (isloading == 0) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				if (EquipMent2index == 0) {
					if (Library2
							.CollisionTest(
									i_x,
									i_y,
									(int) (GameSetting.GameScreenWidth
											- bitmap_bg[5].getWidth() - 10.0f
											* GameConfig.f_zoom),
									(int) (10.0f * GameConfig.f_zoom),
									(int) (GameSetting.GameScreenWidth - 10.0f
											* GameConfig.f_zoom),
									(int) (10.0f * GameConfig.f_zoom)
											+ bitmap_bg[5].getHeight())) {
						// Shop box: top-right, 10 zoomed pixels in from the right and top edges.
						// Back sits bottom-left and continue bottom-right, both flush with the
						// screen bottom.
						anjian_shop = true;
					} else if (Library2
							.CollisionTest(
									i_x,
									i_y,
									(int) (10.0f * GameConfig.f_zoom),
									GameSetting.GameScreenHeight
											- bitmap_bg[2].getHeight(),
									(int) (10.0f * GameConfig.f_zoom)
											+ bitmap_bg[2].getWidth(),
									GameSetting.GameScreenHeight)) {
						anjian_back = true;
					} else if (Library2.CollisionTest(
							i_x,
							i_y,
							(int) (GameSetting.GameScreenWidth
									- bitmap_bg[3].getWidth() - 10.0f
									* GameConfig.f_zoom),
							GameSetting.GameScreenHeight
									- bitmap_bg[3].getHeight(),
							(int) (GameSetting.GameScreenWidth - 10.0f
									* GameConfig.f_zoom),
							GameSetting.GameScreenHeight)) {
						anjian_continue = true;
					}
					// Slot row layout shared with paint: three frames of bitmap_equipment2[6] with
					// gaps of 46 zoomed pixels, centred. With zoom 1, an 800-pixel screen and
					// 200-pixel frames, temp_x = (800 - 92 - 600) / 2 = 54, so the frames start at
					// 54, 300 and 546.
					int temp_y = (int) (150.0f * GameConfig.f_zoom);
					int temp_w = (int) (46.0f * GameConfig.f_zoom);
					int temp_x = (GameSetting.GameScreenWidth - temp_w * 2 - bitmap_equipment2[6]
							.getWidth() * 3) / 2;
					// The friend row is present unless this is map 0, level 1 and
					// GameData.B_speicalbullet[1][1] is still 0. When it is present, friends sit
					// at 150 + 65 = 215 zoomed pixels and items move down to 215 + 190 + 65 = 470.
					// Otherwise items sit at 215.
					if (GameData.B_MapSelect != 0 || GameData.B_selectlv != 1
							|| GameData.B_speicalbullet[1][1] != 0) {
						temp_y += (int) (65.0f * GameConfig.f_zoom);
						for (int i = 0; i < 3; i++) {
							if (Library2.CollisionTest(
									i_x,
									i_y,
									(bitmap_equipment2[6].getWidth() + temp_w)
											* i + temp_x,
									temp_y,
									(bitmap_equipment2[6].getWidth() + temp_w)
											* i + temp_x
											+ bitmap_equipment2[6].getWidth(),
									bitmap_equipment2[6].getHeight() + temp_y)) {
								anjian_player[i] = true;
							}
						}
						temp_y += (int) (190.0f * GameConfig.f_zoom);
					}
					temp_y += (int) (65.0f * GameConfig.f_zoom);
					for (int i = 0; i < 3; i++) {
						if (Library2
								.CollisionTest(
										i_x,
										i_y,
										(bitmap_equipment2[6].getWidth() + temp_w)
												* i + temp_x,
										temp_y,
										(bitmap_equipment2[6].getWidth() + temp_w)
												* i + temp_x
												+ bitmap_equipment2[6]
														.getWidth(),
										bitmap_equipment2[6].getHeight()
												+ temp_y)) {
							anjian_item[i] = true;
						}
					}
				} else if (EquipMent2index == 1) {
					// Friend grid: eight cells in two rows of four with gaps of 5 zoomed pixels.
					// The upper row is at 160 + 35 = 195 zoomed pixels. Cell i >= 4 goes to column
					// i - 4 on the lower row, one cell height plus one gap further down.
					int temp_y = (int) (160.0f * GameConfig.f_zoom);
					int temp_w = (int) (5.0f * GameConfig.f_zoom);
					int temp_h = (int) (300.0f * GameConfig.f_zoom);
					int temp_h3 = (int) (120.0f * GameConfig.f_zoom);
					int temp_x = (GameSetting.GameScreenWidth
							- bitmap_equipment2[4].getWidth() * 4 - temp_w * 3) / 2;

					for (int i = 0; i < bitmap_player.length; i++) {
						int temp_y1 = temp_y;
						int temp_i = i;

						if (i >= 4) {
							temp_i = i - 4;
							temp_y1 = (int) (35.0f * GameConfig.f_zoom
									+ bitmap_equipment2[4].getHeight() + temp_w)
									+ temp_y;
						} else {
							temp_y1 = (int) (35.0f * GameConfig.f_zoom)
									+ temp_y;
						}
						if (Library2.CollisionTest(i_x, i_y, temp_x
								+ (bitmap_equipment2[4].getWidth() + temp_w)
								* temp_i, temp_y1, (bitmap_equipment2[4]
								.getWidth() + temp_w)
								* temp_i
								+ temp_x
								+ bitmap_equipment2[4].getWidth(), temp_y1
								+ bitmap_equipment2[4].getHeight())) {
							anjian_player2[i] = true;
						}
					}
					// Left button, centred vertically on the panel's bottom edge at 160 + 300 +
					// 120 = 580 zoomed pixels. A hit returns at once, so the right-hand box is not
					// tested on the same touch.
					if (Library2
							.CollisionTest(
									i_x,
									i_y,
									(int) (10.0f * GameConfig.f_zoom),
									temp_y + temp_h + temp_h3
											- bitmap_bg[2].getHeight() / 2,
									(int) (10.0f * GameConfig.f_zoom)
											+ bitmap_bg[2].getWidth(),
									temp_y + temp_h + temp_h3
											+ bitmap_bg[2].getHeight() / 2)) {
						anjian_NO = true;
						return;
					} else if (Library2.CollisionTest(
							i_x,
							i_y,
							GameSetting.GameScreenWidth
									- bitmap_bg[4].getWidth()
									- (int) (10.0f * GameConfig.f_zoom),
							temp_y + temp_h + temp_h3
									- bitmap_bg[4].getHeight() / 2,
							GameSetting.GameScreenWidth
									- (int) (10.0f * GameConfig.f_zoom),
							temp_y + temp_h + temp_h3
									+ bitmap_bg[4].getHeight() / 2)) {
						anjian_YES = true;
					}

				} else if (EquipMent2index == 2) {
					// Item grid: six cells in two rows of three with gaps of 12 zoomed pixels;
					// otherwise the same arithmetic as the friend grid.
					int temp_y = (int) (160.0f * GameConfig.f_zoom);
					int temp_h = (int) (300.0f * GameConfig.f_zoom);
					int temp_h3 = (int) (120.0f * GameConfig.f_zoom);
					int temp_w = (int) (12.0f * GameConfig.f_zoom);
					int temp_x = (GameSetting.GameScreenWidth
							- bitmap_equipment2[4].getWidth() * 3 - temp_w * 2) / 2;

					for (int i = 0; i < bitmap_items.length; i++) {
						int temp_y1 = temp_y;
						int temp_i = i;

						if (i >= 3) {
							temp_i = i - 3;
							temp_y1 = (int) (35.0f * GameConfig.f_zoom
									+ bitmap_equipment2[4].getHeight() + temp_w)
									+ temp_y;
						} else {
							temp_y1 = (int) (35.0f * GameConfig.f_zoom)
									+ temp_y;
						}
						if (Library2.CollisionTest(i_x, i_y, temp_x
								+ (bitmap_equipment2[4].getWidth() + temp_w)
								* temp_i, temp_y1, (bitmap_equipment2[4]
								.getWidth() + temp_w)
								* temp_i
								+ temp_x
								+ bitmap_equipment2[4].getWidth(), temp_y1
								+ bitmap_equipment2[4].getHeight())) {
							anjian_item2[i] = true;
						}
					}
					if (Library2
							.CollisionTest(
									i_x,
									i_y,
									(int) (10.0f * GameConfig.f_zoom),
									temp_y + temp_h + temp_h3
											- bitmap_bg[2].getHeight() / 2,
									(int) (10.0f * GameConfig.f_zoom)
											+ bitmap_bg[2].getWidth(),
									temp_y + temp_h + temp_h3
											+ bitmap_bg[2].getHeight() / 2)) {
						anjian_NO = true;
						return;
					} else if (Library2.CollisionTest(
							i_x,
							i_y,
							GameSetting.GameScreenWidth
									- bitmap_bg[4].getWidth()
									- (int) (10.0f * GameConfig.f_zoom),
							temp_y + temp_h + temp_h3
									- bitmap_bg[4].getHeight() / 2,
							GameSetting.GameScreenWidth
									- (int) (10.0f * GameConfig.f_zoom),
							temp_y + temp_h + temp_h3
									+ bitmap_bg[4].getHeight() / 2)) {
						anjian_YES = true;
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			} else if (event.getAction() == MotionEvent.ACTION_UP) {

				if (EquipMent2index == 0) {
					if (anjian_shop
							&& Library2
									.CollisionTest(
											i_x,
											i_y,
											(int) (GameSetting.GameScreenWidth
													- bitmap_bg[5].getWidth() - 10.0f
													* GameConfig.f_zoom),
											(int) (10.0f * GameConfig.f_zoom),
											(int) (GameSetting.GameScreenWidth - 10.0f
													* GameConfig.f_zoom),
											(int) (10.0f * GameConfig.f_zoom)
													+ bitmap_bg[5].getHeight())) {
						// The shop tap sets isloading to 1 instead of switching modules here;
						// paint shows the loading overlay and opens the shop on a later frame.
						// wupintishipanduan is re-armed so that run checks owned items again.
						GameMedia.playSound(R.raw.stageon, 0);
						shangdiantishi = false;
						wupintishipanduan = true;
						isloading = 1;
						GameSetting.isMenuToShop = false;
					} else if (anjian_back
							&& Library2
									.CollisionTest(
											i_x,
											i_y,
											(int) (10.0f * GameConfig.f_zoom),
											GameSetting.GameScreenHeight
													- bitmap_bg[2].getHeight(),
											(int) (10.0f * GameConfig.f_zoom)
													+ bitmap_bg[2].getWidth(),
											GameSetting.GameScreenHeight)) {
						// Same exit as the back key.
						GameMedia.playSound(R.raw.stageon, 0);
						GameManager.ChangeModule(null);
						GameMap2.huahua = true;

					} else if (anjian_continue
							&& Library2.CollisionTest(
									i_x,
									i_y,
									(int) (GameSetting.GameScreenWidth
											- bitmap_bg[3].getWidth() - 10.0f
											* GameConfig.f_zoom),
									GameSetting.GameScreenHeight
											- bitmap_bg[3].getHeight(),
									(int) (GameSetting.GameScreenWidth - 10.0f
											* GameConfig.f_zoom),
									GameSetting.GameScreenHeight)) {// 游戏继续
						// 进入游戏
						GameStageWait.B_mode = GameStageWait.Quest;

						// Continue starts the stage in quest mode and saves the game, then updates
						// the tutorial flags below.
						GameManager.ResetToRunModule(new GameMainModule());
						GameMedia.playSound(R.raw.startstage, 0);
						new GameData().saveGame();
						// iskai[1] and iskai[2] were set in initialize when nothing of that kind
						// was equipped. A flag that was true stays true only if something of that
						// kind is now equipped, and a false flag stays false. iskai[3] then copies
						// the item result.
						if (GameShowKeyPic.iskai[1]) {
							GameShowKeyPic.iskai[1] = false;
							for (int k = 0; k < GameData.B_equbullet.length; k++) {
								if (GameData.B_equbullet[k] > -1) {
									GameShowKeyPic.iskai[1] = true;
									break;
								}
							}

						}
						if (GameShowKeyPic.iskai[2]) {
							GameShowKeyPic.iskai[2] = false;
							for (int k = 0; k < GameData.B_equitem.length; k++) {
								if (GameData.B_equitem[k][0] > -1) {
									GameShowKeyPic.iskai[2] = true;
									break;
								}
							}

						}
						GameShowKeyPic.iskai[3] = GameShowKeyPic.iskai[2];
						// Requests an interstitial ad through Main after the stage module has been
						// requested.
						Main.burstlyAdverting.showInterstitial(
								"YOUR_BURSTLY_APP_ID",
								"YOUR_BURSTLY_ZONE_ID");
					}
					// The slot layout is recomputed as in ACTION_DOWN; the button branches above
					// do not return, so the slot tests still run after them.
					int temp_y = (int) (150.0f * GameConfig.f_zoom);
					int temp_w = (int) (46.0f * GameConfig.f_zoom);
					int temp_x = (GameSetting.GameScreenWidth - temp_w * 2 - bitmap_equipment2[6]
							.getWidth() * 3) / 2;
					if (GameData.B_MapSelect != 0 || GameData.B_selectlv != 1
							|| GameData.B_speicalbullet[1][1] != 0) {
						temp_y += (int) (65.0f * GameConfig.f_zoom);
						for (int i = 0; i < 3; i++) {
							if (anjian_player[i]
									&& Library2
											.CollisionTest(
													i_x,
													i_y,
													(bitmap_equipment2[6]
															.getWidth() + temp_w)
															* i + temp_x,
													temp_y,
													(bitmap_equipment2[6]
															.getWidth() + temp_w)
															* i + temp_x
															+ bitmap_equipment2[6]
																	.getWidth(),
													bitmap_equipment2[6]
															.getHeight()
															+ temp_y)) {
								GameMedia.playSound(R.raw.stageon, 0);
								// A slot whose GameData.B_kaiequitem[0] entry is false is
								// unbought. Its index goes to GameExitModule.weiziindex, a
								// GameExitModule in buyweizi1 mode is started through
								// GameManager.forbidModule, and the buy-friend hint ends. A bought
								// slot opens the friend picker for that slot.
								if (!GameData.B_kaiequitem[0][i]) {

									GameMedia.playSound(R.raw.stageon, 0);
									GameExitModule.weiziindex = i;
									GameManager
											.forbidModule(new GameExitModule(GameExitModule.buyweizi1));
									goumaipengyoutishi = false;
								} else {

									EquipMent2index = 1;
									EquipMent2index2 = i;
									// init refreshes the unlock flags before the picker is drawn.
									// Setting xuanze to 0 with the view changed makes initStr load
									// entry 0's text.
									init();
									xuanze = 0;
									initStr();
									pengyoutishi = false;
								}
							}
						}
						temp_y += (int) (190.0f * GameConfig.f_zoom);
					}
					temp_y += (int) (65.0f * GameConfig.f_zoom);
					for (int i = 0; i < 3; i++) {
						if (anjian_item[i]
								&& Library2.CollisionTest(i_x, i_y,
										(bitmap_equipment2[6].getWidth() + temp_w)
												* i + temp_x, temp_y,
										(bitmap_equipment2[6].getWidth() + temp_w)
												* i
												+ temp_x
												+ bitmap_equipment2[6].getWidth(),
										bitmap_equipment2[6].getHeight()
												+ temp_y)) {
							GameMedia.playSound(R.raw.stageon, 0);
							// A locked item slot opens the purchase dialog with buyweizi2; an
							// unlocked slot opens the item picker.
							if (!GameData.B_kaiequitem[1][i]) {
								GameExitModule.weiziindex = i;
								GameMedia.playSound(R.raw.stageon, 0);
								GameManager
										.forbidModule(new GameExitModule(GameExitModule.buyweizi2));
							} else {
								EquipMent2index = 2;
								EquipMent2index2 = i;
								init();
								xuanze = 0;
								initStr();
								// Opening the item picker ends the equip-item hint.
								wupintishi = false;
							}
						}
					}
				} else if (EquipMent2index == 1) {
					int temp_y = (int) (160.0f * GameConfig.f_zoom);
					int temp_w = (int) (5.0f * GameConfig.f_zoom);
					int temp_h = (int) (300.0f * GameConfig.f_zoom);
					int temp_h3 = (int) (120.0f * GameConfig.f_zoom);
					int temp_x = (GameSetting.GameScreenWidth
							- bitmap_equipment2[4].getWidth() * 4 - temp_w * 3) / 2;

					for (int i = 0; i < bitmap_player.length; i++) {
						int temp_y1 = temp_y;
						int temp_i = i;

						if (i >= 4) {
							temp_i = i - 4;
							temp_y1 = (int) (35.0f * GameConfig.f_zoom
									+ bitmap_equipment2[4].getHeight() + temp_w)
									+ temp_y;
						} else {
							temp_y1 = (int) (35.0f * GameConfig.f_zoom)
									+ temp_y;
						}
						// anjian_player2[i] is set only if ACTION_DOWN hit this same cell, so
						// dragging from one cell to another selects nothing.
						if (anjian_player2[i]
								&& Library2.CollisionTest(i_x, i_y, temp_x
										+ (bitmap_equipment2[4].getWidth() + temp_w)
										* temp_i, temp_y1, (bitmap_equipment2[4]
										.getWidth() + temp_w)
										* temp_i
										+ temp_x
										+ bitmap_equipment2[4].getWidth(),
										temp_y1
												+ bitmap_equipment2[4]
														.getHeight())) {
							// Tapping any cell highlights it and loads its text, locked or not.
							// Only an unlocked friend whose type is in no slot is written into the
							// current slot, replacing what was there. A friend already equipped
							// elsewhere is only highlighted, so one type never fills two slots.
							xuanze = i;
							GameMedia.playSound(R.raw.stageon, 0);
							initStr();
							if (iskaiplayer[xuanze]) {
								int tempid = find(playerType[xuanze],GameData.B_equbullet);
							
								if (tempid < 0) {
									GameData.B_equbullet[EquipMent2index2] = playerType[xuanze];
								
								}
							}

						}
					}
					if (anjian_NO
							&& Library2
									.CollisionTest(
											i_x,
											i_y,
											(int) (10.0f * GameConfig.f_zoom),
											temp_y + temp_h + temp_h3
													- bitmap_bg[2].getHeight()
													/ 2,
											(int) (10.0f * GameConfig.f_zoom)
													+ bitmap_bg[2].getWidth(),
											temp_y + temp_h + temp_h3
													+ bitmap_bg[2].getHeight()
													/ 2)) {
						// The left button returns to the main view; the slot keeps whatever the
						// taps above wrote.
						EquipMent2index = 0;
						GameMedia.playSound(R.raw.stageon, 0);
					}

				} else if (EquipMent2index == 2) {
					int temp_y = (int) (160.0f * GameConfig.f_zoom);
					int temp_h = (int) (300.0f * GameConfig.f_zoom);
					int temp_h3 = (int) (120.0f * GameConfig.f_zoom);
					int temp_w = (int) (12.0f * GameConfig.f_zoom);
					int temp_x = (GameSetting.GameScreenWidth
							- bitmap_equipment2[4].getWidth() * 3 - temp_w * 2) / 2;

					for (int i = 0; i < bitmap_items.length; i++) {
						int temp_y1 = temp_y;
						int temp_i = i;
						if (i >= 3) {
							temp_i = i - 3;
							temp_y1 = (int) (35.0f * GameConfig.f_zoom
									+ bitmap_equipment2[4].getHeight() + temp_w)
									+ temp_y;
						} else {
							temp_y1 = (int) (35.0f * GameConfig.f_zoom)
									+ temp_y;
						}
						if (anjian_item2[i]
								&& Library2.CollisionTest(i_x, i_y, temp_x
										+ (bitmap_equipment2[4].getWidth() + temp_w)
										* temp_i, temp_y1, (bitmap_equipment2[4]
										.getWidth() + temp_w)
										* temp_i
										+ temp_x
										+ bitmap_equipment2[4].getWidth(),
										temp_y1
												+ bitmap_equipment2[4]
														.getHeight())) {
							xuanze = i;
							GameMedia.playSound(R.raw.stageon, 0);
							initStr();
							if (iskaiitem[xuanze]) {
								// getfind searches column 0 of GameData.B_equitem, so an item
								// already in another slot is not equipped twice. The slot also
								// takes the owned count from GameData.B_hasitem, located by the
								// item's row in GameData.B_itemlock.
								int tempid = getfind(itemType[xuanze],GameData.B_equitem);
								
								if (tempid < 0) {
									GameData.B_equitem[EquipMent2index2][0] = itemType[xuanze];
									GameData.B_equitem[EquipMent2index2][1] = GameData.B_hasitem[getfind(
											itemType[xuanze],
											GameData.B_itemlock)];
								}
							}

						}
					}
					if (anjian_NO
							&& Library2
									.CollisionTest(
											i_x,
											i_y,
											(int) (10.0f * GameConfig.f_zoom),
											temp_y + temp_h + temp_h3
													- bitmap_bg[2].getHeight()
													/ 2,
											(int) (10.0f * GameConfig.f_zoom)
													+ bitmap_bg[2].getWidth(),
											temp_y + temp_h + temp_h3
													+ bitmap_bg[2].getHeight()
													/ 2)) {
						EquipMent2index = 0;
						GameMedia.playSound(R.raw.stageon, 0);
					}

				}
				// Every ACTION_UP clears the press flags of all views, whether or not an action
				// ran, so no press carries into the next gesture or view.
				for (int i = 0; i < anjian_player2.length; i++) {
					anjian_player2[i] = false;
				}
				for (int i = 0; i < anjian_item2.length; i++) {
					anjian_item2[i] = false;
				}
				anjian_NO = false;
				anjian_YES = false;

				for (int i = 0; i < 3; i++) {
					anjian_player[i] = false;
					anjian_item[i] = false;
				}
				anjian_shop = false;
				anjian_back = false;
				anjian_continue = false;
			}
		}
	}

	private Bitmap Bitmaptip;
	/**
	 * Shop-opening state shared across instances: 0 idle, 1 after the shop tap, 2 on the next
	 * painted frame, and 100 once the shop module has been requested. While it is nonzero, touches
	 * are ignored and the loading overlay is drawn.
	 */
	public static byte isloading = 0;

	/**
	 * Draws only while huahua is true and the selected background is not recycled. The order is
	 * gradient, rotating wedges, bottom background image, money and gem row, then the main view or
	 * a picker, and last the loading overlay on top.
	 */
	@Override
	public void paint(Canvas g) {
		if (huahua && !bitmap_screen[GameSetting.bgSelect].isRecycled()) {// 防止崩溃
			int temp_x = 0;
			int temp_y = 0;
			// 闪
			Library2.paintjianbian(g,
					GameSetting.selectBgColor[GameSetting.bgSelect][0],
					GameSetting.selectBgColor[GameSetting.bgSelect][1]);

			Paint paint = new Paint();
			// Each wedge is a white 10-degree pie slice at alpha 86. Its angle advances 2 degrees
			// per painted frame and wraps after passing 360, so the rotation speed follows the
			// frame rate.
			for (ShinEffect _shinEffect : shineeffect) {
				paint.setColor(Color.WHITE);
				paint.setAlpha(86);
				RectF oval = new RectF(
						_shinEffect.x - _shinEffect.w
								/ 2,
						_shinEffect.y - _shinEffect.w
								/ 2,
						_shinEffect.x + _shinEffect.w
								/ 2,
						_shinEffect.y + _shinEffect.w
								/ 2);
				g.drawArc(oval, _shinEffect.angle,
						10, true, paint);
				_shinEffect.angle += 2;
				if (_shinEffect.angle > 360) {
					_shinEffect.angle -= 360;
				}

			}
			// The background image is anchored to the bottom edge at x 0.
			g.drawBitmap(bitmap_screen[GameSetting.bgSelect], 0,
					GameSetting.GameScreenHeight
							- bitmap_screen[GameSetting.bgSelect].getHeight(),
					null);
			temp_x = (int) (12.0f * GameConfig.f_zoom);
			temp_y = (int) (32.0f * GameConfig.f_zoom);// 金币和钻石所在行
			Library2.drawImage(g, bitmap_moneyicon[0], temp_x, temp_y
					- bitmap_moneyicon[0].getHeight() / 2, 1.0f, 1.0f, 255, 0,
					0, 0);
			// The digits follow the icon after a 3-pixel gap.
			temp_x += bitmap_moneyicon[0].getWidth() + 3;
			Library2.DrawNumber(g, bitmap_num, temp_x, temp_y
					- bitmap_num[0].getHeight() / 2,
					bitmap_num[0].getHeight(), 0, numchar, GameData.getMoney()
							+ "", null, 0);
			// The gem icon starts after the money digits plus a fixed 40-zoomed-pixel gap. With
			// money 1234 and 20-pixel digit cells, that is 4*20 + 40 = 120 pixels after the digits
			// begin.
			temp_x += (("" + GameData.getMoney()).length()
					* bitmap_num[0].getWidth() + 40.0f * GameConfig.f_zoom);// 40.0f为金币和钻石的距离，固定距离
			Library2.drawImage(g, bitmap_gem[0], temp_x, temp_y
					- bitmap_gem[0].getHeight() / 2, 1.0f, 1.0f, 255, 0, 0, 0);
			temp_x += bitmap_gem[0].getWidth() + 3;
			Library2.DrawNumber(g, bitmap_num, temp_x, temp_y
					- bitmap_num[0].getHeight() / 2,
					bitmap_num[0].getHeight(), 0, numchar, GameData.getGem()
							+ "", null, 0);
			if (EquipMent2index == 0) {
				// Main view layout, using the same constants as onTouchEvent; the first header
				// band starts at 150 zoomed pixels.
				int temp_y1 = (int) (150.0f * GameConfig.f_zoom);
				paint = new Paint();
				int temp_w = (int) (46.0f * GameConfig.f_zoom);
				temp_x = (GameSetting.GameScreenWidth - temp_w * 2 - bitmap_equipment2[6]
						.getWidth() * 3) / 2;

				if (GameData.B_MapSelect != 0 || GameData.B_selectlv != 1
						|| GameData.B_speicalbullet[1][1] != 0) {
					// Header band: a black paintzhao bar 52 zoomed pixels tall, with the heading
					// bitmap centred in it.
					Library2.paintzhao(g, paint, Color.BLACK, 100, 0, temp_y1,
							GameSetting.GameScreenWidth, temp_y1
									+ (int) (52.0f * GameConfig.f_zoom));
					g.drawBitmap(bitmap_equipment2[0],
							GameSetting.GameScreenWidth / 2
									- bitmap_equipment2[0].getWidth() / 2,
							temp_y1 + 52.0f * GameConfig.f_zoom / 2
									+ -bitmap_equipment2[0].getHeight() / 2,
							null);
					temp_y1 += (int) (65.0f * GameConfig.f_zoom);
					for (int i = 0; i < 3; i++) {
						// 按下时的放大偏移
						int temp_x2 = 0;
						temp_y = 0;
						if (anjian_player[i]) {
							// A pressed slot is drawn at scale 1.2 and moved left and up by a
							// tenth of the frame size, which is half of the 20% growth.
							temp_x2 = -(int) (bitmap_equipment2[6].getWidth() * 0.1f);
							temp_y = -(int) (bitmap_equipment2[6].getHeight() * 0.1f);
						}
						// An unbought friend slot shows the purchase-lock image instead of the
						// frame.
						if (!GameData.B_kaiequitem[0][i]) {
							Library2.drawImage(g, bitmap_equipment2[9],
									(bitmap_equipment2[6].getWidth() + temp_w)
											* i + temp_x + temp_x2, temp_y1
											+ temp_y, anjian_player[i] ? 1.2f
											: 1.0f, anjian_player[i] ? 1.2f
											: 1.0f, 255, 0, 0, 0);
							if (i == 1 && goumaipengyoutishi) {// 提示购买第二个朋友
								// Hand bob: four offsets of 5, 10, 15 and 10 zoomed pixels, picked
								// by shangdiantishiX / 3 % 4. Each offset lasts three frames and
								// the cycle repeats every twelve. At shangdiantishiX 7 the index
								// is 2, so the hand is drawn 15 zoomed pixels higher.
								float[] temp = new float[4];
								temp[0] = 5.0f * GameConfig.f_zoom;
								temp[1] = 10.0f * GameConfig.f_zoom;
								temp[2] = 15.0f * GameConfig.f_zoom;
								temp[3] = 10.0f * GameConfig.f_zoom;

								Library2.drawImage(
										g,
										bitmap_shou,
										(bitmap_equipment2[6].getWidth() + temp_w)
												* i
												+ temp_x
												+ temp_x2
												+ bitmap_equipment2[6]
														.getWidth()
												/ 2
												- bitmap_shou.getWidth()
												/ 2,
										(int) (temp_y1 + 41.0f
												* GameConfig.f_zoom
												+ bitmap_shou.getHeight() - temp[shangdiantishiX
												/ 3 % temp.length]), 1.0f,
										1.0f, 255, 90, bitmap_shou.getWidth()
												/ 2, bitmap_shou.getHeight()
												/ 2);
							}
						} else {
							Library2.drawImage(g, bitmap_equipment2[6],
									(bitmap_equipment2[6].getWidth() + temp_w)
											* i + temp_x + temp_x2, temp_y1
											+ temp_y, anjian_player[i] ? 1.2f
											: 1.0f, anjian_player[i] ? 1.2f
											: 1.0f, 255, 0, 0, 0);
							if (anjian_player[i]) {
								temp_x2 = -(int) (bitmap_equipment2[7]
										.getWidth() * 0.1f);
								temp_y = -(int) (bitmap_equipment2[7]
										.getHeight() * 0.1f);
							}
							// Centred horizontally on the frame, 41 zoomed pixels below its top.
							Library2.drawImage(
									g,
									bitmap_equipment2[7],
									(bitmap_equipment2[6].getWidth() + temp_w)
											* i
											+ temp_x
											+ bitmap_equipment2[6].getWidth()
											/ 2
											- bitmap_equipment2[7].getWidth()
											/ 2,
									(int) (temp_y1 + 41.0f * GameConfig.f_zoom),
									anjian_player[i] ? 1.2f : 1.0f,
									anjian_player[i] ? 1.2f : 1.0f, 255, 0, 0,
									0);

							// Slot i of GameData.B_equbullet holds a friend type, and find maps it
							// back to a grid index for the image; a type not in playerType draws
							// nothing. The image's bottom sits 64 zoomed pixels below the frame
							// top, shifted 5 zoomed pixels left.
							if (GameData.B_equbullet[i] > -1) {// 绘制朋友
								int temp = find(GameData.B_equbullet[i], playerType);

								if (temp > -1) {
									if (anjian_player[i]) {
										temp_x2 = -(int) (bitmap_player[temp]
												.getWidth() * 0.1f);
										temp_y = -(int) (bitmap_player[temp]
												.getHeight() * 0.2f);
									}
									Library2.drawImage(
											g,
											bitmap_player[temp],
											(bitmap_equipment2[6].getWidth() + temp_w)
													* i
													+ temp_x
													+ bitmap_equipment2[6]
															.getWidth()
													/ 2
													- bitmap_player[temp]
															.getWidth()
													/ 2
													- 5.0f * GameConfig.f_zoom,
											temp_y1 + 64.0f * GameConfig.f_zoom
													- bitmap_player[temp]
															.getHeight()
													+ temp_y,
											anjian_player[i] ? 1.2f : 1.0f,
											anjian_player[i] ? 1.2f : 1.0f,
											255, 0, 0, 0);
								}
							}
						}
					}
					// The friend hint points at the first friend slot, since temp_x is the left
					// edge of column 0.
					if (pengyoutishi) {// 提示装备朋友
						float[] temp = new float[4];
						temp[0] = 5.0f * GameConfig.f_zoom;
						temp[1] = 10.0f * GameConfig.f_zoom;
						temp[2] = 15.0f * GameConfig.f_zoom;
						temp[3] = 10.0f * GameConfig.f_zoom;

						Library2.drawImage(
								g,
								bitmap_shou,
								bitmap_equipment2[6].getWidth() / 2
										+ temp_x - bitmap_shou.getWidth() / 2,
								(int) (temp_y1 + 41.0f * GameConfig.f_zoom
										+ bitmap_shou.getHeight() - temp[shangdiantishiX
										/ 3 % temp.length]), 1.0f, 1.0f, 255,
								90, bitmap_shou.getWidth() / 2,
								bitmap_shou.getHeight() / 2);
					}
					temp_y1 += (int) (190.0f * GameConfig.f_zoom);
				}
				// Item header band and item row, placed after the friend section when that section
				// was drawn.
				Library2.paintzhao(g, paint, Color.BLACK, 100, 0, temp_y1,
						GameSetting.GameScreenWidth, temp_y1
								+ (int) (52.0f * GameConfig.f_zoom));
				g.drawBitmap(bitmap_equipment2[1],
						GameSetting.GameScreenWidth / 2
								- bitmap_equipment2[1].getWidth() / 2, temp_y1
								+ 52.0f * GameConfig.f_zoom / 2
								+ -bitmap_equipment2[1].getHeight() / 2, null);
				temp_y1 += (int) (65.0f * GameConfig.f_zoom);
				for (int i = 0; i < 3; i++) {
					// 按下时的放大偏移
					int temp_x2 = 0;
					temp_y = 0;
					if (anjian_item[i]) {
						temp_x2 = -(int) (bitmap_equipment2[6].getWidth() * 0.1f);
						temp_y = -(int) (bitmap_equipment2[6].getHeight() * 0.1f);
					}
					if (!GameData.B_kaiequitem[1][i]) {
						Library2.drawImage(g, bitmap_equipment2[9],
								(bitmap_equipment2[6].getWidth() + temp_w) * i
										+ temp_x + temp_x2, temp_y1 + temp_y,
								anjian_item[i] ? 1.2f : 1.0f,
								anjian_item[i] ? 1.2f : 1.0f, 255, 0, 0, 0);
					} else {
						Library2.drawImage(g, bitmap_equipment2[6],
								(bitmap_equipment2[6].getWidth() + temp_w) * i
										+ temp_x + temp_x2, temp_y1 + temp_y,
								anjian_item[i] ? 1.2f : 1.0f,
								anjian_item[i] ? 1.2f : 1.0f, 255, 0, 0, 0);
						if (anjian_item[i]) {
							temp_x2 = -(int) (bitmap_equipment2[3].getWidth() * 0.1f);
							temp_y = -(int) (bitmap_equipment2[3].getHeight() * 0.1f);
						}
						Library2.drawImage(g, bitmap_equipment2[3],
								(bitmap_equipment2[6].getWidth() + temp_w) * i
										+ temp_x + bitmap_equipment2[6]
										.getWidth() / 2
										- bitmap_equipment2[3].getWidth() / 2,
								(int) (temp_y1 + 44.0f * GameConfig.f_zoom),
								anjian_item[i] ? 1.2f : 1.0f,
								anjian_item[i] ? 1.2f : 1.0f, 255, 0, 0, 0);

						// Equipped item: its image is centred 48 zoomed pixels below the frame
						// top, with its slot count drawn as '*n' below. The count's width estimate
						// is (digits + 1) cells + 2 pixels, so a count of 12 gives 3 cells + 2.
						if (GameData.B_equitem[i][0] > -1) {
							int temp = find(GameData.B_equitem[i][0], itemType);
							if (temp > -1) {
								if (anjian_item[i]) {
									temp_x2 = -(int) (bitmap_items[temp]
											.getWidth() * 0.1f);
									temp_y = -(int) (bitmap_items[temp]
											.getHeight() * 0.15f);
								}
								Library2.drawImage(g,
										bitmap_items[temp], (bitmap_equipment2[6]
												.getWidth() + temp_w)
												* i
												+ temp_x
												+ bitmap_equipment2[6]
														.getWidth()
												/ 2
												- bitmap_items[temp].getWidth()
												/ 2
												- 5.0f * GameConfig.f_zoom,
										temp_y1 + 48.0f * GameConfig.f_zoom
												- bitmap_items[temp].getHeight()
												/ 2 + temp_y, anjian_item[i] ? 1.2f
												: 1.0f, anjian_item[i] ? 1.2f
												: 1.0f, 255, 0, 0, 0);

								int tempw = (("" + GameData.B_equitem[i][1]).length() + 1)
										* bitmap_num[0].getWidth() + 2;
								paint = new Paint();
								Library2.DrawNumber(
										g,
										bitmap_num,
										(bitmap_equipment2[6].getWidth() + temp_w)
												* i + temp_x
												+ bitmap_equipment2[6]
														.getWidth()
												/ 2 - tempw / 2,
										bitmap_equipment2[6].getHeight()
												+ temp_y1 - (int) (30.0f * GameConfig.f_zoom),// 个数
										bitmap_num[0].getHeight(),
										0,
										numchar,
										"*"
												+ GameData.B_equitem[i][1]
														+ "", paint, 2);

							}
						}
					}
				}
				// The item hint points at the first item slot, using the item row's temp_y1.
				if (wupintishi) {// 提示装备物品
					float[] temp = new float[4];
					temp[0] = 5.0f * GameConfig.f_zoom;
					temp[1] = 10.0f * GameConfig.f_zoom;
					temp[2] = 15.0f * GameConfig.f_zoom;
					temp[3] = 10.0f * GameConfig.f_zoom;

					Library2.drawImage(
							g,
							bitmap_shou,
							bitmap_equipment2[6].getWidth() / 2
									+ temp_x - bitmap_shou.getWidth() / 2,
							(int) (temp_y1 + 44.0f * GameConfig.f_zoom
									+ bitmap_shou.getHeight() - temp[shangdiantishiX
									/ 3 % temp.length]), 1.0f, 1.0f, 255, 90,
							bitmap_shou.getWidth() / 2,
							bitmap_shou.getHeight() / 2);
				}

				temp_x = 0;
				temp_y = 0;
				// Pressed buttons use the same scale 1.2 and a 10% shift as the slots.
				if (anjian_shop) {
					temp_x = (int) (bitmap_bg[5].getWidth() * 0.1f);
					temp_y = (int) (bitmap_bg[5].getHeight() * 0.1f);
				}
				Library2.drawImage(g, bitmap_bg[5], (int) (GameSetting.GameScreenWidth
						- bitmap_bg[5].getWidth() - 10.0f * GameConfig.f_zoom - temp_x),
						(int) (10.0f * GameConfig.f_zoom - temp_y),
						anjian_shop ? 1.2f : 1.0f, anjian_shop ? 1.2f : 1.0f,
						255, 0, 0, 0);
				// The shop hint hand is drawn left of the shop button with a horizontal scale of
				// -1 and moves sideways by the bob offsets.
				if (shangdiantishi) {// 提示去商店
					float[] temp = new float[4];
					temp[0] = 5.0f * GameConfig.f_zoom;
					temp[1] = 10.0f * GameConfig.f_zoom;
					temp[2] = 15.0f * GameConfig.f_zoom;
					temp[3] = 10.0f * GameConfig.f_zoom;
					Library2.drawImage(g, bitmap_shou, GameSetting.GameScreenWidth
							- bitmap_bg[5].getWidth() - bitmap_shou.getWidth()
							- (int) (temp[shangdiantishiX / 3 % temp.length]),
							(int) (18.0f * GameConfig.f_zoom), -1.0f, 1.0f,
							255, 0, 0, 0);
				}

				temp_x = 0;
				temp_y = 0;
				if (anjian_back) {
					temp_x = (int) (bitmap_bg[2].getWidth() * 0.1f);
					temp_y = (int) (bitmap_bg[2].getHeight() * 0.1f);
				}
				Library2.drawImage(g, bitmap_bg[2],
						(int) (10.0f * GameConfig.f_zoom - temp_x),
						GameSetting.GameScreenHeight
								- bitmap_bg[2].getHeight() - temp_y,
						anjian_back ? 1.2f : 1.0f, anjian_back ? 1.2f : 1.0f,
						255, 0, 0, 0);

				temp_x = 0;
				temp_y = 0;
				if (anjian_continue) {
					temp_x = (int) (bitmap_bg[3].getWidth() * 0.1f);
					temp_y = (int) (bitmap_bg[3].getHeight() * 0.1f);
				}
				Library2.drawImage(g, bitmap_bg[3], (int) (GameSetting.GameScreenWidth
						- bitmap_bg[3].getWidth() - 10.0f * GameConfig.f_zoom - temp_x),
						GameSetting.GameScreenHeight
								- bitmap_bg[3].getHeight() - temp_y,
						anjian_continue ? 1.2f : 1.0f,
						anjian_continue ? 1.2f : 1.0f, 255, 0, 0, 0);
				// The counter runs only while some hint is on, and it wraps to 0 past 9999999.
				if (shangdiantishi || wupintishi || pengyoutishi
						|| goumaipengyoutishi) {// 提示商店 购物
					shangdiantishiX++;
					if (shangdiantishiX > 9999999)
						shangdiantishiX = 0;
				}

			} else {
				// Both pickers share a tip panel 420 zoomed pixels tall starting at 160, reaching
				// 20 pixels past each side of the screen.
				int temp_y1 = (int) (160.0f * GameConfig.f_zoom);
				int temp_h = (int) (300.0f * GameConfig.f_zoom);
				int temp_h3 = (int) (120.0f * GameConfig.f_zoom);
				Library2.paintUI(g, null, bitmap_bg[6], -20, temp_y1,
						GameSetting.GameScreenWidth + 40, temp_h + temp_h3,
						Color.WHITE);
				// kaiqi chooses between the scrolling description and the locked message, based
				// only on the unlock flag of the highlighted entry.
				boolean kaiqi = false;
				if (EquipMent2index == 1) {
					if (iskaiplayer[xuanze]) {
						kaiqi = true;
					}
					int temp_w = (int) (5.0f * GameConfig.f_zoom);
					temp_x = (GameSetting.GameScreenWidth
							- bitmap_equipment2[4].getWidth() * 4 - temp_w * 3) / 2;

					for (int i = 0; i < bitmap_player.length; i++) {
						temp_y = temp_y1;
						int temp_i = i;
						if (i >= 4) {
							temp_i = i - 4;
							temp_y = (int) (35.0f * GameConfig.f_zoom
									+ bitmap_equipment2[4].getHeight() + temp_w)
									+ temp_y1;
						} else {
							temp_y = (int) (35.0f * GameConfig.f_zoom)
									+ temp_y1;
						}
						// The highlighted entry uses frame [5] and the others frame [4]; pressed
						// cells get the usual scale and 10% shift.
						Library2.drawImage(
								g,
								((xuanze == i) ? bitmap_equipment2[5]
										: bitmap_equipment2[4]),
								(int) ((bitmap_equipment2[4].getWidth() + temp_w)
										* temp_i
										+ temp_x
										- (anjian_player2[i] ? bitmap_equipment2[4]
												.getWidth() * 0.1f : 0.0f)),
								(int) (temp_y - (anjian_player2[i] ? bitmap_equipment2[4]
										.getHeight() * 0.1f : 0.0f)),
								anjian_player2[i] ? 1.2f : 1.0f,
								anjian_player2[i] ? 1.2f : 1.0f, 255, 0, 0, 0);
						// Unlocked friends are drawn normally. Locked ones are drawn through the
						// brightness -255 colour filter with the lock icon on top.
						if (iskaiplayer[i]) {
							Library2.drawImage(
									g,
									bitmap_player[i],
									(int) ((bitmap_equipment2[4].getWidth() + temp_w)
											* temp_i
											+ temp_x
											+ bitmap_equipment2[4].getWidth()
											/ 2
											- bitmap_player[i].getWidth()
											/ 2 - (anjian_player2[i] ? bitmap_player[i]
											.getWidth() * 0.1f : 0.0f)),
									bitmap_equipment2[4].getHeight() / 2 + temp_y
											- bitmap_player[i].getHeight() / 2
											- (int) (6.0f * GameConfig.f_zoom),
									anjian_player2[i] ? 1.2f : 1.0f,
									anjian_player2[i] ? 1.2f : 1.0f, 255, 0, 0,
									0);
						} else {
							Paint paint2 = new Paint();
							colorChange.setBrightness(-255);
							paint2.setColorFilter(new ColorMatrixColorFilter(
									colorChange.getColorMatrix()));
							g.drawBitmap(
									bitmap_player[i],
									(bitmap_equipment2[4].getWidth() + temp_w)
											* temp_i
											+ temp_x
											+ bitmap_equipment2[4].getWidth()
											/ 2
											- bitmap_player[i].getWidth()
											/ 2,
									bitmap_equipment2[4].getHeight() / 2 + temp_y
											- bitmap_player[i].getHeight() / 2
											- 6.0f * GameConfig.f_zoom, paint2);
							Library2.drawImage(g, bitmap_equipment2[8], (int) ((bitmap_equipment2[4]
									.getWidth() + temp_w)
									* temp_i
									+ temp_x
									- (anjian_player2[i] ? bitmap_equipment2[8]
											.getWidth() * 0.1f : 0.0f)),
									temp_y,
									anjian_player2[i] ? 1.2f : 1.0f,
									anjian_player2[i] ? 1.2f : 1.0f, 255, 0, 0, 0);
						}

						// A grid entry whose type appears in any slot of GameData.B_equbullet gets
						// the bitmap_equipment2[2] mark at its cell centre.
						int tempID = find(playerType[i],GameData.B_equbullet);
						if (tempID > -1) {
							g.drawBitmap(bitmap_equipment2[2],
									(bitmap_equipment2[4].getWidth() + temp_w)
											* temp_i
											+ temp_x
											+ bitmap_equipment2[4].getWidth()
											/ 2, bitmap_equipment2[4]
											.getHeight() / 2 + temp_y, null);
						}

					}

				} else if (EquipMent2index == 2) {
					if (iskaiitem[xuanze]) {
						kaiqi = true;
					}
					int temp_w = (int) (12.0f * GameConfig.f_zoom);
					temp_x = (GameSetting.GameScreenWidth
							- bitmap_equipment2[4].getWidth() * 3 - temp_w * 2) / 2;
					for (int i = 0; i < bitmap_items.length; i++) {

						temp_y = temp_y1;
						int temp_i = i;
						if (i >= 3) {
							temp_i = i - 3;
							temp_y = (int) (35.0f * GameConfig.f_zoom
									+ bitmap_equipment2[4].getHeight() + temp_w)
									+ temp_y1;

						} else {
							temp_y = (int) (35.0f * GameConfig.f_zoom)
									+ temp_y1;

						}
						Library2.drawImage(
								g,
								((xuanze == i) ? bitmap_equipment2[5]
										: bitmap_equipment2[4]),
								(int) ((bitmap_equipment2[4].getWidth() + temp_w)
										* temp_i
										+ temp_x
										- (anjian_item2[i] ? (bitmap_equipment2[4]
												.getWidth() * 0.1f) : 0.0f)),
								temp_y
										- (int) (anjian_item2[i] ? (bitmap_equipment2[4]
												.getHeight() * 0.1f)
												: 0.0f), anjian_item2[i] ? 1.2f
										: 1.0f, anjian_item2[i] ? 1.2f : 1.0f,
								255, 0, 0, 0);
						if (iskaiitem[i]) {
							Library2.drawImage(
									g,
									bitmap_items[i],
									(int) ((bitmap_equipment2[4].getWidth() + temp_w)
											* temp_i
											+ temp_x
											+ bitmap_equipment2[4].getWidth()
											/ 2
											- bitmap_items[i].getWidth()
											/ 2 - (anjian_item2[i] ? (bitmap_items[i]
											.getWidth() * 0.1f) : 0.0f)),
									bitmap_equipment2[4].getHeight() / 2 + temp_y
											- bitmap_items[i].getHeight() / 2
											- (int) (6.0f * GameConfig.f_zoom),
									anjian_item2[i] ? 1.2f : 1.0f,
									anjian_item2[i] ? 1.2f : 1.0f, 255, 0, 0,
									0);
							// Unlocked items show their owned count from GameData.B_hasitem under
							// the image, centred with the same width estimate as the main view.
							int temp = GameData.B_hasitem[getfind(itemType[i],GameData.B_itemlock)];
							int tempw = (new StringBuilder().append(temp)
									.toString().length() + 1)
									* bitmap_num[0].getWidth() + 2;
							paint = new Paint();
							Library2.DrawNumber(g, bitmap_num,
									(bitmap_equipment2[4].getWidth() + temp_w)
											* temp_i + temp_x
											+ bitmap_equipment2[4].getWidth()
											/ 2 - tempw / 2, bitmap_equipment2[4].getHeight()
											+ temp_y
											- bitmap_num[0].getHeight() - 5,
									bitmap_num[0].getHeight(), 0, numchar,
									new StringBuilder().append("*")
											.append(temp).toString(), paint, 2);

							// Entries whose id is in column 0 of GameData.B_equitem get the mark.
							// Locked items get no count and no mark.
							int tempID = getfind(itemType[i],GameData.B_equitem);
							if (tempID > -1) {
								g.drawBitmap(
										bitmap_equipment2[2],
										(bitmap_equipment2[4].getWidth() + temp_w)
												* temp_i
												+ temp_x
												+ bitmap_equipment2[4]
														.getWidth() / 2,
										bitmap_equipment2[4].getHeight() / 2
												+ temp_y, null);
							}
						} else {
							// A locked item is drawn through the same brightness filter, with the
							// lock icon.
							Paint paint2 = new Paint();
							colorChange.setBrightness(-255);
							paint2.setColorFilter(new ColorMatrixColorFilter(
									colorChange.getColorMatrix()));
							g.drawBitmap(
									bitmap_items[i],
									(bitmap_equipment2[4].getWidth() + temp_w)
											* temp_i
											+ temp_x
											+ bitmap_equipment2[4].getWidth()
											/ 2
											- bitmap_items[i].getWidth()
											/ 2,
									bitmap_equipment2[4].getHeight() / 2 + temp_y
											- bitmap_items[i].getHeight() / 2
											- 6.0f * GameConfig.f_zoom, paint2);
							Library2.drawImage(g, bitmap_equipment2[8], (int) ((bitmap_equipment2[4]
									.getWidth() + temp_w)
									* temp_i
									+ temp_x
									- (anjian_item2[i] ? bitmap_equipment2[8]
											.getWidth() * 0.1f : 0.0f)),
									temp_y,
									anjian_item2[i] ? 1.2f : 1.0f,
									anjian_item2[i] ? 1.2f : 1.0f, 255, 0, 0, 0);

						}
					}
				}

				// 说明
				g.save();
				// The description band is clipped to 120 zoomed pixels, starting 275 zoomed pixels
				// below the panel top, so scrolling text is cut at both edges. save and restore
				// keep the clip from affecting later drawing.
				g.clipRect(0, (int) (275.0f * GameConfig.f_zoom) + temp_y1,
						GameSetting.GameScreenWidth, (int) (275.0f * GameConfig.f_zoom)
								+ temp_y1 + temp_h3);
				if (kaiqi) {
					// Text longer than one page moves up 2 pixels per frame. Once iPage passes the
					// text height plus 10, it jumps to minus the band height, so the text enters
					// again from below. Single-page text is drawn still.
					if (textBox.page() > 1) {
						iPage += 2;
						if (iPage > textBox.height() + 10.0f) {
							iPage = -temp_h3;
						}
						textBox.paintText(g, (int) (100.0f * GameConfig.f_zoom),
								(int) (275.0f * GameConfig.f_zoom) + temp_y1
										- iPage);
					} else {
						textBox.paintText(g, (int) (100.0f * GameConfig.f_zoom),
								(int) (275.0f * GameConfig.f_zoom) + temp_y1);
					}
				} else {
					paint = new Paint();
					paint.setColor(Color.WHITE);
					paint.setTextSize(22.0f * GameConfig.f_zoom);
					// A locked friend shows the lock message for its weapon row, and a locked item
					// shows one shared lock message; both are centred horizontally.
					if (EquipMent2index == 1) {
						int temp = getfind(playerType[xuanze],GameData.B_speicalbullet);
						g.drawText(
								gameWord.WeaponLock[GameWord.useLanguage][temp],
								GameSetting.GameScreenWidth
										/ 2
										- paint.measureText(

								gameWord.WeaponLock[GameWord.useLanguage][temp]) / 2,
								(int) (270.0f * GameConfig.f_zoom) + temp_y1
										+ temp_h3 / 2 + 15, paint);
					} else if (EquipMent2index == 2) {
						g.drawText(
								gameWord.Lock[GameWord.useLanguage],
								GameSetting.GameScreenWidth
										/ 2
										- paint.measureText(
												gameWord.Lock[GameWord.useLanguage]) / 2,
								(int) (270.0f * GameConfig.f_zoom) + temp_y1
										+ temp_h3 / 2 + 15, paint);
					}
				}
				g.restore();
				// The left button is drawn centred on the panel's bottom edge, matching its touch
				// box.
				Library2.drawImage(g, bitmap_bg[2],
						10.0f * GameConfig.f_zoom
								- (anjian_NO ? (bitmap_bg[2].getWidth() * 0.1f)
										: 0.0f),
						temp_y1 + temp_h + temp_h3 - bitmap_bg[2].getHeight()
								/ 2
								- (anjian_NO ? (bitmap_bg[2].getHeight() * 0.1f)
										: 0.0f), anjian_NO ? 1.2f : 1.0f,
						anjian_NO ? 1.2f : 1.0f, 255, 0, 0, 0);
			}
			// Loading overlay: darkens the whole screen and centres the loading2 text in a tip
			// panel padded by 80 zoomed pixels across and 40 down.
			if (isloading != 0) {
				paint.reset();
				Library2.paintzhao(g, paint, Color.BLACK, 100, 0, 0,
						GameSetting.GameScreenWidth, GameSetting.GameScreenHeight);
				paint.reset();
				Rect rect = new Rect();
				paint.setTextSize(35.0f * GameConfig.f_zoom);
				paint.getTextBounds(GameWord.loading2[GameWord.useLanguage],
						0, GameWord.loading2[GameWord.useLanguage].length(),
						rect);
				int tempW = (int) (rect.width() + 80.0f * GameConfig.f_zoom);
				int tempH = (int) (rect.height() + 40.0f * GameConfig.f_zoom);
				Library2.paintUI(g, paint, Bitmaptip,
						GameSetting.GameScreenWidth / 2 - tempW / 2,
						GameSetting.GameScreenHeight / 2 - tempH / 2, tempW,
						tempH, Color.WHITE);
				Library2.drawString(g, paint,
						GameWord.loading2[GameWord.useLanguage],
						GameSetting.GameScreenWidth / 2 - rect.width() / 2,
						GameSetting.GameScreenHeight / 2 + rect.height()
								/ 2, Color.WHITE, Color.BLACK);

				// Two-step advance: the frame that finds 1 only moves to 2, so the overlay is
				// painted at least once before the shop module starts on the next frame. Clearing
				// huahua stops this module's painting, and at 100 the switch does nothing.
				switch (isloading) {
				case 1:
					isloading++;
					break;
				case 2:
					GameManager.forbidModule(new GameShopMent(false));

					huahua = false;
					isloading = 100;
					break;
				}
			}
		}

	}

	Bitmap[] bitmap_bg;
	Bitmap[] bitmap_num;
	Bitmap[] bitmap_gem;
	Bitmap[] bitmap_moneyicon;
	Bitmap[] bitmap_player;
	/**
	 * Holds image numbers at first; the constructor converts them to bullet types.
	 */
	byte[] playerType;
	Bitmap[] bitmap_items;
	Bitmap[] bitmap_equipment2;
	Bitmap bitmap_shou;
	Bitmap[] bitmap_screen;

	@Override
	public void Release() {

	}

	/**
	 * Linear search returning the first row whose column 0 equals type, or -1. With duplicate keys
	 * the first row wins. Byte entries are widened to int before comparing, so negative types
	 * still match.
	 */
	public static int getfind(int type,byte[][] table) {

		for (int i = 0; i < table.length; i++) {
			if (table[i][0] == type) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same search over a flat array; returns the first matching index or -1.
	 */
	public int find(int type,byte[] values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i] == type) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Static painting gate; paint draws nothing while it is false, and opening the shop clears it.
	 */
	static boolean huahua = true;

	/**
	 * On map 0 level 1, tutorial t8 is shown once, guarded by GameShowKeyPic.iskai[0]. On map 0
	 * level 4, t11 is shown once, guarded by iskai[4]. Because of the else-if, at most one
	 * tutorial starts per call.
	 */
	@Override
	public void run() {
		if (GameData.B_MapSelect == 0 && GameData.B_selectlv == 1
				&& GameShowKeyPic.iskai[0]) {// 第一次显示商店相关教学
			// The shop hint replaces the item hint and disarms the owned-item check until the shop
			// tap re-arms it.
			shangdiantishi = true;
			wupintishi = false;
			wupintishipanduan = false;
			GameShowKeyPic.iskai[0] = false;

			GameManager.forbidModule(new GameShowKeyPic("language/t8",
					"language/" + GameSetting.Language + "/teach/t8"));
		} else if (GameData.B_MapSelect == 0
				&& GameData.B_selectlv == 4 && GameShowKeyPic.iskai[4]) {// 第二次显示商店相关教学
			GameShowKeyPic.iskai[4] = false;

			GameManager.forbidModule(new GameShowKeyPic("language/t11",
					"language/" + GameSetting.Language + "/teach/t11"));
		}

		// One-shot check, armed by initialize and by the shop tap. If nothing is equipped
		// (iskai[2]) and any owned count in GameData.B_hasitem is above 0, the equip-item hint
		// turns on. The check is disarmed before the scan, so it runs once per arming.
		if (wupintishipanduan && GameShowKeyPic.iskai[2]) {// 有物品时提示装备物品
			wupintishipanduan = false;
			boolean hasItem = false;
			for (int i = 0; i < GameData.B_hasitem.length; i++) {
				if (GameData.B_hasitem[i] > 0) {
					hasItem = true;
					break;
				}
			}
			if (hasItem) {
				wupintishi = true;
			}

		}

	}

}
