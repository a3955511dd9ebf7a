package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.PressButton;

import java.util.ArrayList;

public class GameUnit extends com.socoGameEngine.Module {
	final static byte B_ChargeBegin = 1;
	final static byte B_NoCharge = 0;
	final static byte B_SpeicalCharge = 2;
	final static float ScreenscaleMax = 1.0F;
	final static float ScreenscaleMin = 1.0F;
	final static int ScreenscaleRank = 6;
	static GameUnit instance;
	static byte Chargestate = B_NoCharge;
	static	byte Reloadstate=0;
	static byte QueueState = 0;
	public static int i_survivalwave = 0;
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
	ArrayList<DropMoney> DropMoney;
	Bitmap[] GambleBitmap;
	Bitmap Hourglass;
	byte[] QueueList;
	byte[] SpecialQueueList;
	Bitmap[] SpeedUpbitmap;
	short[] StageEnemy;
	short[] StagePlayer;
	private boolean b_dropweapon;
	Bitmap[] baoshidaoju;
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
	short[][][] reFreshScript;
	private Bitmap[] recoverbitmap;
	int[] refreshbigfreshx;
	int[] refreshfreshx;
	int[] refreshx;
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
	final byte B_QueueMax = 3;
	PlayerUnit[] SpecialplayerUnit = new PlayerUnit[3];
	int i_refreshtime = 0;
	int i_refreshlimit = 0;
	int survivalscore = 0;
	private float i_gambletime = 0.0F;
	private float i_gambletimelimit = 0.0F;
	private int i_bulletnumlimit = 10;
	int i_GameTimeLimit = 180;
	private int B_gamblestate = 0;
	int i_gamblebulletnum = 0;
	private byte GameState = 0;
	public boolean b_begin = false;
	int i_totalhp = 0;
	public int i_totalhpMax = 150;
	int 	i_speedlimit = (int) (32 * GameConfig.f_zoom);
	ShinEffect[] shineeffect = new ShinEffect[18];
	int itemwidth = (int) (GameConfig.f_zoom * 50.0F);
	int itemheight = (int) (GameConfig.f_zoom * 50.0F);
	int coinx = 0;
	int coiny = 0;
	int gemx = 0;
	int gemy = 0;
	int htcx = 0;
	int htcy = 0;
	int MaxLine = 9;
	int playernum = 0;
	int enemynum = 0;
	int moneynum = 0;
	final int MaxFreshNum = 99;
	private byte B_lastwave = 0;
	private int i_prog = 0;
	public byte B_appear = 0;
	Paint showrectPaint = new Paint();
	Rect showRect = null;
	int fixlinex = 0;
	int fixliney = 0;
	char[] Numberchars = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', ':', '/' };
	short i_clock = 0;
	public byte B_GambleSpeedState = 0;
	public byte B_automoney = 0;
	int i_pausestate = 0;
	int i_specialkind = -1;
	byte B_showweapon = 0;
	byte baoshidaoju2 = 0;
	boolean isbaishidaoju = false;
	ShootBase shootBase;
	EffectManager effectManager;

	public GameUnit(ShootBase _shootBase, EffectManager _effectManager) {
		shootBase = _shootBase;
		effectManager = _effectManager;
		// instance is set before initialize runs, so code called during setup that reads
		// GameUnit.instance finds this object.
		instance = this;
		initialize();
		GameManager.ReleaseLockKey();
	}

	@Override
	public void Release() {

	}

	@Override
	public void initwordpic() {
		if (GameStageWait.B_mode == 1) {
			String string = "language/" + GameSetting.Language + "/s_lv";
			waveBitmap = GameImage.getImage(string);
			scoreBitmap = GameImage.getImage("language/" + GameSetting.Language + "/s_score");
		} else {
			i_weaponunlock = GameData.getweaponunlock(GameData.B_MapSelect + 1, GameData.B_selectlv + 1);
			if (i_weaponunlock >= 0) {
				String string = "language/" + GameSetting.Language + "/help0/player/";
				weaponunlockbitmap = new Bitmap[1];
				weaponunlockbitmap[0] = GameImage.getFromAssets(string + i_weaponunlock);
				for (int i = 0; i < shineeffect.length; i++) {
					shineeffect[i] = new ShinEffect();
					// The 18 shine rays are spaced evenly, 360 / 18 = 20 degrees apart, starting
					// at 20 rather than 0.
					shineeffect[i].angle = 360 / shineeffect.length * (i + 1);
					shineeffect[i].w = GameSetting.GameScreenHeight * 2;
				}
				boolean isnextlevel = GameStage.isnextlevel;
			}
		}
	}

	@Override
	public boolean initialize() {
		anjianbaoshidaoju=false;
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

		// The game starts at full health, with the maximum set by the shoot base level: 150, 300
		// or 600.
		i_totalhp = i_totalhpMax;
		pButton = new PressButton();

		units = new ArrayList<Unit>();
		reEnemyUnits = new ArrayList<ReEnemy>();
		DropMoney = new ArrayList<DropMoney>();
		drawBullets = new ArrayList<DrawBullet>();


		if (GameStageWait.B_mode==3) {
			gambledrop = new ArrayList<GambleDropMoney>();
			// Converts one minute of milliseconds into frames; e.g. a sleep time of 50 ms gives a
			// limit of 1200 frames.
			i_gambletimelimit = 60000 / GameConfig.getSleepTime();
		}
		QueueList = new byte[B_QueueMax];
		for (int i = 0; i < QueueList.length; i++) {
			QueueList[i] = 0;
		}
		if (GameData.B_shootbaseLv != 2) {
		}
		// SortEdge is the right edge of the queue area, placed left of the pad by the pad width
		// and 2.4 pillar widths, then moved back 15 zoomed pixels.
		SortEdge = shootBase.pad.initx
				- shootBase.padbitmap[0].getWidth()
				- shootBase.pillarsbitmap[0].getWidth()
				* 2.4F +

				15 * GameConfig.f_zoom;

		// Fills all B_QueueMax queue slots before the first one is taken for loading.
		for (int i = 0; i < B_QueueMax; i++) {
			refreshPlayer(true);
		}

		// The unit in slot 0 is loaded straight away, so that slot is marked free again and
		// charging starts from the idle state.
		PlayerUnit playerUnit = getQueuePlayer(0);
		reloadPlayer(playerUnit);
		QueueList[0] = 0;
		Chargestate = B_NoCharge;

		// initQueue scans units for waiting players, so it has to run after the queue has been
		// filled above.
		initObject();
		initQueue();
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

		coiny = 8;
		// The coin, gem and htc counters stack downward with a 2 pixel gap, each placed by the
		// height of the icon above it.
		gemy = coiny + itemcoinBitmap[0].getHeight() + 2;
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

		// One button per equipped item slot, laid out in a row 10 pixels apart starting 10 pixels
		// from the left.
		itemButton = new GameButton[GameData.B_equitem.length];

		for (int i = 0; i < GameData.B_equitem.length; i++) {
			itemButton[i] = new GameButton(i, (itemFrame.getWidth() + 10) * i
					+ 10, 10, itemFrame.getWidth(), itemFrame.getHeight(),
					0);
		}

		GameData.initequitem();

		// In mode 1 every item slot is cleared to -1 after the equipment is loaded, so no items
		// are usable.
		if (GameStageWait.B_mode==1) {
			for (int i = 0; i < GameData.B_equitem.length; i++) {
				GameData.B_equitem[i][0] = -1;
			}
		}
	}

	private void initSpecialQueue() {
		int num = 0;
		// A slot holding -1 is empty; only filled slots get a PlayerUnit, so SpecialplayerUnit may
		// be shorter than SpecialQueueList.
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
				// Special units line up leftwards from SortEdge one sortwidth per slot; the x
				// passed on is mirrored against the screen width.
				float tempx = SortEdge - sortwidth * temp;
				// Even slots sit a full pad height below the pad top and odd slots half a pad
				// height higher, giving a staggered row.
				float tempy = shootBase.pad.inity +

				shootBase.padbitmap[0].getHeight() - temp % 2
						* shootBase.padbitmap[0].getHeight() / 2;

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
		int tempgap=4;
		root = new ObjectUnit[tempgap];
		// Mode 3 gets no roots and no lane positions beyond what initrefreshlocation sets.
		if (GameStageWait.B_mode != 3) {
			
			int i=0;
			for (i = 0; i < root.length; i++) {
				// Four root objects are centred as a block on the screen, each one object width
				// apart and resting with its centre half a height above the bottom limit.
				root[i] = new ObjectUnit(shootBase, 

						0,

						GameSetting.GameScreenWidth / 2
								- objectBitmap[0][0].getWidth() * tempgap / 2
								+ objectBitmap[0][0].getWidth() * i
								+ objectBitmap[0][0].getWidth() / 2,
						(GameMainModule.i_bottomlimit -

								objectBitmap[0][0].getHeight() / 2),

						objectBitmap[0][0].getWidth(),
						objectBitmap[0][0].getHeight());

				units.add(root[i]);
			}

			// Lanes are spaced by whole-screen width over MaxLine; e.g. a width of 900 with 9
			// lines gives gap 100 and refreshx of 50, 150 … 850, centred on the screen.
			int gap = GameSetting.GameScreenWidth / MaxLine;
			for (i = 0; i < MaxLine; i++) {
				refreshx[i] = GameSetting.GameScreenWidth / 2 - MaxLine * gap / 2	
												+ (i + 1) * gap - gap / 2;
				if (i >0&&i<=MaxLine-1) {
					// Each bigrefreshx entry is the midpoint between two neighbouring lanes, so
					// there are MaxLine - 1 of them; entry 0 falls between refreshx[0] and
					// refreshx[1].
					bigrefreshx[num]=refreshx[i-1]+(refreshx[i]-refreshx[i-1])/2;
					
					num++;
				}
			}
		}
	}

	private void initQueue() {
		int j = units.size();
		for (int i = 0; i < j; i++) {
			Unit unit = units.get(i);
			if (unit.getType() == 0) {
				PlayerUnit tempPlayerUnit = (PlayerUnit) unit;
				if (tempPlayerUnit.getState() == 0) {
					// Only players in state 0 take up a queue slot; other states leave the slot as
					// it is.
					QueueList[tempPlayerUnit.getQueueIndex()] = 1;
				}
			}
		}
	}

	public void refreshEnemy(byte enemykind, float fX, float fY,	byte _currentlist) {
		// Live enemy spawns are capped at MaxFreshNum; extra requests are dropped without notice.
		if (enemynum < MaxFreshNum) {
			// Enemy kind 6 spawns 25 pixels lower than the requested position.
			fY = enemykind == 6 ? fY + 25 : fY;
			enemynum++;
			units.add(new EnemyUnit(shootBase, enemykind, fX, fY,
					enemy[EnemyData.getKind(enemykind)][0].getWidth(),
					enemy[EnemyData.getKind(enemykind)][0].getHeight(), -1,
					(byte) _currentlist));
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
					(byte) _currentlist);
			// State 15 spawns an enemy that does not move.
			if (state == 15) {
				_enemyUnit.NoMove = 1;
			}
			units.add(_enemyUnit);

		}
	}

	/**
	 * This overload skips the MaxFreshNum cap and picks sizes by raw enemykind instead of
	 * EnemyData.getKind, so it always adds the unit.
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


}
