/*
 * Shows the results panel after a run ends, for a cleared level, a failed level, a finished
 * survival game or a finished gamble round. The constructor chosen sets B_type and stores the
 * run's numbers. initialize then loads bitmaps, works out stars and builds the buttons through
 * initwordpic. Each frame, run slides the panel in and moves the earned money and gems into
 * GameData step by step. It then records stars and unlocks, and saves once. A button press sets
 * ModuleState 2 to 4, after which run slides the panel out and switches to the next module, while
 * paint draws whatever state run left.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.GameRecord;
import com.socoGameEngine.GameSave;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class GameStage extends com.socoGameEngine.Module implements GameSave
{
	/**
	 * Values of B_type; they choose the title image, music, button set and which draw path paint
	 * takes.
	 */
	final static byte LevelClear =0; 
	final static byte LevelFail =1; 
	final static byte GameOver =2;
	final static byte GambleGameOver = 3;
	//
	final byte Select_Next=0;
	final byte Select_Retry=1;
	final byte Select_Menu=2;
	/**
	 * Default button list; initwordpic may replace it, and initialize builds gButton from it only
	 * after that call.
	 */
	byte[] select=new byte[]{Select_Retry,Select_Next};
	int sinaI=0;
	//资源
	Bitmap [] bgbitmap;
	Bitmap [] pic;
	Bitmap [] framebitmap;
	Bitmap percentbitmap;
	int width=0,height=0;
	GameButton [] gButton;
	
	//
	int aimy=(int) (GameSetting.GameScreenHeight/2-30*GameConfig.f_zoom);
	int  y=GameSetting.GameScreenHeight;
	/**
	 * 0 sliding in, 1 at rest and settling results, 2 next level, 3 retry, 4 back to map; states 2
	 * to 4 slide the panel out and then switch module.
	 */
	byte ModuleState = 0;
	//-1表示不存在
	byte WeaponUnlock=-1;
	/**
	 * Stays true until run finishes the one-time settlement; onTouchEvent ignores touches while it
	 * is true.
	 */
	private boolean b_first=true;
	private int i_gametime=0;
	final byte State_Collet = 0;
	final byte State_Hitrate = 1;
	final byte State_Defscore = 2;
	final byte State_Time=3;
	//--------------
	byte [] list=new byte[]{State_Collet,State_Hitrate,State_Defscore,State_Time};
	byte temp_B_MapSelect  =0;
	
	//结算类型
	byte B_type=0;//0:过关 1:失败 2:挑战模式结束 3:赌博模式结束
	short [] Enemykind;
	
	//创建gameover界面
	int [] numberdate=new int[5];
	int i_money,i_gem;
	/**
	 * Glyph order of the number strip that initialize cuts into chars.length frames; it is passed
	 * to DrawNumber with each text, so only these characters can be drawn.
	 */
	char[] chars ={'0', '1', '2', '3', '4', '5', '6','7', '8', '9',':','-'};
	Bitmap[] numbitmap;
	Bitmap[] iconbitmap;
	Bitmap[] moneybitmap;
	
	//游戏得分
	private int i_hitrate ;
	private int i_def;
	private int starnum ;
	private int i_time ;
	private int i_highscore;
	private int speed;
	private boolean b_save;
	
	//当前关
	int i_curlv;
	int i_curlvinlv;
	
	//颜色变化
	ColorChange colorChange =new ColorChange();
	byte B_changecolor=0;//变色模式
	private int i_red;
	
	Bitmap titlewordbitmap;
	EffectManager effectManager;
	
	/**
	 * Tip flags shared across screens; the level constructor clears them, and run holds the
	 * settlement while either is nonzero.
	 */
	static byte tiplvunlock = 0;
	static byte tipweaponunlock = 0;
	
	/**
	 * Gamble-end screen: only the money is set, so i_gem stays 0 and the count-down in run moves
	 * only money.
	 */
	public GameStage(int score)
	{
		B_type=GambleGameOver;
		i_money = score;
	}
	
	/**
	 * Level result screen. The current map is saved so that retry (ModuleState 3) can restore
	 * GameData.B_MapSelect, and a negative time is clamped to 0.
	 */
	public GameStage(int type, short[] Enemy,int money,int gem,int hitrate,int def,int time)
	{
		temp_B_MapSelect = GameData.B_MapSelect;
		//接收值
		i_hitrate = hitrate;
		i_gametime = time;
		i_gametime = Math.max(0, i_gametime);
		i_def = def;
		B_type = (byte) type;
		Enemykind = Enemy;
		i_money = money;
		i_gem=gem;
		y= GameSetting.GameScreenHeight;
		effectManager = new EffectManager();
		//清空各种提示
		tiplvunlock=0;
		tipweaponunlock=0;
		// A failed level shows only the collected and hit-rate rows.
		if (B_type==LevelFail) {
			list=new byte[]{State_Collet,State_Hitrate};
		}
		
	}
	
	/**
	 * Survival end screen; ends the survival game in GameData and compares this score with the
	 * stored best.
	 */
	public GameStage(int sCore[])
	{
		B_type = GameOver; //挑战模式游戏结束
		GameData.endSurvivalGame(); //当前生存模式结束
		//存取当前的成绩值
		for (int i=0; i<sCore.length; i++) {
			numberdate[i]=sCore[i];
		}
		// loadGame calls loadfile, which fills i_highscore.
		GameRecord.loadGame("highscore", this);//取得历史最高值
		//判断历史的最高成绩
		numberdate[4]=i_highscore;
		// XOR swap of slots 3 and 4. Example: score 120 in slot 3 and best 90 → slot 3 = 90, slot
		// 4 = 120; then 90 < 120, so it is a new record, the last row flashes red and the win
		// music plays.
		numberdate[4]=numberdate[3]^numberdate[4];
		numberdate[3]=numberdate[3]^numberdate[4];
		numberdate[4]=numberdate[3]^numberdate[4];
		if (i_highscore<numberdate[4]) {
			B_changecolor=1;
			i_red=255;
			if(!GameManager.b_GamePause)GameMedia.playMusic(R.raw.win, false, true);
		}else {
			if(!GameManager.b_GamePause)GameMedia.playMusic(R.raw.lose, false, true);
		}
		
		//成就  挑战模式
		GameData.addAchnum(GameData.AchID_SCYX, -GameData.GetAchState(GameData.AchID_SCYX, 2));
		GameData.addAchnum(GameData.AchID_SCYX, numberdate[4]);
	}

	@Override
	public void Release() {
		
	}
	/**
	 * Loads shared art first, because width and height of the background drive all later layout.
	 * It then prepares the stars for a clear or the lost image for a fail, and calls initwordpic
	 * before creating the buttons so that they use the final select list. It always returns false.
	 */
	public boolean initialize() {
		//加载背景	
		bgbitmap=new Bitmap[1];
		bgbitmap[0]=GameImage.getImage("gameover/bg");
		
		percentbitmap=GameImage.getImage("gameover/percent");
		numbitmap=GameImage.getAutoSizecutBitmap("gameover/number", chars.length, 1, (byte) 0);
		
		width=bgbitmap[0].getWidth();
		height=bgbitmap[0].getHeight();

		if (B_type == LevelClear) {
			pic=GameImage.getNolimitAutoSizeImage("gameover/star");
			star = new BigStar[3];
			starnum = 0;
			boolean[] starff = new boolean[3];
			// A star needs at least 75 hit rate, at least 75 defence and at least 55 time.
			// Example: 80, 60, 70 → stars 0 and 2, starnum = 2.
			if (i_hitrate >= 75) {
				starff[0] = true;
				starnum++;
			}
			if (i_def >= 75) {
				starff[1] = true;
				starnum++;
			}
			if (i_gametime >= 55) {
				starff[2] = true;
				starnum++;
			}
			for (int i = 0; i < star.length; i++) {
				star[i] = new BigStar();
				if (starff[i]) {
					// B_State -1 queues the star for logicstar to pop from scale 0.1; stars not
					// earned are left alone, so only their empty frame is drawn.
					star[i].B_State = -1;
					star[i].scale = 0.1f;
				}
				// x is fixed here; drawLv sets y each frame to match its row.
				star[i].x = GameSetting.GameScreenWidth/ 2 + width/2 - (int)(60*GameConfig.f_zoom);
				star[i].y = (int) (aimy - 160*GameConfig.f_zoom);
			}
			if (i_hitrate == 100) {
				//破釜沉舟
				GameData.addAchnum(GameData.AchID_SSS,1);
			}
			if (i_def == 100) {
				//固若金汤
				GameData.addAchnum(GameData.AchID_GRJT,1);
			}
			GameData.addAchnum(GameData.AchID_ZSXC, starnum);
			
		}else if (B_type==LevelFail) {
			pic=new Bitmap[1];
			pic[0]=GameImage.getImage("gameover/lost");
		}
		//加载文字
		initwordpic();
		
		//纪录当前关
		i_curlv = GameData.B_selectlv;
			// Survival uses four icons (timeslot2 then gameover1 to gameover3); other screens use
			// the first frames of the money and gem strips.
			if (B_type == GameOver) {
				String iconname="function/timeslot2";
				iconbitmap=new Bitmap[4];
				iconbitmap[0]=GameImage.getImage(iconname);
				iconname="function/gameover";
				for (int k = 1; k < iconbitmap.length; k++) {
					iconbitmap[k] = GameImage.getImage(iconname+(k));
				}
			}else {
				iconbitmap=new Bitmap[2];
				iconbitmap[0]=GameImage.getAutoSizecutBitmap("function/moneyicon", 4, 1, (byte) 0)[0];
				iconbitmap[1]=GameImage.getAutoSizecutBitmap("function/gem", 4, 1, (byte) 0)[0];
			}
			
		framebitmap=GameImage.getNolimitAutoSizeImage("button");

		//创建选项按钮
		gButton = new GameButton[select.length];
		// Centres the row of buttons. Example with two buttons and spacing g: x = W/2 − g + g/2 +
		// g·i, giving W/2 − g/2 and W/2 + g/2.
		int gap = (int) (framebitmap[0].getWidth()+30*GameConfig.f_zoom);
		for (int i = 0; i < gButton.length; i++) {
			gButton[i] = new GameButton(select[i], (int) (GameSetting.GameScreenWidth/2-(select.length*gap)/2f+gap/2+gap*i), (int) (y-20*GameConfig.f_zoom),
					framebitmap[0].getWidth(), framebitmap[0].getHeight(), 5);
		}
		
		if(!GameManager.b_GamePause){
			if (B_type==LevelClear) {
				GameMedia.playMusic(R.raw.win, false, true);
			}else if(B_type==LevelFail) { 
				GameMedia.playMusic(R.raw.lose, false, true);
			}
		}
			return false;
		}
	
	/**
	 * Counts how many of hit rate, defence and time fall inside their inclusive ranges, giving 0
	 * to 3.
	 */
	private int getResult(int minHP,int maxHP,int minHitRate,int maxHitRate,int minTime,int maxTime) {
		int num = 0;
		if (i_hitrate >= minHitRate && i_hitrate <= maxHitRate) {
			num++;
		}
		if (i_def >= minHP && i_def <= maxHP) {
			num++;
		}
		if (i_gametime >= minTime && i_gametime <= maxTime) {
			num++;
		}
		return num;
	}

	@Override
	public void initwordpic() {
		
		String Path="language/"+GameSetting.Language+"/level"+B_type;
		titlewordbitmap = GameImage.getImage(Path);
		if (PaopaoApplication.isplayplus) {
			new GameWord();
		}
		
		// This branch covers gamble and clear screens outside the Teach mode; the else branch
		// covers survival and Teach, where select changes only when isplayplus is false.
		if (B_type != GameOver && GameStageWait.B_mode != GameStageWait.Teach) {
			if (B_type == GambleGameOver) {
				//赌博模式
				if(PaopaoApplication.isplayplus){
					select = new byte[]{Select_Retry,Select_Menu,Select_Next};
					sinaI = 4;
					initsian(sinaI, fenxiang);
				}else {
					select = new byte[]{Select_Retry,Select_Menu,Select_Next};
				}
				
			}else if(B_type == LevelClear) {
				//过关
				// Level 15 and above, and the first two levels of map 0, offer no Next button.
				if (GameData.B_selectlv>=15) {
					isnextlevel=false;
				}else if(GameData.B_MapSelect==0&&GameData.B_selectlv==0){
					isnextlevel=false;
				}else if(GameData.B_MapSelect==0&&GameData.B_selectlv==1){
					isnextlevel=false;
				}

				if (isnextlevel) {
					select = new byte[]{Select_Retry,Select_Menu,Select_Next};
				}else {
					select = new byte[]{Select_Retry , Select_Menu};
				}
				 
			}
		}else {
			if (!PaopaoApplication.isplayplus) {
				select=new byte[]{Select_Retry,Select_Menu};
				
			}
			
		}

		// A fail always ends with Retry and Menu, whatever the branches above chose.
		if (B_type==LevelFail) {
			if(PaopaoApplication.isplayplus){
					select = new byte[]{Select_Retry,Select_Menu};
					sinaI = 3;
					initsian(sinaI, fenxiang);
			}else {
				select = new byte[]{Select_Retry,Select_Menu};
			}
		}
		
		
		if (B_type==GameOver) {
			moneybitmap = GameImage.getNolimitAutoSizeImage("language/"+GameSetting.Language+"/gameover/");
		}else if (B_type == GambleGameOver) {
			//赌博模式
			moneybitmap = new Bitmap[2];
			moneybitmap[0]=GameImage.getImage("language/"+GameSetting.Language+"/collect");
			moneybitmap[1]=GameImage.getImage("language/"+GameSetting.Language+"/word2");
		}else {
			moneybitmap = new Bitmap[4];
			for (int i = 0; i < list.length; i++) {
				switch (list[i]) {
				case State_Collet:
					moneybitmap[0]=GameImage.getImage("language/"+GameSetting.Language+"/word2");
					break;
				case State_Hitrate:
					moneybitmap[1]=GameImage.getImage("language/"+GameSetting.Language+"/hitrate");
					break;
				case State_Defscore:
					Bitmap[] objectBitmap = GameImage.getAutoSizecutBitmap("GameBg/shuzhuang"+GameData.B_shootbaseLv2, 4, 1, (byte) 0);
					// The defence label is the frame of the shuzhuang strip that matches the
					// current frame of GameUnit's first root.
					moneybitmap[2]=objectBitmap[GameUnit.instance.root[0].getFrame()];
					break;
				case State_Time:
					moneybitmap[3] = GameImage.getImage("language/"+GameSetting.Language+"/time");
					break;
				}
			}
		}
		
	}
	BigStar[] star;
	
	private boolean b_GameWin;
	String shareStr;
	String shareStr2;
	public void initsian(int seedlist, int styplist) {
	}
	static boolean isnextlevel=true;
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	static int fenxiang = 0;
	/**
	 * Back or Menu opens the exit module and consumes the key.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU)
		{
			GameMedia.playSound(R.raw.stageon, 0);
			GameManager.forbidModule(new GameExitModule(GameExitModule.ExitGame));
			return true;
		}
		return false;
	}

	/**
	 * Buttons react only when the panel is at rest, both counts are drained and settlement is
	 * done. Retry in gamble opens PlayAgain; otherwise Retry sets state 3, Next sets state 2 or
	 * enters gamble, and Menu sets state 4. Only the first hit button is handled.
	 */
	public void onTouchEvent(MotionEvent event) {
		if (ModuleState == 1 && i_gem == 0 && i_money == 0)
		{
			if(b_first)return;
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				int x=(int)event.getX();
				int y=(int)event.getY();
				//按钮事件
				for (int i = 0; i < gButton.length; i++) {
					if (gButton[i].getTouch(x, y)) {
						GameMedia.playSound(R.raw.stageon, 0);
						switch (gButton[i].i_index) {
						case Select_Next://下一关
						case Select_Retry://再来一次
							if (gButton[i].i_index == Select_Retry && B_type == GambleGameOver) {
								
								GameManager.forbidModule(new GameExitModule(GameExitModule.PlayAgain));
								Main.burstlyAdverting.showInterstitial("YOUR_BURSTLY_APP_ID", "YOUR_BURSTLY_ZONE_ID");
							}else if(gButton[i].i_index == Select_Retry){
								ModuleState=3;
								Main.burstlyAdverting.showInterstitial("YOUR_BURSTLY_APP_ID", "YOUR_BURSTLY_ZONE_ID");
							}else {
								//打开赌博模式
								if (GameData.B_MapSelect == 0 && GameData.B_selectlv == 7
										|| GameData.B_MapSelect == 1 && GameData.B_selectlv == 3
										|| GameData.B_MapSelect == 2 && GameData.B_selectlv == 6) {
									GameStageWait.B_gamblemode = (byte) Math.min(2, GameData.B_MapSelect);
									GameManager.forbidModule(new GameExitModule(GameExitModule.EnterGamble2));
								}else {
									ModuleState=2;
								}
							}
							break;
						case Select_Menu://返回地图
							ModuleState=4;
							break;
						}
						break;
					}
				}
			}
		}
	}

	byte B_frametime;
	private int B_yanhuanum;
	private int B_yanhuatime;
	
	/**
	 * Skips drawing once the background is recycled. It dims the screen, draws the panel, its
	 * content and the buttons, then draws and advances the fireworks.
	 */
	public void paint(Canvas canvas) {
		if (bgbitmap[0].isRecycled()) {
			return;
		}
		canvas.drawARGB(180, 56, 56, 56);
		
		GameLibrary.DrawBitmap(canvas, bgbitmap[0], GameSetting.GameScreenWidth/2, y, null, 4, null);
		if (B_type == GameOver) {
			drawGameOver(canvas); //游戏结束背景
		}
		else {
			drawLv(canvas);
			if (B_type != GambleGameOver) effectManager.paint(canvas, true);
		}
		//绘制按钮
		for (int i = 0; i < gButton.length; i++) {
			GameLibrary.DrawBitmap(canvas, framebitmap[select[i]], gButton[i].x, gButton[i].y, null, gButton[i].anchor,null);
		}

		for (int i=0; i<GameYanHua.yanhua.length; i++) {
			if (GameYanHua.yanhua[i] != null) {
				GameYanHua.paintyanhua(canvas, GameYanHua.yanhua[i], 0xffffff, -1, 4, true);
			}
			//更新烟花
			if (GameYanHua.yanhua[i] != null && GameYanHua.updatayanhua(GameYanHua.yanhua[i])) {
				GameYanHua.yanhua[i] = null;
			}
		}
	}
	
	/**
	 * Draws one row per moneybitmap entry with a label, an icon and a number. The icon index is
	 * clamped to the last icon, so rows past the icon count reuse it.
	 */
	private void drawGameOver(Canvas canvas){
		int tempy=(int) (y-30*GameConfig.f_zoom);
		//画标题
		GameLibrary.DrawBitmap(canvas, titlewordbitmap, GameSetting.GameScreenWidth/2, y-height/2, null, 4, null);

		int gap=(int) (moneybitmap[0].getHeight()+20*GameConfig.f_zoom);
		int tempx=(int) (40*GameConfig.f_zoom);
		Paint paint=new Paint();
		for (int i = 0; i < moneybitmap.length; i++) {
			//先画标题
			GameLibrary.DrawBitmap(canvas, moneybitmap[i], GameSetting.GameScreenWidth/2+tempx-(width-40*GameConfig.f_zoom)/2+40*GameConfig.f_zoom, i*gap+(tempy-20*GameConfig.f_zoom), null, 1, null);
			int tempi=i;
			if (tempi>iconbitmap.length-1) {
				tempi=iconbitmap.length-1;
			}
			GameLibrary.DrawBitmap(canvas, iconbitmap[tempi], GameSetting.GameScreenWidth/2+tempx-(width-40*GameConfig.f_zoom)/2+40*GameConfig.f_zoom-3, i*gap+(tempy-20*GameConfig.f_zoom)+5*GameConfig.f_zoom, null, 3, null);
			if (i==moneybitmap.length-1) {
				// On a new record, i_red steps by 50 and bounces between 0 and 255 (255, 205, … 5,
				// then clamped to 0, then rising), tinting only the last number.
				if (B_changecolor!=0) {
					paint.setColorFilter(new ColorMatrixColorFilter(colorChange.getColorMatrix()));
					colorChange.setRed(i_red);
					if (B_changecolor==1) {
						i_red-=50;
						if (i_red<0) {
							i_red=0;
							B_changecolor=2;
						}
					}else if(B_changecolor==2){
						i_red+=50;
						if (i_red>255) {
							i_red=255;
							B_changecolor=1;
						}
					}
				}
			}
			GameLibrary.DrawNumber(canvas, numbitmap, GameSetting.GameScreenWidth / 2 + tempx+20*GameConfig.f_zoom, i * gap + (tempy-20*GameConfig.f_zoom), chars, "" + numberdate[i], paint, (byte) 1, 0.0f);
		}
		
		
		
	}

	/**
	 * Gamble screens draw two fixed rows and return. Other screens draw the rows in list order,
	 * moving tempy down by two gaps per row, and each star takes the y of its row.
	 */
	private void drawLv(Canvas canvas) {
		if (titlewordbitmap != null && B_type != GambleGameOver) {
			GameLibrary.DrawBitmap(canvas, titlewordbitmap, GameSetting.GameScreenWidth / 2, y - height / 2, null, 4, null);
		}
		
		float tempy=y-40*GameConfig.f_zoom;
		
		if (B_type == GambleGameOver) {
			int gap = (int)(moneybitmap[0].getHeight()+70*GameConfig.f_zoom);
			for (int k = 0; k < moneybitmap.length; k++) {
				//画标题
				GameLibrary.DrawBitmap(canvas, moneybitmap[k], GameSetting.GameScreenWidth / 2 - (width - 80*GameConfig.f_zoom) / 2, tempy - 30*GameConfig.f_zoom + (B_type == GambleGameOver?1:2)*gap*k, null, 1, null);
				//画图标
				GameLibrary.DrawBitmap(canvas, iconbitmap[0], GameSetting.GameScreenWidth / 2 + width / 2 - 25*GameConfig.f_zoom-iconbitmap[0].getWidth(), tempy - 30*GameConfig.f_zoom + 7*GameConfig.f_zoom + (B_type == GambleGameOver?1:2)*gap*k, null, 6, null);

			}
			int tempnum = 4;
			if (B_type == GambleGameOver) {
				tempnum = 2;
			}
			// Inside this branch B_type is always GambleGameOver, so tempnum becomes 2: the money
			// earned (i_money) and then the total money from GameData.
			for (int k = 0; k < tempnum; k++) {
				int num = i_money;
				if (B_type == GambleGameOver) {
					switch (k) {
					case 1:
						num = (GameData.getMoney());
						break;
					}
				}else {
					switch (k) {
					case 0:
						break;
					case 1:
						num = i_gem;
						break;
					case 2:
						num = GameData.getMoney();
						break;
					case 3:
						num = GameData.getGem();
						break;
					}
				}
				GameLibrary.DrawNumber(canvas, numbitmap, GameSetting.GameScreenWidth / 2 + width / 2-60*GameConfig.f_zoom-iconbitmap[0].getWidth(), gap*k+(tempy-30*GameConfig.f_zoom), chars, num+"", null, (byte) 3, 0.0f);
			}
			return ;
		}
		else if (B_type == LevelClear) {
			tempy-=80*GameConfig.f_zoom;
		}else if (B_type == LevelFail) {
			GameLibrary.DrawBitmap(canvas, pic[0], GameSetting.GameScreenWidth/2, tempy-50*GameConfig.f_zoom, null, 4, null);
			tempy=y+70*GameConfig.f_zoom;
		}
		
		int gap=(int) (iconbitmap[0].getHeight()+5*GameConfig.f_zoom);
		//画L1-1 得分
		for (int i = 0; i < list.length; i++) {
			switch (list[i]) {
			case State_Collet:
				//收集钱和加里
				GameLibrary.DrawBitmap(canvas, moneybitmap[i], GameSetting.GameScreenWidth/2-width/2+40*GameConfig.f_zoom, tempy - 30*GameConfig.f_zoom+(B_type == GambleGameOver?1:2)*gap*i, null, 1, null);
				//显示收集数值,白菜,加里
				for (int k = 0; k < 2; k++) {
					int num;
					if (k == 0) {
						num=GameData.getMoney();
					}else {
						num=GameData.getGem();
					}
					GameLibrary.DrawBitmap(canvas, iconbitmap[k], GameSetting.GameScreenWidth/2+width/2-iconbitmap[0].getWidth()*2, gap*k+(tempy-26*GameConfig.f_zoom), null, 1,null);
					GameLibrary.DrawNumber(canvas, numbitmap, GameSetting.GameScreenWidth/2+width/2-iconbitmap[0].getWidth()*2-5*GameConfig.f_zoom, gap*k+(tempy-28*GameConfig.f_zoom), chars, num+"", null, (byte) 3, -5.0f);
				}
				
				tempy+=gap*2;
				break;
			case State_Hitrate:
				//命中率
				GameLibrary.DrawBitmap(canvas, moneybitmap[i], GameSetting.GameScreenWidth/2-width/2+40*GameConfig.f_zoom, tempy, null, 1, null);
				GameLibrary.DrawNumber(canvas, numbitmap, GameSetting.GameScreenWidth/2+width/2-iconbitmap[0].getWidth()*2-50*GameConfig.f_zoom, tempy, chars, i_hitrate+"", null, (byte) 3, -5.0f);
				GameLibrary.DrawBitmap(canvas, percentbitmap , GameSetting.GameScreenWidth/2+width/2-iconbitmap[0].getWidth()*2-55*GameConfig.f_zoom, tempy+5*GameConfig.f_zoom, null, 1, null);
				if (B_type==LevelClear) {
					star[0].y = (int) (tempy-25*GameConfig.f_zoom);
				}
				tempy+=gap*2;
				break;
			case State_Defscore:
				//主角HP
				Matrix matrix = new Matrix();
				matrix.setScale(0.8f, 0.8f, 0, moneybitmap[i].getHeight());
				GameLibrary.DrawBitmap(canvas, moneybitmap[i], GameSetting.GameScreenWidth / 2 - width / 2+40*GameConfig.f_zoom, tempy + 8*GameConfig.f_zoom, matrix, 1, null);
				GameLibrary.DrawNumber(canvas, numbitmap, GameSetting.GameScreenWidth/2+width/2-iconbitmap[0].getWidth()*2-50*GameConfig.f_zoom, tempy, chars, i_def+"", null, (byte) 3, -5.0f);
				GameLibrary.DrawBitmap(canvas, percentbitmap , GameSetting.GameScreenWidth/2+width/2-iconbitmap[0].getWidth()*2-55*GameConfig.f_zoom, tempy+5*GameConfig.f_zoom, null, 1, null);
				if (B_type==LevelClear) {
					star[1].y = (int) (tempy-25*GameConfig.f_zoom);
				}
				tempy+=gap*2;
				break;
			case State_Time:
				//时间
				int m=i_gametime/60;
				int s=(i_gametime-60*m);
				String Text="0"+m+":"+((s<10)?("0"+s):s);
				GameLibrary.DrawBitmap(canvas, moneybitmap[i], GameSetting.GameScreenWidth/2-width/2+40*GameConfig.f_zoom, tempy, null, 1, null);
				GameLibrary.DrawNumber(canvas, numbitmap, GameSetting.GameScreenWidth/2+width/2-iconbitmap[0].getWidth()-50*GameConfig.f_zoom, tempy, chars, Text, null, (byte) 3, 0.0f);
				if (B_type==LevelClear) {
					star[2].y = (int) (tempy-25*GameConfig.f_zoom);
				}
				break;
			}
		}
		

		
		// The empty frame pic[0] is always drawn; the filled star pic[1] is drawn scaled only once
		// B_State is above 0.
		if (B_type == LevelClear) {
			Matrix matrix = new Matrix();
			for (int i = 0; i < star.length; i++) {
				GameLibrary.DrawBitmap(canvas, pic[0], star[i].x, star[i].y, null, 4, null);
				if (star[i].B_State > 0) {
					matrix.setScale(star[i].scale, star[i].scale, pic[1].getWidth()/2, pic[1].getHeight()/2);
					GameLibrary.DrawBitmap(canvas, pic[1], star[i].x, star[i].y, matrix, 4, null);
					matrix.reset();
				}
			}
		}
		
	}

	/**
	 * Advances one frame: effects on a clear, the slide-in, the settlement, then the slide-out and
	 * the module change, and finally keeps the buttons attached to the panel.
	 */
	public void run() {
		if (B_type == LevelClear) {
			//随机烟花 
			if (B_yanhuanum < 10) {
				if (B_yanhuatime > 5) {
					//限制数量
					B_yanhuanum++;
					GameMedia.playSound(R.raw.shock, 0);
					GameYanHua.addyanhua(-1, 60,
							GameLibrary.getIntRandom(0,GameSetting.GameScreenWidth),
							GameLibrary.getIntRandom(0,GameSetting.GameScreenHeight),
							(int) (30*GameConfig.f_zoom), (int) (30 * GameConfig.f_zoom), 20, false);
					B_yanhuatime=0;
				}else {
					B_yanhuatime++;
				}
			}
			//星星
			if(GameStageWait.B_mode != GameStageWait.Gamble){
				effectManager.logic();
				logicstar();
			}

		}
		
		// speed starts at 0 and grows by 15 each frame, so the panel speeds up; it snaps to aimy
		// and speed is reset to 50·zoom for the slide-out.
		if (ModuleState==0) {
			y -= speed;
			speed+=15;
			if (y<aimy) {
				y=aimy;
				speed=(int) (50*GameConfig.f_zoom);
				ModuleState=1;
			}
		}else if (ModuleState==1) {
			if(WeaponUnlock!=-1){
				WeaponUnlock=-1;
				tipweaponunlock=1;
				GameManager.ChangeModule(new GameTip(GameTip.WeaponUnlock, GameSetting.GameScreenWidth/2, GameSetting.GameScreenHeight/2+20, 4));
			}else if (tiplvunlock==0&&tipweaponunlock==0) {
					if (b_first) {
						if (GameStageWait.B_mode==GameStageWait.Survival) {
							//挑战模式
							if (i_highscore<numberdate[4]) {
								i_highscore=numberdate[4];
								GameRecord.saveGame("highscore",this);
							}
							b_first=false;
						}else {
							// The count-down starts once i_time frames add up to at least one
							// second; for example, with a sleep time of 50 ms it starts after 20
							// frames.
							if (i_time*GameConfig.getSleepTime()/1000>=1) {
								if (i_gem>0) {
									int temp=getDec(i_gem);
									i_gem-=temp;
									GameData.addgem(temp);
								}
								if (i_money>0) {
									int temp=getDec(i_money);
									i_money-=temp;
									GameData.addmoney(temp);
								}
								if (i_gem!=0||i_money!=0) {
									GameMedia.playSound(R.raw.result, 0);
								}
							}else {
								i_time++;
							}
							// When both counts reach 0, it refreshes achievements, stores the best
							// star count, unlocks the next level or map, and sets which map view
							// to return to.
							if(i_gem==0&&i_money==0){
								//白菜,加里成就
								GameData.addAchnum(GameData.AchID_FYDNCZ, -GameData.GetAchState(GameData.AchID_FYDNCZ, 2));
								GameData.addAchnum(GameData.AchID_FYDNCZ, GameData.getMoney());
								GameData.addAchnum(10, -GameData.GetAchState(10, 2));
								GameData.addAchnum(10, GameData.i_htccoin);
								if (GameStageWait.B_mode != GameStageWait.Survival && (B_type == LevelClear || B_type == GambleGameOver)) {
									// Slot 2 keeps the best star count and slot 1 = 1 marks a
									// level as unlocked.
									if (GameData.RecordData[GameData.B_MapSelect][GameData.B_selectlv][2] < starnum) {
										GameData.RecordData[GameData.B_MapSelect][GameData.B_selectlv][2] = (short) starnum;
									}
									
									// On the last level of a map, the next map's first level is
									// unlocked; on the last map, b_GameWin sends the slide-out to
									// the story instead.
									if (GameData.B_selectlv == GameData.RecordData[GameData.B_MapSelect].length - 1) {
										GameMap2.MapID = 0;
										GameMap2.MapID_select = GameData.B_MapSelect;
										
										if (GameData.B_MapSelect < (GameData.RecordData.length - 1)) {
											GameData.B_MapSelect++;
											GameData.RecordData[GameData.B_MapSelect][0][1] = 1;
										}else {
											b_GameWin = true;
										}
									}else {
										if (GameData.RecordData[GameData.B_MapSelect][GameData.B_selectlv + 1][1] != 1) {
											GameData.RecordData[GameData.B_MapSelect][GameData.B_selectlv + 1][1] = 1;
										}
										GameMap2.MapID = 1;
										GameMap2.MapID_select = GameData.B_MapSelect;
									}
								}else {
									GameMap2.MapID = 1;
									GameMap2.MapID_select = GameData.B_MapSelect;
								}
								b_first=false;
							}
						}
					}
					
					// Claims one pending achievement per frame; once none is left, key and touch
					// input are turned back on.
					if (!b_first) {
						int get=GameData.GetisAchunlock();//成就
						if (get!=-1) {//有可领取的达成
							GameData.unlockAch(get);
							
						}else {
							if (!GameManager.getCanTouchKeyDown()) {
								GameManager.setCanKeyDown(true);
								GameManager.setCanTouchKeyDown(true);
							}
						}
					}
					
					if (!b_save&&!b_first) {//只保存一次
						new GameData().saveGame();
						b_save=true;
					}
					
			}
			
		}else if (ModuleState==2||ModuleState==3||ModuleState==4) {
			//界面移出
			y+=speed;
			speed-=15*GameConfig.f_zoom;
			if (y<-GameSetting.GameScreenHeight) {
				y=-GameSetting.GameScreenHeight;
				if (b_GameWin) {
					GameManager.forbidModule(new GameShowStroy(1));
				}else {
					if (ModuleState==2) {
						//进入下一关
						GameStageWait.B_mode=GameStageWait.Quest;
						GameData.B_selectlv++;
						GameManager.ResetToRunModule(new GameMainModule());
					}else if(ModuleState==3){
						//再来一次
						GameData.B_MapSelect=temp_B_MapSelect;
						GameManager.ResetToRunModule(new GameMainModule());
						
					}else if(ModuleState==4){
						//返回地图
						GameBegin2.gotoGamemap2=true;
						GameManager.ResetToRunModule(new GameBegin2());
					}
				}
				GameMedia.playSound(R.raw.stageon, 0);
			}
		}
		// Buttons follow the panel's y each frame, so they slide with it.
		for (int j = 0; j < gButton.length; j++) {
			gButton[j].y=(int) (y+height/2-30*GameConfig.f_zoom);
		}
	}

	
	/**
	 * Star states: -1 starts the star and spawns a star effect, and 1 grows the star by 0.2 per
	 * frame. Example: 0.1 → 0.3 → 0.5 → 0.7 → 0.9 → 1.1, then it is clamped to 1 and set to state
	 * 2.
	 */
	private void logicstar(){
		if (ModuleState==1) {
			for (int i = 0; i < star.length; i++) {
				// -1: 等待弹出  1: 放大中  2: 完成
				if (star[i].B_State == -1) {
					star[i].B_State = 1;
					effectManager.addStarEffect(null, 2, 2, star[i].x, star[i].y, (int) (60*GameConfig.f_zoom));
				}else if(star[i].B_State == 1){
					if (star[i].scale >= 1) {
						star[i].scale = 1;
						star[i].B_State = 2;
					}else {
						star[i].scale += 0.2f;
					}
				}
			}
		}
	}
	
	/**
	 * Amount moved per frame. Examples: 250 → 26; 20 → 3; 15 → 1, since 15/10 = 1 is not above 1.
	 */
	private int getDec(int num) {
		return num/10>1?(num/10+1):1;
	}

	/**
	 * Only one int is stored; loadfile and writefile must keep the same order and type.
	 */
	@Override
	public void loadfile(ObjectInputStream ois) throws Exception {
		i_highscore = ois.readInt();
	}

	@Override
	public void writefile(ObjectOutputStream oos) throws Exception {
		oos.writeInt(i_highscore);
	}
}
