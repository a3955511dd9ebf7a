package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

import java.util.ArrayList;
import java.util.Iterator;

public class GameUnit extends com.socoGameEngine.Module{

	public boolean b_begin;		//游戏开始
	
	private byte GameState;	//游戏状态 0：正常 1：结束
	
	//是否最后一波
	private byte B_lastwave;
	
	static int B_yanhuatime = -1;
	
	Bitmap[] liwubitmap;
	
	
	Bitmap[] itemhtcBitmap;
	
	Bitmap[] itemcoinBitmap;
	
	int i_gametime;
	int i_GameTimeLimit;
	ArrayList<Unit> units;
	ArrayList<DrawBullet> drawBullets;
	ArrayList<DropMoney> DropMoney;
	ArrayList<GambleDropMoney> gambledrop;
	ArrayList<ReEnemy> reEnemyUnits;
	static GameUnit instance;
	ShootBase shootBase;
	private boolean b_dropweapon;										//掉落了武器
	ObjectUnit root[];	//建筑物
	EffectManager effectManager;
	PlayerUnit[] SpecialplayerUnit;
	
	//赌博系统
	Bitmap[] GambleBitmap;
	public byte B_GambleSpeedState;									//赌博的时候改速状态
	private int i_GambleSpeedtime;									//速度改变的时间
	public byte i_weaponunlock;										//武器解锁
	private Bitmap weaponunlockbitmap[];							//武器解锁的图
	public byte B_automoney;											//自动吸附金币
	int i_money;
	int i_gem;
	int i_hitrate;
	private int i_aimmoney;
	int i_hitnum;
	int i_hitratenum;
	Bitmap[][] wingbitmap;
	GambleRefresh[] gamblerefresh;
	private float i_gambletime;
	private float i_gambletimelimit;
	private int B_gamblestate;
	int survivalscore;
	private int bossnumber;
	private int monnumber;
	int moneynum;
	public int i_totalhpMax;																//总人数血量
	int i_totalhp;
	byte baoshidaoju2;
	
	@Override
	public void run() {
		// Hit rate as a percentage, capped at 100.
		i_hitrate = (int)GameLibrary.getPercent(i_hitnum, 100.0F, i_hitratenum);
		i_hitrate = Math.min(100, i_hitrate);
		i_gametime++;
		if(baoshidaoju2 > 0){
			baoshidaoju2--;
		}
		enemynumlogic();
		// On the first gamble-mode frame the intro tip is raised and the rest of the frame is
		// skipped once. B_gamblestate 1 keeps this from repeating.
		if(GameStageWait.B_mode == 3 && B_gamblestate == 0){
			GameManager.forbidModule(new GameTip(GameStageWait.B_gamblemode+6,GameSetting.GameScreenWidth/2,GameSetting.GameScreenHeight/2,4));
			B_gamblestate = 1;
			return;
		}
		
		keylogic();

		if(shootBase.B_canpressed == 0){
			if(shootBase.tempmove[0] != shootBase.move[0] || shootBase.tempmove[1] != shootBase.move[1]){
				shootBase.move(shootBase.move[0], shootBase.move[1]);
				
				shootBase.tempmove[0] = shootBase.move[0];
				shootBase.tempmove[1] = shootBase.move[1];
			}
		}
		
		bulletlogic();

		if(shootBase!=null){shootBase.run();}
		
		itemframelogic();
		
		if(GameStageWait.B_mode == 3){
			Gameblerun();
		}else{
			ScriptRun();
		}
		
		refreshEnemylogic();
		
		for(int i = 0;i<SpecialplayerUnit.length;i++){
			SpecialplayerUnit[i].logic();
		}
		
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
		
		// Bullets are advanced a second time in the same frame, after the speed recovery and
		// auto-collect steps. Removing either call changes bullet speed and hit timing.
		bulletlogic();
		
		// Each unit is hit-tested against touches before it runs its own logic. Units added during
		// this frame wait for the next one, because j was taken before the loop.
		for(int i = 0;i<j;i++){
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
				// A unit with B_exist 0 is dropped here. On boss-mode stages (B_mode 1) it is
				// first tallied as a boss or monster kill and its survival score is added. j is
				// re-read after each removal so the loop bound follows the shrinking list.
				units.remove(_Unit);
				j = units.size();
				}
			}
		if(GameStageWait.B_mode != 3){ DropMoneylogic(); }else{GambleDropMoneylogic();}

		if(GameState == 0){
			if(b_boss){
				GameMedia.playMusic(R.raw.boss, true,!GameManager.b_GamePause);
			}else{
				GameMedia.playMusic(R.raw.bg0, true,!GameManager.b_GamePause);
			}
		}
		
		PlayerUnit playerUnit = getPlayerUnit((byte)4);
		
		if(playerUnit == null && shootBase.B_reload==1 && (shootBase.pad.getState() == 0||shootBase.pad.getState() == 2)){
			shootBasereload();
			shootBase.B_reload=0;
		}else if(shootBase.B_reload ==1 && playerUnit != null && shootBase.pad.getState() == 0){
			shootBase.pad.setState((byte)2);
			shootBase.B_ReloadState = 1;
			shootBase.refreshrope();
			shootBase.B_reload=0;
		}
		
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
				
				// The stage ends only when the scan reaches the last unit without meeting an enemy
				// or an open dialog. With no units at all, the loop body never runs and the stage
				// does not end here.
				if(i == j-1){
					if(GameStageWait.B_mode != 3){
						GameState = 1;
						// The last argument is the remaining time in seconds. For example, with a
						// 40 ms sleep, a 120 limit and 1500 frames, the result is 120 -
						// 1500*40/1000 = 60.
						GameManager.forbidModule(new GameStage(0,StageEnemy,i_money,i_gem,i_hitrate,
								(int)GameLibrary.getPercent(i_totalhp,100.0F,i_totalhpMax),i_GameTimeLimit-i_gametime*GameConfig.getSleepTime()/1000));
					}
				}
			}
		}
		// b_begin becomes true after the first frame that runs the full logic.
		if(!b_begin){
			b_begin = true;
		}


	}
	
	//敌方数量逻辑
	int enemynum;
	private void enemynumlogic() {
	}

	//赌博跑的逻辑
	private void Gameblerun() {
		refreshGamble();
		
		if(B_GambleSpeedState != 0){
			i_GambleSpeedtime++;
			int timelimit = 5;
			if(B_GambleSpeedState == 99){
				timelimit = 4;
			}
			// Frames are converted to seconds with the sleep time. Speed state 99 lasts 4 s and
			// the others last 5 s; at 50 ms per frame that is 80 or 100 frames.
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
				// Early end is reached only if no unit of type 0 is found before the last one. An
				// empty unit list never ends early, only by the time limit.
				if(i==j-1){
					gambleover = true;
				}
			}
		}
		
		i_gambletime++;
		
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
		for(int i = 0;i<j;i++){
			DrawBullet _drawBullet = drawBullets.get(i);
			if(_drawBullet.B_exist == 0){
				drawBullets.remove(_drawBullet);
				j =drawBullets.size();
			}
		}
	}

	short [] StageEnemy;

	int coinx,coiny;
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
				if(_gambleDropMoney.money.charAt(0) != '*'){
					// A leading '+' is removed so that only digits and an optional '-' reach
					// parseInt. Strings starting with '*' take the doubling branch instead.
					if(_gambleDropMoney.money.charAt(0) == '+'){_gambleDropMoney.money = _gambleDropMoney.money.substring(1,_gambleDropMoney.money.length());}
					
					i_aimmoney += Integer.parseInt(_gambleDropMoney.money);
					
					// The running total is kept within 0 to 9999. For example, 9990 plus "+25"
					// gives 9999, and 30 plus "-50" gives 0.
					i_aimmoney = Math.max(0, Math.min(9999, i_aimmoney));
					
				}else{
					i_aimmoney *= 2;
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
		// Elapsed gamble time in seconds, used against each entry's appear time and refresh
		// interval.
		float time = (i_gambletime)*GameConfig.getSleepTime()/1000f;
		for(int i = 0;i<gamblerefresh.length;i++){
			boolean _refresh = false;
			// An entry first appears once its start time has passed. After that it queues a new
			// enemy each time its own counter reaches the refresh limit, and the counter then
			// restarts.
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
		
		int tempwidth = GambleBitmap[_gambleRefresh.B_kind-90].getWidth();
		int tempheight = GambleBitmap[_gambleRefresh.B_kind-90].getWidth();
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
		
		// Spawns just beyond the right edge by the wing and half body width. Direction 0 uses the
		// mirror position past the left edge.
		float fX=GameSetting.GameScreenWidth+wingx+tempwidth/2;
		// Height is a third of the screen, or a fifth for location 2, with a zoom-scaled jitter of
		// ±25.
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
			for (int k = 0; k < _dropMoney.num; k++) {	//按配置掉落数量生成物品
				ItemUse itemUse = new ItemUse(_dropMoney.kind, _dropMoney.x, _dropMoney.y, 
						_dropMoney.w, _dropMoney.h, (int)_dropMoney.aimy,_dropMoney.value);
				int r = GameLibrary.getIntRandom(10, 20);
				// Drops scatter 10 to 20 away at 270° ± up to 60°. The side is chosen by the
				// parity of the drop entry index, not the item.
				int angle = GameLibrary.getIntRandom(0, 60) * (i % 2 == 0 ? -1 : 1) + 270;
				
				int aimx = (int)(_dropMoney.x + GameLibrary.cos(angle, r));
				// The target x is clamped to the screen width.
				if(aimx>GameSetting.GameScreenWidth){aimx=GameSetting.GameScreenWidth;}
				if(aimx<0){aimx=0;}
				
				itemUse.initAim(aimx, (int)_dropMoney.y);
				units.add(itemUse);
			}
			// The count is zeroed after expansion, so the second loop removes every entry handled
			// in the first.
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
			// At most one queued enemy is spawned per frame. The loop breaks right after the list
			// removal, so the iterator is never advanced after it.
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
		
		instance.effectManager.addEffect(unit, 2, unit.f_x, unit.f_y-unit.i_height/2);
		
		float tempy = eUnit.f_orgy;

		if(eUnit.TornadoState == 2){
			tempy = eUnit.TornadoUnit.f_y;
		}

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
			
			// An empty string means no money drop, as for the speed kinds 97 to 99.
			if(!moneyString.equals("")){
				// Only a leading '-' plays the losing sound; "+" and "*2" play the reward sound.
				if(moneyString.charAt(0)!='-'){
					GameMedia.playSound(R.raw.gamblereward, 0);
				}else{
					GameMedia.playSound(R.raw.gamblelose, 0);
				}
				
				gambledrop.add(new GambleDropMoney(coinx,coiny,eUnit.f_x,tempy,moneyString));
			}
		}else if (GameStageWait.B_mode != 1){
			
		// The weapon-unlock card drops once, from a kill on the last wave that leaves no enemies
		// counted.
		if(!b_dropweapon && i_weaponunlock != -1 && B_lastwave == 1 && enemynum == 0){
			DropMoney.add(
					new DropMoney(17,unit.f_x,tempy-unit.i_height/2,
			weaponunlockbitmap[0].getWidth()/1, weaponunlockbitmap[0].getHeight()/1,
			tempy, 0, 1));
			b_dropweapon = true;
			GameMedia.playSound(R.raw.kapian, 0);
		}
		
		if(!eUnit.b_issummon){
			//物包只在第一次循环中检查
			boolean temp = true;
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
				
				// Rate 0 always passes the threshold check, so kind 0 in mode 2 always drops.
				if(eUnit.getKind() ==0 && GameStageWait.B_mode == 2){
					Rate = 0;
				}
				
				// Rate 1001 is above any random value from 0 to 1000. In mode 2, kind-1 entries
				// drop only if their threshold is at least 1001.
				if(EnemyData.dropitem[eUnit.B_realkind][i][0] == 1 && GameStageWait.B_mode == 2){
					Rate = 1001;
				}
				
				if(temp){
					temp = false;
					for(int k = 0;k<GameData.B_wubao.length;k++){
						if(GameData.B_wubao[k]>0){
							if(GameData.B_wubaolv[k][0]==GameData.B_MapSelect && GameData.B_wubaolv[k][1]==GameData.B_selectlv){
								GameData.B_wubao[k]--;
								// A counter reaching zero is set to -1 so it is skipped from then
								// on. The gift drop and the fireworks timer start only at that
								// point.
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
						
						// The MapID1_1 flag forces one drop of 5 items, then is cleared so this
						// happens only once.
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
			if(shootBase.getState() == 0){
				PlayerUnit playerUnit = instance.getQueuePlayer(0);
				if(playerUnit!=null){
					// Reloads of kinds 8 and 6 do not add to i_hitratenum.
					if(playerUnit.B_realkind != 8 && playerUnit.B_realkind != 6)
					i_hitratenum++;
					instance.reloadPlayer(playerUnit);
				}
				// The first queue slot is cleared even when no queued player was found.
				instance.QueueList[0] = 0;
			}
	}
}
