/*
 * Runs one battle stage. It loads the bitmaps the stage needs, owns the shared units list
 * (players, enemies, objects and items), and drives one frame through run() and one draw through
 * paint(). run() handles touch input and the shooting pad, enemy bullets, item timers, and either
 * the wave script (ScriptRun) or the timed gamble spawner (Gameblerun). It then releases queued
 * spawns, moves and collides every unit, and turns deaths into drops. The result screen opens when
 * the last wave is cleared, the gamble ends, or the shared HP reaches zero. The constructor stores
 * the object in the static instance before initialize(), and other code reaches the live stage
 * through that field. GameStageWait.B_mode selects the variant: 1 keeps a survival score and loops
 * the waves, 2 loads a teaching background, and 3 is the gamble mode.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.KeyButton;
import com.socoGameEngine.Module;
import com.socoGameEngine.PressButton;

import java.util.ArrayList;
import java.util.Iterator;

public class GameUnit extends com.socoGameEngine.Module {
	/**
	 * Values of the static Chargestate. shootlogic moves it from B_NoCharge to B_ChargeBegin when
	 * a queued unit is picked to charge. keylogic and shootlogic only start aiming or charging
	 * while it is B_NoCharge.
	 */
	final static byte B_ChargeBegin = 1;
	final static byte B_NoCharge = 0;
	final static byte B_SpeicalCharge = 2;
	final static float ScreenscaleMax = 1.0F;
	final static float ScreenscaleMin = 1.0F;
	final static int ScreenscaleRank = 6;
	/**
	 * Set by the constructor to the newest GameUnit. It is static so this class and others reach
	 * the live stage as GameUnit.instance, and building a second GameUnit replaces it.
	 */
	static GameUnit instance;
	static byte Chargestate = B_NoCharge;
	/**
	 * Set to 1 by reloadPlayer. While it is non-zero, drawPlayer dims every player not in state 1
	 * or 6 to alpha 86. It is static, so its value carries over between stages.
	 */
	static	byte Reloadstate=0;
	static byte QueueState = 0;
	/**
	 * Counts survival waves cleared after the first one; ScriptRun adds one per cleared wave in
	 * mode 1. It is static and initialize does not reset it.
	 */
	public static int i_survivalwave = 0;
	/**
	 * Firework timer: -1 means off. Enemydropitem sets it to 0 when a B_wubao counter runs out,
	 * and paint then counts it up to 100, adding a firework every 5 frames.
	 */
	static int B_yanhuatime = -1;
	int B_ItemTornado;
	private int B_KeyLock;
	int B_crazyshoot;
	int B_crazyshoottime;
	private int B_enemyDie;
	private int B_moneynone;
	private int B_scriptrun;
	private int B_showkeypic;
	private int B_showpicstate;
	int B_vaccinerecovertime;
	int B_vaccinestate;
	private int B_vaccinetime;
	private int B_vaccinetimelimit;
	/**
	 * Pending drops queued by Enemydropitem. DropMoneylogic expands each entry into ItemUse units
	 * on the next frame and then empties the list.
	 */
	ArrayList<DropMoney> DropMoney;
	Bitmap[] GambleBitmap;
	Bitmap Hourglass;
	/**
	 * Occupancy of the three firing-queue slots (1 = taken, 0 = free). Slot 0 is the front, the
	 * one reloadPlayer sends to the pad.
	 */
	byte[] QueueList;
	/**
	 * Three special shooter kinds copied from GameData.B_equbullet, or -1 for an empty entry. It
	 * is all -1 in mode 3.
	 */
	byte[] SpecialQueueList;
	Bitmap[] SpeedUpbitmap;
	/**
	 * Enemy kinds used by this stage, plus the kinds they summon. initstageEnemy loads bitmaps
	 * only for these kinds.
	 */
	short[] StageEnemy;
	/**
	 * Pool of shooter kinds that refreshPlayer picks from at random. It starts as {0}, and script
	 * op 11 can append more kinds.
	 */
	short[] StagePlayer;
	private boolean b_dropweapon;
	Bitmap[] baoshidaoju;
	/**
	 * Spawn x positions halfway between neighbouring lanes, eight of them for nine lanes.
	 * getlocation uses them for enemy kinds 3 and 6.
	 */
	int[] bigrefreshx;
	private int bossnumber;
	Bitmap[][] bulletbitmap;
	Bitmap[] crowbitmap;
	ArrayList<DrawBullet> drawBullets;
	Bitmap[][] enemy;
	Bitmap[] energy;
	Bitmap[] fireballbitmap;
	Bitmap[] footpart;
	ArrayList<GambleDropMoney> gambledrop;
	Bitmap[][] gamblenumber;
	GambleRefresh[] gamblerefresh;
	Bitmap gamepause;
	Bitmap[] hyperbitmap;
	private int i_GambleSpeedtime;
	private int i_aimmoney;
	int i_gametime;
	int i_gem;
	int i_hitnum;
	int i_hitrate;
	int i_hitratenum;
	int i_money;
	private int i_wave;
	private int i_wavelimit;
	private int i_wavetime;
	public byte i_weaponunlock;
	Bitmap[] itemBurnedBitmap;
	GameButton[] itemButton;
	Bitmap itemFrame;
	Bitmap itemFramesuo;
	Bitmap[] itemFrozen;
	Bitmap[] itemMinesBitmap;
	Bitmap[] itemScarecrowbitmap;
	Bitmap[] itemThunderBitmap;
	Bitmap[] itemTornado;
	Bitmap[] itembitmap;
	Bitmap[] itemcoinBitmap;
	Bitmap[] itemgemBitmap;
	Bitmap[] itemhtcBitmap;
	Bitmap[] itemsunkensbitmap;
	Bitmap[][] ligthmonster;
	Bitmap[] liwubitmap;
	private int monnumber;
	Bitmap[] numberBitmaps;
	Bitmap[][] objectBitmap;
	PressButton pButton;
	Bitmap[][] part;
	GameButton pausebutton;
	Bitmap[][] player;
	Bitmap[] poisoneffectbitmap;
	ArrayList<ReEnemy> reEnemyUnits;
	/**
	 * Wave script indexed [wave][step][field]. Field 0 is the opcode that ScriptRun dispatches on,
	 * and the remaining fields are its arguments.
	 */
	short[][][] reFreshScript;
	private Bitmap[] recoverbitmap;
	int[] refreshbigfreshx;
	/**
	 * Per-lane occupancy flags for refreshx and bigrefreshx. getlocation sets them to 1, and
	 * initrefreshlocation clears them at the start of each wave.
	 */
	int[] refreshfreshx;
	int[] refreshx;
	/**
	 * The four objects that enemies attack. ObjectHurt plays hurt on all of them, because they
	 * share one HP pool (i_totalhp). In mode 3 the array is allocated but left empty.
	 */
	ObjectUnit[] root;
	Bitmap scoreBitmap;
	Bitmap shadowBitmap;
	private int showpicmovex;
	private int showpicspeed;
	Bitmap[] speeddown;
	Bitmap[] speedline;
	private Bitmap teachbgBitmap;
	private Bitmap teachpic;
	Bitmap[] timeslot;
	Bitmap[] turniproot;
	ArrayList<Unit> units;
	Bitmap waveBitmap;
	private Bitmap[] weaponunlockbitmap;
	Bitmap[][] wingbitmap;
	boolean anjianbaoshidaoju = false;
	Item item = new Item();
	int sortwidth = 0;
	float SortEdge = 0.0F;
	/**
	 * Number of firing-queue slots. It sizes QueueList, and initialize fills that many slots with
	 * refreshPlayer(true).
	 */
	final byte B_QueueMax = 3;
	PlayerUnit[] SpecialplayerUnit = new PlayerUnit[3];
	int i_refreshtime = 0;
	int i_refreshlimit = 0;
	int survivalscore = 0;
	private float i_gambletime = 0.0F;
	private float i_gambletimelimit = 0.0F;
	/**
	 * In mode 3 refreshPlayer stops adding shooters once i_gamblebulletnum reaches this value, so
	 * a gamble round has at most 10 shots.
	 */
	private int i_bulletnumlimit = 10;
	/**
	 * Level time limit in seconds. drawTimeSlot and the result screens subtract the elapsed
	 * i_gametime frames, converted to seconds, from it.
	 */
	int i_GameTimeLimit = 180;
	private int B_gamblestate = 0;
	int i_gamblebulletnum = 0;
	private byte GameState = 0;
	public boolean b_begin = false;
	int i_totalhp = 0;
	/**
	 * Maximum shared HP. initialize sets it to 150, 300 or 600 by GameData.B_shootbaseLv2 and
	 * starts i_totalhp at that value.
	 */
	public int i_totalhpMax = 150;
	int 	i_speedlimit = (int) (32 * GameConfig.f_zoom);
	/**
	 * Rays drawn around a weapon-unlock card. initwordpic spaces the 18 rays 360/18 = 20 degrees
	 * apart, giving angles 20, 40, up to 360.
	 */
	ShinEffect[] shineeffect = new ShinEffect[18];
	int itemwidth = (int) (GameConfig.f_zoom * 50.0F);
	int itemheight = (int) (GameConfig.f_zoom * 50.0F);
	int coinx = 0;
	int coiny = 0;
	int gemx = 0;
	int gemy = 0;
	int htcx = 0;
	int htcy = 0;
	/**
	 * Number of spawn lanes across the screen. initObject divides the screen width by it to space
	 * the lanes.
	 */
	int MaxLine = 9;
	int playernum = 0;
	int enemynum = 0;
	int moneynum = 0;
	/**
	 * Cap on enemynum. Spawn methods and the queueing script ops do nothing, or report false, once
	 * the count reaches it.
	 */
	final int MaxFreshNum = 99;
	/**
	 * 0 while waves remain. ScriptRun sets it to 1 after the last wave in normal modes, which
	 * run() needs for level clear. In mode 1 it is set to 2 and i_wave restarts at 0.
	 */
	private byte B_lastwave = 0;
	/**
	 * Index of the next step in reFreshScript[i_wave]. Some ops advance it right away. Ops 3, 7,
	 * 8, 9 and 10 advance it only when the thing they wait for has finished.
	 */
	private int i_prog = 0;
	public byte B_appear = 0;
	Paint showrectPaint = new Paint();
	Rect showRect = null;
	int fixlinex = 0;
	int fixliney = 0;
	/**
	 * Digit glyph order used by drawLv. The position of a character in this array picks its frame
	 * in numberBitmaps.
	 */
	char[] Numberchars = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ':', '/' };
	/**
	 * Phase counter for the low-HP flash of the extra item slot in drawItem. It steps 18 per frame
	 * and wraps after 580.
	 */
	short i_clock = 0;
	public byte B_GambleSpeedState = 0;
	/**
	 * 1 makes run() call autotouchitem so drops fly to the HUD without a touch; initialize sets it
	 * to 1. Touch pickup in touchDropItem works only at 0. paint fills the screen white while it
	 * is 2.
	 */
	public byte B_automoney = 0;
	int i_pausestate = 0;
	/**
	 * Kind of the special shooter currently selected, or -1 for none. Picking a different kind
	 * puts the previous one on cooldown.
	 */
	int i_specialkind = -1;
	/**
	 * Weapon-card display state. Touching or auto-collecting a kind 17 drop sets it to 1. drawItem
	 * sets it to 2 once the card is moving, and the next touch sets it to 3. Presses are ignored
	 * while it is non-zero.
	 */
	byte B_showweapon = 0;
	/**
	 * Gate for the extra item slot. ACTION_UP sets it to 7, run() counts it down while it is
	 * positive, and touchItem accepts the slot only at 0. After a use touchItem sets it to -1, so
	 * the slot stays blocked until the finger lifts and 7 more frames pass.
	 */
	byte baoshidaoju2 = 0;
	boolean isbaishidaoju = false;
	ShootBase shootBase;
	EffectManager effectManager;

	/**
	 * Stores instance before initialize, because initialize reaches code that reads
	 * GameUnit.instance (refreshPlayer uses instance.effectManager). Without it that code would
	 * see the previous stage or null.
	 */
	public GameUnit(ShootBase _shootBase, EffectManager _effectManager) {
		shootBase = _shootBase;
		effectManager = _effectManager;
		instance = this;
		initialize();
		GameManager.ReleaseLockKey();
	}

	@Override
	public void Release() {

	}

	@Override
	public void initwordpic() {
		// Mode 1 needs only the wave and score labels for drawLv. Other modes look up the weapon
		// unlocked by this map and level; GameData takes them 1-based, hence the +1.
		if (GameStageWait.B_mode == 1) {
			waveBitmap = GameImage.getImage("language/" + GameSetting.Language + "/s_lv");
			scoreBitmap = GameImage.getImage("language/" + GameSetting.Language + "/s_score");
		} else {
			i_weaponunlock = GameData.getweaponunlock(GameData.B_MapSelect + 1, GameData.B_selectlv + 1);
			// A negative result means the level unlocks nothing, so no card bitmap or rays are
			// built. Enemydropitem drops the card only when the value is not -1.
			if (i_weaponunlock >= 0) {
				String string = "language/" + GameSetting.Language + "/help0/player/";
				weaponunlockbitmap = new Bitmap[1];
				weaponunlockbitmap[0] = GameImage.getFromAssets(string + i_weaponunlock);
				for (int i = 0; i < shineeffect.length; i++) {
					shineeffect[i] = new ShinEffect();
					shineeffect[i].angle = 360 / shineeffect.length * (i + 1);
					// Each ray is twice the screen height long, so it still reaches the screen
					// edge when rotated about the card.
					shineeffect[i].w = GameSetting.GameScreenHeight * 2;
				}
			}
		}
	}

	@Override
	public boolean initialize() {
		anjianbaoshidaoju=false;
		// initpic must run first: the steps below read player sizes, objectBitmap, itemcoinBitmap,
		// itemgemBitmap, gamepause and the special queue that initpic fills.
		initpic();
		B_automoney=1;
		B_lastwave=0;

		switch (GameData.B_shootbaseLv2) {
		case 1:
			i_totalhpMax=300;
			break;
		case 2:
			i_totalhpMax=600;
			break;
		default:
			i_totalhpMax=150;
			break;
		}

		i_totalhp = i_totalhpMax;
		pButton = new PressButton();

		units = new ArrayList<Unit>();
		reEnemyUnits = new ArrayList<ReEnemy>();
		DropMoney = new ArrayList<DropMoney>();
		drawBullets = new ArrayList<DrawBullet>();


		if (GameStageWait.B_mode==3) {
			gambledrop = new ArrayList<GambleDropMoney>();
			// Gamble length in frames: 60000 ms divided by the frame time. For example, a 50 ms
			// frame gives 1200 frames, which is one minute of i_gambletime.
			i_gambletimelimit = 60000 / GameConfig.getSleepTime();
		}
		QueueList = new byte[B_QueueMax];
		for (int i = 0; i < QueueList.length; i++) {
			QueueList[i] = 0;
		}
		if (GameData.B_shootbaseLv != 2) {
		}
		// x of queue slot 0, the rightmost waiting shooter: pad x minus the pad width and 2.4
		// pillar widths, plus 15 scaled pixels. Each later slot sits sortwidth further left.
		SortEdge = shootBase.pad.initx
				- shootBase.padbitmap[0].getWidth()
				- shootBase.pillarsbitmap[0].getWidth()
				* 2.4F +

				15 * GameConfig.f_zoom;

		// Fills all three slots; with b_init each call claims the first free QueueList entry, so
		// the slots fill in order 0, 1, 2.
		for (int i = 0; i < B_QueueMax; i++) {
			refreshPlayer(true);
		}

		// The front shooter goes onto the pad right away and slot 0 is marked free. initQueue then
		// re-marks slots from the players still in state 0.
		reloadPlayer(getQueuePlayer(0));
		QueueList[0] = 0;
		Chargestate = B_NoCharge;

		initObject();
		initQueue();
		// Must follow the refreshPlayer calls, which set sortwidth, and the SortEdge computation,
		// both used to place the special units.
		initSpecialQueue();

		initItem();

		initItemUse();

		if (GameData.B_MapSelect == 0) {
			i_speedlimit = (int) (32 * GameConfig.f_zoom);
		} else if (GameData.B_MapSelect == 1) {
			i_speedlimit = (int) (32 * GameConfig.f_zoom);

		} else {
			i_speedlimit = (int) (32 * GameConfig.f_zoom);
		}

		// HUD rows on the right edge: coins at y 8, gems one coin-icon height plus 2 below, and
		// the third row (htcy) one gem-icon height plus 2 below that.
		coiny = 8;
		gemy = coiny + itemcoinBitmap[0].getHeight() + 2;
		// Pause button at the bottom-right corner, inset 5 pixels, with anchor 3. keylogic
		// hit-tests touches against it.
		pausebutton = new GameButton(0,
				GameSetting.GameScreenWidth - 5,
				GameSetting.GameScreenHeight - 5, gamepause.getWidth(),
				gamepause.getHeight(), 3);

		htcy = gemy + itemgemBitmap[0].getHeight() + 2;

		return false;
	}

	private void initItemUse() {
	}

	private void initItem() {

		// One button per equip slot, placed left to right: x = (frame width + 10) * i + 10, y =
		// 10. With a 60 px frame the buttons sit at 10, 80 and 150.
		itemButton = new GameButton[GameData.B_equitem.length];

		for (int i = 0; i < GameData.B_equitem.length; i++) {
			itemButton[i] = new GameButton(i, (itemFrame.getWidth() + 10) * i
					+ 10, 10, itemFrame.getWidth(), itemFrame.getHeight(),
					0);
		}

		GameData.initequitem();

		// Survival starts with every slot empty (-1). touchDropItem later claims a free slot for
		// each picked-up item.
		if (GameStageWait.B_mode==1) {
			for (int i = 0; i < GameData.B_equitem.length; i++) {
				GameData.B_equitem[i][0] = -1;
			}
		}
	}

	private void initSpecialQueue() {
		int num = 0;
		// First pass counts the non-empty entries so SpecialplayerUnit has no null gaps for run()
		// and shootlogic to loop over.
		for (int i = 0; i < SpecialQueueList.length; i++) {
			if (SpecialQueueList[i] != -1) {
				num++;
			}
		}
		SpecialplayerUnit = new PlayerUnit[num];
		int num1 = 0;
		for (int i = 0; i < SpecialQueueList.length; i++) {
			if (SpecialQueueList[i] != -1) {
				int temp = i;
				// with exactly two special units, the second one takes the third slot
				if (SpecialplayerUnit.length == 2 && num1 == 1) {
					temp = 2;
				}
				float tempx = SortEdge - sortwidth * temp;
				// Even slots sit at the pad bottom and odd slots half a pad height higher, so
				// neighbours stagger. This matches the queue placement in refreshPlayer.
				float tempy = shootBase.pad.inity +

				shootBase.padbitmap[0].getHeight() - temp % 2
						* shootBase.padbitmap[0].getHeight() / 2;

				// x is mirrored as screen width minus the queue x, placing special units on the
				// opposite side from the firing queue. The last argument is the SpecialQueueList
				// index, which drawSpecial looks up through getQueueIndex.
				SpecialplayerUnit[num1++] = new PlayerUnit(shootBase,
						SpecialQueueList[i], GameSetting.GameScreenWidth - tempx, tempy,
						player[SpecialQueueList[i]][0].getWidth(),
						player[SpecialQueueList[i]][0].getHeight(), 0, (byte) i);
			}
		}
	}

	private void initObject() {
		refreshx = new int[MaxLine];
		bigrefreshx = new int[MaxLine - 1];
		refreshfreshx = new int[refreshx.length];
		refreshbigfreshx = new int[bigrefreshx.length];
		initrefreshlocation();

		int num=0;
		int rootcount=4;
		root = new ObjectUnit[rootcount];
		// Mode 3 has no roots or lanes: root stays empty and refreshx stays all zero, because
		// gamble enemies spawn from the screen sides.
		if (GameStageWait.B_mode != 3) {
			
			int i=0;
			for (i = 0; i < root.length; i++) {
				// Four roots centred on the screen: x = W/2 - 2w + w*i + w/2. With W = 800 and w =
				// 100 the centres are 250, 350, 450 and 550. Their bottoms rest on
				// GameMainModule.i_bottomlimit.
				root[i] = new ObjectUnit(shootBase, 

						0,

						GameSetting.GameScreenWidth / 2
								- objectBitmap[0][0].getWidth() * rootcount / 2
								+ objectBitmap[0][0].getWidth() * i
								+ objectBitmap[0][0].getWidth() / 2,
						(GameMainModule.i_bottomlimit -

								objectBitmap[0][0].getHeight() / 2),

						objectBitmap[0][0].getWidth(),
						objectBitmap[0][0].getHeight());

				units.add(root[i]);
			}

			// Lane centres: gap = W/9 and refreshx[i] = W/2 - 9*gap/2 + (i+1)*gap - gap/2. With W
			// = 810, gap is 90 and the centres are 45, 135, up to 765. bigrefreshx takes the
			// midpoints 90, 180, up to 720.
			int gap = GameSetting.GameScreenWidth / MaxLine;
			for (i = 0; i < MaxLine; i++) {
				refreshx[i] = GameSetting.GameScreenWidth / 2 - MaxLine * gap / 2	
												+ (i + 1) * gap - gap / 2;
				if (i >0&&i<=MaxLine-1) {
					bigrefreshx[num]=refreshx[i-1]+(refreshx[i]-refreshx[i-1])/2;
					
					num++;
				}
			}
		}
	}

	private void initQueue() {
		// Marks every slot held by a player still waiting in state 0, so QueueList matches the
		// units actually in the list.
		int j = units.size();
		for (int i = 0; i < j; i++) {
			Unit unit = units.get(i);
			if (unit.getType() == 0) {
				PlayerUnit tempPlayerUnit = (PlayerUnit) unit;
				if (tempPlayerUnit.getState() == 0) {
					QueueList[tempPlayerUnit.getQueueIndex()] = 1;
				}
			}
		}
	}

	public void refreshEnemy(byte enemykind, float fX, float fY,	byte _currentlist) {
		// Immediate spawn guarded by MaxFreshNum. Kind 6 is placed 25 unscaled pixels lower. The
		// size comes from the sheet chosen by EnemyData.getKind, so kinds that share a sheet share
		// a size.
		if (enemynum < MaxFreshNum) {
			fY = enemykind == 6 ? fY + 25 : fY;
			enemynum++;
			units.add(new EnemyUnit(shootBase, enemykind, fX, fY,
					enemy[EnemyData.getKind(enemykind)][0].getWidth(),
					enemy[EnemyData.getKind(enemykind)][0].getHeight(), -1,
					_currentlist));
		}
	}


	public void refreshEnemy(byte enemykind, float fX, float fY,
 byte _currentlist, byte state) {
		if (enemynum < MaxFreshNum) {
			fY = enemykind == 6 ? fY + 25 : fY;
			enemynum++;
			EnemyUnit _enemyUnit = new EnemyUnit(shootBase, enemykind, fX, fY,
					enemy[EnemyData.getKind(enemykind)][0].getWidth(),
					enemy[EnemyData.getKind(enemykind)][0].getHeight(), -1,
					_currentlist);
			// Script op 15 passes state 15 to spawn an enemy that does not move (B_nomove = 1).
			if (state == 15) {
				_enemyUnit.B_nomove = 1;
			}
			units.add(_enemyUnit);

		}
	}

	/**
	 * Spawn variant that takes a related EnemyUnit. It skips the MaxFreshNum check and indexes
	 * enemy[] by the raw kind instead of EnemyData.getKind, so that kind's sheet must be loaded
	 * under its own index.
	 */
	public void refreshEnemy(byte enemykind, float fX, float fY, byte _currentlist,
			EnemyUnit _enemyUnit) {
		fY = enemykind == 6 ? fY + 25 : fY;
		enemynum++;
		units.add(new EnemyUnit(shootBase, enemykind, fX, fY,
				instance.enemy[enemykind][0].getWidth(),
				instance.enemy[enemykind][0].getHeight(), -1, _currentlist,
				_enemyUnit));
	}

	
	/**
	 * Runs at most one blocking script step per frame. Pending tutorial pop-ups go first, and each
	 * one ends the frame. Wait flags come next, then the sliding picture, then the timed wait, and
	 * only then is the step list read.
	 */
	private void ScriptRun(){

		// Flags 1 and 2 in GameShowKeyPic.iskai each open their tutorial once, then are cleared.
		// The return keeps the rest of the script still for that frame.
		if(GameShowKeyPic.iskai[1]==true){
			GameShowKeyPic.iskai[1]=false;
			GameManager.forbidModule(new GameShowKeyPic("language/t5","language/"+GameSetting.Language+"/teach/t5"));
			return;
		}
		else if(GameShowKeyPic.iskai[2]==true){
			GameShowKeyPic.iskai[2]=false;
			GameManager.forbidModule(new GameShowKeyPic("language/t6","language/"+GameSetting.Language+"/teach/t6"));
			return;
		}
		else{
			// Shows the teaching picture of the first equipped special bullet whose
			// B_speicalbullet column 2 is still 0, then sets the column to 1 so it appears only
			// once.
			for(int i=0;i<GameData.B_equbullet.length;i++){
				if(GameData.B_equbullet[i]>-1){
					int temp=GameEquipMent2.getfind(GameData.B_equbullet[i], GameData.B_speicalbullet);
					if(temp>-1&&GameData.B_speicalbullet[temp][2]==0){
						GameData.B_speicalbullet[temp][2]=1;
						GameManager.forbidModule(new GameShowKeyPic("teach/a"+temp));
						return;
					}
				}
			}
		}

		// Wait flags set by ops 10, 9 and 3. Each clears and advances i_prog once its condition
		// holds: no drops and moneynum 0; no queued spawns and enemynum 0; no enemy still in state
		// 20. With only B_lastwave set, the final else returns, so the script stops after the last
		// wave.
		if(B_lastwave==1||B_appear==1||B_enemyDie==1||B_moneynone==1){
			if(B_moneynone==1&&DropMoney.isEmpty()&&moneynum==0){
				B_moneynone=0;
				i_prog++;
			}
			else if(B_enemyDie==1&&reEnemyUnits.isEmpty()&&enemynum==0){
				B_enemyDie=0;
				i_prog++;
			}
			else if(B_appear==1){
				int size=units.size();
				for(int i=0;i<size;i++){
					Unit _Unit=units.get(i);
					// Any enemy still in state 20 keeps the op 3 wait. Reaching the last unit
					// without finding one clears it. With an empty list the loop does not run and
					// B_appear stays set.
					if(_Unit.getType()==1&&_Unit.getState()==20)return;
					if(i==size-1){
						B_appear=0;
						i_prog++;
					}
				}
			}
			else return;
		}

		// State 1 slides the picture from half a screen width toward 0, and the speed grows by 1
		// each frame. From 400: 350, 299, 247, 194, 140, 85, 29, then clamped to 0. That completes
		// op 7 and moves to state 2, where the picture stays while the script continues.
		if(B_showpicstate==1){
			if(showpicmovex>0){
				showpicmovex-=showpicspeed;
				showpicspeed++;
				if(showpicmovex<=0){
					showpicmovex=0;
					i_prog++;
					B_showpicstate=2;
					return;
				}
			}
			
			return;
		}
		else if(B_showpicstate==3){
			if(showpicmovex>-GameSetting.GameScreenWidth){
				showpicmovex-=showpicspeed;
				showpicspeed++;
				if(showpicmovex<=-GameSetting.GameScreenWidth){
					showpicmovex=0;
					i_prog++;
					teachpic=null;
					B_showpicstate=0;
				}
				
				return;
			}
		}

		// Op 1 wait: i_refreshtime counts frames and i_refreshlimit is in seconds. With a 50 ms
		// frame and a limit of 3 the script holds for 60 frames.
		if(i_refreshlimit!=0){
			i_refreshtime++;
			if(i_refreshtime*GameConfig.getSleepTime()/1000<i_refreshlimit)return;
			else{
				i_refreshlimit=0;
				i_refreshtime=0;
			}
		}
		
		// 1 means every step of the wave has been issued and the wave is waiting to be cleared. 0
		// means steps are still being read.
		if(B_scriptrun==1){
			
		}
		else if(B_scriptrun==0){
			if(i_wave>reFreshScript.length-1){
				
			}
			else{
				// Ops that end with break stop reading for this frame. Ops 6, 12 and 11 use
				// continue, and ops 0, 2 and 15 just fall to the next step, so those can run
				// together with the steps after them in one frame.
				for(int j=i_prog;j<reFreshScript[i_wave].length;j++){
					if(reFreshScript[i_wave][j][0]==1){
						GameScriptWait(reFreshScript[i_wave][j][1]);
						i_prog=i_prog+1;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==6){
						showRect=null;
						i_prog=i_prog+1;
						continue;
					}
					else if(reFreshScript[i_wave][j][0]==12){
						GameScriptAddItem(reFreshScript[i_wave][j]);
						i_prog=i_prog+1;
						continue;
					}
					else if(reFreshScript[i_wave][j][0]==11){
						GameScriptAddBullet(reFreshScript[i_wave][j]);
						i_prog=i_prog+1;
						continue;
					}
					else if(reFreshScript[i_wave][j][0]==10){
						// Ops 10 and 9 only raise a wait flag; i_prog moves past them at the top
						// of ScriptRun once the drops or the enemies are gone.
						B_moneynone=1;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==9){
						B_enemyDie=1;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==14){
						B_KeyLock=0;
						i_prog=i_prog+1;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==13){
						B_KeyLock=1;
						i_prog=i_prog+1;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==7){
						// Op 7 does not advance i_prog here; the slide-in code does that when the
						// picture arrives.
						GameScriptShowPic(reFreshScript[i_wave][j][1]);
						break;
					}
					else if(reFreshScript[i_wave][j][0]==19){
						GameScriptShowKeyPic(reFreshScript[i_wave][j][1]);
						break;
					}
					else if(reFreshScript[i_wave][j][0]==8){
						GameScriptClosePic();
						break;
					}
					else if(reFreshScript[i_wave][j][0]==5){
						GameScriptShowRect((byte)reFreshScript[i_wave][j][1]);
						i_prog=i_prog+1;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==4){
						GameScriptShowTalk((byte)reFreshScript[i_wave][j][1]);
						i_prog=i_prog+1;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==3){
						// Op 3 spawns one enemy at once in lane field 1 with kind field 2. i_prog
						// advances only after that enemy leaves state 20.
						GameScriptAppear((byte)reFreshScript[i_wave][j][1],(byte)reFreshScript[i_wave][j][2]);
						break;
					}
					else if(reFreshScript[i_wave][j][0]==16){
						GameScriptlocationRefresh(reFreshScript[i_wave][j][1],reFreshScript[i_wave][j][2],reFreshScript[i_wave][j][3]);
						i_prog=i_prog+1;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==18){
						// Op 18 reserves one lane and queues field 2 enemies of kind field 1
						// there, each 2500 ms after the previous one: 0, 2500, 5000 ms for three.
						int templocation=getlocation((byte)reFreshScript[i_wave][j][1],1);
						for(int i=0;i<reFreshScript[i_wave][j][2];i++){
							GameScriptLineRefresh(reFreshScript[i_wave][j][1],templocation,reFreshScript[i_wave][j][3],2500*i);
						}
						i_prog++;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==17){
						GameScriptRowRefresh(reFreshScript[i_wave][j][1],reFreshScript[i_wave][j][2],reFreshScript[i_wave][j][3]);
						i_prog=i_prog+1;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==2){
						if(GameScriptRanRefresh(reFreshScript[i_wave][j][1],reFreshScript[i_wave][j])==true)
						i_prog=i_prog+1;
					}
					else if(reFreshScript[i_wave][j][0]==0){
						if(GameScriptReFresh((byte)reFreshScript[i_wave][j][1],(byte)reFreshScript[i_wave][j][2])==true)
						i_prog=i_prog+1;
					}
					else if(reFreshScript[i_wave][j][0]==15){
						if(GameSpecialReFresh(reFreshScript[i_wave][j])==true)
						i_prog=i_prog+1;
					}
				}
			}
		}
		
		if(B_scriptrun==0){
			if(i_wave<reFreshScript.length){
				// After the last step of the wave, i_wave moves on right away. From here i_wave
				// names the next wave while the current one is still being cleared.
				if(i_prog>reFreshScript[i_wave].length-1){
					B_scriptrun=1;
					i_wave=i_wave+1;
				}
			}
		}
		else if(B_scriptrun==1){
			// A wave counts as cleared only when no spawn is pending and a scan of units finds no
			// enemy (type 1). Then lane occupancy resets and reading restarts at step 0 of i_wave.
			if(reEnemyUnits.isEmpty()){
				int size=units.size();
				for(int i=0;i<size;i++){
					Unit _Unit=units.get(i);
					if(_Unit.getType()==1){
						break;
					}
					else if(i==size-1&&i_wavetime*GameConfig.getSleepTime()/1000>=0){
						B_scriptrun=0;
						i_prog=0;
						
						initrefreshlocation();
						// i_wave has already been incremented, so i_wave > 1 skips the first wave.
						// Each later cleared wave gives 3500 survival points and one survival
						// wave.
						if(GameStageWait.B_mode==1&&i_wave>1){
							survivalscore+=3500;
							i_survivalwave++;
						}
						
						i_wavetime=0;
					}
					else{
						i_wavetime++;
					}
				}
				
				// Past the final wave with nothing queued: mode 1 restarts from wave 0 so survival
				// never runs out of waves. Other modes set B_lastwave to 1, which run() needs
				// before it declares level clear.
				if(i_wave>reFreshScript.length-1&&reEnemyUnits.isEmpty()){
					if(GameStageWait.B_mode==1)B_lastwave=2;
					else B_lastwave=1;
					
					if(B_lastwave==2)i_wave=0;
				}
			}
		}
	}


	private void GameScriptShowKeyPic(short index) {
		// Pictures 2, 3, 4, 5, 6 and 10 come as a shared image plus a language-specific one. Every
		// other index uses a single teaching image. This op advances i_prog itself.
		if(index==3||index==10||index==2||index==4||index==5||index==6)
			GameManager.forbidModule(new GameShowKeyPic("language/t"+index,"language/"+GameSetting.Language+"/teach/t"+index));
		else
			GameManager.forbidModule(new GameShowKeyPic("teach/t"+index));
		i_prog++;
	}


	private void GameScriptLineRefresh(short kind, int templocation,int tempy, int time) {
		// The wait time goes into the ReEnemy entry; refreshEnemylogic releases it once the
		// entry's elapsed frames times the frame time reach that many milliseconds.
		reEnemyUnits.add(new ReEnemy((byte)kind,(byte)templocation,tempy,time));
	}


	private boolean GameScriptRowRefresh(short kind,short num,short tempy) {
		// Reserves num adjacent lanes starting at location, then queues one enemy per lane with no
		// delay, so the row appears over the next frames, one spawn per frame.
		int location=getlocation(kind,num);
		for(int i=0;i<num;i++){
			reEnemyUnits.add(new ReEnemy((byte)kind,(byte)(location+i),tempy,0));
		}	
		
		return true;
	}


	private boolean GameScriptlocationRefresh(int kind, int location, int tempy) {
		// Enemies are added only while enemynum is under MaxFreshNum.
		if(enemynum<MaxFreshNum){
			reEnemyUnits.add(new ReEnemy((byte)kind,(byte)location,tempy,0));
			return true;
		}
		
		return false;
	}


	private boolean GameSpecialReFresh(short[] refreshscript) {
		// Spawns immediately rather than queueing. Fields 2 and 3 are used as the raw x and y,
		// field 4 as the spawn state (15 = stationary), and getlocation only reserves a lane
		// number.
		refreshEnemy((byte)refreshscript[1], refreshscript[2], refreshscript[3],getlocation((byte)refreshscript[1],1),(byte)refreshscript[4]);
		
		return true;
	}


	private void GameScriptAddItem(short[] array) {
		// Adds field 2 items of kind field 1 to the saved inventory and overwrites equip slot 0
		// with that kind and count.
		GameData.additem(array[1], array[2]);
		GameData.B_equitem[0][0]=(byte) array[1];
		GameData.B_equitem[0][1]=(byte) array[2];
	}


	private void GameScriptAddBullet(short[] array){
		// Appends fields 1 onward to StagePlayer so later refreshes can pick those kinds. Only
		// field 1 becomes the special charge of the unit on the pad (state 4, else state 5), and
		// player[field 1] must already be loaded.
		for(int i=1;i<array.length;i++){
			StagePlayer=Library.addshortarray(StagePlayer,array[i]);
		}

		PlayerUnit tempPlayerUnit=getPlayerUnit((byte)4);
		if(tempPlayerUnit==null){
			tempPlayerUnit=getPlayerUnit((byte)5);	
		}

		tempPlayerUnit.initSpecialCharge(array[1],player[array[1]][0].getWidth(),player[array[1]][0].getHeight());
	}

	
	private void GameScriptClosePic() {
		// Starts the slide-out handled in ScriptRun; i_prog advances there when it ends.
		B_showpicstate=3;
		showpicspeed=50;
	}


	private void GameScriptShowPic(short index) {
			teachpic=GameImage.getImage("teach/"+index);

		// Starts the slide-in from half a screen width at speed 50; ScriptRun finishes it.
		showpicmovex=GameSetting.GameScreenWidth/2;
		showpicspeed=50;
		B_showpicstate=1;
	}


	private void GameScriptShowRect(byte index) {
		GameScript gScript=new GameScript();
		// Uses the first RectData row whose id matches: column 1 is the colour, columns 2 to 5 are
		// left, top, right and bottom in unscaled pixels multiplied by f_zoom. With no match the
		// previous rectangle stays. Op 6 clears it.
		for(int i=0;i<gScript.RectData.length;i++){
			if(gScript.RectData[i][0]!=index)continue;

			showrectPaint.reset();
			showrectPaint.setColor(gScript.RectData[i][1]);
			showrectPaint.setStyle(Paint.Style.STROKE);			
			showrectPaint.setStrokeWidth(5);
			
			showRect=new Rect((int)(gScript.RectData[i][2]*GameConfig.f_zoom),(int)(gScript.RectData[i][3]*GameConfig.f_zoom),
					(int)(gScript.RectData[i][4]*GameConfig.f_zoom),(int)(gScript.RectData[i][5]*GameConfig.f_zoom));
			break;
		}
	}

	
	private void GameScriptShowTalk(byte list) {

	}

	
	private void GameScriptAppear(byte location,byte kind) {
		// Raises the wait that ScriptRun clears once no enemy is in state 20, then spawns in lane
		// location at the top limit.
		B_appear=1;
		refreshEnemy(kind,location);
	}

	
	private boolean GameScriptReFresh(byte length,byte kind) {
		// Queues length spawns, each in its own lane from getlocation. It returns false as soon as
		// the on-field count hits MaxFreshNum, so ScriptRun retries the step next frame.
		for(int k=0;k<length;k++){
			if(enemynum<MaxFreshNum){
			reEnemyUnits.add(new ReEnemy(kind,getlocation(kind,1)));
			}
			else{
				return false;
			}
		}	
		
		return true;
	}

	
	private boolean GameScriptRanRefresh(short length,short[] array) {
		for(int k=0;k<length;k++){
			if(enemynum<MaxFreshNum){
			// The kind comes from the step's own entries after the opcode and count: an index
			// between 2 and array.length-1 picks it. For {2, 3, 5, 7} three enemies are queued,
			// each of kind 5 or 7.
			byte tempkind=(byte)GameLibrary.getIntRandom(2, array.length-1);
			reEnemyUnits.add(new ReEnemy((byte)array[tempkind],getlocation((byte)array[tempkind],1)));
			}
			else{
				return false;
			}
		}	
		
		return true;
	}

	
	private void GameScriptWait(short time) {
		// Restarts the frame counter; ScriptRun holds until time seconds have passed.
		i_refreshtime=0;
		i_refreshlimit=time;
	}


	public  void initrefreshlocation(){
			
		// Clears both lane-occupancy tables; ScriptRun calls this at the start of each new wave.
		for(int i=0;i<refreshbigfreshx.length;i++){
			refreshbigfreshx[i]=0;
		}
		
		for(int i=0;i<refreshfreshx.length;i++){
			refreshfreshx[i]=0;
		}
	}

	
	/**
	 * Reserves num adjacent lanes and returns the first index. Kinds 3 and 6 use the eight
	 * midpoint positions, other kinds the nine lane centres.
	 */
	private byte getlocation(short enemykind,int num){
		num=num-1;
		int[] tempcoor=bigrefreshx;
		int[] temprecoor=refreshbigfreshx;
		if(enemykind==3||enemykind==6){
		}
		else{
			tempcoor=refreshx;
			temprecoor=refreshfreshx;
		}
			
		// Random start, pulled back so the span fits. For nine lanes with num 3, a roll of 8
		// becomes 9-1-2 = 6, covering 6, 7 and 8.
		byte templist=(byte)GameLibrary.getIntRandom(0, tempcoor.length-1);
		if(templist+num>tempcoor.length-1){
			templist=(byte)(tempcoor.length-1-num);
		}
		
		// If the chosen start is taken, the first free index is used, clamped the same way. If
		// every entry is taken, it rolls again at random and accepts overlap.
		if(temprecoor[templist]!=0){
			for(int i=0;i<temprecoor.length;i++){
				if(temprecoor[i]==0){
					templist=(byte)Math.min(i,tempcoor.length-1-num);
					temprecoor[templist]=1;
					break;
				}
				else if(i==temprecoor.length-1){
					templist=(byte)GameLibrary.getIntRandom(0, tempcoor.length-1);
					if(templist+num>tempcoor.length-1){
						templist=(byte)(tempcoor.length-num-1);
					}
				}
			}
		}
		else{
			temprecoor[templist]=1;
		}
		
		// Marks the whole span start..start+num-1 so later calls in the same wave avoid it.
		for(int i=0;i<=num;i++){
			temprecoor[templist+i]=1;
		}

		return templist;
	}

	
	private void refreshEnemy(byte tempkind,byte templist) {
		
		int[] tempcoor=bigrefreshx;
		if(tempkind==3||tempkind==6){
		}
		else{
			tempcoor=refreshx;
		}
		
		// Spawns at the top limit in lane templist, using the midpoint table for kinds 3 and 6.
		refreshEnemy(tempkind,tempcoor[templist],GameMainModule.i_toplimit,templist);
	}

	
	private void refreshEnemy(byte tempkind,byte templist,int y) {
		
		int[] tempcoor=bigrefreshx;
		if(tempkind==3||tempkind==6){
		}
		else{
			tempcoor=refreshx;
		}
		
		// y of -1 means the top limit. Any other y is in unscaled pixels, so 100 at f_zoom 1.5
		// spawns at 150.
		refreshEnemy(tempkind,tempcoor[templist],y==-1?GameMainModule.i_toplimit:y*GameConfig.f_zoom,templist);
	}


	private void refreshPlayer(boolean b_init) {
		// Queue spacing: 58 scaled pixels, so at f_zoom 1 the slots are at SortEdge, SortEdge-58
		// and SortEdge-116.
		sortwidth=(int)(58*GameConfig.f_zoom);
		if(GameStageWait.B_mode==3){
			// In mode 3 every added shooter counts toward the 10-shot limit; past it nothing is
			// added.
			if(i_gamblebulletnum>=i_bulletnumlimit)return;

			i_gamblebulletnum++;
			playernum++;
		}
		
		int tempkind=StagePlayer[GameLibrary.getIntRandom(0, StagePlayer.length-1)];
		// A refill after a shot (b_init false) always targets the last slot, index 2. Initial
		// filling takes the first free slot and marks it.
		byte queueindex=(byte)(QueueList.length-1);

		if(b_init==true){
			for(byte i=0;i<QueueList.length;i++){
				if(QueueList[i]==0){
					queueindex=i;
					QueueList[i]=1;
					break;
				}
			}
		}
		
		float tempx = SortEdge-sortwidth*queueindex;
		float tempy  = shootBase.pad.inity+shootBase.padbitmap[0].getHeight()-queueindex%2*shootBase.padbitmap[0].getHeight()/2;
		// A refilled unit is created at the raised odd-slot height, and initResetQueue then gets
		// the slot's real y. Slot 2 is even, so that target is the pad bottom.
		if(b_init==false){
			tempy  = shootBase.pad.inity+shootBase.padbitmap[0].getHeight()-shootBase.padbitmap[0].getHeight()/2;
		}
		
		PlayerUnit playerUnit = new PlayerUnit(shootBase, 
				tempkind, 
				tempx, 
				tempy, 
				player[tempkind][0].getWidth(), 
				player[tempkind][0].getHeight(), 
				5*1, 
				queueindex);
		units.add(playerUnit);
		
		// b_begin becomes true at the end of the first run(), so the initial fills are silent and
		// later refills play the reload sound.
		if(b_begin==true)GameMedia.playSound(R.raw.reload, 0);
		
		if(shootBase.B_canpressed==1){
			GameUnit.instance.effectManager.addEffect(playerUnit, 15,playerUnit.getX(), playerUnit.getY()-playerUnit.i_height/2);
		}
		
		if(b_init==false){
			playerUnit.initResetQueue(tempx, shootBase.pad.inity+shootBase.padbitmap[0].getHeight()-queueindex%2*shootBase.padbitmap[0].getHeight()/2);
		}
	}


	
	
	private void initpic() {
		// Mode 2 draws a full-screen background behind teaching pictures in drawShowPic.
		if(GameStageWait.B_mode == 2)
		{
			teachbgBitmap = GameImage.getImage("selectlevel/select");
		}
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
		// objectBitmap[0] is the root sprite sheet, chosen by shoot-base level. objectBitmap[1] is
		// the sheet for object kind 1, which gametouch creates for a hyper kind-0 shooter.
		objectBitmap[0] = GameImage.getAutoSizecutBitmap(stringName[0], 4, 1, (byte) 0x00);
		objectBitmap[1] = GameImage.getAutoSizecutBitmap(stringName[1], 3, 1, (byte) 0x00);
		// These two fill StageEnemy, StagePlayer and SpecialQueueList, which the loading below
		// reads.
		initstageEnemy();
		initstagePlayer();

		short[] tempPlayer = null;
		// Joins the random pool and the special kinds so one pass loads every shooter sheet the
		// stage may show. A kind listed twice is just loaded twice.
		for (int i = 0; i < StagePlayer.length; i++) {
			tempPlayer = Library.addshortarray(tempPlayer, StagePlayer[i]);
		}
		//特殊填充炮台
		for (int i = 0; i < SpecialQueueList.length; i++)
			if (SpecialQueueList[i] != -1)
				tempPlayer = Library.addshortarray(tempPlayer,SpecialQueueList[i]);

		// Sized for every shooter kind, but only the kinds listed are loaded; the rest stay null.
		// Kind 6 also loads kind 7 and the root frames, kind 8 loads kinds 9 and 11, and kind 4
		// loads the poison frames.
		player = new Bitmap[PlayerData.Reloadtime.length][];
		for (int i = 0; i < tempPlayer.length; i++) {
			player[tempPlayer[i]] = GameImage.getAutoSizecutBitmap(
					PlayerData.playerString[tempPlayer[i]],
					PlayerData.PicLength[tempPlayer[i]], 1, (byte) 0x00);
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
		if(GameStageWait.B_mode == 3)
			string = "shadow1";
		shadowBitmap = GameImage.getImage(string);
		
		String itemString = "item/item";//取得道具icon
		 itembitmap = new Bitmap[11];
		if(GameStageWait.B_mode == 2){
			itembitmap[0] = GameImage.getImage(itemString + 0);//取得道具的icon
			itemThunderBitmap = new Bitmap[1];
			itemThunderBitmap[0] = GameImage.getImage("itemuse/fire");
			itemBurnedBitmap = GameImage.getAutoSizecutBitmap("itemuse/burned", 4, 1,(byte) 0x00);
		}
		byte[][] equitem;
		// With the extra item slot enabled, icons for every item in ItemData.B_item are loaded,
		// since a purchase can roll any of them.
		if(GameSetting.baoshidaoju){
			baoshidaoju = new Bitmap[3];//取得宝石道具图片
			baoshidaoju[0] = GameImage.getImage("item/frame1");
			baoshidaoju[1] = GameImage.getImage("item/frame2");
			baoshidaoju[2] = GameImage.getImage("item/frame3");
			equitem = ItemData.B_item;
		}
		else {
			// Survival equips start empty, so no item effect frames are loaded from the equip list
			// in that mode.
			if(GameStageWait.B_mode == 1)
			{
				byte[][] b_equitem = {{-1,0},{-1,0},{-1,0}};
				GameData.B_equitem = b_equitem;
			}
			equitem = GameData.B_equitem;
		}
		// Each equipped kind loads its icon into itembitmap at its kind index, plus the effect
		// frames its use needs.
		for (int i = 0; i < equitem.length; i++) {
			if (equitem[i][0] != -1) {
				itembitmap[equitem[i][0]] = GameImage.getImage(itemString	//取得道具icon
						+ equitem[i][0]);
				
				switch (equitem[i][0]) {
				case 0:
					itemThunderBitmap = new Bitmap[1];
					itemThunderBitmap[0] = GameImage.getImage("itemuse/fire");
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
		
		// Clears survival equips again because the extra-slot branch above skipped the earlier
		// reset.
		if(GameStageWait.B_mode == 1)
		{
			byte[][] b_equitem = {{-1,0},{-1,0},{-1,0}};
			GameData.B_equitem = b_equitem;
		}
		
		itemFrame = GameImage.getImage("item/frame0");
		itemFramesuo = GameImage.getImage("item/suo2");
		itemString = "item/num1";
		// One frame per entry of GameData.chars, so each character of a number string picks the
		// matching glyph.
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


	private void initpartpic(int partkind) {
		// Part 4 uses a gamble wing sheet instead of an Enemy part sheet. The frame count for
		// every part comes from EnemyData.Partlength.
		String partSting = "Enemy/part" + partkind;
		if (partkind == 4)
			partSting = "gamble/wing1";
		part[partkind] = GameImage.getAutoSizecutBitmap(partSting,
				EnemyData.Partlength[partkind], 1, (byte) 0x00);

		// part 6 also gets a horizontally mirrored copy
		if (partkind == 6) {
			footpart = new Bitmap[part[partkind].length];
			for (int i = 0; i < footpart.length; i++) {
				Matrix matrix = new Matrix();
				// Scale -1 about the frame centre flips it left to right. drawEnemyPart draws the
				// second foot from these copies.
				matrix.setScale(-1, 1, part[partkind][i].getWidth() / 2,
						part[partkind][i].getHeight() / 2);
				footpart[i] = Bitmap.createBitmap(part[partkind][i], 0, 0,
						part[partkind][i].getWidth(),
						part[partkind][i].getHeight(), matrix, true);
			}
		}
	}



	
	private void initstageEnemy() {
		String[] enemyString = new String[EnemyData.Run.length];
		for (int i = 0; i < enemyString.length; i++)
			enemyString[i] = "Enemy/enemy" + i;

		// Gamble rounds spawn from the GambleRefresh table instead of a wave script, so no
		// StageEnemy or reFreshScript is set in mode 3.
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
				// Columns 0 to 4 are integer settings, 5 and 6 form the time pair handed over as
				// an array, and 7 is passed as is.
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
				GameManager.forbidModule(new GameShowKeyPic("language/t9", "language/"+GameSetting.Language+"/teach/t9"));
			}
		} else if (GameStageWait.B_mode != 3) {

			GameScript gScript = new GameScript();
			StageEnemy = gScript.getStageEnemyData(GameData.B_MapSelect,
					GameData.B_selectlv);

			reFreshScript = gScript.getStageData(GameData.B_MapSelect,
					GameData.B_selectlv);
			// Number of waves; drawtime scales the progress slider by it.
			i_wavelimit = reFreshScript.length;
		}

		// Mode 3 leaves StageEnemy null and returns here, so enemy[] and the part sheets are not
		// built.
		if (StageEnemy == null)
			return;
		// The loop re-reads StageEnemy.length after each append, so summoned kinds are checked too
		// and their own summons are added as well.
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
					initpartpic(0);// 喷气
				}
			}
			if (kind == 15) {
				initpartpic(5);
				bulletbitmap[1] = GameImage.getAutoSizecutBitmap(
						"Enemy/bullet1", 5, 1, (byte) 0x00);
			}

			// part
			if (kind == 13 || kind == 14) {
				initpartpic(3);// 风扇
			}
			if (kind == 14) {// 飞龙翅膀
				initpartpic(4);
			}

			// Sheets are indexed by EnemyData.getKind, so kinds that map to the same sheet load it
			// once and share it.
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
		// A fresh short[1] holds {0}, so kind 0 is always in the random pool. Mode 1 adds each
		// special bullet whose column 1 is 1.
		StagePlayer = new short[1];
		
		if (GameStageWait.B_mode == 1) {
			for (int i = 0; i < GameData.B_speicalbullet.length; i++)
				if (GameData.B_speicalbullet[i][1] == 1) {
					StagePlayer = Library.addshortarray(StagePlayer,
							GameData.B_speicalbullet[i][0]);
				}
		}
		 
		
		SpecialQueueList = new byte[3];
		// Mode 3 has no special shooters; other modes copy the three equipped bullet kinds, where
		// -1 means empty.
		for (int i = 0; i < SpecialQueueList.length; i++)
			SpecialQueueList[i] = (GameStageWait.B_mode == 3) ? -1
					: GameData.B_equbullet[i];
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		boolean handled = false;
		// The back key opens the pause module and resets the pause-button counter.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handled = true;
			GameManager.forbidModule(new GamePause2(GamePause2.B_GamePause));
			i_pausestate = 0;
		}
		return handled;
	}


	@Override
	public void onTouchEvent(MotionEvent event) {
		// While the weapon card is shown (state 2), a touch only advances it to 3 and is not
		// handed to the buttons.
		if (B_showweapon == 2)
			B_showweapon = 3;
		else {		// 锁屏and显示炮台信息
			// Presses reach the buttons only while the script has not locked keys (op 13) and no
			// card is showing.
			if (B_KeyLock == 0 && B_showweapon == 0) {
		

				pButton.PressedButton(event);
			}
		}
		// Lifting a finger arms the 7-frame delay that touchItem waits for before accepting the
		// extra slot again.
		if(event.getAction() == MotionEvent.ACTION_UP)
			baoshidaoju2 = 7;
	}


	private void reCharged(PlayerUnit tempunit) {
		// State 3 marks a queued unit that was swapped with the pad shooter and is reloading.
		tempunit.initReload();
		tempunit.setState((byte) 3);

	}

	// get queueindex player
	public PlayerUnit getQueuePlayer(int num) {
		PlayerUnit tempunit;
		int j = units.size();
		// Returns the first waiting player (state 0) in slot num, or null if that slot is empty.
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


	private PlayerUnit getPlayerUnit(byte state) {
		int j = units.size();
		// Returns the first player in the given state. run() and shootlogic use state 4 to find
		// the shooter on the pad, and the result may be null.
		for (int i = 0; i < j; i++) {
			if (units.get(i).getType() == 0
					&& units.get(i).getState() == state) {
				return (PlayerUnit) units.get(i);
			}
		}
		return null;
	}


	public void reloadPlayer(PlayerUnit tempPlayerUnit) {

		// Starts the reload of the given unit and sets the static flag that dims the other
		// shooters.
		tempPlayerUnit.initReload();
		Reloadstate = 1;
	
	}


	
	@Override
	public void paint(Canvas canvas) {
		
		 
        // Each unit stores its list index before sorting so units.get(getIndex()) returns the same
        // unit from the sorted copy.
        Unit[] tempunit = new Unit[units.size()];
        int j = units.size();
        int i;
        for (i = 0; i < j; i++) {
            units.get(i).setIndex(i);
            tempunit[i] = units.get(i);
        }
        tempunit = (Unit[]) Library.quick_sort(tempunit, 0, tempunit.length - 1);
        
        // First layer: ground-level items (B_isground 1) and objects (B_ground 1), drawn before
        // shadows so shadows fall on them.
        for(i = 0; i < tempunit.length; i++)
        {
        	if(tempunit[i].B_exist == 0)
        	{
        		continue;
        	}
        	
        
        	
        	if(tempunit[i].getType() == 3){
        		ItemUse _itemUse = (ItemUse)units.get(tempunit[i].getIndex());
        		
        		if(_itemUse.B_isground == 1){
        			drawItem(canvas,_itemUse);
        		}
        		
        	}else if(tempunit[i].getType() == 2){
             ObjectUnit objectUnit = (ObjectUnit) units.get(tempunit[i]
                     .getIndex());
	             
	             if (objectUnit.B_ground == 1) {
	                 drawObject(canvas, objectUnit);
	             }
        	}
        }
		
        
        drawshadow(canvas);

        // 画子弹
        drawBullet(canvas);
        
        // 画地面以上的怪物
        
        
        int atkid = -1;
       
        // Middle layer, in sort order: enemies, items at B_isground 0, shooters (not kind 9, not
        // in states 4 or 5) and objects at B_ground 0.
        for (i = 0; i < tempunit.length; i++) {
        	if(tempunit[i].B_exist == 0)
        	{
        		continue;
        	}
        
        	if (tempunit[i].getType() == 1) {
                drawenemy(canvas, (EnemyUnit) units
                        .get(tempunit[i].getIndex()));
                
            } else if(tempunit[i].getType() == 3){
                ItemUse _itemUse = (ItemUse)units.get(tempunit[i].getIndex());
                
                if(_itemUse.B_isground == 0){
                	
                   
                	drawItem(canvas,_itemUse);
                }
            }else if (tempunit[i].getType() == 0
            		&& tempunit[i].getKind() != 9
            		&& tempunit[i].getState()!=5
                    && tempunit[i].getState()!=4) {
            	
            	drawPlayer(canvas, (PlayerUnit) units.get(tempunit[i]
                        .getIndex()));
            		
                
            }else if(tempunit[i].getType() == 2){ 
            	
            		
                	ObjectUnit objectUnit = (ObjectUnit) units.get(tempunit[i]
                           .getIndex());
                    
                   
                    if (objectUnit.B_ground == 0) {
                    	
                       drawObject(canvas,objectUnit);
                       
                    }
              
             }
        	// Only the last shooter in state 4 or 5 is remembered; it is drawn after the pad so it
        	// appears over shootBase.
        	if(tempunit[i].getType() == 0 
        			&&(tempunit[i].getState()==5||
        					tempunit[i].getState()==4)){
        		
        		atkid =i;
        	}
        }
        
       
     	
       // draw the special area
     	
     	drawSpecial(canvas);
     	
     	shootBase.paint(canvas, false);
     	effectManager.paint(canvas, false);
     	
     	
     	 // The shooter on the pad is drawn between the back and front passes of shootBase and the
     	 // effects.
     	 if(atkid !=-1){
     		 drawPlayer(canvas, (PlayerUnit) units.get(tempunit[atkid]
                     .getIndex()));
     	 }

        // draw the top layer units
        for (i = 0; i < tempunit.length; i++) {
        	if(tempunit[i].B_exist == 0)
        	{
        		continue;
        	}
        
        
            // Top layer: kind-9 shooters and objects with B_ground 2, above everything in the
            // field.
            if (tempunit[i].getType() == 0 && tempunit[i].getKind() == 9) {
            	
            	drawPlayer(canvas, (PlayerUnit) units.get(tempunit[i].getIndex()));
            	
            }else if(tempunit[i].getType() == 2){
            
            	
                 
                 ObjectUnit objectUnit = (ObjectUnit) tempunit[i];
                 
                 if (objectUnit.B_ground == 2) {
                	 drawObject(canvas,objectUnit);
                	
                 }
            }
        }
     	
        shootBase.paint(canvas, true);
        effectManager.paint(canvas, true);
       
        
        
       
        drawItemUse(canvas);
        
        
       // the time block
        drawtime(canvas);
        
        drawShowRect(canvas);
        
        drawShowPic(canvas);
       
        // the pause button
        GameLibrary.DrawBitmap(canvas, gamepause, pausebutton.x, pausebutton.y, null, pausebutton.anchor, null);
        
        // if it's gambling mode, draw the gambling money
        if(GameStageWait.B_mode == 3){
        	drawGambleDropMoney(canvas);
        }      
        
        // B_automoney 2 turns the whole frame white over the layers drawn so far.
        if(B_automoney == 2){
        	canvas.drawRGB(255, 255, 255);
        }
       
        for(i = 0; i < tempunit.length; i++)
        {
        	if(tempunit[i].B_exist == 0)
        	{
        		continue;
        	}
        	
        	if(tempunit[i].getType() == 3){
        		ItemUse _itemUse = (ItemUse)units.get(tempunit[i].getIndex());
        		
        	
        		if(_itemUse.B_isground ==2){
        			drawItem(canvas,_itemUse);
        		}
        		
        	}
        
        }
        
        if(GameStageWait.B_mode != 3){
	        drawItem(canvas);
        }

       
        
        // Tutorial dimming: GameShowKeyPic.jiaoxue counts down once per paint, and while it is
        // positive a black layer with alpha 100 covers the screen.
        if(GameShowKeyPic.jiaoxue >0){
        	GameShowKeyPic.jiaoxue--;
        	Paint paint = new Paint();
        	Library2.paintzhao(canvas,paint, Color.BLACK, 100, 0, 0, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight);
        }
        
        
        // Counts paint frames from 0 to 100. Every fifth frame adds a firework at a random point
        // with a sound, so about 21 bursts play before the timer switches off.
        if(B_yanhuatime > -1){
        	B_yanhuatime++;
        	if(B_yanhuatime>100){
        		B_yanhuatime = -1;
        	}
        	if(B_yanhuatime%5 ==0){
        		GameMedia.playSound(R.raw.shock, 0);
        		GameYanHua.addyanhua(-1, 60, GameLibrary.getIntRandom(0, GameSetting.GameScreenWidth), GameLibrary.getIntRandom(0, GameSetting.GameScreenHeight), (int)(30*GameConfig.f_zoom), (int)(30*GameConfig.f_zoom), 20, false);
        	}
        }
        
        // Each firework is painted, then advanced; it is cleared when updatayanhua returns true.
        for(i=0;i<GameYanHua.yanhua.length;i++){
	        if(GameYanHua.yanhua[i] !=null){
	        	GameYanHua.paintyanhua(canvas, GameYanHua.yanhua[i], 0xFFFFFF, -1, 4, true);
	        }
        	if(GameYanHua.yanhua[i] !=null&& GameYanHua.updatayanhua(GameYanHua.yanhua[i])){
        		GameYanHua.yanhua[i]=null;
        	}
        }
    
		
	}

// end paint
    
  
	private void drawshadow(Canvas canvas) {
		// 画有影子的人物
		int j = units.size();
		int i;
		for (i = 0; i < j; i++) {
			// Shadows go to: players of realkind 10, players resting at their start height and not
			// flying (state 6), item kinds 7 and 15, and enemies outside states 20 and 25 (state
			// 20 only with b_showappearshadow). Enemies lifted by a tornado (TornadoState 2) get
			// none.
			Unit tempunit = units.get(i);
			if ((tempunit.getType() == 0 && tempunit.B_realkind==10)
					|| (tempunit.getType() == 0
							&& tempunit.inity == tempunit.getY() && tempunit
							.getState() != 6)
					|| (tempunit.getType() == 3 && (tempunit.getKind() == 7
							|| tempunit.getKind() == 15))
					|| (tempunit.getType() == 1
							&& (tempunit.getState() != 20 || tempunit.b_showappearshadow)
							&& tempunit.getState() != 25)) {
				// 画人物影子
				if (tempunit.getType() == 1) {
					EnemyUnit eUnit = (EnemyUnit) tempunit;
					if (eUnit.TornadoState != 2) {
						drawshadow(canvas, tempunit);
					}
				} else {
					drawshadow(canvas, tempunit);
				}
			}
		}// end for
	}

// end method
	 
    // Draw the bullet
    private void drawBullet(Canvas canvas) {
        int j = drawBullets.size();
        for (int i = 0; i < j; i++) {
            DrawBullet _drawBullet = drawBullets.get(i);
            Bitmap[] bitmaps = null;
            // Bullet type 0 uses the first enemy bullet sheet and type 1 the second, the ones
            // loaded for enemy kinds 1 and 15.
            switch (_drawBullet.B_type) {
                case 0:
                    bitmaps = bulletbitmap[0];
                    break;
                case 1:
                    bitmaps = bulletbitmap[1];
                    break;
            }
            _drawBullet.paint(canvas, bitmaps);
        }
    }

	
    // Draw the gambling money
    private void drawGambleDropMoney(Canvas canvas){
    	
    	 int j = gambledrop.size();
         for (int i = 0; i < j; i++) {
             GambleDropMoney _gambleDropMoney = gambledrop.get(i);
             
             // Each floating money label draws with the two gamble digit sheets.
             _gambleDropMoney.paint(canvas, gamblenumber);
             
         }
    	
    }

    
    // Draw the pic on the middle
  
    private void drawShowPic(Canvas canvas){
    	
    	canvas.save();
    	// The translation moves the background and the teaching picture together, which gives the
    	// slide driven by showpicmovex in ScriptRun.
    	canvas.translate(showpicmovex, 0);
    	if(teachbgBitmap!=null){
    		GameLibrary.DrawBitmap(canvas, teachbgBitmap, GameSetting.GameScreenWidth/2, GameSetting.GameScreenHeight/2, null, 6, null);
    	}
    	if( teachpic!=null){
			GameLibrary.DrawBitmap(canvas, teachpic, GameSetting.GameScreenWidth/2, GameSetting.GameScreenHeight/2, null, 4, null);
		
		 }
    	canvas.restore();
    }

    
    // Draw the show rectangle if there is one
    private void drawShowRect(Canvas canvas){
    	if(showRect!=null){
    		canvas.drawRect(showRect, showrectPaint);
    	}
    }

    
    // Draw the fix lines through fixlinex and fixliney
    private void drawFixLine(Canvas canvas){
    	
    	// Red crosshair through the last touch that keylogic recorded; keylogic resets it to 0 at
    	// the start of each frame.
    	if(fixlinex !=0 ||fixliney !=0){
    		Paint paint = new Paint();
    		paint.setColor(0xffff0000);
            canvas.drawLine(fixlinex,0,fixlinex,GameSetting.GameScreenHeight, paint);
            canvas.drawLine(0,fixliney,GameSetting.GameScreenWidth,fixliney, paint);
    	}
    	
    }

    
    //draw the time slot
    private void drawtime(Canvas canvas){

    	//draw different value according to the normal and gambling mode
    	int sliderx;
    	
         // The slider moves left from the right end of the bar as waves pass. With a 200 px bar
         // centred at 400 and wave 1 of 4: 400 + 100 - 50 = 450. Mode 3 uses elapsed gamble frames
         // over the limit instead.
         sliderx = (int) (((GameSetting.GameScreenWidth) >> 1) + timeslot[0].getWidth()/2 - GameLibrary.getPercent(i_wave, timeslot[0].getWidth(), i_wavelimit));
    	
    	
    	if(GameStageWait.B_mode == 3){
    		sliderx = (int) (((GameSetting.GameScreenWidth) >> 1) + timeslot[0].getWidth()/2 - GameLibrary.getPercent(i_gambletime, timeslot[0].getWidth(), i_gambletimelimit));
    	}
    	
    	
    	float tempx = 0;
    	if(GameStageWait.B_mode != 1){
    		
        	if(GameStageWait.B_mode != 3){
        		// Modes other than 3 shift the bar 30 scaled pixels right, leaving room for the
        		// hourglass on the left.
        		tempx = 30.0F* GameConfig.f_zoom;
        	}
        	
        	if(GameStageWait.B_mode != 2){
        		for(int i = 0; i < 2; i++){
                    // Draw the wave slot
                    canvas.save();
                    
                    // The second layer is clipped from the slider to the right end, so only the
                    // finished part of the bar shows it.
                    if(i == 1){
                    	canvas.clipRect(sliderx+tempx, (int) (GameConfig.GameScreen_Height - 30.0F* GameConfig.f_zoom), 
                        		(GameSetting.GameScreenWidth >> 1) + tempx + timeslot[i].getWidth()/2,
                        		(int) (GameConfig.GameScreen_Height - 30.0F* GameConfig.f_zoom+ timeslot[i].getHeight()));
                    }
                    
                    GameLibrary.DrawBitmap(canvas, timeslot[i], (GameSetting.GameScreenWidth >> 1) + tempx, (int) (GameConfig.GameScreen_Height - 30.0F* GameConfig.f_zoom), null, 5, null);

                    canvas.restore();
                    
                }
                //if normal mode,draw the slider
               GameLibrary.DrawBitmap(canvas, timeslot[2], sliderx + tempx, (int) (GameConfig.GameScreen_Height - 30.0F* GameConfig.f_zoom), null, 4, null);
                
        	}
        

	        	// Every mode but 1 draws the currency rows; mode 1 draws its wave and score panel
	        	// instead.
	        	drawMoney(canvas);
	        
	        if(GameStageWait.B_mode != 3){
		        drawTimeSlot(canvas);
	        }
	        
    	} else if(GameStageWait.B_mode ==1){
    		
    		drawLv(canvas);
    	}
    	
   
    	
    }

    

    //draw the hourglass and the remaining time in the left bottom
    private void drawTimeSlot(Canvas canvas){

        int tempx = 0; 
        int tempy = (int)(-6.0F * GameConfig.f_zoom);
               
        GameLibrary.DrawBitmap(canvas, Hourglass, tempx, GameSetting.GameScreenHeight+tempy, null, 1, null);
       
        // Remaining seconds: the limit minus elapsed frames converted to seconds, floored at 0. 75
        // seconds gives m = 1 and s = 15, shown as "01:15"; the leading zero is fixed text.
        int tempgametime = i_GameTimeLimit - (i_gametime * GameConfig.getSleepTime()/1000);
        
        if(tempgametime < 0){
        	tempgametime = 0;
        }

        
    
        int m = tempgametime/ 60;

        int s = tempgametime - m * 60;
        

        String timeString = new StringBuilder("0").append(m).append(":").append(s < 10 ? "0" + s : s).toString();
        GameLibrary.DrawNumber(canvas, numberBitmaps, Hourglass.getWidth()+tempx, tempy + (GameSetting.GameScreenHeight - 5.0F* GameConfig.f_zoom)
        , GameData.chars, timeString, null, (byte) 1, 0);
        
    }

    
    private void drawLv(Canvas canvas){
    	
    	
    
    	// Labels sit 50 scaled pixels left of coinx. The values are right-aligned to the screen
    	// edge on the coin and gem rows, and the gem total on the third row.
    	int tempx = (int) (coinx - 50.0F* GameConfig.f_zoom);
    	int tempy = (int) (coiny + 5.0F* GameConfig.f_zoom) ;
    	
		GameLibrary.DrawBitmap(canvas, waveBitmap, tempx, tempy, null, 2, null);
		
		GameLibrary.DrawBitmap(canvas, scoreBitmap, tempx, (int) (tempy+40.0F* GameConfig.f_zoom), null, 2, null);
		
		String timeString = String.valueOf(i_survivalwave);
		Paint paint = new Paint();
		GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), (int)( coiny+3.0F* GameConfig.f_zoom), Numberchars, timeString, paint , (byte) 2, 0);
		
		// The survival score is shown divided by 7; gametouch also divides by 7 on the results
		// screen.
		timeString = String.valueOf(survivalscore/7);
		GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), (int)( gemy+3.0F* GameConfig.f_zoom), Numberchars, timeString, paint , (byte) 2, 0);
	
		Matrix matrix = new Matrix();
		timeString = String.valueOf(Math.min(99999, i_gem + GameData.getGem()));
		GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), htcy, GameData.chars, timeString, paint ,(byte) 2, 0);


        matrix.setScale(0.5f, 0.5f, itemgemBitmap[0].getWidth()/2,
        		itemgemBitmap[0].getHeight()/2);

        // The icon goes just left of the number: screen width minus digit width times the digit
        // count, minus 2.
        gemx = GameSetting.GameScreenWidth -numberBitmaps[8].getWidth()*timeString.length()-2;
        GameLibrary.DrawBitmap(canvas, itemgemBitmap[0], (int) (gemx-2.0F* GameConfig.f_zoom), (int)(htcy-8.0F* GameConfig.f_zoom), matrix, 2, null);
    	
  
    	
    }

    
    private void drawMoney(Canvas canvas){
    	
    	 if(GameStageWait.B_mode == 3){
    		 // Mode 3 eases the shown money toward i_aimmoney: step = |diff|/11*10 + 1, clamped so
    		 // it does not overshoot. A gap of 100 moves 91 in one frame, then 1 per frame for the
    		 // last 9.
    		 int tempmoney = Math.abs(i_aimmoney - i_money)/11*10+1;
    		 if(i_money < i_aimmoney){
    			 i_money += tempmoney;
    			 if(i_money > i_aimmoney){
    				 i_money = i_aimmoney;
    			 }
    		 }else if(i_money > i_aimmoney){
    			 i_money -= tempmoney;
    			 if(i_money < i_aimmoney){
    				 i_money = i_aimmoney;
    			 }
    		 }
    	 }
    
    	 // The shown total adds saved money and is capped at 99999 so the digits fit.
    	 String timeString = String.valueOf(Math.min(99999, i_money + GameData.getMoney()));
         Paint paint = new Paint();
         GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), coiny, GameData.chars, timeString, paint ,(byte) 2, 0);


         Matrix matrix = new Matrix();
         
         matrix.setScale(0.5f, 0.5f, itemcoinBitmap[0].getWidth()/2,
         itemcoinBitmap[0].getHeight()/2);
       
           
        // coinx is recomputed from the number width each frame; touchDropItem and autotouchitem
        // send coins to this point, so pickups follow the HUD.
        coinx = GameSetting.GameScreenWidth -numberBitmaps[8].getWidth()*timeString.length()-2;
         GameLibrary.DrawBitmap(canvas, itemcoinBitmap[0], coinx, (int)(coiny-11.0F* GameConfig.f_zoom), matrix, 2, null);
         
         if(GameStageWait.B_mode != 3){
        	timeString = String.valueOf(Math.min(99999, i_gem + GameData.getGem()));
 		  GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), gemy, GameData.chars, timeString, paint ,(byte) 2, 0);


          matrix.setScale(0.5f, 0.5f, itemgemBitmap[0].getWidth()/2,
         itemgemBitmap[0].getHeight()/2);

          gemx = GameSetting.GameScreenWidth -numberBitmaps[8].getWidth()*timeString.length()-2;
          GameLibrary.DrawBitmap(canvas, itemgemBitmap[0], (int) (gemx-2.0F* GameConfig.f_zoom), (int)(gemy-8.0F* GameConfig.f_zoom), matrix, 2, null);
         	
         	
         }
         
         
         
         if (GameSetting.MODE_HTC&&GameStageWait.B_mode != 3) {

         	timeString = String.valueOf(GameData.i_htccoin);
               

             GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), htcy, GameData.chars, timeString, paint ,(byte) 2, 0);

             matrix.setScale(0.7f, 0.7f, itemhtcBitmap[3].getWidth()*0.7f,
             itemhtcBitmap[3].getHeight()*0.7f);

             htcx = GameSetting.GameScreenWidth -numberBitmaps[8].getWidth()*timeString.length()-2;
             GameLibrary.DrawBitmap(canvas, itemhtcBitmap[3], (int) (htcx-2.0F* GameConfig.f_zoom), (int)(htcy-14.0F* GameConfig.f_zoom), matrix, 2, null);
            
         }

    }


	// Draw the itemuse's background
    private void drawItemUseBg(Canvas canvas) {

		if (item.dropstate != 0) {
		}
	}

    
	// Draw the items that are being used
		private void drawItem(Canvas canvas,ItemUse itemUse) {
				// Picks the frames for the item kind. Anchor 6 is the default, and kinds 6, 12 and
				// 17 use 4, which centres both the draw and the scale pivot.
				Paint paint = new Paint();
				paint.setAlpha(itemUse.alpha);
				Bitmap[] bitmap = null;
				byte anchor = 6;
				switch (itemUse.getKind()) {
					case 0:
						bitmap = itemThunderBitmap;
						break;
					case 3:
						bitmap = itemMinesBitmap;
						break;
					case 6:
						bitmap = itemsunkensbitmap;
						anchor = 4;
						break;
				case 12:
					bitmap = itemBurnedBitmap;
					anchor = 4;
					break;
					case 13:
					bitmap = itemcoinBitmap;
					break;
					case 18:
					case 19:
					case 20:
					case 21:
						bitmap = itemhtcBitmap;
						break;
					case 14:
						bitmap = itemgemBitmap;
						break;
					case 10:
					case 16:
						bitmap = recoverbitmap;
						break;

                    case 15:
                        bitmap = itemScarecrowbitmap;
						break;

                    case 7:
						bitmap =  itemTornado;
						break;
					case 17:
						
						bitmap =  weaponunlockbitmap;
	                    anchor = 4;
	                   
	                    // While the weapon card is flying toward the centre and was just collected
	                    // (state 1), it is marked shown and state 2 lets the next touch dismiss
	                    // it.
	                    if( itemUse.b_move && B_showweapon == 1){
	                    	itemUse.b_showover = true;
	                    	B_showweapon = 2;
	                    }
	                    
						break;
					case 28:
						
						bitmap =  liwubitmap;
	                   
	                   
						break;
				}
				
				paint.setColorFilter(new ColorMatrixColorFilter(itemUse.colorChange.getColorMatrix()));
					
				paint.setAlpha(itemUse.alpha);
				
				// Kinds 30 and up are dropped equip items and show their icon, itembitmap[kind -
				// 30], unscaled.
				if(itemUse.getKind() >= 30){
					
					GameLibrary.DrawBitmap(canvas, itembitmap[itemUse.getKind()-30],
							itemUse.f_x + itemUse.fixx,
							itemUse.f_y, null, 6, paint);
					
				}else{
					Matrix matrix = new Matrix();
					// Centred items scale about their middle; the others scale about their bottom
					// centre so they grow upward from the ground.
					if (anchor == 4) {
						matrix.setScale(itemUse.f_scalex, itemUse.f_scaley,
								bitmap[itemUse.getFrame()].getWidth() / 2,
								bitmap[itemUse.getFrame()].getHeight() / 2);
					} else {
						matrix.setScale(itemUse.f_scalex, itemUse.f_scaley,
								bitmap[itemUse.getFrame()].getWidth() / 2,
								bitmap[itemUse.getFrame()].getHeight());
					}
					canvas.setDrawFilter(GameLibrary.pDrawFilter);
					GameLibrary.DrawBitmap(canvas,
							bitmap[itemUse.getFrame()], itemUse.f_x
									+ itemUse.fixx,
									itemUse.f_y+ (itemUse.getKind()==7?0:itemUse.fixy), matrix, anchor,
							paint);
				}

			}


	private void drawItemUse(Canvas canvas) {
		if (item.isPressed()) {
			item.paint(canvas, itembitmap[item.i_kind]);
		}
	}


	private void drawItem(Canvas canvas) {
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		for (int i = 0; i < GameData.B_equitem.length; i++) {
			// Slot frames are drawn 30 scaled pixels below the button y, and the lock sits 15
			// pixels below centre.
			GameLibrary.DrawBitmap(canvas, itemFrame, itemButton[i].x,
					itemButton[i].y + 30 * GameConfig.f_zoom, matrix,
					itemButton[i].anchor, paint);

			if (GameData.B_kaiequitem[1][i] == false) {
				GameLibrary.DrawBitmap(canvas, itemFramesuo, itemButton[i].x
						+ itemFrame.getWidth() / 2, itemButton[i].y
						+ itemFrame.getHeight() / 2
						+ 15 * GameConfig.f_zoom, matrix, 4, paint);// 畫下面的鎖頭
			} else {
				if (GameData.B_equitem[i][0] >= 0) {// 如果有需要畫道具
					GameLibrary.DrawBitmap(canvas,
							itembitmap[GameData.B_equitem[i][0]],
							itemButton[i].x + itemFrame.getWidth() / 2,
							itemButton[i].y + itemFrame.getHeight() / 2, matrix,
							4, paint);// 畫道具

					// A pressed button gets a grey overlay with alpha 180 over its rectangle.
					if (itemButton[i].getisPressed()) {
						canvas.save();

						paint.setColor(Color.GRAY);
						paint.setAlpha(180);

						canvas.drawRect(itemButton[i].getRect(), paint);
						canvas.restore();
					}

					paint = new Paint();
					GameLibrary
							.DrawNumber(
									canvas,
									numberBitmaps, // 畫道具數量
									itemButton[i].x + itemFrame.getWidth() - 3,
									itemButton[i].y + itemFrame.getHeight() - 3,
									GameData.chars,
									String.valueOf(GameData.B_equitem[i][1]),
									paint, (byte) 3, 0);
				}
			}
		}

		if (GameSetting.baoshidaoju) {

			// The extra slot sits 5 scaled pixels right of the last equip button, bottom-aligned
			// with it.
			int tempx = itemButton[itemButton.length - 1].x
					+ itemFrame.getWidth() + (int) (5 * GameConfig.f_zoom);
			int tempy = itemButton[itemButton.length - 1].y
					+ itemFrame.getHeight() - baoshidaoju[1].getHeight() / 2;

			int shan=255;
			// At or below 40% HP the slot flashes: i_clock steps 18 per frame, wrapping after 580.
			// Alpha follows the clock up to 255, holds 255 until 325, then fades as 580 - clock; a
			// clock of 400 gives 180.
			if (i_totalhp <= i_totalhpMax * 4 / 10) {
				i_clock+=18;
				if(i_clock > 580){
					i_clock = 0;
				}
				if (i_clock <= 255) {
					shan = i_clock;
				} else if (i_clock <= 255+70) {
					shan = 255;
				} else {
					shan = (580 - i_clock);
				}
				
				
			}
			// A filled slot shows its open frame and item icon. Pressing it scales both by 1.2,
			// shifted up and left by a tenth of their size so they stay roughly centred.
			if (GameData.B_equitem2[0] >= 0 && GameData.B_equitem2[1] > 0) {
				// 如果有需要畫道具

				Library2.drawImage(canvas, baoshidaoju[0] , tempx-( anjianbaoshidaoju ? baoshidaoju[0].getWidth()/10:0), tempy-(anjianbaoshidaoju ? baoshidaoju[0].getHeight()/10:0), anjianbaoshidaoju ? 1.2f :  1f, anjianbaoshidaoju ? 1.2f :  1f, shan, 0, 0, 0);// 畫寶箱打開的圖

				Library2.drawImage(canvas,
						itembitmap[GameData.B_equitem2[0]],
						tempx
								+ baoshidaoju[0].getWidth() / 2
								- itembitmap[GameData.B_equitem2[0]].getWidth()
								/ 2-(anjianbaoshidaoju ? itembitmap[GameData.B_equitem2[0]].getWidth()/10:0),
						tempy
								+ baoshidaoju[0].getHeight() / 2
								- itembitmap[GameData.B_equitem2[0]].getHeight()
								/ 2-(anjianbaoshidaoju ? itembitmap[GameData.B_equitem2[0]].getHeight()/10:0), anjianbaoshidaoju ? 1.2f :  1f, anjianbaoshidaoju ? 1.2f :  1f, shan, 0, 0, 0);// 畫道具
			} else {

				// An empty slot with no gems on hand or saved shows the third frame at full alpha;
				// otherwise it shows the second frame with the flash alpha.
				if (i_gem + GameData.getGem() < 1) {

					Library2.drawImage(canvas, baoshidaoju[2], tempx-(anjianbaoshidaoju ? baoshidaoju[1].getWidth()/10:0), tempy-(anjianbaoshidaoju ? baoshidaoju[1].getHeight()/10:0), anjianbaoshidaoju ? 1.2f :  1f, anjianbaoshidaoju ? 1.2f :  1f, 255, 0, 0, 0);// 畫沒打開的紅寶石圖

				} else {
					Library2.drawImage(canvas, baoshidaoju[1], tempx-(anjianbaoshidaoju ? baoshidaoju[1].getWidth()/10:0), tempy-(anjianbaoshidaoju ? baoshidaoju[1].getHeight()/10:0), anjianbaoshidaoju ? 1.2f :  1f, anjianbaoshidaoju ? 1.2f :  1f, shan, 0, 0, 0);// 畫沒打開的藍寶石圖
				}
			}

		}
		 
	}


	private void drawSpecial(Canvas canvas) {

		if (SpecialplayerUnit != null) {
			// Drawn in sorted order, skipping empty entries and units whose SpecialQueueList entry
			// is -1.
			PlayerUnit[] sorted = (PlayerUnit[]) Library.quick_sort(SpecialplayerUnit, 0,
					SpecialplayerUnit.length - 1);// sort

			for (int i = 0; i < sorted.length; i++) {
				if (sorted[i] == null
						|| SpecialQueueList[sorted[i].getQueueIndex()] == -1) {
					continue;
				}
				Paint paint = new Paint();

				drawshadow(canvas, sorted[i]);
				Matrix matrix = new Matrix();
				// Scale -1 mirrors the special shooters to face the other way from the firing
				// queue.
				matrix.setScale(
						-1,
						1,
						player[sorted[i].getKind()][sorted[i].getFrame()]
								.getWidth() / 2,
						player[sorted[i].getKind()][sorted[i].getFrame()]
								.getHeight() / 2);

				// Cooling down (state 11) dims the unit to 64; dragging item kind 4 or 5 dims it
				// to 86.
				if (sorted[i].getState() == 11)
					paint.setAlpha(64);
				if (item.isPressed()
						&& (item.i_kind == 4 || item.i_kind == 5)) {
					paint.setAlpha(86);
				}

				GameLibrary.DrawBitmap(canvas,
						player[sorted[i].getKind()][sorted[i].getFrame()],
						sorted[i].f_x, sorted[i].f_y, matrix, 6, paint);

				if (sorted[i].getState() == 11) {

					canvas.save();
					Paint paint1 = new Paint();
					Matrix matrix1 = new Matrix();

					paint1.setColorFilter(new ColorMatrixColorFilter(
							sorted[i].colorChange
									.getColorMatrix()));// 改變顏色
					paint1.setAlpha(sorted[i].i_speedalpha);

					matrix1.setScale(
							-sorted[i].f_cooldownscalex,
							sorted[i].f_cooldownscaley, // 放大縮小

							player[sorted[i].getKind()][sorted[i].getFrame()]
									.getWidth() / 2,
							player[sorted[i].getKind()][sorted[i].getFrame()]
									.getHeight() / 2);

					// The cooldown copy is clipped to a strip that grows up from the unit's base:
					// height = frame height times elapsed reload time over the full reload.
					// Halfway through shows the lower half.
					if (sorted[i].i_cooldownstate != 1) {// 往上展開
						sorted[i].reloadtime = GameLibrary.getPercent(
								GameConfig.getSleepTime() * sorted[i].reloadspeed,
								player[sorted[i].getKind()][sorted[i].getFrame()]
										.getHeight(),
								1000f * sorted[i].getReloadspeed());
						canvas.clipRect(
								sorted[i].f_x
										- player[sorted[i].getKind()][sorted[i]
												.getFrame()].getWidth() / 2,
								sorted[i].f_y - sorted[i].reloadtime,
								sorted[i].f_x
										+ player[sorted[i].getKind()][sorted[i]
												.getFrame()].getWidth() / 2,
								sorted[i].f_y);
					}

					GameLibrary.DrawBitmap(canvas,
							player[sorted[i].getKind()][sorted[i].getFrame()],
							sorted[i].f_x, sorted[i].f_y, matrix1, 6, paint1);

					canvas.restore();
				}
			}
		}
	}


	private void drawObject(Canvas canvas, ObjectUnit objectUnit) {

		Paint paint = new Paint();
		paint.setAlpha(objectUnit.alpha);
		paint.setColorFilter(new ColorMatrixColorFilter(objectUnit.colorChange
				.getColorMatrix()));
		Matrix matrix = new Matrix();
		byte tempanchor = 6;
		// Object kind 1 is drawn centred; kind 2 has no body sprite and draws only its overlay.
		if (objectUnit.getKind() == 1) {
			tempanchor = 4;
		}
		if (objectUnit.getKind() != 2) {
			GameLibrary.DrawBitmap(
					canvas,
					objectBitmap[objectUnit.getKind()][objectUnit.getFrame()],
					objectUnit.getX(), objectUnit.getY(), matrix, tempanchor,
					paint);
		}
		// When B_defstate is set, the item icon B_deftype is drawn above the object, scaled by
		// f_defscale with alpha defalpha. Except in state 2, a second unscaled copy with alpha 180
		// follows.
		if (objectUnit.B_defstate != 0) {
			matrix.setScale(objectUnit.f_defscale, objectUnit.f_defscale,
					itembitmap[objectUnit.B_deftype].getWidth() / 2,
					itembitmap[objectUnit.B_deftype].getHeight() / 2);
			paint.setAlpha(objectUnit.defalpha);

			if (objectUnit.B_defstate != 2) {
				GameLibrary.DrawBitmap(canvas,
						itembitmap[objectUnit.B_deftype], objectUnit.getX(),
						objectUnit.getY()
								- objectBitmap[objectUnit.getKind()][objectUnit
										.getFrame()].getHeight() / 2
								+ objectUnit.fixy, matrix, 4, paint);
				matrix.reset();
				paint.setAlpha(180);
			}
			GameLibrary.DrawBitmap(canvas, itembitmap[objectUnit.B_deftype],
					objectUnit.getX(), objectUnit.getY()
							- objectBitmap[objectUnit.getKind()][objectUnit
									.getFrame()].getHeight() / 2
							+ objectUnit.fixy, matrix, 4, paint);
		}
	}


	private void drawshadow(Canvas canvas, Unit unit) {
		float tempy = unit.inity;
		// Gamble enemies get no shadow. For everything else the shadow starts at the unit's start
		// height inity, its ground line.
		if (GameStageWait.B_mode != 3 || unit.getType() != 1) {
			// Flying shooters (state 6), enemies and item kind 7 cast the shadow at their current
			// y instead. Shooters of realkind 10 drop it 15 more scaled pixels.
			if (unit.getType() == 0
					&& unit.getState() == 6
					|| unit.getType() == 1
					|| unit.getType() == 3
					&& unit.getKind() == 7) {
				tempy = unit.f_y;
				if (unit.getType() == 0) {
					switch (unit.B_realkind) {
					case 10:
						tempy = tempy + 15 * GameConfig.f_zoom;
						break;
					}
				}
			}
			// Collectibles (kinds 13, 14, 15 and 30 and up) use their sort line and half-size
			// shadows.
			if (unit.getType() == 3
					&& (unit.getKind() == 13
							|| unit.getKind() == 15
							|| unit.getKind() == 14 || unit
							.getKind() >= 30)) {
				tempy = unit.f_sortkeyword;
			}

			// Some enemy kinds raise the shadow by a fixed number of pixels times f_scaley to meet
			// their sprite's feet, for example 8 pixels for kind 3, or 15 while its B_hyper is 2.
			if (unit.getType() == 1) {
				switch (unit.getKind()) {
				case 3:
					if (unit.B_hyper == 2) {
						tempy = unit.f_y - 15 * unit.f_scaley;
					} else {
						tempy = unit.f_y - 8 * unit.f_scaley;
					}
					break;
				case 6:
					if (unit.getFrame() == 4) {
						tempy = unit.f_y - 22 * unit.f_scaley;
					} else {
						tempy = unit.f_y - 10 * unit.f_scaley;
					}
					break;
				case 8:
					tempy = unit.f_y - 12* unit.f_scaley;
					break;
				case 9:
					tempy = unit.f_y - 5 * unit.f_scaley;
					break;
				}
			}
			Paint paint = new Paint();
			paint.setAlpha(unit.alpha);
			float mapscale =unit.f_scalex;

			if (unit.getType() == 3
					&& (unit.getKind() == 13
							|| unit.getKind() == 15
							|| unit.getKind() == 14 || unit
							.getKind() >= 30)) {
				mapscale = 0.5F;
			}

			Matrix matrix = getScreenMatrix(tempy, mapscale, unit.B_dir,
					shadowBitmap.getWidth(), shadowBitmap.getHeight() / 2);
			GameLibrary.DrawBitmap(canvas, shadowBitmap, unit.f_x, tempy,
					matrix, 4, paint);
		}
	}


	private void drawPlayer(Canvas canvas, PlayerUnit unit) {
		Matrix matrix = getScreenMatrix(unit.f_y, unit.f_scalex, unit.B_dir,
				player[unit.getKind()][unit.getFrame()].getWidth(),
				player[unit.getKind()][unit.getFrame()].getHeight());
		canvas.save();

		float f_scalex = unit.f_scalex;
		if (unit.B_dir == 0) {
			// Direction 0 forces a negative x scale so the shooter faces left whatever the sign of
			// f_scalex.
			f_scalex = -Math.abs(unit.f_scalex);
		}
		// Flying shooters (state 6) scale and rotate about their centre, the others about their
		// bottom centre.
		matrix.setScale(
				f_scalex,
				unit.f_scaley,
				player[unit.getKind()][unit.getFrame()].getWidth() / 2,
				unit.getState() == 6 ? player[unit.getKind()][unit
						.getFrame()].getHeight() / 2 : player[unit.getKind()][unit
						.getFrame()].getHeight());

		matrix.postRotate(unit.i_angle,
				player[unit.getKind()][unit.getFrame()].getWidth() / 2,
				unit.getState() == 6 ? player[unit.getKind()][unit
						.getFrame()].getHeight() / 2 : player[unit.getKind()][unit
						.getFrame()].getHeight());

		Paint paint = new Paint();
		paint.setAlpha(unit.alpha);
		paint.setColorFilter(new ColorMatrixColorFilter(unit.colorChange
				.getColorMatrix()));

		// Shooters dim to alpha 86 while a reload is running, except those in states 1 and 6, and
		// while item 4 or 5 is being dragged, except those in state 6.
		if (Reloadstate != 0 && unit.getState() != 1
				&& unit.getState() != 6
				|| item.isPressed() && (item.i_kind == 4 || item.i_kind == 5)
				&& unit.getState() != 6) {
			paint.setAlpha(86);
		}

		float[] coordinate = new float[2];
		coordinate[0] = unit.f_x;
		coordinate[1] = unit.f_y;

		// Kinds 6 and 8 in states 4, 5 and 7 rotate their draw point about a corner offset by half
		// their size: kind 8 uses right-bottom, kind 6 left-bottom.
		if ((unit.getState() == 4
				|| unit.getState() == 5 || unit.getState() == 7)
				&& (unit.getKind() == 6 || unit.getKind() == 8)) {
			if (unit.getKind() == 8) {

				coordinate = GameLibrary.getRotateCoordinates(unit.i_angle,
						coordinate[0] + unit.i_width / 2, coordinate[1]
								+ unit.i_height / 2, coordinate[0],
						coordinate[1]);

			} else if (unit.getKind() == 6) {
				coordinate = GameLibrary.getRotateCoordinates(unit.i_angle,
						coordinate[0] - unit.i_width / 2, coordinate[1]
								+ unit.i_height / 2, coordinate[0],
						coordinate[1]);
			}
		}

		if (unit.f_scalex != 1) {
			canvas.setDrawFilter(GameLibrary.pDrawFilter);
		}

		GameLibrary.DrawBitmap(
				canvas,
				player[unit.getKind()][unit.getFrame()],

				coordinate[0] + unit.fixx,
				coordinate[1] + unit.fixy + unit.f_jumpy,
				matrix,
				unit.getState() == 6 && unit.getKind() != 6 ? 4
						: 6, paint);

		canvas.restore();

		// The final scale is stored so the hyper effects below can mirror the same way.
		unit.B_hyperscalex = f_scalex;
		unit.B_hyperscaley = unit.f_scaley;

		if (unit.getState() == 6 && unit.B_hyper != 0) { // 變身超必殺特效
			Matrix matrix1 = new Matrix();

			matrix1.postRotate(unit.i_angle, speedline[0].getWidth() / 2,
					speedline[0].getHeight() / 2);
			GameLibrary.DrawBitmap(canvas, speedline[unit.B_speedframe],
					unit.f_x, unit.f_y, matrix1, 4, paint);
		} else if (unit.getState() != 6 && unit.B_hypestate == 1) {
			byte tempframe = (byte) PlayerData.HyperData[unit.B_hyperframe];

			// 負值代表水平翻轉
			if (tempframe < 0) {
				unit.B_hyperscalex = -Math.abs(unit.B_hyperscalex);
				tempframe = (byte) (-tempframe - 1);
			} else {
				unit.B_hyperscalex = Math.abs(unit.B_hyperscalex);
			}

			Matrix matrix1 = new Matrix();
			matrix1.setScale(

			unit.B_hyperscalex, unit.B_hyperscaley,

			hyperbitmap[tempframe].getWidth() / 2,
					hyperbitmap[tempframe].getHeight()

			);
			matrix1.postRotate(unit.i_fireangle,
					hyperbitmap[tempframe].getWidth() / 2,
					hyperbitmap[tempframe].getHeight());
			GameLibrary.DrawBitmap(canvas, hyperbitmap[tempframe], unit.f_x,
					unit.f_y, matrix1, 6, paint);
		}

		// While flying with B_hyper 2, shooters other than kinds 12, 1 and 9 also get a fire ring
		// from PlayerData.HyperFireData.
		if (unit.getState() == 6
				&& unit.getKind() != 12 && unit.B_hyper == 2
				&& unit.getKind() != 1
				&& unit.getKind() != 9) {// 變身時範圍攻擊提示型火圈

			byte tempframe = (byte) PlayerData.HyperFireData[unit.B_hyperframe];

			Matrix matrix1 = new Matrix();
			matrix1.setScale(unit.B_hyperscalex, unit.B_hyperscaley,

			fireballbitmap[tempframe].getWidth() / 2,
					fireballbitmap[tempframe].getHeight() / 2

			);
			matrix1.postRotate(unit.i_angle,
					fireballbitmap[tempframe].getWidth() / 2,
					fireballbitmap[tempframe].getHeight() / 2);

			float[] Coordinates = new float[2];
			Coordinates[0] = unit.f_x;
			Coordinates[1] = unit.f_y;

			GameLibrary.DrawBitmap(canvas, fireballbitmap[tempframe],
					Coordinates[0], Coordinates[1], matrix1, 4, null);
		}

	}


	private Matrix getScreenMatrix(float f_y, float scale, byte B_dir,
			int width, int height) {

		Matrix matrix = new Matrix();

		float fixscale = 1;
		// y as a percentage of the bottom limit, clamped to 0..100. The depth term is multiplied
		// by 0 and fixscale is clamped to 1, so the matrix applies only scale and the direction
		// flip, about the bottom centre.
		float mapy = GameLibrary.getPercent(f_y, 100,
				GameMainModule.i_bottomlimit);
		if (mapy > 100) {
			mapy = 100;
		} else {
			if (mapy < 0) {
				mapy = 0;
			}
		}
		fixscale += GameLibrary.getPercent(mapy, 6, 100) * 0 / 6;
		if (fixscale < 1) {
			fixscale = 1;
		} else {
			if (fixscale > 1) {
				fixscale = 1;
			}
		}

		float tempscale = scale * fixscale;
		if (B_dir == 0) {
			tempscale = -tempscale;
		}
		matrix.setScale(tempscale, scale * fixscale, width / 2, height);
		return matrix;

	}

	
	
	private void drawenemy(Canvas canvas,EnemyUnit unit) {//繪製怪
		byte tempdir = 1;
		byte tempframe = (byte) unit.getFrame();
		// A negative frame means the mirrored animation: -1 becomes frame 0 facing left, -2 frame
		// 1.
		if (tempframe < 0) {
			tempframe = (byte) (-tempframe - 1);
			tempdir = 0;
		}
		Bitmap enemybitmap = null;
		if (GameStageWait.B_mode == 3) {
			// Gamble enemies use GambleBitmap indexed from kind 90. When MODE_HTC is set, kinds 92
			// and 93 in gamble modes 0 and 1 use a coin frame instead.
			enemybitmap = GambleBitmap[unit.getKind()-90];
			if(GameSetting.MODE_HTC)   //htc改為用圖片區分
				if (GameStageWait.B_gamblemode < 2 && (unit.getKind()==92||unit.getKind()==93)) 
					enemybitmap = itemhtcBitmap[GameStageWait.B_gamblemode];

		} else {//做種怪
			// Enemies of realkind 5 with a non-zero B_SDGTYPE use one of the two alternative
			// sheets. A failed lookup is printed and leaves enemybitmap null.
			try {
				if(unit.B_realkind == 5&&unit.B_SDGTYPE != 0){
					enemybitmap = ligthmonster[unit.B_SDGTYPE-1][tempframe];
				}else{
					enemybitmap = enemy[unit.getKind()][tempframe];
				}
			}
			 catch (Exception e) {
				 e.printStackTrace();
			}

		}
		Matrix matrix = getScreenMatrix(unit.f_y, unit.f_scalex, tempdir,enemybitmap.getWidth(),enemybitmap.getHeight());
		Paint paint = new Paint();
		paint.setAlpha(unit.alpha);
		paint.setColorFilter(new ColorMatrixColorFilter(unit.colorChange.getColorMatrix()));
		// Back parts go before the body and front parts after it, so parts can sit behind or over
		// the sprite.
		drawEnemyPart(canvas, unit, matrix, paint, false);
		
		// Gamble flyers below kind 97 get two wings: 91 to 93 use set 0, 95 and 96 set 1. The
		// second wing is mirrored and drawn with the opposite anchor.
		if (GameStageWait.B_mode == 3 && unit.getKind() < 97) {
			Bitmap[] tempwingbitmap = null;
			switch (unit.getKind()) {
			case 91:
			case 92:
			case 93:
				tempwingbitmap = wingbitmap[0];
				break;
			case 95:
			case 96:
				tempwingbitmap = wingbitmap[1];
				break;
			}
			if (tempwingbitmap != null) {
				GameLibrary.DrawBitmap(canvas, tempwingbitmap[unit.getFrame()], unit.f_x + unit.fixx, unit.f_y + unit.fixy + unit.floatingy, matrix, 8,paint);
				matrix.setScale(-1, 1, tempwingbitmap[unit.getFrame()].getWidth() / 2,tempwingbitmap[unit.getFrame()].getHeight() / 2);
				GameLibrary.DrawBitmap(canvas, tempwingbitmap[unit.getFrame()], unit.f_x + unit.fixx, unit.f_y + unit.fixy + unit.floatingy, matrix, 7, paint);
				matrix.reset();
			}
		}
		//-------------------------------------------------------------
		matrix.postRotate(unit.i_angle, enemybitmap.getWidth() / 2,unit.B_flystate == 1 || GameStageWait.B_mode == 3 ? enemybitmap.getHeight() / 2 : enemybitmap.getHeight());
        if (unit.f_scalex != 1) 
			canvas.setDrawFilter(GameLibrary.pDrawFilter);
        
        // During the appear state (20) the body is hidden unless b_showappearshadow is set.
        if (unit.getState() != 20 || unit.b_showappearshadow) {
			GameLibrary.DrawBitmap(canvas, enemybitmap, unit.f_x + unit.fixx,// 圖像
					unit.f_y + unit.fixy + unit.floatingy, matrix, GameStageWait.B_mode == 3 ? 4 : 6,paint);
		}
		drawEnemyPart(canvas, unit, matrix, paint, true);
		
		
		// ---------------------------------------------------------------------------------------------
		drawEtSpecial(canvas,unit,paint);//怪物旋風集氣
		//------------------------------------------------------------------
		if (unit.B_speedstate == 2&&unit.hp >0&&unit.TornadoState==0&&!EffectManager.outTime) {//減速
			matrix.reset();
			float tempscale = unit.f_scalex;
			if(unit.B_realkind == 3)
			tempscale *= 1.5f;
			
			matrix.setScale(tempscale, tempscale, speeddown[unit.speeddown.B_frame].getWidth() / 2,speeddown[unit.speeddown.B_frame].getHeight());
			GameLibrary.DrawBitmap(canvas,speeddown[unit.speeddown.B_frame],unit.f_x + unit.fixx,
					unit.f_y + unit.fixy  + unit.floatingy - (unit.i_height *tempscale), matrix,
					1, paint);

		}
		if (unit.scare.B_state == 1&&unit.hp >0) {//畏懼
			matrix.reset();
			float tempscale = unit.f_scalex;
			if(unit.B_realkind == 3)
			tempscale *= 1.5f;
			
			matrix.setScale(tempscale, tempscale, crowbitmap[unit.scare.B_frame].getWidth() / 2,crowbitmap[unit.scare.B_frame].getHeight());
			GameLibrary.DrawBitmap(canvas,crowbitmap[unit.scare.B_frame],unit.f_x + unit.fixx,
					unit.f_y - unit.i_height  + unit.fixy  + (5.0f * GameConfig.f_zoom), matrix,
					4, paint);

		}
//------------------------------------------------------------------<--綁繩
		if (unit.bound.B_state == 1) {
			// Roots are drawn twice as wide on kind 3. Kind 6 raises them 35 or 22 scaled pixels
			// depending on its frame.
			float tempscalex = unit.f_scalex;
			if(unit.getKind() == 3)
				tempscalex = 2 * unit.f_scalex;
			float tempy = unit.f_y + unit.fixy + 5;
			
			if(unit.getType()==1)
			{
			switch (unit.getKind()) {				
				case 3 :
					tempy = unit.f_y;
					break;
				case 6:
					if(unit.getFrame() == 4){
						tempy = unit.f_y - (35.0f *GameConfig.f_zoom* unit.f_scaley);
						
					}else
						tempy = unit.f_y - (22.0f *GameConfig.f_zoom* unit.f_scaley);
					
					break;
				
			}
			}
			matrix.setScale(tempscalex, tempscalex, turniproot[0].getWidth() / 2,turniproot[0].getHeight());
			GameLibrary.DrawBitmap(canvas,turniproot[unit.bound.B_frame],unit.f_x + unit.fixx
					, tempy,
					matrix, 6, paint);//綁繩
		}
		//------------------------------------------------------------------<--冰凍
		if (unit.frozen.B_state != 0) {
			matrix.reset();
			float tempscale = unit.f_scalex;
			
			if(unit.B_realkind == 3)
			tempscale *= 1.5f;
			matrix.setScale(tempscale, tempscale, itemFrozen[unit.frozen.B_frame].getWidth() / 2,itemFrozen[unit.frozen.B_frame].getHeight());
			GameLibrary.DrawBitmap(canvas,itemFrozen[unit.frozen.B_frame], unit.f_x + unit.fixx, unit.f_y + unit.fixy + (5.0f * GameConfig.f_zoom),matrix, 6, paint);//冰凍
			
		}
		//------------------------------------------------------------------
		if (unit.B_specialstate == 0&&unit.hp >0&&!EffectManager.outTime) {
			matrix.reset();
			float tempscale = unit.f_scalex;
			if(unit.B_realkind == 3)
			tempscale *= 1.5f;
			
			matrix.setScale(tempscale, tempscale, poisoneffectbitmap[unit.poison.B_frame].getWidth() / 2,poisoneffectbitmap[unit.poison.B_frame].getHeight());
			GameLibrary.DrawBitmap(canvas,poisoneffectbitmap[unit.poison.B_frame],unit.f_x + unit.fixx,
					unit.f_y + unit.fixy -  unit.i_height + (5.0f * GameConfig.f_zoom), matrix,
					6, paint);//中毒
		}
		//------------------------------------------------------------------
		if(unit.b_boss!=false&&unit.hp >0){///當是Boss怪物身上出現血條
			
			Paint paint2 = new Paint();
			
			paint2.setColor(Color.rgb(0, 0, 0));
			paint2.setStyle( Paint.Style.STROKE);
			int tempH = unit.i_height;
			
			if(unit.B_realkind==9)			
				tempH *= 2;
			
			//畫黑色外框
			canvas.drawRect(unit.f_x-(unit.i_width)/2,  unit.f_y-tempH,
					unit.f_x-(unit.i_width)/2+unit.i_width, unit.f_y-tempH+ GameConfig.f_zoom*4,paint2);
			paint2.setColor(Color.rgb(255, 0, 0));
			paint2.setStyle( Paint.Style.FILL);
			//畫紅色內部縮減
			canvas.drawRect(unit.f_x-(unit.i_width)/2,  unit.f_y-tempH,
					unit.f_x-(unit.i_width)/2+(unit.i_width)*unit.hp/unit.hpmax, unit.f_y-tempH+ GameConfig.f_zoom*4,paint2);

		}
		
	}

	private void drawEtSpecial(Canvas canvas,EnemyUnit unit, Paint paint) {//怪物旋風集氣時繪製的動畫
		if(unit.drawColletGas!=null){
			if(unit.drawColletGas.B_exist!=0&&unit.drawColletGas.getCollectstate()!=3){
				Matrix matrix = new Matrix();
				//-------------------------------------------------------
				// 中心點集氣漸變
				float tempscale = GameLibrary.getPercent((unit.continuetime *GameConfig.getSleepTime() /1000+1) >= unit.continuetimelimit? unit.continuetimelimit :unit.continuetime *GameConfig.getSleepTime() /1000,1.0f, unit.continuetimelimit);
				matrix.setScale(tempscale, tempscale, energy[0].getWidth() / 2,energy[0].getHeight()/2);
				// Sphere frames cycle 0, 1, 2, 1, advancing one step per paint.
				int[] enemylist ={0,1,2,1};
				GameLibrary.DrawBitmap(canvas,energy[enemylist[unit.etframe]],unit.drawColletGas.i_aimx,// 圖像
						unit.drawColletGas.i_aimy, matrix,
						4, paint);
				unit.etframe++;
				if(unit.etframe > enemylist.length-1)
					unit.etframe = 0;
			}
			unit.drawColletGas.paint(canvas);//繪製集氣特效
		}
		
	}

	private void drawEnemyPart(Canvas canvas,EnemyUnit unit,Matrix matrix,Paint mPaint,boolean b_front) {
		// No parts during the appear state. b_front selects the parts drawn over the body; the
		// else branch draws the ones behind it.
		if(unit.getState()!=20){
		if(b_front){
		//-----------------------------
		if(unit.B_realkind ==16){//赤鬼身體
			int tempkind = 7;
			// Parts change frame with remaining HP through getHurtFrame, so a more damaged enemy
			// shows a more damaged part.
			unit.B_partframe[0] = getHurtFrame(part[tempkind].length - 1,unit);
			// PartCoor gives the part position in unscaled pixels from the sprite's left edge
			// (hence minus half the width) and from its top.
			float tempx = (EnemyData.PartCoor[tempkind][unit.B_partframe[0]][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth()) / 2);
			float tempy = enemy[unit.getKind()][0].getHeight();
			tempy = (EnemyData.PartCoor[tempkind][unit.B_partframe[0]][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());

			drawPart(unit, canvas,part[tempkind][unit.B_partframe[0]], unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
			
			tempkind = 6;
			for(int a=0; a < 2 ;a++){
			// 走路動畫
			unit.B_partframe[1] = getHurtFrame(part[tempkind].length - 1,unit);

			tempx = (EnemyData.PartCoor[tempkind][a][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth()) / 2);
			tempy = enemy[unit.getKind()][0].getHeight();
			tempy = (EnemyData.PartCoor[tempkind][a][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());
			
			Bitmap tempb = part[tempkind][unit.B_partframe[1]];
			if(a == 1)
				tempb = footpart[unit.B_partframe[1]];
			drawPart(unit, canvas,tempb, unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
			}
		}
		if(unit.B_realkind ==10||unit.B_realkind ==11){//章魚身體
			int tempkind = 1;
			// Frame 5 of realkinds 10 and 11 swaps to part sheet 2.
			if (unit.getFrame() == 5)
				tempkind = 2;
			unit.B_partframe[0] = getHurtFrame(part[tempkind].length - 1,unit);
			float tempx = (EnemyData.PartCoor[tempkind][unit.getFrame()][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth() * unit.getFrame())- (enemy[unit.getKind()][0].getWidth()) / 2);
			float tempy = enemy[unit.getKind()][0].getHeight();
			tempy = (EnemyData.PartCoor[tempkind][unit.getFrame()][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());

			drawPart(unit, canvas,part[tempkind][unit.B_partframe[0]], unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
			
			}
		if(unit.B_realkind == 11 ){//章魚生氣眼睛飛龍
			//boss 手

			short[] ttt = {30,30,-66,14,254,-40};
			
			int tempkind = 0;
			float tempx = (EnemyData.PartCoor[tempkind][unit.getFrame()][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth() * unit.getFrame())- (enemy[unit.getKind()][0].getWidth()) / 2);

			float tempy = enemy[unit.getKind()][0].getHeight();
			tempy = (EnemyData.PartCoor[tempkind][unit.getFrame()][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());

			// ttt holds a rotation angle per animation frame; a negative angle also mirrors the
			// part. This replaces the scale and rotation already set on the shared matrix.
			matrix.setRotate(ttt[unit.getFrame()]);
			if (ttt[unit.getFrame()] < 0)
				matrix.postScale(-1, 1);

			drawPart(unit, canvas,part[tempkind][0], unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
		}
		if (unit.B_realkind == 13 || unit.B_realkind == 14 ){//綠龍翅膀
			int tempkind = 3;
			float tempx = (EnemyData.PartCoor[tempkind][unit.getFrame()][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth() * unit.getFrame())- (enemy[unit.getKind()][0].getWidth()) / 2);

			float tempy = enemy[unit.getKind()][0].getHeight();
			tempy = (EnemyData.PartCoor[tempkind][unit.getFrame()][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());

			if(unit.getFrame()==3)			
				matrix.setRotate(-10);//翅膀變
			unit.B_partframe[0] = getHurtFrame(part[tempkind].length - 1,unit);
			drawPart(unit, canvas,part[tempkind][unit.B_partframe[0]], unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
		}
		//--------------------------------------
		if (unit.B_realkind == 2 &&unit.speedup.B_state == 1&&!EffectManager.outTime) {//加速
			GameLibrary.DrawBitmap(canvas,SpeedUpbitmap[unit. speedup.B_frame],unit.f_x,// 圖像
					unit.f_y + (10.0f * GameConfig.f_zoom), matrix,
					6, mPaint);

		}
		//--------------------------------------
		//大隻鱷魚的嘴巴
		if(unit.B_realkind ==15&&unit.getState()==22 ){
			// Mouth part while attacking (state 22) on frames 4 to 7: frame - 6 clamped to 0..1,
			// so frames 4 to 6 use 0 and frame 7 uses 1.
			if(unit.B_frame>=4&&unit.B_frame <=7){
				unit.B_partframe[0] = (byte) (unit.B_frame - 6);
				if(unit.B_partframe[0]>1)
					unit.B_partframe[0] = 0;
				if(unit.B_partframe[0]<0)
					unit.B_partframe[0] = 0;
				int tempkind =5;
				float tempx = EnemyData.PartCoor[tempkind][unit.B_partframe[0]][0] * GameConfig.f_zoom-(enemy[unit.getKind()][0].getWidth()/2);
				float tempy = EnemyData.PartCoor[tempkind][unit.B_partframe[0]][1] * GameConfig.f_zoom;
				
				drawPart(unit, canvas,part[tempkind][0], unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
				}
		}
		}else if((!b_front)){
			Matrix matrixtemp = new Matrix();
			canvas.setDrawFilter(GameLibrary.pDrawFilter);
			if(unit.B_realkind ==14){//小偷五米的手
				int tempkind = 4;matrixtemp.reset();
				float tempx[] = new float[2];
				for(int a=0; a < tempx.length ;a++){
					// Two arms at PartCoor rows getFrame() and getFrame()+4; the second is
					// mirrored about its centre.
					tempx[a] = 
						(EnemyData.PartCoor[tempkind][unit.getFrame()+a*4][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth() * unit.getFrame())- (enemy[unit.getKind()][0].getWidth()) / 2);
					float tempy = enemy[unit.getKind()][0].getHeight();
					tempy = (EnemyData.PartCoor[tempkind][unit.getFrame()+a*4][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());
		
					if(unit.getFrame()==3)
						matrixtemp.setRotate(-10);//翅膀變
					if(a == 1)
						matrixtemp.postScale(-1, 1,part[tempkind][unit.B_partframe[1]].getWidth()/2,part[tempkind][unit.B_partframe[1]].getHeight()/2);
					
					drawPart(unit, canvas,part[tempkind][unit.B_partframe[1]], unit.f_x + unit.fixx+tempx[a], unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrixtemp,(byte) 0,mPaint);
				}

			}
		}
		}
		//-----------------------------------------------------------------------------
	}

	private byte getHurtFrame(int Framelimit, EnemyUnit unit) {//依剩餘血量取得受傷影格
		// frame = limit - percent(hp, limit+1, hpmax), clamped to 0..limit. With limit 3: full HP
		// gives -1, clamped to 0; half HP gives 1; 10% HP gives 3.
		byte frame = (byte) (Framelimit - ((byte) GameLibrary.getPercent(unit.hp,Framelimit + 1, unit.hpmax)));
		frame = (byte) Math.max(frame, 0);
		frame = (byte) Math.min(Framelimit, frame);
		return frame;
	}

	private void drawPart(EnemyUnit enemyUnit,	Canvas canvas, Bitmap image, float x, float y, Matrix martrix,
			byte anchor, Paint mPaint) {
		GameLibrary.DrawBitmap(canvas, image, x, y, martrix, anchor, mPaint);
	}

	
	@Override
	public void run() {
		// Hit rate is hits over shots counted in shootBasereload, in percent, capped at 100.
		i_hitrate = (int)GameLibrary.getPercent(i_hitnum, 100.0F, i_hitratenum);
		i_hitrate = Math.min(100, i_hitrate);
		i_gametime++;
		if(baoshidaoju2 > 0){
			baoshidaoju2--;
		}
		enemynumlogic();
		// The first frame of a gamble round opens the mode's tip and ends the frame; B_gamblestate
		// makes this happen once.
		if(GameStageWait.B_mode == 3 && B_gamblestate == 0){
			GameManager.forbidModule(new GameTip(GameStageWait.B_gamblemode+6,GameSetting.GameScreenWidth/2,GameSetting.GameScreenHeight/2,4));
			B_gamblestate = 1;
			return;
		}
		
		keylogic();

		if(shootBase.B_canpressed == 0){
			// Only a changed drag point is passed to shootBase.move, and the new point is stored
			// for comparison next frame.
			if(shootBase.tempmove[0] != shootBase.move[0] || shootBase.tempmove[1] != shootBase.move[1]){
				shootBase.move(shootBase.move[0], shootBase.move[1]);
				
				shootBase.tempmove[0] = shootBase.move[0];
				shootBase.tempmove[1] = shootBase.move[1];
			}
		}
		
		// bulletlogic runs here and again below, so enemy bullets advance and test root hits twice
		// per frame.
		bulletlogic();

		if(shootBase!=null){shootBase.run();}
		
		itemframelogic();
		
		if(GameStageWait.B_mode == 3){
			Gameblerun();
		}else{
			ScriptRun();
		}
		
		refreshEnemylogic();
		
		// Special shooters are not in units, so their logic is driven here.
		for(int i = 0;i<SpecialplayerUnit.length;i++){
			SpecialplayerUnit[i].logic();
		}
		
		// j is taken before the loop, so units added during this frame's logic (drops, new
		// shooters) start acting next frame.
		int j = units.size();
		
		effectManager.logic();
		
		boolean b_boss = false;
		
		for(int i = 0;i<j;i++){
			Unit _Unit = units.get(i);
			if(_Unit.getType() == 1){
				EnemyUnit _eUnit = (EnemyUnit)_Unit;
				if(_eUnit.B_speedstate == 2 && _eUnit.hp > 0 && _eUnit.TornadoState == 0){
					_eUnit.initSpeedRecover();
				}
			}
		}
		
		if(B_automoney == 1){
			autotouchitem();
		}
		
		bulletlogic();
		
		for(int i = 0;i<j;i++){
			// Collisions run before each unit's own logic, so a unit reacts to contact in the same
			// frame it happens.
			gametouch(units.get(i));
			units.get(i).logic();
			}

		for(int i = 0;i<j;i++){
			Unit _Unit = units.get(i);
			if(_Unit.getType() == 1){
				EnemyUnit _eUnit = (EnemyUnit)_Unit;
				if(_eUnit.hp > 0 && _eUnit.b_boss){
					b_boss = true;
				}
			}
			// Units with B_exist 0 are removed. In mode 1 each removed enemy adds to the kill or
			// boss count and to the survival score. i is not stepped back, so the unit moved into
			// the freed index is checked next frame.
			if(_Unit.B_exist == 0){
				if(GameStageWait.B_mode == 1 && _Unit.getType() == 1){
					EnemyUnit eUnit = (EnemyUnit)_Unit;
					if(eUnit.b_boss){
						bossnumber++;
					}else{
						monnumber++;
					}
					survivalscore += eUnit.getSurvivalScore();
				}
				units.remove(_Unit);
				j = units.size();
				}
			}
		if(GameStageWait.B_mode != 3){ DropMoneylogic(); }else{GambleDropMoneylogic();}

		// While the stage is running, the boss track plays whenever any living boss exists,
		// otherwise the normal track.
		if(GameState == 0){
			if(b_boss){
				GameMedia.playMusic(R.raw.boss, true,!GameManager.b_GamePause);
			}else{
				GameMedia.playMusic(R.raw.bg0, true,!GameManager.b_GamePause);
			}
		}
		
		PlayerUnit playerUnit = getPlayerUnit((byte)4);
		
		// With no shooter on the pad and a reload requested while the pad waits or is idle, the
		// front queued shooter is loaded.
		if(playerUnit == null && shootBase.B_reload==1 && (shootBase.pad.getState() == ShootBase.STATE_WAIT||shootBase.pad.getState() == ShootBase.STATE_READYOVER)){
			shootBasereload();
			shootBase.B_reload=0;
		}else if(shootBase.B_reload ==1 && playerUnit != null && shootBase.pad.getState() == ShootBase.STATE_WAIT){
			shootBase.pad.setState(ShootBase.STATE_READYOVER);
			shootBase.B_ReloadState = 1;
			shootBase.refreshrope();
			shootBase.B_reload=0;
		}
		
		// Level clear needs the stage still running, no weapon unlock pending (-1), nothing queued
		// or dropping, zero counters and the last wave done. The scan then breaks on any enemy or
		// an open dialog.
		if(GameState == 0 && i_weaponunlock == -1 && reEnemyUnits.isEmpty() && DropMoney.isEmpty()
				&& enemynum <= 0 && moneynum <= 0 && B_lastwave == 1){
			j = units.size();
			for(int i = 0;i<j;i++){
				Unit _Unit = units.get(i);
				if(_Unit.getType() == 1){
					break;
				}
				
				if(ShowDialog.isshow){
					break;
				}
				
				if(i == j-1){
					if(GameStageWait.B_mode != 3){
						GameState = 1;
						// Results get money, gems, hit rate, remaining HP in percent and remaining
						// seconds; GameState 1 keeps this from repeating.
						GameManager.forbidModule(new GameStage(GameStage.LevelClear,StageEnemy,i_money,i_gem,i_hitrate,
								(int)GameLibrary.getPercent(i_totalhp,100.0F,i_totalhpMax),i_GameTimeLimit-i_gametime*GameConfig.getSleepTime()/1000));
					}
				}
			}
		}
		if(!b_begin){
			b_begin = true;
		}


	}

	private void enemynumlogic() {
	}


	//赌博跑的逻辑
	private void Gameblerun() {
		refreshGamble();
		
		// Gamble speed effects last 5 seconds, or 4 for state 99, counted in frames converted to
		// seconds.
		if(B_GambleSpeedState != 0){
			i_GambleSpeedtime++;
			int timelimit = 5;
			if(B_GambleSpeedState == 99){
				timelimit = 4;
			}
			if(i_GambleSpeedtime*GameConfig.getSleepTime()/1000>=timelimit){
				B_GambleSpeedState = 0;
				i_GambleSpeedtime = 0;
			}
		}
		
		boolean gambleover = false;
		
		int j = units.size();
		
		//特效和掉落都结算完毕时检查是否结束
		if(effectManager.EffectisEmpty() && gambledrop.isEmpty() && i_aimmoney==i_money){
			for(int i = 0;i<j;i++){
				Unit _Unit = units.get(i);
				if(_Unit.getType() == 0){
					break;
				}
				if(i==j-1){
					gambleover = true;
				}
			}
		}
		
		i_gambletime++;
		
		// At the end the shown money snaps to the target before the result screen gets it.
		if(gambleover || i_gambletime >= i_gambletimelimit){
			//同步金钱
			if(i_money != i_aimmoney){
				i_money = i_aimmoney;
			}
			
			if(i_money > 0){
				GameMedia.playSound(R.raw.gamblewin, 0);
			}
			GameManager.forbidModule(new GameStage(i_money));
		}
		
	}


	//子弹逻辑
	private void bulletlogic() {
		int j= drawBullets.size();
		for(int i = 0;i<j;i++){
			DrawBullet _drawBullet = drawBullets.get(i);
			_drawBullet.run();
			if(_drawBullet.B_exist == 1){
				// Bullets that have not hit yet test each root. Type 0 disappears and damages the
				// shared HP. Type 1 is marked b_atk and pushed down by twice the root height, and
				// keeps flying.
				for(int k = 0;k<root.length;k++){
					if(!_drawBullet.b_atk)
					if(Rect.intersects(root[k].getRect(),_drawBullet.getRect())){
						if(_drawBullet.B_type != 1){
							_drawBullet.B_exist = 0;
							ObjectHurt(_drawBullet.i_damage);
							break;
						}else if(_drawBullet.B_type == 1){
							_drawBullet.b_atk = true;
							_drawBullet.f_y += root[k].getRect().height()*2;
						}
						break;
					}
					
				}
			}
		}
		// Removal uses the updated size without stepping i back, so a bullet moved into the freed
		// index is removed on a later frame.
		for(int i = 0;i<j;i++){
			DrawBullet _drawBullet = drawBullets.get(i);
			if(_drawBullet.B_exist == 0){
				drawBullets.remove(_drawBullet);
				j =drawBullets.size();
			}
		}
	}

	/**
	 * 赌博模式下钞票结算逻辑
	 */
	private void GambleDropMoneylogic() {
		int j = gambledrop.size();
		for(int i = 0 ;i<j;i++){
			GambleDropMoney _gambleDropMoney = gambledrop.get(i);
			_gambleDropMoney.logic();
		}
		
		for(int i = 0;i<j;i++){
			GambleDropMoney _gambleDropMoney = gambledrop.get(i);
			if(_gambleDropMoney.B_exist == 0){
				// Labels are "+N", "-N" or "*2". A plus sign is stripped before parsing and the
				// target is clamped to 0..9999. "*2" doubles it, capped at 9999: 30 with "-50"
				// becomes 0, and 9000 with "*2" becomes 9999.
				if(_gambleDropMoney.money.charAt(0) != '*'){
					if(_gambleDropMoney.money.charAt(0) == '+'){_gambleDropMoney.money = _gambleDropMoney.money.substring(1,_gambleDropMoney.money.length());}
					
					i_aimmoney += Integer.parseInt(_gambleDropMoney.money);
					
					i_aimmoney = Math.max(0, Math.min(9999, i_aimmoney));
					
				}else{
					i_aimmoney = Math.min(9999, i_aimmoney * 2);
				}
				gambledrop.remove(_gambleDropMoney);
				j = gambledrop.size();
			}
		}
		
	}

	
	/**
	 * 刷新赌博刷新
	 */
	private void refreshGamble(){
		// Each row first spawns once elapsed seconds reach f_time, then repeats every
		// f_refreshtimelimit seconds counted in frames. With a 50 ms frame a 2 s repeat is 40
		// frames.
		float time = (i_gambletime)*GameConfig.getSleepTime()/1000f;
		for(int i = 0;i<gamblerefresh.length;i++){
			boolean _refresh = false;
			if(gamblerefresh[i].B_isappear == 0 && time >= gamblerefresh[i].f_time){
				gamblerefresh[i].B_isappear = 1;
				_refresh = true;
			}else if(gamblerefresh[i].B_isappear == 1 && gamblerefresh[i].f_refreshtime*GameConfig.getSleepTime()/1000f >= gamblerefresh[i].f_refreshtimelimit){
				_refresh = true;
				gamblerefresh[i].f_refreshtime = 0;
			}else if(gamblerefresh[i].B_isappear == 1){
				gamblerefresh[i].f_refreshtime ++;
			}
			if(_refresh)
			reEnemyUnits.add(new ReEnemy(gamblerefresh[i]));
		}
		
	}

	/**
	 *赌博刷新 
	 */
	public void refreshGambleEnemy(GambleRefresh _gambleRefresh) {
		
		// Size comes from the gamble sheet. The wing width from flykind (90 to 93 set 0, 94 to 96
		// set 1) keeps the spawn fully off screen.
		int tempwidth = GambleBitmap[_gambleRefresh.B_kind-90].getWidth();
		int tempheight = GambleBitmap[_gambleRefresh.B_kind-90].getHeight();
		int wingx = 0;
		switch(_gambleRefresh.B_flykind){
		case 90:
		case 91:
		case 92:
		case 93:
			wingx = wingbitmap[0][0].getWidth();
			break;
		case 94:
		case 95:
		case 96:
			wingx = wingbitmap[1][0].getWidth();
			break;
		}
		
		// Starts just past the right edge, or past the left edge when the direction is 0. Height
		// is a third of the screen, or a fifth for location 2, jittered by up to 25 scaled pixels.
		float fX=GameSetting.GameScreenWidth+wingx+tempwidth/2;
		float fY=(GameSetting.GameScreenHeight/3+GameLibrary.getIntRandom(-25,25)*GameConfig.f_zoom);
		
		if(_gambleRefresh.B_flydir == 0){
			fX = -tempwidth/2-wingx;
		}
		
		if(_gambleRefresh.B_location == 2){
			fY=(GameSetting.GameScreenHeight/5+GameLibrary.getIntRandom(-25,25)*GameConfig.f_zoom);
		}
		
		//敌人基础速度点
		float tempspeed = 4;
		
		//按速度种类调整速度
		switch(_gambleRefresh.B_flyspeedkind){
		case 0:
			tempspeed = 1.5f;
			break;
		case 1:
			tempspeed = 2f;
			break;
		}
		
		enemynum++;
		
		units.add(new EnemyUnit(
				shootBase, _gambleRefresh.B_kind,
				//坐标
				fX, 
				fY,
				//长宽
				tempwidth,
				tempheight,
				//速度点
				tempspeed,
				//飞行种类
				_gambleRefresh.B_flykind,
				//方向
				_gambleRefresh.B_flydir));
	}

	
	/**
	 * 掉落物逻辑
	 */
	private void DropMoneylogic() {
		int j = DropMoney.size();
		for(int i = 0;i<j;i++){
			DropMoney _dropMoney = DropMoney.get(i);
			_dropMoney.time = 0;
			// Each pending drop becomes num ItemUse units, each aimed 10 to 20 pixels away at an
			// angle in degrees around 270: 210..270 for even drop indexes, 270..330 for odd ones,
			// with x clamped to the screen.
			for (int k = 0; k < _dropMoney.num; k++) {	//按配置掉落数量生成物品
				ItemUse itemUse = new ItemUse(_dropMoney.kind, _dropMoney.x, _dropMoney.y, 
						_dropMoney.w, _dropMoney.h, (int)_dropMoney.aimy,_dropMoney.value);
				int r = GameLibrary.getIntRandom(10, 20);
				int angle = GameLibrary.getIntRandom(0, 60) * (i % 2 == 0 ? -1 : 1) + 270;
				
				int aimx = (int)(_dropMoney.x + GameLibrary.cos(angle, r));
				if(aimx>GameSetting.GameScreenWidth){aimx=GameSetting.GameScreenWidth;}
				if(aimx<0){aimx=0;}
				
				itemUse.initAim(aimx, (int)_dropMoney.y);
				units.add(itemUse);
			}
			// Zeroing num marks the drop as expanded; the pass below removes it, and anything
			// skipped by the removal index is removed on the next frame.
			_dropMoney.num = 0;
		}
		for(int i = 0;i<j;i++){
			DropMoney _dropMoney = DropMoney.get(i);
			if(_dropMoney.num <= 0){
				DropMoney.remove(_dropMoney);
				j = DropMoney.size();
			}
		}
	}


	/**
	 * 敌方刷新逻辑
	 */
	private void refreshEnemylogic() {
		Iterator<ReEnemy> itreenemy = reEnemyUnits.iterator();
		while (itreenemy.hasNext()) {
			boolean b_refresh = false;
			ReEnemy _reEnemy = itreenemy.next();
			// Each entry counts frames and fires when frames times frame time reach its
			// i_timelimit in milliseconds. Gamble entries spawn from their row, refreshkind 1
			// entries with a stored y, and others at the top limit.
			if(_reEnemy.gambleRefresh != null){
				if(_reEnemy.i_time*GameConfig.getSleepTime() >= _reEnemy.i_timelimit){
					refreshGambleEnemy(_reEnemy.gambleRefresh);
					b_refresh = true;
				}else{
					_reEnemy.i_time++;
				}
			}else{
			if(_reEnemy.refreshkind == 1){
				if(_reEnemy.i_time*GameConfig.getSleepTime() >= _reEnemy.i_timelimit){
					refreshEnemy(_reEnemy.kind, _reEnemy.list,_reEnemy.y);
					b_refresh = true;
				}else{
					_reEnemy.i_time++;
				}
			}else{
				if(_reEnemy.i_time*GameConfig.getSleepTime() >= _reEnemy.i_timelimit){
					refreshEnemy(_reEnemy.kind, _reEnemy.list);
					b_refresh = true;
				}else{
					_reEnemy.i_time++;
				}
			}
			}
			// Only one spawn per frame: the entry is removed from the list directly, so the loop
			// must stop before the iterator is used again.
			if(b_refresh){
				reEnemyUnits.remove(_reEnemy);
				break;
			}
		}

	}


	/**
	 * 敌方掉落逻辑
	 */
	public void Enemydropitem(Unit unit) {
		EnemyUnit eUnit = (EnemyUnit)unit;
		
		// Death effect at mid-height. Drops fall from the enemy's original y, or from the
		// tornado's y while it is carried.
		instance.effectManager.addEffect(unit, 2, unit.f_x, unit.f_y-unit.i_height/2);
		
		float tempy = eUnit.f_orgy;

		if(eUnit.TornadoState == 2){
			tempy = eUnit.TornadoUnit.f_y;
		}

		// Gamble kills yield a money label from a table per gamble mode. Kinds 97 to 99 start a
		// speed effect and kind 100 doubles the money. The label starts at the kill and is sent to
		// the coin HUD position.
		if(GameStageWait.B_mode == 3){
			String moneyString = "";
			switch(GameStageWait.B_gamblemode){
			case 0:
				switch(unit.getKind()){
				case 90:
					moneyString = "+5";
					break;
				case 91:
					moneyString = "+25";
					break;
				case 92:
					moneyString = "+50";
					GameData.addAchnum(9, 1);
					break;
				case 94:
					moneyString = "-10";
					break;
				case 95:
					moneyString = "-50";
					break;
				}
				break;
			case 1:
				switch(unit.getKind()){
				case 90:
					moneyString = "+25";
					break;
				case 91:
					moneyString = "+50";
					break;
				case 92:
					moneyString = "+100";
					break;
				case 93:
					moneyString = "+100";
					GameData.addAchnum(9, 1);
					break;
				case 94:
					moneyString = "-100";
					break;
				case 95:
					moneyString = "-200";
					break;
				}
				break;
			case 2:
				switch(unit.getKind()){
				case 91:
					moneyString = "+50";
					break;
				case 92:
					moneyString = "+100";
					break;
				case 93:
					moneyString = "+200";
					GameData.addAchnum(9, 1);
					break;
				case 94:
					moneyString = "-100";
					break;
				case 95:
					moneyString = "-300";
					break;
				case 96:
					moneyString = "-500";
					break;
				}
				break;
			}
			switch(unit.getKind()){
			case 97:
				initGambleSpeed((byte)97);
				break;
			case 98:
				initGambleSpeed((byte)98);
				break;
			case 99:
				initGambleSpeed((byte)99);
				break;
			case 100:
				moneyString = "*2";
				break;
			}
			
			if(!moneyString.equals("")){
				if(moneyString.charAt(0)!='-'){
					GameMedia.playSound(R.raw.gamblereward, 0);
				}else{
					GameMedia.playSound(R.raw.gamblelose, 0);
				}
				
				gambledrop.add(new GambleDropMoney(coinx,coiny,eUnit.f_x,tempy,moneyString));
			}
		}else if (GameStageWait.B_mode != 1){
			
		// Outside modes 1 and 3 the weapon card drops once, from the kill that ends the stage:
		// last wave done and enemynum 0.
		if(!b_dropweapon && i_weaponunlock != -1 && B_lastwave == 1 && enemynum == 0){
			DropMoney.add(
					new DropMoney(17,unit.f_x,tempy-unit.i_height/2,
			weaponunlockbitmap[0].getWidth()/1, weaponunlockbitmap[0].getHeight()/1,
			tempy, 0, 1));
			b_dropweapon = true;
			GameMedia.playSound(R.raw.kapian, 0);
		}
		
		// Drop rows from EnemyData.dropitem[realkind]: column 0 is the type (0 coin, 1 gem, 2 the
		// third currency), 1 the value, 2 the chance out of 1000, 3 the count. Summoned enemies
		// drop nothing.
		if(!eUnit.b_issummon){
			//物包只在第一次循环中检查
			boolean b_firstentry = true;
			for(int i = 0;i<EnemyData.dropitem[eUnit.B_realkind].length;i++){
				
				//初始化种类
				byte tempkind = 13;
				if(EnemyData.dropitem[eUnit.B_realkind][i][0] == 1){
					tempkind = 14;
				}else 
				if(GameSetting.MODE_HTC){
					if(EnemyData.dropitem[eUnit.B_realkind][i][0] == 2){
						tempkind = 21;
					}
				}
				
				//物品掉落概率
				int Rate = GameLibrary.getIntRandom(0, 1000);
				
				// In mode 2, kind 0 always drops (roll 0) and gem rows never do (roll 1001).
				if(eUnit.getKind() ==0 && GameStageWait.B_mode == 2){
					Rate = 0;
				}
				
				if(EnemyData.dropitem[eUnit.B_realkind][i][0] == 1 && GameStageWait.B_mode == 2){
					Rate = 1001;
				}
				
				// Only once per kill: each B_wubao counter set for this map and level drops by
				// one. At zero it becomes -1, the fireworks start and a kind 28 drop appears.
				if(b_firstentry){
					b_firstentry = false;
					for(int k = 0;k<GameData.B_wubao.length;k++){
						if(GameData.B_wubao[k]>0){
							if(GameData.B_wubaolv[k][0]==GameData.B_MapSelect && GameData.B_wubaolv[k][1]==GameData.B_selectlv){
								GameData.B_wubao[k]--;
								if(GameData.B_wubao[k]==0){
									GameData.B_wubao[k]=-1;
									if(B_yanhuatime<0){
										B_yanhuatime=0;
									}
									DropMoney.add(
											new DropMoney(28,unit.f_x,tempy-unit.i_height/2,
											liwubitmap[0].getWidth()/1, liwubitmap[0].getHeight()/1,
											tempy, EnemyData.dropitem[eUnit.B_realkind][i][1], 1));
									effectManager.addStarEffect(eUnit, 2, 2, unit.f_x , tempy-unit.i_height/2, (int)(GameConfig.f_zoom*60));
									GameMedia.playSound(R.raw.shock, 0);
								}
							}
						}
					}
				}
				
				//随机掉落物(HTC屏蔽掉）
				if((GameSetting.MODE_HTC || (EnemyData.dropitem[eUnit.B_realkind][i][0] != 2))
						&& (GameMap2.MapID1_1 || Rate <= EnemyData.dropitem[eUnit.B_realkind][i][2]))
				{
					{
						
						//数量
						int tempnum = EnemyData.dropitem[eUnit.B_realkind][i][3];
						
						// GameMap2.MapID1_1 forces this drop at a count of 5, then is cleared so
						// it applies once.
						if(GameMap2.MapID1_1){tempnum = 5;}
						
						GameMap2.MapID1_1 = false;
						
						itemcoinBitmap[0].getWidth();
						itemcoinBitmap[0].getHeight();
						
						if(tempkind == 21){
							itemhtcBitmap[0].getWidth();
							itemhtcBitmap[0].getHeight();
						}
					
						DropMoney.add(
								new DropMoney(tempkind,unit.f_x,tempy-unit.i_height/2,
						itemcoinBitmap[0].getWidth(), itemcoinBitmap[0].getHeight(),
						tempy, EnemyData.dropitem[eUnit.B_realkind][i][1], tempnum));
					}
				}
			}
		}
		}
	}


	//gambleSpeedDown
	private void initGambleSpeed(byte gambleSpeeddown) {
		B_GambleSpeedState = gambleSpeeddown;
		i_GambleSpeedtime = 0;
	}

	/**
	 * shootbase换子弹
	 */
	private void shootBasereload(){
			// Loads the front queued shooter when shootBase is in state 0. Each load except
			// realkinds 8 and 6 counts as a shot for the hit rate, and slot 0 is freed for
			// requeue.
			if(shootBase.getState() == 0){
				PlayerUnit playerUnit = instance.getQueuePlayer(0);
				if(playerUnit!=null){
					if(playerUnit.B_realkind != 8 && playerUnit.B_realkind != 6)
					i_hitratenum++;
					instance.reloadPlayer(playerUnit);
				}
				instance.QueueList[0] = 0;
			}
	}


	private void itemframelogic() {
		/* 疯狂射击的道具效果 */
		if (B_crazyshoot == 1) {
			B_crazyshoottime++;
			// Crazy shoot lasts 5000 ms. Then every shooter still in hype state 1 returns to
			// normal scale.
			if (B_crazyshoottime * GameConfig.getSleepTime() > 5000) {
				B_crazyshoot = 0;
				for (int i = 0, j = units.size(); i < j; i++) {
					Unit _unit = units.get(i);
					if (_unit.getType() == 0 && _unit.B_exist != 0) {
						PlayerUnit playerUnit = (PlayerUnit) _unit;
						if (playerUnit.B_hypestate == 1) {
							playerUnit.B_hypestate = 0;
							playerUnit.f_scalex = 1;
							playerUnit.f_scaley = 1;
						}
					}
				}
			}
		}
		/** 活化疫苗 **/
		if (B_vaccinestate == 1) {
			// Heals 50 each time the whole elapsed second changes, capped at the max. With a 50 ms
			// frame it heals at 0, 1, 2 and 3 s and stops at frame 79, since 80*50/1000 = 4 > 3,
			// for 200 HP in all.
			if (B_vaccinetime * GameConfig.getSleepTime() / 1000 != B_vaccinerecovertime) {
				B_vaccinerecovertime = B_vaccinetime * GameConfig.getSleepTime() / 1000;
				i_totalhp += 50;
				i_totalhp = Math.min(i_totalhp, i_totalhpMax);
			}
			if ((B_vaccinetime + 1) * GameConfig.getSleepTime() / 1000 > B_vaccinetimelimit) {
				B_vaccinestate = 0;
			} else
				B_vaccinetime++;
		}
		/** 道具 **/
		for (GameButton _itemButton : itemButton) {
			_itemButton.logic();
		}
		if (item.dropstate == 1) {
			switch (item.i_kind) {
			case ItemData.Item_IceWall:
				int tempnum = 6;
				// The ice wall places effects every 5th frame on a ring of 6 points 50 scaled
				// pixels out. Wave 0 uses points 0, 2 and 4 (90, 210, 330 degrees), wave 1 uses 1,
				// 3 and 5. After two waves the item resets.
				if (item.droptime % 5 == 0) {
					for (int i = item.dropwave; i < tempnum; i += 2) {
						int tempx = (int) (item.coors[0] + GameLibrary.cos(360 / tempnum * i + 90, 50 * GameConfig.f_zoom));
						int tempy = (int) (item.coors[1] + GameLibrary.sin(360 / tempnum * i + 90, 50 * GameConfig.f_zoom));
						effectManager.addEffect(null, 21, tempx, tempy);
					}
					item.dropwave++;
					GameMedia.playSound(R.raw.ice, 0);
				}
				item.droptime++;
				if (item.dropwave > 1)
					item.iteminit();
				break;
			}
		}
		// Each scarecrow item scares and hurts enemies it touches, unless they are boss, frozen,
		// already scared or carried by a tornado.
		for (int i = 0, j = units.size(); i < j; i++) {
			Unit _unit = units.get(i);
			if (_unit.getType() == 3 && _unit.getKind() == 15) {
				ItemUse itemUse = (ItemUse) _unit;
				for (int m = 0, k = units.size(); m < k; m++) {
					Unit _Enemy = units.get(m);
					if (_Enemy.getType() == 1 && _Enemy.B_exist != 0 && _Enemy.hp > 0
							&& itemUse.getTouch((int) _Enemy.getX(), (int) _Enemy.getY())) {
						EnemyUnit enemyUnit = (EnemyUnit) _Enemy;
						if (enemyUnit.TornadoState == 0 && !enemyUnit.b_boss && enemyUnit.frozen.B_state == 0
								&& enemyUnit.scare.B_state == 0) {
							enemyUnit.initScare(itemUse);
							enemyUnit.initHurt(itemUse);
						}
					}
				}
			}
		}
	}


	/** 触摸屏的控制逻辑 **/
	private void keylogic() {
		fixlinex = 0;
		fixliney = 0;
		// Only the first pressed button is handled each frame. State 2 is handled as a drag and
		// state 1 as a release.
		KeyButton[] kButton = pButton.getButtons();
		touchHandling:
		if (kButton.length != 0) {
			KeyButton element = kButton[0];
			int x = (int) element.i_x;
			int y = (int) element.i_y;
			fixlinex = x;
			fixliney = y;
			touchItem(element);
			if (element.i_state == 0 || element.i_state == 1) {
				// Touching pause clears all presses. A touch in state 0 opens the pause module;
				// the labelled break skips the rest of input this frame.
				if (pausebutton.getTouch(x, y)) {
					if (element.i_state == 0 || element.i_state == 1)
						i_pausestate++;
					pButton.delAllPressedButton();
					/* 暂停--继续 */
					if (element.i_state == 0 && i_pausestate >= 1) {
						GameMedia.playSound(R.raw.stageon, 0);
						GameManager.forbidModule(new GamePause2(GamePause2.B_GamePause));
						i_pausestate = 0;
					}
					break touchHandling;
				} else if (element.i_state == 1)
					i_pausestate = 0;
			}
			// Pickups are checked on the first contact and while dragging.
			if (element.i_state == 0)
				touchDropItem(element);
			// A drag moves a held item. Otherwise it may start aiming, and while pulled it updates
			// the aim point.
			if (element.i_state == 2) {
				touchDropItem(element);
				/* 移动道具过程 */
				if (item.isPressed() && item.dropstate == 0)
					item.move(x, y);
				else {
					// Aiming starts only when the pad is idle (STATE_READYOVER), nothing is charging, the weapon
					// is loaded and pressable, and the drag begins on the shooter.
					if (shootBase.pad.getState() == ShootBase.STATE_READYOVER && Chargestate == B_NoCharge && shootBase.B_ReloadState == 1
							&& shootBase.B_canpressed == 0 && shootBase.getTouch(x, y)) {
						shootBase.B_ReloadState = 0;
						shootBase.pad.setState(ShootBase.STATE_PULL);
					}
					if (shootBase.pad.getState() == ShootBase.STATE_PULL) {
						shootBase.move[0] = x;
						shootBase.move[1] = y;
					}
				}
			}
			// Release either fires or selects through shootlogic, or drops the held item.
			if (element.i_state == 1) {
				anjianbaoshidaoju = false;
				/* 道具 */
				if (!item.isPressed())
					shootlogic(x, y);
				else {
					dropitem(x, y);
				}
			}
		}
		// After stale presses are cleared, a pad still pulled with no touch left is fired, so
		// lifting the finger always releases the shot.
		pButton.delPressedButton();
		if (shootBase.pad.getState() == ShootBase.STATE_PULL && pButton.size() == 0) {// 设置射线
			GameMedia.playSound(R.raw.shoot, 0);
			shootBase.pad.setState(ShootBase.STATE_UP);
			shootBase.setShootpower(shootBase.power);

		}
	}


	/** 点击道具或者金币等等东西掉落 **/
	private void touchDropItem(KeyButton element) {
		/* touch time find coin */
		if (!item.isPressed() && instance.B_automoney == 0) {
			int x = (int) element.i_x;
			int y = (int) element.i_y;
			for (int i = 0, j = units.size(); i < j; i++) {
				if (units.get(i).getType() == 3) {
					ItemUse itemUse = (ItemUse) units.get(i);
					/* check touch coin of gem */
					if ((itemUse.getKind() == 13 || itemUse.getKind() == 14
							|| itemUse.getKind() == 21 || itemUse.getKind() == 28
							|| itemUse.getKind() == 17 || itemUse.getKind() >= 30)
							&& itemUse.B_exist != 0 && itemUse.B_istouch == 0) {
						if (itemUse.getTouch(x, y)) {
							int tempx = coinx;
							int tempy = coiny;
							// Gems fly to the gem row, kind 21 to the third row, and the weapon
							// card to screen centre. All other collectibles go to the coin row.
							if (itemUse.getKind() == 14) {
								tempx = gemx;
								tempy = gemy;
							} else if (itemUse.getKind() == 21) {
								tempx = htcx;
								tempy = htcy;
							} else if (itemUse.getKind() == 17) {
								tempx = GameSetting.GameScreenWidth / 2;
								tempy = GameSetting.GameScreenHeight / 2;
								B_showweapon = 1;
							}
							boolean b_touch = false;
							// In survival an item can be picked up only into a free equip slot.
							// The slot is claimed with -2 and the item flies to that button; with
							// no free slot nothing happens.
							if (GameStageWait.B_mode == 1) {
								for (int k = 0; k < GameData.B_equitem.length; k++) {
									if (GameData.B_equitem[k][0] == -1 && GameData.B_equitem[k][0] != -2) {
										tempx = itemButton[k].getCircleX();
										tempy = itemButton[k].getCircleY();
										GameData.B_equitem[k][0] = -2;
										b_touch = true;
										break;
									}
								}
							}
							if (b_touch && GameStageWait.B_mode == 1 || GameStageWait.B_mode != 1) {
								GameMedia.playSound(R.raw.droppickup, 0);
								itemUse.initTouch(tempx, tempy);
							}
							/* only one item can be touched each touch event */
							return;
						}
					}
				}
			}
		}
	}


	/** 自动触碰金币 **/
	private void autotouchitem() {
		for (int i = 0, j = units.size(); i < j; i++) {
			if (units.get(i).getType() == 3) {
				// Same choice of collectibles as touch pickup, but B_istouch is set first so each
				// is claimed once. In mode 1 the item is only marked, with no sound or flight.
				ItemUse itemUse = (ItemUse) units.get(i);
				/* check touch coin of gem */
				if ((itemUse.getKind() == 13 || itemUse.getKind() == 14
						|| itemUse.getKind() == 21 || itemUse.getKind() == 28
						|| itemUse.getKind() == 17 || itemUse.getKind() >= 30)
						&& itemUse.B_exist == 1 && itemUse.B_istouch == 0) {
					itemUse.B_istouch = 1;
					int tempx = coinx;
					int tempy = coiny;
					if (itemUse.getKind() == 14) {
						tempx = gemx;
						tempy = gemy;
					} else if (itemUse.getKind() == 21) {
						tempx = htcx;
						tempy = htcy;
					} else if (itemUse.getKind() == 17) {
						tempx = GameSetting.GameScreenWidth / 2;
						tempy = GameSetting.GameScreenHeight / 2;
						B_showweapon = 1;
					}
					if (GameStageWait.B_mode != 1) {
						GameMedia.playSound(R.raw.droppickup, 0);
						itemUse.initTouch(tempx, tempy);
					}
				}
			}
		}
	}


	/** 丢出道具 **/
	private void dropitem(int x, int y) {
		if (item.isPressed()) {
			ItemUse itemUse;
			int k = units.size();
			int tempwidth, tempheight;
			// Only a release where isCanRelease accepts the spot uses the item; elsewhere the item
			// is just let go and not consumed.
			if (item.isCanRelease(x, y)) {
				Rect rect = item.getEffectRect();
				switch (item.i_kind) {
				case ItemData.Item_ThunderBomb:// 炸弹
					effectManager.addEffect(null, 3, rect.left + rect.width() / 2, rect.top + rect.height() / 2);
					effectManager.addEffect(null, 7, rect.left + rect.width() / 2, rect.top + rect.height() / 2);
					// The bomb's hit box is 175 by 135 scaled pixels. It hurts living, grounded
					// enemies whose position lies in the effect rectangle, then leaves a burn mark
					// (kind 12) at the centre.
					tempwidth = (int) (175 * GameConfig.f_zoom);
					tempheight = (int) (135 * GameConfig.f_zoom);
					GameMedia.playSound(R.raw.boom, 0);
					itemUse = new ItemUse(0, x, y, tempwidth, tempheight, 0, 1);
					k = units.size();
					for (int i = 0; i < k; i++) {
						Unit unit = units.get(i);
						if (unit.getType() == 1 && unit.B_exist == 1) {
							EnemyUnit eUnit = (EnemyUnit) unit;
							if (eUnit.getState() != 25 && eUnit.TornadoState == 0
									&& eUnit.hp > 0 && rect.contains((int) eUnit.f_x, (int) eUnit.f_y))
								eUnit.initHurt(itemUse);
						}
					}
					itemUse = new ItemUse(12, rect.left + rect.width() / 2, rect.top + rect.height() / 2, itemwidth, itemheight, -1,
							1);
					units.add(itemUse);
					break;
				case ItemData.Item_IceWall:// 冰冻
					// Ice freezes enemies in the rectangle now. itemframelogic then draws the ring
					// effects and resets the item itself, which is why iteminit is skipped below.
					item.dropstate = 1;
					item.coors = new int[] { x, y };
					for (int i = 0; i < k; i++) {
						Unit unit = units.get(i);
						if (unit.getType() == 1 && unit.B_exist == 1) {
							EnemyUnit eUnit = (EnemyUnit) unit;
							if (eUnit.getState() != 25 && eUnit.TornadoState == 0 && eUnit.hp > 0
									&& rect.contains((int) eUnit.f_x, (int) eUnit.f_y)) {
								eUnit.initSpeical(null, (byte) 1);
							}
						}
					}
					break;
				case ItemData.Item_Scarecrow:// 吓跑
					effectManager.addEffect(null, 3, rect.left + rect.width() / 2, rect.top + rect.height() / 2);
					itemUse = new ItemUse(15, rect.left + rect.width() / 2, rect.top + rect.height() / 2, rect.width(), rect.height(), -1, 0);
					units.add(itemUse);
					GameMedia.playSound(R.raw.scare, 0);
					break;
				}
				if (item.dropstate != 1)
					item.iteminit();
				// Use is charged to the equip slot, or to the extra slot's count when the item
				// came from there.
				if (!isbaishidaoju)
					GameData.useequitem(GameData.getEquItemIndex(item.i_kind), (byte) 1);
				else if (isbaishidaoju)
					GameData.B_equitem2[1]--;
			}
			item.setPressed(false);
		}
	}


	/** 隕石成初始化坐标 **/
	private void initTornado() {
		// The tornado starts at the right edge, halfway down the play field plus half an item
		// height.
		units.add(new ItemUse(7, GameSetting.GameScreenWidth, GameMainModule.i_toplimit + (GameMainModule.i_bottomlimit - GameMainModule.i_toplimit)
				/ 2 + itemheight / 2, itemTornado[0].getWidth(), itemTornado[0].getHeight(), 0, 0));
	}


	/** 疯狂射击的道具初始化 **/
	private void initCrazyShoot() {
		B_crazyshoot = 1;
		B_crazyshoottime = 0;
	}


	/** 初始化指定技能的冷却 **/
	public void initSpecialCoolDown(int _kind) {
		for (int i = 0; i < SpecialplayerUnit.length; i++) {
			// Only the first special shooter of that kind starts its cooldown.
			if (SpecialplayerUnit[i].getKind() == _kind) {
				SpecialplayerUnit[i].initCoolDown();
				break;
			}
		}
	}


	/** 手指射击 **/
	private void shootlogic(int x, int y) {
		// A release while pulled fires with the current power at the release point.
		if (shootBase.pad.getState() == ShootBase.STATE_PULL) {// 设置射线
			GameMedia.playSound(R.raw.shoot, 0);
			shootBase.pad.setState(ShootBase.STATE_UP);
			shootBase.setShootpower(shootBase.power);
			shootBase.move[0] = x;
			shootBase.move[1] = y;
		}
		// Special selection and charging need the pad idle (STATE_READYOVER), nothing charging and pressing
		// allowed.
		if (Chargestate == B_NoCharge && shootBase.pad.getState() != ShootBase.STATE_PULL && shootBase.B_canpressed == 0
				&& shootBase.pad.getState() == ShootBase.STATE_READYOVER) {
			/* 可以触发冲锋 */
			for (int i = 0; i < SpecialplayerUnit.length; i++) {
				if (SpecialplayerUnit[i].getTouch(x, y)) {
					if (SpecialplayerUnit[i].getState() == 0) {
						boolean charge = false;
						if (i_specialkind == -1) {
							i_specialkind = SpecialplayerUnit[i].getKind();
							charge = true;
						} else if (i_specialkind != SpecialplayerUnit[i].getKind()) {
							initSpecialCoolDown(i_specialkind);
							i_specialkind = SpecialplayerUnit[i].getKind();
							charge = true;
						}
						if (charge) {
							PlayerUnit tempPlayerUnit = getPlayerUnit((byte) 4);
							tempPlayerUnit.initSpecialCharge(SpecialplayerUnit[i].getKind(), SpecialplayerUnit[i].i_width, SpecialplayerUnit[i].i_height);
						}
						break;
					}
				}
			}
			for (int i = 0, j = units.size(); i < j; i++) {
				Unit _unit = units.get(i);
				if (_unit.getType() == 0) {
					PlayerUnit _tempunit = (PlayerUnit) _unit;
					if (_unit.getTouch(x, y)
							&& _unit.getState() == 0) {
						PlayerUnit tempPlayerUnit = getPlayerUnit((byte) 4);
						// Touching a queued shooter while a special is charged cancels it on that
						// shooter. The pad shooter is reset to 270 degrees for kind 8 or 90 for
						// kind 6, and no swap happens.
						if (tempPlayerUnit.i_specailstate == 1) {
							_tempunit.initNoCharge();
							if (tempPlayerUnit.getKind() == 6
									|| tempPlayerUnit.getKind() == 8) {
								if (tempPlayerUnit.getKind() == 8)
									tempPlayerUnit.i_angle = 270;
								else
									tempPlayerUnit.i_angle = 90;
							}
							return;
						} else {
							if (tempPlayerUnit.getKind() == 6
									|| tempPlayerUnit.getKind() == 8) {
								tempPlayerUnit.i_angle = 0;
							}
							// Otherwise the touched shooter and the pad shooter swap queue slots:
							// the pad shooter charges toward the touched one's spot and the
							// touched one starts reloading (state 3).
							_unit.inity = _unit.f_y;
							_unit.initx = _unit.f_x;
							Chargestate = B_ChargeBegin;
							shootBase.pad.setState(ShootBase.STATE_READY);
							tempPlayerUnit.initCharge(_unit.initx, _unit.inity);
							byte num = tempPlayerUnit.getQueueIndex();
							tempPlayerUnit.setQueueIndex(_tempunit
									.getQueueIndex());
							_tempunit.setQueueIndex(num);
							reCharged(_tempunit);
							return;
						}
					}
				}
			}
		}
	}


	/** 触摸技能 **/
	private void touchItem(KeyButton keyButton) {
		int x = (int) keyButton.i_x;
		int y = (int) keyButton.i_y;
		/* 手指拖动道具 */
		if (!item.isPressed() && item.dropstate == 0) {
			for (int i = 0; i < itemButton.length; i++) {
				if (itemButton[i].getTouch(x, y)) {
					if (!itemButton[i].getisPressed()) {
						if (GameData.getEquitemNum((byte) i) > 0) {
							byte tempkind = GameData.getItemKind(i);
							touchItem2(tempkind, i, x, y);
							break;
						}
					}
				}
			}
			// The extra slot works only after the lift delay. A filled slot is used through
			// touchItem2 with slot -1. Instant items return true and use up the count here;
			// dragged items are charged on drop.
			if (GameSetting.baoshidaoju && baoshidaoju2 == 0) {
				int tempx = itemButton[itemButton.length - 1].x + itemFrame.getWidth() + (int) (5 * GameConfig.f_zoom);
				int tempy = itemButton[itemButton.length - 1].y + itemFrame.getHeight() - baoshidaoju[1].getHeight() / 2;
				if (Library2.CollisionTest(x, y, tempx, tempy, tempx + baoshidaoju[1].getWidth(), tempy + baoshidaoju[1].getHeight())) {
					if (GameData.B_equitem2[0] >= 0 && GameData.B_equitem2[1] > 0) {
						if (Library2.CollisionTest(x, y, tempx, tempy, tempx + baoshidaoju[0].getWidth(), tempy + baoshidaoju[0].getHeight())) {
							if (touchItem2(GameData.B_equitem2[0],-1,tempx + baoshidaoju[0].getWidth() / 2,tempy + baoshidaoju[0].getHeight() / 2))
								GameData.B_equitem2[1]--;
							baoshidaoju2 = -1;
						}
						return;
					} else {
						if (Library2.CollisionTest(x, y, tempx, tempy, tempx + baoshidaoju[1].getWidth(), tempy + baoshidaoju[1].getHeight())) {
							boolean chengong = false;
							// Buying an empty gem slot spends one gem from the stage first, then
							// from saved gems. The slot is filled with one random item, and a
							// rolled meteor (Item_Tornado) becomes a bomb (Item_ThunderBomb).
							if (i_gem > 0) {
								i_gem--;
								chengong = true;
							} else if (GameData.getGem() > 0) {
								GameData.addgem(-1);
								chengong = true;
							}
							if (chengong) {
								GameData.B_equitem2[0] = ItemData.B_item[Library2.throwDice(0, ItemData.B_item.length - 1)][0];
								if (GameData.B_equitem2[0] == ItemData.Item_Tornado)// 隨機到隕石變炸彈
									GameData.B_equitem2[0] = ItemData.Item_ThunderBomb;
								GameData.B_equitem2[1] = 1;
								baoshidaoju2 = -1;
							}
							return;
						}
					}
				}
			}
		}
	}


	/** 技能论理 **/
	private boolean touchItem2(int tempkind, int slot, int x, int y) {
		// Crazy shoot, tornado and vaccine act at once and mark their button pressed; slot -1 (the
		// extra slot) skips that step. Other kinds start a drag at twice the icon size, and
		// dropitem finishes them.
		switch (tempkind) {
		case ItemData.Item_CrazyShoot:
			// 疯狂射击
			GameMedia.playSound(R.raw.hyperboom, 0);
			initCrazyShoot();
			if (slot >= 0) {
				GameData.useequitem((byte) slot, (byte) 1);
				itemButton[slot].setisPressed(true);
			}
			effectManager.addEffect(null, 9, GameSetting.GameScreenWidth >> 1, GameSetting.GameScreenHeight >> 1);
			return true;
		case ItemData.Item_Tornado:
			// 隕石
			B_ItemTornado = 1;
			/* 初始化坐标 */
			initTornado();
			if (slot >= 0) {
				GameData.useequitem((byte) slot, (byte) 1);
				itemButton[slot].setisPressed(true);
			}
			return true;
		case ItemData.Item_Vaccine:
			/* 生命宫 */
			if (slot >= 0) {
				GameData.useequitem((byte) slot, (byte) 1);
				itemButton[slot].setisPressed(true);
			}
			// Recovery effects appear on each root only if the vaccine was not already running.
			// The timer restarts in either case.
			if (B_vaccinestate == 0) {
				for (int j = 0; j < root.length; j++) {
					ItemUse itemUse = new ItemUse(10, root[j].getX(), root[j].getY(), recoverbitmap[0].getWidth(), recoverbitmap[0].getHeight(), -1, 0);
					units.add(itemUse);
				}
			}
			initvaccine();
			return true;
		default:
			if (slot == -1)
				isbaishidaoju = true;
			else
				isbaishidaoju = false;
			item.setItem(x, y, itembitmap[tempkind].getWidth() * 2, itembitmap[tempkind].getHeight() * 2, tempkind);
		}
		return false;
	}

	private void initvaccine() {
		B_vaccinestate = 1;
		B_vaccinetime = 0;
		B_vaccinetimelimit = 3;
		// -1 can never equal an elapsed second count, so the first frame heals at once.
		B_vaccinerecovertime = -1;
	}

	
	private void gametouch(Unit _unit) {//敵人和玩家的碰撞
		if (_unit.getType()==1 && _unit.B_exist==1){
			EnemyUnit eUnit = (EnemyUnit)_unit;
			int k = units.size();
			// Dead enemies skip all contact. Items act on enemies outside states 20, 25 and 23.
			if (eUnit.hp<=0){
				return;
			}
			for (int j=0;j<k;j++){//敵人觸碰物件
				Unit tempUnit = units.get(j);
				if (tempUnit.getType() == 3 && eUnit.getState()!=20 && tempUnit.B_exist == 1 && _unit.getState()!=25
						&& _unit.getState()!=23){
					ItemUse it = (ItemUse)tempUnit;
					itemwithenemy(eUnit, it);
										
				}else if (tempUnit.getType() == 2 && eUnit.getState()!=20 && eUnit.getState()!=23
						&& eUnit.getState()!=26 && eUnit.hurt.B_state==0){//enemy touch object
					
					// Ground offset below an object's top where enemies stop: 5 scaled pixels by
					// default, 8 for realkinds 1 and 3, 15 for 6 and 12.
					float tempy = 5.0f*GameConfig.f_zoom;
					switch(_unit.B_realkind){
					case 1:
						tempy = 8.0f*GameConfig.f_zoom;
						break;
					case 3:
						tempy = 8.0f*GameConfig.f_zoom;
						break;
					case 6:
						tempy = 15.0f*GameConfig.f_zoom;
						break;
					case 12:
						tempy = 15.0f*GameConfig.f_zoom;
						break;
					}
						
					ObjectUnit objectUnit = (ObjectUnit) tempUnit;
					//stop down
					if (objectUnit.B_exist==1 && objectUnit.getKind()!=1 && objectUnit.getKind()!=2){
						if (_unit.getY()>objectUnit.getY()-objectUnit.i_height+tempy){
							_unit.setCoordinates(_unit.getX(), objectUnit.getY()-objectUnit.i_height+tempy);	
						}
					}
					
					// Contact means the enemy is standing on that stop line, or it is inside an
					// object of kind 1 or 2.
					if (eUnit.f_sortkeyword == objectUnit.getY()-objectUnit.i_height+tempy || (objectUnit.getKind()==1||objectUnit.getKind()==2)
							&& objectUnit.getTouch((int)eUnit.getX(), (int)eUnit.getY())){		
						
						// A charging enemy (state 25) that hits a root is hurt, shakes the screen
						// and plays impact sounds.
						if (_unit.getState()==25 && objectUnit.getKind()!=1&& objectUnit.getKind()!=2){
							eUnit.initHurt(objectUnit);
							GameMainModule.initShock((byte)3);
							GameMedia.playSound(R.raw.shock, 0);
							GameMedia.playSound(R.raw.touchwall, 0);
						}
						else if(objectUnit.B_exist==1){//敵人咬到物件
							if (objectUnit.getKind()==1){
								if (!(eUnit.B_speedstate!=0 || eUnit.hp<=0 || eUnit.TornadoState!=0 || eUnit.b_boss)){
									eUnit.initSpeedDown();
								}							
							}
							else if (objectUnit.getKind()==2){
								if (eUnit.B_specialstate!=0){
									eUnit.initSpeical(objectUnit,(byte)0);									
								}
							}
																			
							// A melee attack starts only when the enemy is free of freeze, stun
							// and scare, has reached its aim x and is not attacking already.
							// Realkind 3 must not be in B_hyper 1.
							if (eUnit.frozen.B_state!=1 && eUnit.getState()!=32 && eUnit.stun.B_state==0 && eUnit.scare.B_state==0 
									&& objectUnit.getKind()!=2 && objectUnit.getKind()!=1 &&eUnit.getState()!=22 &&
									(eUnit.B_realkind!=3 || eUnit.B_hyper!=1 && eUnit.B_realkind==3) && eUnit.getX()==eUnit.aimx){
								
								eUnit.B_atktype=0;
								eUnit.initAtk((byte)0,objectUnit);								
								break;
							}
						}
					}
			
					//long-range enemy waits, then attacks
					if (eUnit.getKind() == 1 && eUnit.getState() == 21&& eUnit.getState()!=22
							&& objectUnit.getY()-eUnit.getY()<=400.0f*GameConfig.f_zoom){					
						if (eUnit.b_firstatk || !eUnit.b_firstatk && eUnit.i_waittime*GameConfig.getSleepTime()/1000>=eUnit.i_waittimelimit){
							if (eUnit.B_atktype!=0){
								eUnit.B_atktype=1;
								eUnit.initAtk((byte)0,objectUnit);
							}
							break;
						}
						else {
							if (!eUnit.b_firstatk && eUnit.B_atktype!=0) eUnit.i_waittime++;
							break;
						}
					}			
				}
			}
			// On an attack frame, realkind 15 fires a type 1 bullet and realkind 1 with attack
			// type 1 a type 0 bullet. Others hit the roots directly, and realkind 5 dies in the
			// explosion.
			if (eUnit.frozen.B_state!=1&&eUnit.getState() == 22 && eUnit.getisAtk() && eUnit.TornadoState==0){			
				if (eUnit.B_realkind == 15){
					drawBullets.add(new DrawBullet((byte)1,eUnit.getX()+15.0f*GameConfig.f_zoom,eUnit.getY()+30.0f*GameConfig.f_zoom,bulletbitmap[1][0].getWidth(),
							bulletbitmap[1][0].getHeight(),4,10.0f*GameConfig.f_zoom,10));
				}else if (eUnit.B_realkind == 1 && eUnit.B_atktype==1){
					drawBullets.add(new DrawBullet((byte)0,eUnit.getX()-3.0f*GameConfig.f_zoom,eUnit.getY()-15.0f*GameConfig.f_zoom,bulletbitmap[0][0].getWidth(),
							bulletbitmap[0][0].getHeight(),4,10.0f*GameConfig.f_zoom,10));
				}
				else {
					if (eUnit.B_realkind == 5){
						effectManager.addEffect(eUnit, 7, eUnit.f_x, eUnit.f_y-eUnit.i_height/2);
						eUnit.hp=0;eUnit.initDie((byte)0);
					}
					ObjectHurt(eUnit.i_damage);
				}
			}
			
			// Defeat once HP is gone while a living enemy remains. Survival results get kills,
			// bosses, waves and score/7, with the score capped at 6999993 so the shown value stays
			// within 999999.
			if (eUnit.B_exist!=0 && GameState==0 && eUnit.hp>0 && i_totalhp<=0){
	
				GameState=2;
				if (GameStageWait.B_mode == 1) {
					survivalscore=Math.min(6999999-6, survivalscore);
					GameManager.forbidModule(new GameStage(new int[]{monnumber,bossnumber,i_survivalwave,survivalscore/7}));
				}
				else GameManager.forbidModule(new GameStage(GameStage.LevelFail, StageEnemy,i_money,i_gem,i_hitrate,(int)(GameLibrary.getPercent(i_totalhp, 100.0f, i_totalhpMax)),i_GameTimeLimit-(i_gametime*GameConfig.getSleepTime()/1000)));
			}
		}
		else if (_unit.getType()==0 && _unit.B_exist == 1 && _unit.getState() == 6){
			//player touch
			PlayerUnit _PlayerUnit = (PlayerUnit)_unit;
			int k = units.size();
			for (int j=0;j<k;j++){
				Unit _tempunit = units.get(j);
				// A rolling realkind 10 shooter (jump state 2) hits the area once and dies with
				// state 7, which makes the rest of the loop skip it.
				if (_PlayerUnit.getState()!=7 && _PlayerUnit.B_realkind == 10 && _PlayerUnit.B_jumpstate == 2){
					//球滾碰撞敵人
					rangeatk(_PlayerUnit,null);
					_PlayerUnit.initDie((byte)7);
					_PlayerUnit.attackmark();
				}
				else if(_PlayerUnit.getState()!=7 && _tempunit.getType() == 1 
						&& _tempunit.getState() != 24 && _tempunit.getState() != 20&& _tempunit.getState() != 25
						&& _tempunit.getState() != 23
						&& _tempunit.B_exist==1){							
					
					EnemyUnit eUnit = (EnemyUnit)_tempunit;					
					// Hurt enemies can still be hit by kinds 9 and 1. Enemies carried by a tornado
					// are skipped while the tornado item is active. Other shooters need overlap
					// within their scaled height; realkinds 8 and 6 do not hit by overlap.
					if ((eUnit.TornadoState!=2 || B_ItemTornado!=1) && (eUnit.hurt.B_state==0 || _PlayerUnit.getKind()!=9&&_PlayerUnit.getKind()!=1)
							&& (_PlayerUnit.B_realkind==10 && _PlayerUnit.B_jumpstate==2 
								|| (_unit.getRect().intersect(_tempunit.getRect()) && _unit.B_realkind!=8 && _unit.B_realkind!=6 &&
								Math.abs(_unit.f_y-eUnit.f_y)<=_unit.i_height*_unit.f_scalex))){
						
						if (_PlayerUnit.B_realkind == 9||_PlayerUnit.B_realkind == 11||_PlayerUnit.B_realkind == 1)
							_PlayerUnit.attackmark();
						
						if (_PlayerUnit.B_hyper==2){
							GameMainModule.initShock((byte)3);
							GameMedia.playSound(R.raw.shock, 0);
						}

						// A shooter with bounces left (or -1 for unlimited) bounces off instead of
						// dying: fixangle reflects the shot angle, except for kinds 1 and 9 and in
						// mode 3.
						if (_PlayerUnit.B_flytimes>0 || _PlayerUnit.B_flytimes==-1){//trampoline													
							if (_PlayerUnit.B_flytimes>0)_PlayerUnit.B_flytimes--;
							
							
							if (_PlayerUnit.getKind()!=1 && GameStageWait.B_mode!=3 && _PlayerUnit.getKind()!=9){
								_PlayerUnit.fixangle(360-_PlayerUnit.i_shootangle+180);
								_PlayerUnit.i_angle=_PlayerUnit.i_shootangle+90;
							}

							GameMedia.playSound(R.raw.touch, 0);
						}
						else{
							// Death type 2 by default. It is -1 against kind 3 unless the
							// shooter's B_hyper is 2, 3 for kinds 2 and 3, and 7 for kind 5.
							// Gamble pickups (kinds 97 and up) do not end the shot.
							byte type=2;
							if (_PlayerUnit.B_hyper!=2 && eUnit.getKind()==3){
								type=-1;
							}else if (_PlayerUnit.getKind()==2 ||
									_PlayerUnit.getKind()==3){
								type=3;
							}else if (_PlayerUnit.getKind()==5){
								type=7;
							}
							if (eUnit.getKind()<97){
								_PlayerUnit.initDie(type);									
								_PlayerUnit.attackmark();
								if (_PlayerUnit.B_hyper==2&&_PlayerUnit.getKind()==0){
									ObjectUnit objectUnit = new ObjectUnit((byte)1,_PlayerUnit.f_x,_PlayerUnit.f_y, objectBitmap[1][0].getWidth(),objectBitmap[1][0].getHeight(),1);
									units.add(objectUnit);
									GameMedia.playSound(R.raw.ketchup, 0);
								}
							}
						}
						// A kind 3 enemy that is free swallows a normal shooter (realkinds 9, 10
						// and 11 excluded): the shooter dies unless it is kind 1, and the enemy
						// turns hyper.
						if (_PlayerUnit.B_hyper!=2&&_PlayerUnit.B_realkind!=9 && _PlayerUnit.B_realkind!=11&&_PlayerUnit.B_realkind!=10&& eUnit.getKind()==3 && eUnit.stun.B_state==0 && eUnit.frozen.B_state==0 && eUnit.scare.B_state==0 && eUnit.B_hyper==0){
								
							if  (_PlayerUnit.getKind()!=1){
								_PlayerUnit.initDie((byte)-1);
								_PlayerUnit.attackmark();
							}
							eUnit.inithyper();
							GameMedia.playSound(R.raw.eat, 0);
							break;
						}
						//player hurt enemy
						switch(_PlayerUnit.B_realkind){
						case 3:
						case 5:
						case 10:
						case 11:
							rangeatk(_PlayerUnit, null);
							if (_PlayerUnit.B_realkind==11){
								_PlayerUnit.initDie((byte)20);
								_PlayerUnit.attackmark();
							}
							// A hyper realkind 5 also fires 5 small kind-10 shooters at 190 to 260
							// degrees, with 90 added on odd i, so 280 to 350.
							if (_PlayerUnit.B_realkind==5 && _PlayerUnit.B_hyper==2){
								for (int i = 0; i < 5; i++) {
									PlayerUnit playerUnit = new PlayerUnit(shootBase,10,_PlayerUnit.f_x,_PlayerUnit.f_y,(int)(_PlayerUnit.i_width/2*GameConfig.f_zoom),
											(int)(_PlayerUnit.i_height/2*GameConfig.f_zoom),0.1f*GameConfig.f_zoom,GameLibrary.getIntRandom(0, 70)+190+(i%2)*90,0,(byte)0);
									instance.units.add(playerUnit);
								}
							}
							break;
						default:
							// Kinds 2 and 4 hit an area only when hyper. Kind 12 hits its target
							// and, when hyper, an area around it that excludes that target.
							if (_PlayerUnit.getKind()==2 || _PlayerUnit.getKind()==4) {
								if (_PlayerUnit.B_hyper==2)rangeatk(_PlayerUnit, null);
								else eUnit.initHurt(_PlayerUnit);
							}							
							else if (_PlayerUnit.getKind()==12){
								eUnit.initHurt(_PlayerUnit);
								if (_PlayerUnit.B_hyper==2)rangeatk(_PlayerUnit, eUnit);
							}
							else eUnit.initHurt(_PlayerUnit);
						}
						if (_PlayerUnit.getKind()!=9)effectManager.addStarEffect(eUnit, 0, 0, eUnit.getX(), eUnit.getY()-eUnit.i_height/2,eUnit.i_width/2);
					}
				}
			}
		}
	}

	public void ObjectHurt(int iDamage){
		// HP is shared by all roots. Each root not in state 10 plays its hurt reaction.
		instance.i_totalhp-=iDamage;
		for (int m = 0; m<root.length; m++){
			if (root[m].getState()!=10){
				root[m].initHurt(null);
			}
		}
		GameMedia.playSound(R.raw.enemyatk, 0);
	}

	private void itemwithenemy(EnemyUnit eUnit, ItemUse it){

		// Tornado items hurt enemies while active. An inactive tornado instead lets an enemy in
		// TornadoState 1 recover.
		if (it.getKind()==7 && eUnit.frozen.B_state==0 && eUnit.bound.B_state==0){
			if (it.b_iseffect && eUnit.TornadoState!=2)	eUnit.initHurt(it);
			else if (!it.b_iseffect && eUnit.TornadoState==1) eUnit.Tornadorecover();
		}
		
		// Active items whose rectangle holds the enemy's position apply their effect: sinkhole
		// kind 6, tornado pickup kind 7 (not bosses), burn kind 12.
		if (it.b_iseffect && it.getRect().contains((int)eUnit.getX(), (int)eUnit.getY())){
			switch(it.getKind()){
			case 6:
				if (eUnit.Sunkens.B_state==0){
					eUnit.initHurt(it);
				}
				break;
			case 7:
				if (eUnit.TornadoState!=2 && eUnit.b_boss==false && eUnit.frozen.B_state==0 && eUnit.bound.B_state==0){
					eUnit.TornadoState=2;
					eUnit.initHurt(it);
				}
				break;
			case 12:
				if (eUnit.hurt.B_state==0){
					eUnit.initHurt(it);
				}
				break;
			}	
		}
	}

	private void rangeatk(PlayerUnit _PlayerUnit,EnemyUnit _enemyUnit){
		// Area box in unscaled pixels: kind 3 225x175, kinds 2 and 4 225x225, kinds 11 and 5
		// 175x175, kind 12 the bamboo effect size. At f_zoom 1.5, kind 3 becomes 337x262, centred
		// on the shooter.
		int tempwidth=0,tempheight=0;
		if (_PlayerUnit.getKind()==3){
			tempwidth=225;tempheight=175;
		}else if (_PlayerUnit.getKind()==2 || _PlayerUnit.getKind()==4){
			tempwidth=225;tempheight=225;
		}else if (_PlayerUnit.getKind()==11 || _PlayerUnit.getKind()==5){
			tempwidth=175;tempheight=175;
		}else if (_PlayerUnit.getKind()==12){
			tempwidth=effectManager.bamboobitmap[0].getWidth();tempheight=effectManager.bamboobitmap[0].getHeight();
		}
		
		tempwidth*=GameConfig.f_zoom;tempheight*=GameConfig.f_zoom;
		Rect rect = new Rect((int)_PlayerUnit.f_x-tempwidth/2, (int)_PlayerUnit.f_y-tempheight/2, (int)_PlayerUnit.f_x+tempwidth/2,(int)_PlayerUnit.f_y+tempheight/2);
		int k = units.size();	
		boolean b_hit = false;
		for (int j=0;j<k;j++){//敵人觸碰物件
					Unit _tempunit = units.get(j);
					if (_tempunit.B_exist==1 && _tempunit.getState()!=20 &&  
							_tempunit.getType() == 1 	&& _tempunit.getState() != 7
							&& _tempunit.getState() != 25 && _tempunit.getState() != 23					
							&& Rect.intersects(_tempunit.getRect(), rect)){//enemy hurt enemy
						b_hit=true;
						EnemyUnit eUnit = (EnemyUnit)_tempunit;		
						
						// Kind 4 leaves an area object for each enemy hit. Kind 12 turns realkinds
						// 4, 13 and 14 hyper; other enemies lose damage[12][1] HP and are knocked
						// back.
						if ((_PlayerUnit.getKind()!=12 || eUnit!=_enemyUnit) && eUnit.TornadoState==0){
							if (_PlayerUnit.getKind()==4){
								ObjectUnit objectUnit = new ObjectUnit((byte)2,_PlayerUnit.getX(),_PlayerUnit.getY(),tempwidth,tempheight,1);
								units.add(objectUnit);
							}
							else if (_PlayerUnit.getKind()==12){
								if ((eUnit.B_realkind==4 || eUnit.B_realkind==13 || eUnit.B_realkind==14)
										 && eUnit.B_hyper==0){
									eUnit.B_hyper=2;
									eUnit.hurt.B_state=0;
									instance.effectManager.addEffect(eUnit, 14,eUnit.getX(),eUnit.getY()+eUnit.fixy);
								}else{
									eUnit.sethp(-PlayerData.damage[12][1]);
									eUnit.initGoBack(_PlayerUnit);
									eUnit.initHurt(null);
								}
							}
							else eUnit.initHurt(_PlayerUnit);
						}
					}
				}
		if (b_hit) GameMedia.playSound(R.raw.boom, 0);
	}

	public void requeue(PlayerUnit temPlayerUnit){							
		// Frees the shooter's slot. If it was the last slot, a new shooter is added there.
		// Otherwise the waiting shooter in the next slot moves up into this slot's spot.
		QueueList[temPlayerUnit.getQueueIndex()]=0;
		if (temPlayerUnit.getQueueIndex()==QueueList.length-1 && QueueList[QueueList.length-1]==0)refreshPlayer(false);
		else{
			int j = units.size();
			for (int i = 0; i < j; i++) {
				if (units.get(i).getType()==0){
					PlayerUnit playerUnit = (PlayerUnit)units.get(i);	
					if (playerUnit.getState()==0&&playerUnit.getQueueIndex()==temPlayerUnit.getQueueIndex()+1){

						QueueList[temPlayerUnit.getQueueIndex()+1]=0;
						QueueList[temPlayerUnit.getQueueIndex()]=1;
						playerUnit.initResetQueue(temPlayerUnit.initx, temPlayerUnit.inity);
						// Recursion runs before the index is changed, so it frees the next slot
						// along. After slot 0 fires, slot 1 moves to 0, slot 2 moves to 1 and slot
						// 2 is refilled.
						requeue(playerUnit);
						playerUnit.setQueueIndex(temPlayerUnit.getQueueIndex());
						break;
					}
				}
			}
		}
	}
}
