/*
 * Runs the per-tick life of one field item as a Unit: coin, gem, Htc4 and wubao pickups plus kinds
 * 30 and up, mines, thunder bombs, the tornado, burned ground, scarecrow attacks, vaccine and
 * recover sparkles, and the weapon-unlock icon. The constructor sets kind-specific speed, scale
 * and sort key through initdamage and initspecial. Pickups are then given a landing point with
 * initAim and switched to collection with initTouch. Each logic call dispatches on kind: move()
 * drives the drop arc and the spiral into the collection point, while B_frame (read by getFrame),
 * alpha and B_exist (0 removed, 2 fading) are advanced. Totals and flags live in GameUnit.instance
 * and GameData, which logic updates when an item is collected.
 */
package com.fentera.growaway_mm2;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

/**
 * 道具使用类
 */
public class ItemUse extends Unit {

	/**
	 * Starts false for mines and the tornado. logic turns it on once a mine arms, keeps it on only
	 * while the tornado is on screen, and uses it to retrigger the scarecrow swing.
	 */
	boolean b_iseffect = true;
	int tileindex = -1;
	/**
	 * Tick counter that each kind uses differently: mine arming, frame pacing for tornado, recover
	 * and vaccine, and lifetime for burned ground, scarecrow and pickups in move().
	 */
	int i_time = 0;
	byte B_isground = 0; // 是否为脚下的项目 0非脚下，1为地上+，2为地上-
	byte B_disappearstate = 0;// 0为未消失状态，1为消失状态
	byte B_istouch = 0;
	/**
	 * Landing point of the drop arc, replaced by the collection point in initTouch.
	 */
	float f_aimx = 0, f_aimy = 0;
	/**
	 * f_r holds the remaining horizontal gap during the arc, the spiral radius after a touch, and
	 * the orbit radius for the vaccine.
	 */
	float f_initx = 0, f_inity = 0, f_r = 0;
	/**
	 * Horizontal arc speed: initAim sets it to a third of the absolute f_speed, and move() lowers
	 * it by 2 per tick down to 1.
	 */
	private float f_movespeed;
	/**
	 * Distance to the aim point when the arc or spiral started, used as the scale for the sort-key
	 * offset in move().
	 */
	private float f_rlimit;
	int i_num = 0; // 收集时数量
	byte[] frame = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3 };
	byte[] scarecrowframe = { 0, 1, 2, 1, 0, 1, 2, 1 };
	public int i_shinealpha = 86; // 光效的透明值
	private int B_frametime;
	private int i_effectime;
	public boolean b_showover;
	/**
	 * Row 0 is the single vaccine frame; row 1 is the five-frame recover sparkle.
	 */
	byte[][] recover = { { 0 }, { 0, 1, 2, 3, 4 } };
	/**
	 * Paces looping sounds: wind for the tornado and the repeated recover sound for the vaccine.
	 */
	private int i_soundtime;
	/**
	 * Makes the vaccine play its sound on its first tick instead of waiting a second.
	 */
	private boolean b_first;
	/**
	 * Guards the moneynum decrement so each money item lowers the count once.
	 */
	private boolean b_moneyresult;
	/**
	 * Set once the touched weapon-unlock icon has grown to full scale, which stops further growth.
	 */
	public boolean b_move;

	/**
	 * For coin, gem, Htc4 and wubao, the isground argument is the collected amount, not a ground
	 * flag, and each such item adds one to moneynum, which logic takes back when the item
	 * disappears. The vaccine orbits its spawn point with radius 70*f_zoom, starting at 145
	 * degrees and turning f_speed degrees per tick.
	 */
	public ItemUse(int kind, float x, float y, int width, int height,
			int _tileindex, int isground) {
		super(kind, x, y, width, height);
		if (kind == ItemData.Item_Mines || kind == ItemData.Item_Tornado) {
			b_iseffect = false;
		}
		setType(Unit.Item);
		if (kind == ItemData.Item_Coin || kind == ItemData.Item_Gem || kind == ItemData.Item_Htc4 || kind == ItemData.Item_wubao) {
			i_num = isground;
			B_isground = 0;
			GameUnit.instance.moneynum++;
		} else {
			B_isground = (byte) isground;
		}
		colorChange = new ColorChange();
		initdamage();
		// Must be set before initspecial, which copies tileindex into the pickup sort key.
		tileindex = _tileindex;
		initspecial();
		if (kind == ItemData.Item_Vaccine) {
			initx = x;
			inity = y;
			f_angle = 145;
			f_r = 70 * GameConfig.f_zoom;
			f_speed = 5 * GameConfig.f_zoom;
			b_first = true;
		}
	}

	/** 初始化目标点xy */
	public void initAim(int aimx, int aimy) {
		// Sets up the drop arc toward the aim point. With f_zoom 1 a coin starts with f_speed -15,
		// so f_movespeed is 5; move() subtracts 2 before each use, giving 3 on the first tick and
		// 1 on every later tick.
		f_aimx = aimx;
		f_aimy = aimy;
		f_angle = GameLibrary.getAngle(f_aimx, f_aimy, f_x, f_y);
		f_rlimit = GameLibrary.sqrtValue(f_aimx, f_aimy, f_x, f_y);
		f_r = Math.abs(f_x - f_aimx);
		f_movespeed = Math.abs(f_speed / 3);
	}

	/** 初始化道具的特殊属性 */
	private void initspecial() {
		// The tornado spawns fully off the right edge: at scale 3, half its width is 1.5*i_width,
		// which is added to the screen width. Pickups get a negative f_speed so move() first
		// carries them upward, and every kind from 30 up gets the same pickup setup after the
		// switch. The weapon-unlock icon starts at scale 0.1 and grows in logic.
		switch (getKind()) {
		case ItemData.Item_ThunderBomb:
		case ItemData.Item_Mines:
			B_hyper = 2;
			setSpeed(30 * GameConfig.f_zoom);
			break;
		case ItemData.Item_Tornado:
			setSpeed(5 * GameConfig.f_zoom);
			f_scalex = 3;
			f_scaley = 3;
			alpha = 200;
			f_x = GameSetting.GameScreenWidth + f_scalex * i_width / 2f;
			break;
		case ItemData.Item_Htc4:
		case ItemData.Item_wubao:
		case ItemData.Item_Coin:
		case ItemData.Item_Gem:
			f_sortkeyword = tileindex;
			f_speed = -15 * GameConfig.f_zoom;
			break;
		case ItemData.Item_weaponUnlock:
			f_scalex = 0.1f;
			f_scaley = 0.1f;
			f_speed = 30 * GameConfig.f_zoom;
			B_isground = 2;
			break;
		default:
			break;
		}
		if(getKind()>=30) {
			f_sortkeyword = tileindex;
			f_speed = -15 * GameConfig.f_zoom;
		}
	}

	/** 初始化攻击值 */
	public void initdamage() {
		// Kinds past the end of ItemData.damage keep their current i_damage.
		if (getKind() > ItemData.damage.length - 1)
			return;
		i_damage = ItemData.damage[getKind()];
	}

	@Override
	public void initAtk(byte type, Unit unit) {

	}

	@Override
	public void initHurt(Unit unit) {

	}

	@Override
	public void initDie(byte type) {
		// Removes the item at once, without the alpha fade used in logic.
		B_exist = 0;
	}

	/** 点击收取，向目标点飞去 */
	public void initTouch(int x, int y) {
		// Turns the item from its arc into a spiral toward the given point for collection. f_speed
		// is 20 unscaled, except for the weapon-unlock icon, which uses 20*f_zoom and also sets
		// B_showweapon to 3 when b_showover is set, starting the reveal fade.
		f_aimx = x;
		f_aimy = y;
		f_speed = 20;
		B_istouch = 1;
		if (getKind() == ItemData.Item_weaponUnlock) {
			f_speed = 20 * GameConfig.f_zoom;
			GameUnit.instance.B_automoney = 1;
			if (b_showover) {
				GameUnit.instance.B_showweapon = 3;
			}
		}
		// Converts the position to polar form around the aim point and rebuilds f_x and f_y from
		// it, so the spiral in move() continues from the same formula.
		f_r = GameLibrary.sqrtValue(f_x, f_y, f_aimx, f_aimy);
		f_rlimit = f_r;
		f_angle = GameLibrary.getAngle(f_aimx, f_aimy, f_x, f_y);
		f_x = f_aimx + GameLibrary.cos(f_angle, f_r);
		f_y = f_aimy + GameLibrary.sin(f_angle, f_r);
	}

	@Override
	public void logic() {
		// Once move() reports arrival, an item of kind 30 or higher goes into the first B_equitem
		// slot whose id is -2, stored as kind minus 30 with count 1. The 1400 score is added even
		// if no slot is free.
		if(getKind()>=30) {
			if(move()){
				for(int i=0;i<GameData.B_equitem.length;i++) {
					if(GameData.B_equitem[i][0]==-2) {
						GameData.B_equitem[i][0]=(byte)(getKind()-30);
						GameData.B_equitem[i][1]=1;
						break;
					}
				}
				GameUnit.instance.survivalscore+=1400;
			}
		}
		switch (getKind()) {
		case ItemData.Item_Mines:
			if (B_frame == 0) {
				i_time++;
				if (i_time * GameConfig.getSleepTime() >= 1000) {
					// Item_Mines stays on frame 0 with no effect until about one second of ticks
					// has passed, then switches to frame 1, turns its effect on and plays the
					// sound once, because i_time is reset and B_frame is no longer 0.
					B_frame = 1;
					i_time = 0;
					b_iseffect = true;
					GameMedia
							.playSound(R.raw.stageon, 0);
				}
			}
			break;
		case ItemData.Item_Tornado:
			// The tornado drifts left by its speed each tick and is removed, clearing
			// B_ItemTornado, once its scaled right edge passes x 0.
			f_x -= getSpeed();
			if ((f_x + i_width * f_scalex / 2f) <= 0) {
				B_exist = 0;
				GameUnit.instance.B_ItemTornado = 0;
			}
			if (f_x >= i_width * f_scalex / 2f
					&& f_x <= GameSetting.GameScreenWidth) {
				b_iseffect = true;
			} else {
				b_iseffect = false;
			}
			// i_time runs from 0 to 3, so every fourth tick the frame steps through 0, 1, 2 and a
			// screen shake starts; the wind sound repeats every 16 ticks.
			if (i_time > 2) {
				GameMainModule.initShock((byte) 3);
				i_time = 0;
				B_frame++;
				if (B_frame > 2) {
					B_frame = 0;
				}
			} else {
				i_time++;
			}
			i_soundtime++;
			if(i_soundtime>15) {
				GameMedia.playSound(R.raw.wind, 0);
				i_soundtime=0;
			}
			break;
		case ItemData.Item_Vaccine:
			vaccinelogic();
			break;
		case ItemData.Item_Burned:
			// Burned ground cycles frames 0 to 3 every third tick. After 3000 ms of ticks it fades
			// by 50 alpha per tick with B_exist 2 until it is removed.
			b_iseffect = true;
			if(B_frametime>1) {
				B_frame++;
				if(B_frame>3) {
					B_frame=0;
				}
				B_frametime=0;
			}else {
				B_frametime++;
			}
			if ((i_time * GameConfig.getSleepTime()) > 3000) {
				alpha -= 50;
				B_exist = 2;
				if (alpha <= 0) {
					alpha = 0;
					B_exist = 0;
				}
			} else {
				i_time++;
			}
			break;
		case ItemData.Item_Coin:
		case ItemData.Item_Gem:
		case ItemData.Item_Htc4:
		case ItemData.Item_wubao:
			if(getKind()!=ItemData.Item_Htc4) {
				if(B_frametime>2) {
					B_frame++;
					// Item_Gem cycles through all 16 entries of frame (twelve holds on 0, then
					// 1, 2, 3). The other coin kinds wrap after frame 3, and Item_Htc4 never
					// advances.
					if(B_frame>(getKind()==ItemData.Item_Gem?frame.length-1:3)) {
						B_frame = 0;
					}
					B_frametime = 0;
				} else {
					B_frametime++;
				}
			}
			// A fading item skips move(). Otherwise, arrival at the collection point ends the
			// item, because move() returns true only after a touch.
			if (B_exist == 2) {
				alpha -= 50;
				if (alpha <= 0) {
					alpha = 0;
					B_exist = 0;
				}
			} else if (move() == true) {
				B_exist = 0;
				
			}
			// Rewards are paid only when a touched item is gone; untouched items that time out or
			// leave the screen give nothing. Coin and gem totals are capped at 99999 and htc coins
			// at 999.
			if (B_istouch == 1) {
				if (B_exist == 0) {
					if (getKind() == ItemData.Item_Coin) {
						GameUnit.instance.i_money += i_num;
						GameUnit.instance.i_money = Math.min(99999, GameUnit.instance.i_money);
					} else if (getKind() == ItemData.Item_Gem) {
						GameUnit.instance.i_gem += i_num;
						GameUnit.instance.i_gem = Math.min(99999, GameUnit.instance.i_gem);
					} else if(getKind()==ItemData.Item_Htc4) {
						GameData.i_htccoin += i_num;
						GameData.i_htccoin = Math.min(999, GameData.i_htccoin);
						if(PaopaoApplication.isplayplus&&GameData.i_htccoin==10) {
							GameManager.forbidModule(new GameExitModule(6));
						}
					} else if(getKind()==ItemData.Item_wubao) {
						boolean isnextlevel = GameStage.isnextlevel;
						GameWord gameWord = new GameWord();
						String string="";
						GameUnit.B_yanhuatime=-1;
						int i=0;
						for(i=0;i<GameData.B_wubaolv.length;i++) {
							// Finds the B_wubaolv row for the current map and level. With no
							// match, the index ends at the table length and is forced to 3, so the
							// last reward tier is used.
							if(GameData.B_wubaolv[i][0]==GameData.B_MapSelect&&GameData.B_wubaolv[i][1]==GameData.B_selectlv) {
								break;
							}
						}
						if(i>=GameData.B_wubaolv.length) {
							i=3;
						}
						switch (i) {
						case 0:
							GameData.addmoney(100);
							GameData.addgem(2);
							GameData.additem((short)0, (short)2);
							GameData.B_itemlock[0][1]=1;
							break;
						case 1:
							GameData.addmoney(100);
							GameData.addgem(5);
							GameData.additem((short)1, (short)2);
							GameData.B_itemlock[1][1]=1;
							break;
						case 2:
							GameData.addmoney(200);
							GameData.addgem(4);
							GameData.additem((short)10, (short)2);
							GameData.additem((short)2, (short)2);
							GameData.B_itemlock[10][1]=1;
							GameData.B_itemlock[2][1]=1;
							break;
						case 3:
							GameData.addmoney(500);
							GameData.addgem(5);
							GameData.additem((short)9, (short)2);
							GameData.additem((short)7, (short)2);
							GameData.B_itemlock[7][1]=1;
							GameData.B_itemlock[9][1]=1;
							break;

						default:
							break;
						}
						// The dialog text uses the same tier index, so Itemlibao needs an entry
						// for tiers 0 to 3 in each language.
						string = gameWord.Itemlibao[GameWord.useLanguage][i];
						GameManager.forbidModule(new ShowDialog(
								(int) (10* GameConfig.f_zoom),
								(int) (GameSetting.GameScreenHeight / 2 - 200
										* GameConfig.f_zoom),
								GameConfig.GameScreen_Width - (int) (20* GameConfig.f_zoom),
								(int) (400 * GameConfig.f_zoom),
								string, true, false, false));
					}
				}
			}
			// Runs whether or not the item was collected, balancing the increment made in the
			// constructor.
			if (B_exist == 0 && b_moneyresult != true) {
				GameUnit.instance.moneynum--;
				b_moneyresult = true;
			}
			break;
		case ItemData.Item_ScarecrowAttack:
			// The scarecrow plays its eight-frame swing once per trigger, advancing every third
			// tick, then turns b_iseffect off. i_time counts only while idle, and each time its
			// whole-second value changes the swing replays. With a 50 ms sleep time it replays at
			// i_time 20 and 40 and starts fading at i_time 59, since 60*50 reaches 3000.
			if(b_iseffect) {
				if(B_frametime>1) {
					B_frame++;
					if(B_frame>scarecrowframe.length-1) {
						B_frame = 0;
						b_iseffect = false;
					}
					B_frametime = 0;
				}else {
					B_frametime++;
				}
			}
			if((i_time+1)*GameConfig.getSleepTime()>=3000) {
				B_exist = 2;
				alpha -= 50;
				if (alpha <= 0) {
					alpha = 0;
					B_exist = 0;
				}
				break;
			}else if(B_exist==1&&!b_iseffect&&(i_time*GameConfig.getSleepTime()/1000)!=i_effectime) {
				i_effectime = i_time*GameConfig.getSleepTime()/1000;
				b_iseffect =true;
			}
			if(!b_iseffect) {
				i_time++;
			}
			break;
		case ItemData.Item_RecoverEffect:
			// The recover sparkle steps through its five frames every third tick, holds the last
			// one and then fades by 50 alpha per tick.
			if (i_time > 1) {
				B_frame++;
				if (B_frame > recover[1].length - 1) {
					B_frame = recover[1].length - 1;
					B_exist = 2;
				}
				i_time = 0;
			} else {
				i_time++;
			}
			if (B_exist == 2) {
				alpha -= 50;
				if (alpha <= 0) {
					alpha = 0;
					B_exist = 0;
				}
			}
			break;
		case ItemData.Item_weaponUnlock:
			// After a touched icon arrives, move() keeps returning true because f_r stays clamped
			// at 0. The icon therefore grows 0.2 scale per tick up to f_zoom; with f_zoom 1 it
			// goes 0.1, 0.3, 0.5, 0.7, 0.9, 1.0 over five ticks.
			if (move() == true && b_move!=true) {
				f_scalex += 0.2f;
				f_scalex = Math.min(f_scalex, 1*GameConfig.f_zoom);
				f_scaley = f_scalex;
				if (f_scalex >= 1*GameConfig.f_zoom) {
					b_move=true;
				}
			}
			if(b_showover) {
				// When B_showweapon is 3, the icon fades by 10 alpha per tick. At 0 it opens the
				// weapon named by StageData for i_weaponunlock and switches to the stage result
				// screen. The time passed there is the limit minus elapsed ticks times sleep time
				// over 1000, in seconds.
				if(GameUnit.instance.B_showweapon==3) {
					alpha-=10;
					if(alpha<=0) {
						alpha=0;
						B_exist=0;
						GameUnit.instance.B_showweapon=0;
						GameData.setWeaponIsOpen(GameData.StageData[GameUnit.instance.i_weaponunlock-1][0], 1);
						GameManager.forbidModule(new GameStage(
								0,
								GameUnit.instance.StageEnemy,
								GameUnit.instance.i_money,
								GameUnit.instance.i_gem,
								GameUnit.instance.i_hitrate,
								(int) GameLibrary.getPercent(GameUnit.instance.i_totalhp,100f,GameUnit.instance.i_totalhpMax),
								(GameUnit.instance.i_GameTimeLimit- GameUnit.instance.i_gametime* GameConfig.getSleepTime() / 1000)
							));
					}
				}else {
					i_time++;
				}
			}
			break;
		default:
			break;
		}
	}
	
	private void vaccinelogic() {
		// Moves the vaccine on an ellipse around its spawn point, with horizontal radius f_r and
		// vertical radius f_r/3. The angle drops f_speed degrees per tick and wraps into 0 to 360,
		// so with f_zoom 1 one lap takes 72 ticks.
		f_x = initx + GameLibrary.cos(f_angle, f_r);
		f_y = inity + GameLibrary.sin(f_angle, f_r/3);
		f_angle -= f_speed;
		if (f_angle < 0) {
			f_angle += 360f;
		}
		// recover[0] has one entry, so the frame stays 0 while the counter still resets.
		if(i_time>1) {
			B_frame++;
			if(B_frame>recover[0].length-1) {
				B_frame=0;
			}
			i_time=0;
		}else {
			i_time++;
		}
		// Every 7th tick this drops an Item_RecoverEffect sparkle at the current position. That
		// sparkle removes itself after its last frame.
		if (B_frametime > 5) {
			GameUnit.instance.effectManager.addEffect(this,
					EffectManager.B_EFFECTTYPERecover1,
					f_x, f_y - GameLibrary.getIntRandom(40, 60));
			ItemUse itemUse = new ItemUse(
					ItemData.Item_RecoverEffect, f_x,
					f_y, 0, 0, -1,0);
			GameUnit.instance.units.add(itemUse);
			B_frametime = 0;
		} else {
			B_frametime++;
		}
		setCoordinates(f_x, f_y);
		// Fades the vaccine out when GameUnit reports a recover time with B_vaccinestate 0.
		if (GameUnit.instance.B_vaccinerecovertime > 0
				&& GameUnit.instance.B_vaccinestate == 0) {
			alpha -= 50;
			if (alpha < 0) {
				alpha = 0;
				B_exist = 0;
			}
		}
		// After the first tick, the sound waits until i_soundtime covers one second. With a 50 ms
		// sleep time it counts up to 20 and plays every 21st tick.
		if(!b_first&&(i_soundtime * GameConfig.getSleepTime() / 1000 < 1)) {
			i_soundtime++;
		}else {
			b_first = false;
			GameMedia.playSound(R.raw.recover, 0);
			i_soundtime = 0;
		}
	}

	/** 移动，被点击后到达目标点时返回true */
	private boolean move() {
		// Handles two phases: before a touch the item follows its drop arc and can time out, and
		// after a touch it spirals into the collection point. A removed item never moves.
		if (B_exist == 0) {
			return false;
		}

		if (B_istouch == 0) {
			f_movespeed -= 2;
			if (f_movespeed < 1) {
				f_movespeed = 1;
			}
			// x eases toward the aim at f_movespeed and is clamped so it never overshoots.
			if (f_x < f_aimx) {
				f_x += f_movespeed;
				if (f_x > f_aimx) {
					f_x = f_aimx;
				}
			} else if (f_x > f_aimx) {
				f_x -= f_movespeed;
				if (f_x < f_aimx) {
					f_x = f_aimx;
				}
			}
			// Vertical motion uses f_speed with gravity of 2 per tick and stops at the landing row
			// f_aimy. While falling within half the starting gap, but not yet at the aim x,
			// f_speed is reset to -2 for a small hop.
			f_y += f_speed;
			if (f_y > f_aimy) {
				f_y = f_aimy;
			} else {
				f_speed += 2;
				if (f_speed > 0) {
					if (Math.abs(f_x - f_aimx) < f_r / 2 && Math.abs(f_x - f_aimx) != 0) {
						f_speed = -2;
					}
				}
			}
			// The draw-order key follows the landing row plus an offset along f_angle that
			// getPercent derives from the remaining horizontal gap, clamped at 0.
			int tempr = (int) GameLibrary.getPercent(
					Math.abs(f_x - f_aimx), f_rlimit, f_r);
			if (tempr < 0) {
				tempr = 0;
			}
			f_sortkeyword = f_aimy + GameLibrary.sin(f_angle, tempr);
			
			// Pickups live 30 seconds, wubao 30000. Past half of that, alpha blinks by falling to
			// 0 and rising to 255 in steps that grow with elapsed time; past the full limit,
			// B_exist becomes 2 and logic fades the item out. With a 50 ms sleep time, blinking
			// starts after tick 300 and expiry after tick 600.
			int timelimit=30;// 显示持续时间
			if(getKind()==ItemData.Item_wubao) {
				timelimit=30000;
			}
			i_time++;
			if(getKind()!=ItemData.Item_weaponUnlock) {
				if(i_time*GameConfig.getSleepTime()>timelimit * 1000) {
					B_exist=2;
					return false;
				}else if(i_time*GameConfig.getSleepTime()>timelimit * 1000/2) {
					if(B_disappearstate==0) {
						alpha = (int) (alpha - GameLibrary.getPercent(
								i_time*GameConfig.getSleepTime(), 255, timelimit * 1000));
						if(alpha<0) {
							alpha = 0;
							B_disappearstate = 1;// 已消失
						}
					}else if(B_disappearstate==1) {
						alpha = (int) (alpha + GameLibrary.getPercent(
								i_time*GameConfig.getSleepTime(), 255, timelimit * 1000));
						if(alpha>255) {
							alpha = 255;
							B_disappearstate = 0;// 未消失
						}
					}
				}
			}
			if (B_exist != 0) {
				if(getKind()!=ItemData.Item_weaponUnlock) {
					// Leaving the screen sideways or past the top removes an untouched item
					// outright, bypassing the reward path.
					if (((f_x + i_width / 2) <= 0 || (f_x - i_width / 2) >= GameSetting.GameScreenWidth)
							|| f_y <= 0) {
						B_exist = 0;
						return false;
					}
				}
			}
		} else if (B_exist != 0 && B_istouch == 1) {
			// After a touch, the item spirals toward the aim point. f_r shrinks by a speed that
			// grows by 5*zoom each tick (Item_weaponUnlock keeps a constant speed). When the
			// radius reaches 0, the method returns true once.
			f_x = f_aimx + GameLibrary.cos(f_angle, f_r);
			f_y = f_aimy + GameLibrary.sin(f_angle, f_r);
			f_angle = GameLibrary.getAngle(f_aimx, f_aimy, f_x, f_y);
			f_r -= f_speed;
			if(getKind()!=ItemData.Item_weaponUnlock) {
				f_speed += 5 * GameConfig.f_zoom;
			}
			if (f_r <= 0) {
				f_r = 0;
				// Item_weaponUnlock stays alive after arriving so that its reveal and fade logic
				// can keep running.
				if(getKind()!=ItemData.Item_weaponUnlock) {
					B_exist = 0;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public int getFrame() {
		// Maps B_frame to the sprite frame through the kind's table. Htc1 to Htc4 use a fixed
		// frame from their kind offset, and the weapon icon and wubao always use 0.
		switch (getKind()) {
		case ItemData.Item_Vaccine:
			return recover[0][B_frame];
		case ItemData.Item_Gem:
			return frame[B_frame];
		case ItemData.Item_ScarecrowAttack:
			return scarecrowframe[B_frame];
		case ItemData.Item_RecoverEffect:
			return recover[1][B_frame];
		case ItemData.Item_weaponUnlock:
			return 0;
		case ItemData.Item_Htc1:
		case ItemData.Item_Htc2:
		case ItemData.Item_Htc3:
		case ItemData.Item_Htc4:
			return getKind()-ItemData.Item_Htc1;
		case ItemData.Item_wubao:
			return 0;
		default:
			return B_frame;
		}
	}

	@Override
	public float[] geteffectCoordinates() {
		return null;
	}
}
