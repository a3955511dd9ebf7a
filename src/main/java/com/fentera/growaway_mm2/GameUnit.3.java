package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.PressButton;

import java.util.ArrayList;

public class GameUnit extends com.socoGameEngine.Module{
	
	static byte Reloadstate = 0;
	
	//pause
	int i_pausestate;
	PressButton pButton;
	private int B_KeyLock;
	
	
	Bitmap[][] enemy;
	Bitmap[][] player;
	Bitmap[][] part;
	Bitmap[] footpart;
	Bitmap[][] bulletbitmap;
	Bitmap[] fireballbitmap;
	Bitmap[] hyperbitmap;
	Bitmap shadowBitmap;
	Bitmap[] turniproot;
	private Bitmap[] recoverbitmap;
	
	Bitmap[] itembitmap;
	Bitmap[] itemFrozen;
	Bitmap[] itemThunderBitmap;
	Bitmap[] itemTornado;
	Bitmap[] itemBurnedBitmap;
	Bitmap[] itemScarecrowbitmap;
	Bitmap[] crowbitmap;
	Bitmap[] baoshidaoju;
	Bitmap itemFrame;
	Bitmap itemFramesuo;
	Bitmap[] numberBitmaps;
	Bitmap[] timeslot;
	Bitmap[] itemcoinBitmap;
	Bitmap[] itemgemBitmap;
	Bitmap[] itemhtcBitmap;
	Bitmap[] liwubitmap;
	Bitmap gamepause;
	
	Bitmap[][] objectBitmap;
	Bitmap[] speeddown;//减速效果
	Bitmap[] speedline;
	Bitmap[] SpeedUpbitmap;
	Bitmap[] poisoneffectbitmap;//毒特效
	Bitmap[][] ligthmonster;//光魔王
	Bitmap[] energy;//core_energy
	
	Bitmap[] GambleBitmap;
	Bitmap[][] gamblenumber;
	Bitmap[][] wingbitmap;
	GambleRefresh[] gamblerefresh;
	
	byte[] SpecialQueueList;//特殊填充炮台
	byte B_showweapon;//部落显示炮台信息(显示/隐藏)
	short[] StagePlayer;
	short[] StageEnemy;
	short[][][] reFreshScript;
	private Bitmap teachbgBitmap;
	Bitmap Hourglass;
	
	private int i_wavelimit;
	
	ArrayList<Unit> units;
	
	byte baoshidaoju2;

	
	
	private void initpic() {
		if(GameStageWait.B_mode == 2)
		{
			// Mode 2 loads its own background from the level-select art; other modes leave
			// teachbgBitmap null.
			String string = "selectlevel/select";
			teachbgBitmap = GameImage.getImage(string);
		}
		// The pause module is built and initialized here so its state is ready before play starts,
		// and its pause state is reset to 0 on every load.
		GamePause2 gamePause = new GamePause2(GamePause2.B_GamePause);
		gamePause.initialize();
		GamePause2.B_Pausestate = 0;
		
		Hourglass = GameImage.getImage("GameBg/shalou");
		
		speedline = GameImage.getAutoSizecutBitmap("Player/speedline", 4, 1, (byte) 0x00);
		String[] stringName = { 
				"GameBg/shuzhuang"+GameData.B_shootbaseLv2,
				"effect/ketchup",
		};
		objectBitmap = new Bitmap[stringName.length][];
		objectBitmap[0] = GameImage.getAutoSizecutBitmap(stringName[0], 4, 1, (byte) 0x00);
		objectBitmap[1] = GameImage.getAutoSizecutBitmap(stringName[1], 3, 1, (byte) 0x00);
		// Enemy art is loaded before player art, and initstagePlayer must run before the loop
		// below because it fills StagePlayer and SpecialQueueList.
		initstageEnemy();
		initstagePlayer();

		// tempPlayer collects every player kind this stage can place: the stage list plus each
		// equipped special slot that is not -1. Duplicates are allowed; loading a kind twice only
		// reloads the same frames.
		short[] tempPlayer = null;
		for (int i = 0; i < StagePlayer.length; i++) {
			tempPlayer = Library.addshortarray(tempPlayer, StagePlayer[i]);
		}
		//特殊填充炮台
		for (int i = 0; i < SpecialQueueList.length; i++)
			if (SpecialQueueList[i] != -1)
				tempPlayer = Library.addshortarray(tempPlayer,SpecialQueueList[i]);

		// Sized by the full kind table so kinds can be indexed directly; kinds not used in this
		// stage stay null.
		player = new Bitmap[PlayerData.Reloadtime.length][];
		for (int i = 0; i < tempPlayer.length; i++) {
			player[tempPlayer[i]] = GameImage.getAutoSizecutBitmap(
					PlayerData.playerString[tempPlayer[i]],
					PlayerData.PicLength[tempPlayer[i]], 1, (byte) 0x00);
			// Some kinds need extra art: kind 6 also loads kind 7 and the root effect, kind 8 also
			// loads kinds 9 and 11, and kind 4 loads the poison effect.
			if (tempPlayer[i] == 6) {
				player[7] = GameImage.getAutoSizecutBitmap(
						PlayerData.playerString[7], PlayerData.PicLength[7], 1,
						(byte) 0x00);
				turniproot = GameImage.getAutoSizecutBitmap("effect/root", 4, 1, (byte) 0x00);
			} else if(tempPlayer[i] == 8){
				player[9] = GameImage.getAutoSizecutBitmap(
						PlayerData.playerString[9], PlayerData.PicLength[9], 1,
						(byte) 0x00);
				player[11] = GameImage.getAutoSizecutBitmap(
						PlayerData.playerString[11], PlayerData.PicLength[11], 1,
						(byte) 0x00);
			} else if(tempPlayer[i] == 4){
				poisoneffectbitmap = GameImage.getAutoSizecutBitmap("effect/poison",6, 1,(byte) 0x00);
			} 
		}

		speeddown = GameImage.getAutoSizecutBitmap("effect/speeddown",3, 1,(byte) 0x00);
		String[] hyperbitmapString = { "effect/boom",// 0
				"effect/fireball" // 1
		};
		hyperbitmap = GameImage.getAutoSizecutBitmap(hyperbitmapString[0], 5, 1,(byte) 0x00);
		fireballbitmap = GameImage.getAutoSizecutBitmap(hyperbitmapString[1], 4, 1,(byte) 0x00);

		String string = "shadow";
		// Mode 3 uses a different shadow image.
		if(GameStageWait.B_mode == 3)
			string = "shadow1";
		shadowBitmap = GameImage.getImage(string);
		
		String itemString = "item/item";//取得道具icon
		 // Holds one icon per item id 0..10, indexed by item id; slots for unequipped items stay
		 // null.
		 itembitmap = new Bitmap[11];
		// Mode 2 always loads item 0 and its fire and burn effects, whether or not item 0 is
		// equipped.
		if(GameStageWait.B_mode == 2){
			itembitmap[0] = GameImage.getImage(itemString + 0);//取得道具的icon
			String tempitemString = "itemuse/fire";
			itemThunderBitmap = new Bitmap[1];
			itemThunderBitmap[0] = GameImage.getImage(tempitemString);
			itemBurnedBitmap = GameImage.getAutoSizecutBitmap("itemuse/burned", 4, 1,(byte) 0x00);
		}
		byte[][] equitem;
		// With gem items on, the equipped list comes from ItemData; otherwise it comes from
		// GameData, and mode 1 first clears it to three empty slots ({-1,0}) so no item icons
		// load.
		if(GameSetting.baoshidaoju){
			baoshidaoju = new Bitmap[3];//取得宝石道具图片
			baoshidaoju[0] = GameImage.getImage("item/frame1");
			baoshidaoju[1] = GameImage.getImage("item/frame2");
			baoshidaoju[2] = GameImage.getImage("item/frame3");
			equitem = ItemData.B_item;
		}
		else {
			if(GameStageWait.B_mode == 1)
			{
				byte[][] b_equitem = {{-1,0},{-1,0},{-1,0}};
				GameData.B_equitem = b_equitem;
			}
			equitem = GameData.B_equitem;
		}
		// Each equipped slot whose id is not -1 loads its icon plus the effect frames that item
		// uses; ids not listed in the switch need only the icon.
		for (int i = 0; i < equitem.length; i++) {
			if (equitem[i][0] != -1) {
				itembitmap[equitem[i][0]] = GameImage.getImage(itemString	//取得道具icon
						+ equitem[i][0]);
				
				switch (equitem[i][0]) {
				case 0:
					String tempitemString = "itemuse/fire";
					itemThunderBitmap = new Bitmap[1];
					itemThunderBitmap[0] = GameImage.getImage(tempitemString);
					itemBurnedBitmap = GameImage.getAutoSizecutBitmap("itemuse/burned", 4, 1,(byte) 0x00);
					break;
				case 1:
					itemFrozen = GameImage.getAutoSizecutBitmap("effect/frozen", 3, 1,(byte) 0x00);
					break;
				case 7:
					itemTornado = GameImage.getAutoSizecutBitmap("effect/wind", 3, 1,(byte) 0x00);
					break;
				case 9:
					itemScarecrowbitmap = GameImage.getAutoSizecutBitmap("itemuse/scarecrow", 3, 1,(byte) 0x00);
					crowbitmap = GameImage.getAutoSizecutBitmap("effect/crow", 5, 1,(byte) 0x00);
					break;
				case 10:
					recoverbitmap = GameImage.getAutoSizecutBitmap("effect/hp1", 5, 1,(byte) 0x00);
					break;
				}
					 
			}

		}
		
		// Mode 1 clears the equipped items again after loading, so equipment never carries into
		// that mode.
		if(GameStageWait.B_mode == 1)
		{
			byte[][] b_equitem = {{-1,0},{-1,0},{-1,0}};
			GameData.B_equitem = b_equitem;
		}
		
		itemFrame = GameImage.getImage("item/frame0");
		itemFramesuo = GameImage.getImage("item/suo2");
		itemString = "item/num1";
		// The number strip has one frame per entry in GameData.chars, so the two must stay the
		// same length.
		numberBitmaps = GameImage.getAutoSizecutBitmap(itemString,
				GameData.chars.length, 1, (byte) 0x00);
		timeslot = GameImage.getNolimitAutoSizeImage("function/timeslot");
		itemcoinBitmap = GameImage.getAutoSizecutBitmap("function/moneyicon", 4,
				1, (byte) 0x00);
		itemgemBitmap = GameImage.getAutoSizecutBitmap("function/gem", 4, 1,
				(byte) 0x00); // 钻石图

		if (GameSetting.MODE_HTC) {
			itemhtcBitmap = GameImage.getAutoSizecutBitmap("gamble/htccoin", 4, 1, (byte) 0x00);
		}
		
		liwubitmap = GameImage.getAutoSizecutBitmap("function/liwu", 1, 1, (byte) 0x00);
		
		gamepause = GameImage.getImage("pause/gamepause");
		initwordpic();
	}

	/**
	 * Loads the frames for one enemy part into part[partkind]. The part array must already be
	 * allocated, which initstageEnemy does before any call.
	 */
	private void initpartpic(int partkind) {
		String partSting = "Enemy/part" + partkind;
		// Part 4 takes its art from the gamble wing image instead of the Enemy/part series.
		if (partkind == 4)
			partSting = "gamble/wing1";
		part[partkind] = GameImage.getAutoSizecutBitmap(partSting,
				EnemyData.Partlength[partkind], 1, (byte) 0x00);

		// part 6 also gets a horizontally mirrored copy
		if (partkind == 6) {
			// Flipping each frame with scale (-1, 1) around its centre gives the mirrored copy,
			// one per frame of part 6.
			footpart = new Bitmap[part[partkind].length];
			for (int i = 0; i < footpart.length; i++) {
				Matrix matrix = new Matrix();
				matrix.setScale(-1, 1, part[partkind][i].getWidth() / 2,
						part[partkind][i].getHeight() / 2);
				footpart[i] = Bitmap.createBitmap(part[partkind][i], 0, 0,
						part[partkind][i].getWidth(),
						part[partkind][i].getHeight(), matrix, true);
			}
		}
	}


	
	/**
	 * Mode 3 builds the gamble spawn table from GameScript and leaves StageEnemy unset, so it
	 * returns at the null check and loads no enemy art here. Other modes read the stage enemy list
	 * and wave script for the selected map and level.
	 */
	private void initstageEnemy() {
		String[] enemyString = new String[EnemyData.Run.length];
		for (int i = 0; i < enemyString.length; i++)
			enemyString[i] = "Enemy/enemy" + i;

		if (GameStageWait.B_mode == 3) {
			GambleBitmap = GameImage.getNolimitAutoSizeImage("gamble/gamble");
			gamblenumber = new Bitmap[2][];
			for (int i = 0; i < gamblenumber.length; i++)
				gamblenumber[i] = GameImage.getAutoSizecutBitmap(
						"gamble/num" + i, 12, 1, (byte) 0x00);
			
			wingbitmap = new Bitmap[2][];
			for (int i = 0; i < wingbitmap.length; i++)
				wingbitmap[i] = GameImage.getAutoSizecutBitmap("gamble/wing"+i, 3, 1, (byte) 0x00);
			
			GameScript gameScript = new GameScript();
			byte gambletype = GameStageWait.B_gamblemode;
			gamblerefresh = new GambleRefresh[gameScript.GambleRefresh[gambletype].length];
			for (int i = 0; i < gamblerefresh.length; i++){
				// Columns 5 and 6 of each gamble row form the time pair; columns 0 to 4 are cast
				// to int and column 7 is passed as is.
				float[] temptime = {
						gameScript.GambleRefresh[gambletype][i][5],
						gameScript.GambleRefresh[gambletype][i][6]};
				gamblerefresh[i] = new GambleRefresh(
						(int) gameScript.GambleRefresh[gambletype][i][0],
						(int) gameScript.GambleRefresh[gambletype][i][1],
						(int) gameScript.GambleRefresh[gambletype][i][2],
						(int) gameScript.GambleRefresh[gambletype][i][3],
						(int) gameScript.GambleRefresh[gambletype][i][4],
						temptime,
						gameScript.GambleRefresh[gambletype][i][7]);
			}
			
			//t9
			if (GameData.B_MapSelect == 0 && GameData.B_selectlv == 8) {
				GameShowKeyPic gameShowKeyPic = new GameShowKeyPic("language/t9", "language/"+GameSetting.Language+"/teach/t9");
				GameManager.forbidModule(gameShowKeyPic);
			}
		} else if (GameStageWait.B_mode != 3) {

			GameScript gScript = new GameScript();
			StageEnemy = gScript.getStageEnemyData(GameData.B_MapSelect,
					GameData.B_selectlv);

			reFreshScript = gScript.getStageData(GameData.B_MapSelect,
					GameData.B_selectlv);
			// The wave limit is the number of waves in the stage script.
			i_wavelimit = reFreshScript.length;
		}

		if (StageEnemy == null)
			return;
		// A summoner adds the kind it summons to the list. The loop bound is read on every pass,
		// so appended kinds are checked too, which picks up summon chains.
		for (int i = 0; i < StageEnemy.length; i++)
			if ((EnemyData.getSummonIndex(StageEnemy[i])) != -1)
				StageEnemy = Library
						.addshortarray(StageEnemy,
								EnemyData.Summon[EnemyData
										.getSummonIndex(StageEnemy[i])][1]);

		enemy = new Bitmap[EnemyData.Run.length][];
		bulletbitmap = new Bitmap[2][];
		part = new Bitmap[EnemyData.Partlength.length][];
		for (int i = 0; i < StageEnemy.length; i++) {
			// bullet
			byte kind = (byte) StageEnemy[i];
			if (kind == 1)
				bulletbitmap[0] = GameImage.getAutoSizecutBitmap(
						"Enemy/bullet", 2, 1, (byte) 0x00);
			if(kind == 5)
			{
				ligthmonster = new Bitmap[2][];
				ligthmonster[0] =GameImage.getAutoSizecutBitmap("Enemy/enemy5_1", 6, 1, (byte) 0x00);
				ligthmonster[1] =GameImage.getAutoSizecutBitmap("Enemy/enemy5_2", 6, 1, (byte) 0x00);
			}
			//core
			if(kind == 16)
			{
				// Kind 16 needs parts 7 and 6; part 6 also builds the mirrored footpart frames.
				int partkind = 7;
				initpartpic(partkind);
				 partkind = 6;
				initpartpic(partkind);
				energy = GameImage.getAutoSizecutBitmap("Enemy/energy", 3, 1, (byte) 0x00);
			}
			// part
			if (kind == 10 || kind == 11) {
				if (kind == 10 || kind == 11) {
					int partkind = 1;// 台脚
					initpartpic(partkind);

					partkind = 2;
					initpartpic(partkind);
				}

				if (kind == 11) {
					int partkind = 0;// 喷气
					initpartpic(partkind);
				}
			}
			if (kind == 15) {
				initpartpic(5);
				bulletbitmap[1] = GameImage.getAutoSizecutBitmap(
						"Enemy/bullet1", 5, 1, (byte) 0x00);
			}

			// part
			if (kind == 13 || kind == 14) {
				int partkind = 3;// 风扇
				initpartpic(partkind);
			}
			if (kind == 14) {// 飞龙翅膀
				int partkind = 4;
				initpartpic(partkind);
			}

			// Enemy art is stored under EnemyData.getKind(kind), so kinds that map to the same
			// index share one set of frames.
			enemy[EnemyData.getKind(kind)] = GameImage
					.getAutoSizecutBitmap(
							enemyString[EnemyData.getKind(kind)],
							EnemyData.PicLength[EnemyData.getKind(kind)], 1,
							(byte) 0x00);
			
			if(StageEnemy[i] == 7 || StageEnemy[i] == 2)
				SpeedUpbitmap = GameImage.getAutoSizecutBitmap("effect/line", 4,
						1, (byte) 0x00);
		}	
		
	}

	
	
	
	private void initstagePlayer() {
		// The list starts with one element left at 0, so kind 0 is always loaded; mode 1 then adds
		// every special bullet whose flag is 1.
		StagePlayer = new short[1];
		
		if (GameStageWait.B_mode == 1) {
			for (int i = 0; i < GameData.B_speicalbullet.length; i++)
				if (GameData.B_speicalbullet[i][1] == 1) {
					StagePlayer = Library.addshortarray(StagePlayer,
							GameData.B_speicalbullet[i][0]);
				}
		}
		 
		
		// Three special slots; in mode 3 all are -1 so none are loaded, otherwise they copy the
		// equipped bullets.
		SpecialQueueList = new byte[3];
		for (int i = 0; i < SpecialQueueList.length; i++)
			SpecialQueueList[i] = (GameStageWait.B_mode == 3) ? -1
					: GameData.B_equbullet[i];
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b_fdm = false;
		return b_fdm;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		boolean b_fdm = false;
		// Back opens the pause module and consumes the key; every other key is left unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			b_fdm = true;
			GamePause2 gamePause = new GamePause2(GamePause2.B_GamePause);
			GameManager.forbidModule(gamePause);
			i_pausestate = 0;
		}
		return b_fdm;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// A touch while state is 2 only moves it to 3. Buttons receive input only when the screen
		// is unlocked and weapon info is hidden.
		if (B_showweapon == (byte) 2)
			B_showweapon = (byte) 3;
		else {		// 锁屏and显示炮台信息
			if (B_KeyLock == 0 && B_showweapon == (byte) 0) {
		

				pButton.PressedButton(event);
			}
		}
		if(event.getAction() == MotionEvent.ACTION_UP)
			baoshidaoju2 = 7;
	}

	private void reCharged(PlayerUnit tempunit) {
		tempunit.initReload();
		tempunit.setState((byte) 3);

	}
	// get queueindex player
	public PlayerUnit getQueuePlayer(int num) {
		PlayerUnit tempunit;
		int j = units.size();
		for (int i = 0; i < j; i++) {
			if (units.get(i).getType() == 0
					&& units.get(i).getState() == 0) {
				tempunit = (PlayerUnit) units.get(i);
				if (tempunit.getQueueIndex() == num)
					return tempunit;
			}
		}
		return null;
	}

	/**
	 * Returns the first type-0 unit in the given state, or null.
	 */
	private PlayerUnit getPlayerUnit(byte state) {
		PlayerUnit tempunit;
		int j = units.size();
		for (int i = 0; i < j; i++) {
			if (units.get(i).getType() == 0
					&& units.get(i).getState() == state) {
				tempunit = (PlayerUnit) units.get(i);
				return tempunit;
			}
		}
		return null;
	}

	public void reloadPlayer(PlayerUnit tempPlayerUnit) {

		tempPlayerUnit.initReload();
		Reloadstate = 1;
	
	}


}
