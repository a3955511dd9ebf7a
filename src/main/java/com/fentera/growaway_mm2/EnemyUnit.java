/*
 * Drives one enemy through its life in the game. A constructor fills stats from the EnemyData
 * tables by kind, and logic() runs once per tick. Each tick it first advances the status effects,
 * then dispatches on the current state (appear, run, attack, skill, summon, wait, stun, fly, die
 * or gamble move). getFrame turns that state and B_frame into a sprite index. Hits arrive through
 * initHurt and sethp, which pick the next state and start effects. Timers count ticks and become
 * seconds through GameConfig.getSleepTime. While a tornado carries the unit, TornadoState suspends
 * the state machine. On death, DieDatalogic updates GameUnit once.
 */
package com.fentera.growaway_mm2;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

public class EnemyUnit extends Unit {

	/**
	 * Each status effect keeps its own timers, frame and phase in a SpecialState. A B_state of 0
	 * means the effect is off, and speciallogic advances the active ones once per tick.
	 */
	SpecialState						stun					= new SpecialState();
	SpecialState						poison					= new SpecialState();
	SpecialState						hurt					= new SpecialState();
	SpecialState						burned					= new SpecialState();
	SpecialState						bound					= new SpecialState();
	SpecialState						frozen					= new SpecialState();
	SpecialState						Sunkens					= new SpecialState();
	SpecialState						speeddown				= new SpecialState();
	SpecialState						speedup					= new SpecialState();
	SpecialState						hyper					= new SpecialState();
	SpecialState						scare					= new SpecialState();
	SpecialState						goback					= new SpecialState();
    /**
     * Set in init for kinds 7, 8, 9 and 16. Bosses score 7000, skip the hurt animation, ignore
     * tornado hits and move across columns f_scalex at a time.
     */
    boolean   b_boss=false;
    /**
     * In state 2 the normal state machine is skipped and logic positions the unit on an orbit
     * around TornadoUnit.
     */
    byte TornadoState=0;//TornadoState//0 無事 1 現點 2 現地
    /**
     * 0 while the unit climbs the tornado and 1 while it sinks. Each tornado hit resets it to 0.
     */
    private int TornadomoveState;
	DrawColletGas drawColletGas;
	/**
	 * Poison damage dealt per pulse, copied from the Garlic damage table when poison starts.
	 */
	private short						i_specialdamage			= 0;
	public int							i_green					= 0;		//毒的顏色
	/**
	 * Red tint strength. Hits set it to 255, and each tick it fades by 50 or 80 until it reaches
	 * 0.
	 */
	public int	i_red=0;
	/**
	 * Row of the kind's attack animation, picked at random in initAtk. getFrame and getisAtk index
	 * with it.
	 */
	byte					atkkind					= 0;
	public boolean							b_atk;
	boolean						b_summon				= false;
	private int								i_summontime;
	private int						i_summontimelimit;
	boolean			b_jump					= false;
	/**
	 * Vertical velocity added to fixy each tick. It is negative at takeoff and grows by 1 per
	 * tick, and fixy is clamped to 0 on landing.
	 */
	private byte						B_jumpy					= 0;
	/**
	 * 0 disables bobbing. 1 moves floatingy up (decreasing) and 2 moves it down.
	 */
	byte						floatingstate			= 0;
	byte										floatingy				= 0;
	byte							B_SummonIndex			= 0;
	byte B_appearkind=0;
	public int etframe;

	/**
	 * Constructor for normal spawns. It may first show the manual module for this kind, then
	 * places kinds 7, 8 and 9 at the screen centre whatever x and y were given.
	 */
	public EnemyUnit(ShootBase _shootBase, int kind, float x, float y, int width, int height, float speed, int _currectlist) {
		super(_shootBase, kind, x, y, width, height, speed);
		initmanual();
		if (kind==7||kind==8||kind==9){
			setCoordinates(GameSetting.GameScreenWidth/2 ,GameSetting.GameScreenHeight/2);
		}
		initUnit(speed, _currectlist);
	}

	/**
	 * Constructor for gamble-mode flyers with one hp. flytype selects the motion in
	 * EnemyGambleMove. dir 0 moves toward larger x and dir 1 toward smaller x.
	 */
	public EnemyUnit(ShootBase _shootBase, int kind, float x, float y, int width, int height, float speed, int flytype, int dir) {
		super(_shootBase, kind, x, y, width, height, speed);
		initUnit(speed, -1);
		B_flytype = (byte) flytype;
		B_flydir = (byte) dir;
		B_exist = 1;
		hp = 1;
		setState(EnemyGambleMove);
		// Type-2 flyers halt at a random x within 50 of the centre and start from zero speed.
		if (B_flytype == 2) {
			f_stopx = GameSetting.GameScreenWidth / 2 + GameLibrary.getIntRandom(-50, 50);
			f_stopspeed = 0;
		}
	}

	/**
	 * Constructor for summoned units. The master reference lets DieDatalogic lower the master's
	 * summonnum, so the master can summon again.
	 */
	public EnemyUnit(ShootBase _shootBase, int kind, float x, float y, int width, int height, float speed, int _currectlist, EnemyUnit unit) {
		super(_shootBase, kind, x, y, width, height, speed);
		B_realkind = (byte) kind;
		initUnit(speed, _currectlist);
		summonmaster = unit;
		b_issummon = true;
	}

	/**
	 * GameData.ManualUpdata returns -1 when no manual page should open. Any other value is passed
	 * to a GameShowManual module.
	 */
	private void initmanual() {
		int manual = GameData.ManualUpdata(B_realkind);
		if (manual != -1) {
			GameManager.forbidModule(new GameShowManual(manual));
		}
	}

	/**
	 * A boss scores 7000 whatever its kind. Other units score by kind: for example kind 3 gives
	 * 700, and kinds not listed give 0.
	 */
	public int getSurvivalScore() {
        int score = 0;
		    if(b_boss){
		    	score =  7000;
		    } else{
				switch (getKind()) {
					case 0:
						score= 70;
						break;
					case 1:
						score= 140;
						break;
					case 2:
						score= 350;
						break;
					case 3:
						score= 700;
						break;
					case 5:
						score= 150;
						break;
					case 6:
						score= 1400;
						break;
				}
		    }
		    return score;
	}

	/**
	 * Shared setup for all constructors. In B_mode 3 the appearance, hp, damage and run kind are
	 * not set here. The aim starts at the current position, so runai has no target until initAiRun
	 * chooses one. A speed of -1 takes the table speed scaled by zoom, and initspeed keeps that
	 * baseline for later restores.
	 */
	private void initUnit(float speed, int _currectlist) {
		setType(Unit.Enemy);
		i_currentlist = _currectlist;
		colorChange = new ColorChange();
		if (GameStageWait.B_mode != 3){
			initAppear();
			init();
			initdamage();
			initRunkind();
		}
		aimx = f_x;
		aimy = f_y;
		if (speed==-1){
			f_speed = EnemyData.SpeedData[B_realkind]*GameConfig.f_zoom;
		}else{
			f_speed = speed;
		}
		initspeed = f_speed;
	}

	/**
	 * Maps the kind to its movement pattern for runai and initAiRun. Kind 16 also needs the gas
	 * object here, because logic and attacklogic use it.
	 */
	private void initRunkind() {
		switch (B_realkind) {
		case 4:
		case 6:
			B_runkind = Run_RanCross;
			break;
		case 5:
		case 11:
			B_runkind = Run_Evade;
			break;
		case 7:
		case 8:
		case 9:
		case 15:
		case 16:
			B_runkind = Run_Summon;
			if (B_realkind == 16) {
				drawColletGas = new DrawColletGas();
			}
			break;
		default:
			B_runkind = Run_Dir;
			break;
		}
	}

	private void initdamage() {
		i_damage = EnemyData.i_damage[B_realkind];
	}

	/**
	 * A negative num is damage. Kind 5 divides damage by 2 or 3 depending on B_SDGTYPE; for
	 * example -30 becomes -15 or -10. Damage is added to i_hurthp, which initHurt uses for kind
	 * 9's skill trigger. A hit on a rebounding kind 9 ends its bounce attack and restores its base
	 * speed.
	 */
	public void sethp(int num) {
		if (num < 0) {
			if (B_realkind == 5 && B_SDGTYPE == 1) {
				num /= 2;
			}
			if (B_realkind == 5 && B_SDGTYPE == 2) {
				num /= 3;
			}
			b_hurt = true;
			i_hurthp += -num;
			if (B_realkind == 9 && b_rebound && B_flytimes > 0) {
				b_rebound = false;
				f_speed = initspeed;
				initAiRun(0);
				initRun();
			}
		}
		hp += num;
		// hp stays in 0..9999: hp 20 with num -50 gives 0, not -30.
		hp = Math.min(9999, Math.max(0, hp));
		if (hp != 0) {
			GameMedia.playSound(R.raw.hurt, 0);
		}
	}

	/**
	 * Base hp comes from the table. In B_mode 1 it is multiplied by the survival wave: wave 100
	 * gives ×2, wave 150 gives ×4 and wave 300 gives ×16. hpmax is taken after this scaling, so
	 * percentage checks use the scaled value.
	 */
	private void init() {
		hp = EnemyData.hp[B_realkind];
		if (GameStageWait.B_mode == 1) {
			if (GameUnit.i_survivalwave > 385) {
				hp *= 32;
			} else if (GameUnit.i_survivalwave > 231) {
				hp *= 16;
			} else if (GameUnit.i_survivalwave > 208) {
				hp *= 8;
			} else if (GameUnit.i_survivalwave > 144) {
				hp *= 4;
			} else if (GameUnit.i_survivalwave > 77) {
				hp *= 2;
			}
		}
		hpmax = hp;
		dir = (byte) GameLibrary.getIntRandom(0, 1);
		switch (B_realkind) {
		case 3:
			// Kind 3 starts at 0.6 scale and 0.6 speed. Enemyskilllogic restores both to 1 when
			// its skill animation ends.
			this.f_scalex=0.6f;
			this.f_scaley=0.6f;
			f_speed=0.6f;
			break;
		case 4:
			b_jump = true;
			break;
		// Kinds 6 and 9 enter through an Appear table animation. Kind 9 is also a double-size boss
		// whose skill triggers after 20% of hpmax is lost, and it summons up to 4 units with a
		// limit of 7.
		case 6:
		case 9:
			B_appearkind = getAppearIndex();
			B_frame = 1;
			b_showappearshadow = true;
			floatingstate = 1;
			i_skilltimelimit = 20;
			if (B_realkind == 9) {
				b_boss = true;
				f_scalex = 2;
				f_scaley = 2;
				B_skillhappen = 20;
				initsummonstate(4, 7);
			}
			break;
		case 7:
		case 8:
			// floatingstate 1 turns on the bobbing in runai. Kind 7 keeps a skill interval of 5
			// seconds until its first skill raises it to 20.
			floatingstate = 1;
			if (B_realkind == 7) {
				i_skilltimelimit = 5;
				initsummonstate(6, 5);
				b_boss = true;
			} else if (B_realkind == 8) {
				b_boss = true;
				f_scalex = 2;
				f_scaley = 2;
				initsummonstate(4, 3);
			} else {
				initsummonstate(2, 3);
			}
			break;
		case 10:
		  case 15:
			  if (B_realkind == 15) {
				  i_skilltime = 4;
			  }
			// Sizes B_partframe for the kinds that use extra part frames.
			B_partframe = new byte[1];
			if(B_realkind==15){
				i_skilltimelimit = EnemyData.WaitCd[B_realkind];
			}
			break;
		case 11:
		    B_partframe = new byte[2];
		    break;
		case 13:
		case 14:
			B_partframe = new byte[2];
			b_jump = true;
			break;
		case 12:
			i_skilltimelimit = 3;
			break;
		// Kind 16 attacks and uses its skill on 10-second timers. Both timers only run near the
		// bottom of the field (see runai).
		case 16:
			B_partframe = new byte[2];
			b_boss = true;
			floatingstate = 1;
			i_atktimelimit = 10;
			i_skilltimelimit = 10;
			initsummonstate(6, 10);
			break;
		}
	}

	/**
	 * Turns on summoning. The limit is in seconds and is checked in runai against limit minus 1.
	 * summonmax caps how many live summons this unit may have.
	 */
	private void initsummonstate(int _summonmax, int iSummontimelimit) {
		b_summon = true;
		i_summontimelimit = iSummontimelimit;
		B_SummonIndex = EnemyData.getSummonIndex(B_realkind);
		summonmax = (byte) _summonmax;
	}

	/**
	 * Returns the first Appear row whose column 0 equals the kind, or -1 when there is none.
	 */
	private byte getAppearIndex() {
		for (int i = 0; i < EnemyData.Appear.length; i++) {
			if (EnemyData.Appear[i][0] == B_realkind) {
				return (byte) i;
			}
		}
		return -1;
	}

	/**
	 * Knocks the unit straight away from the player. It does nothing when the unit is dead or
	 * caught by a tornado. The angle runs from player to enemy, and kind 9 is measured from
	 * mid-height because it is drawn large.
	 */
	public void initGoBack(PlayerUnit _playerUnit) {
		if (hp > 0 && TornadoState==0) {
			goback.B_state = 1;
			goback.f_speed = 3;
			goback.f_r = 0;
			float tempy = f_y;
				if (B_realkind == 9) {
					tempy = f_y - i_height / 2;
				}
				goback.f_angle = GameLibrary.getAngle(_playerUnit.getX(), _playerUnit.getY(), f_x, tempy);
			goback.f_rlimit = 30;
			initx = getX();
			inity = getY();
			B_frame = 0;
		}
	}

	/**
	 * Kind 6 starts with fixy equal to -f_y, so it is drawn at the top and falls down in
	 * EnemyAppearlogic. The other kinds show a shine effect instead.
	 */
	private void initAppear() {
		setState(EnemyAppear);
		B_frame = 0;
		i_time = 0;
		if (getKind() != 6) {
			GameUnit.instance.effectManager.addEffect(this, EffectManager.B_EFFECTTYPESHINE, f_x, f_y - i_height / 2);
		} else if (getKind() == 6) {
			fixy= -f_y;
		}
	}

	public void setFrame(byte _frame) {
		B_frame = _frame;
	}

	/**
	 * A knockback in progress forces the Die animation. Any bad table index falls into the empty
	 * catch and yields sprite 0.
	 */
	@Override
	public int getFrame() {
		int tempframe = 0;
		try {
			if (goback.B_state == 1) {
				tempframe = EnemyData.Die[getKind()][B_frame];
			} else {
				switch (getState()) {
				case EnemyAppear:
				case EnemyRun:
					// Appearing kind 6 is the only case that reads the Appear table. Running units
					// and other appearing kinds use Run frames.
					if (getState() == EnemyAppear && getKind() != 6 || getState() != EnemyAppear) {
						tempframe = EnemyData.Run[getKind()][B_frame];
					} else if (getKind() == 6) {
						tempframe = EnemyData.Appear[B_appearkind][B_frame];
					}
					break;
				case EnemySkill:
					tempframe = EnemyData.Skill[B_SkillIndex][B_frame];
					break;
				case EnemyDie:
				case EnemyHurt:
				case EnemyFly:
				case EnemyStun:
					tempframe = EnemyData.Die[getKind()][B_frame];
					break;
				case EnemyAtk:
					tempframe = EnemyData.Attack[getKind()][atkkind][B_frame];
					break;
				case EnemySummon:
					tempframe = EnemyData.Summon[B_SummonIndex][B_frame];
					break;
				case NoMove:
				case EnemyWait:
					tempframe =  EnemyData.Wait[getKind()][B_frame];
					break;
				case EnemyGambleMove:
					// wingarray makes gamble flyers flap 0,1,2,1,0.
					tempframe = wingarray[B_frame];
					break;
				}
			}
		} catch (Exception e) {

		}
		return tempframe;
	}

	/**
	 * Order each tick: kind 16 gas, effect timers (skipped while flying), hyper timers, the state
	 * handler, the speed-down icon, the tornado orbit, offset resets, jump landing and death
	 * bookkeeping. The death bookkeeping runs last, so it sees B_exist after every step above.
	 */
	@Override
	public void logic() {
		if (B_exist != 0) {
			if (B_realkind == 16 && drawColletGas.B_exist != 0) {
				breakAttack();
				drawColletGas.run();
			}
			// Once a first hit has switched kind 2 to Run_Cross, it keeps running at 1.5× its base
			// speed.
			if (B_realkind == 2 && hp > 0 && getState() != EnemyFly && B_runkind == Run_Cross) {
				f_speed = initspeed * 1.5f;
			}
			if (getState() != EnemyFly) {
				speciallogic();
			}
			if (B_hyper == 2) {
				hyperlogic();
			}
			// A carried unit, or a frozen unit that is still alive, skips its state handler. While
			// GameUnit.B_appear is 1, only appearing units advance.
			if (TornadoState != 2 && (frozen.B_state != 1 || hp <= 0) ) {
				if (GameUnit.instance.B_appear != 1||getState()==EnemyAppear) {
				switch (getState()) {
				case EnemyAppear:
					EnemyAppearlogic();
					break;
				case EnemyRun:
					Runlogic();
					break;
				case EnemyDie:
					disappearlogic();
					break;
				case EnemyAtk:
					attacklogic();
					break;
				case EnemyStun:
					EnemyStunlogic();
					break;
				case EnemyGambleMove:
					EnemyGambleMove();
					break;
				case EnemyFly:
					EnemyFlylogic();
					break;
				case EnemySkill:
					Enemyskilllogic();
					break;
				case EnemySummon:
					Summonlogic();
					break;
				case EnemyWait:
					waitlogic();
					break;
				}
				}
			}
			// The speed-down icon steps 0, 1, 2 and then repeats, one step every third tick.
			if (B_speedstate == 2) {
				if (speeddown.B_frametime > 1) {
					speeddown.B_frame++;
					if (speeddown.B_frame > 2) {
						speeddown.B_frame = 0;
					}
					speeddown.B_frametime = 0;
				} else {
					speeddown.B_frametime++;
				}
			}
			// circle around the tornado while being carried by it
			if (B_exist!=0 &&TornadoState==2 && TornadoUnit!=null && TornadoUnit.B_exist!=0) {
				// The orbit radius grows with the height on the tornado. With scales 1, height 200
				// and Tornadofixy -100, r = 56.5 × 100 / 200 = 28.25. The vertical radius is half
				// that, which makes the orbit an ellipse.
				float r = 113 *TornadoUnit.f_scalex/2 * Math.abs(Tornadofixy) / (TornadoUnit.i_height*TornadoUnit.f_scaley);
				f_x = TornadoUnit.f_x + GameLibrary.cos(f_angle, r);
				f_y = Tornadoinity+Tornadofixy + GameLibrary.sin(f_angle, r / 2);
				// The angle advances at least 5 degrees each tick.
				float tempspeed = Math.max(5, GameLibrary.getPercent(-Tornadofixy, 25,(TornadoUnit.i_height*TornadoUnit.f_scaley)));
				f_angle += tempspeed;
				i_angle += tempspeed;
				// Between 0 and 180 degrees the sine offset is non-negative, so the unit is on the
				// lower half of the ellipse. Its sort key is then raised by the tornado's scaled
				// height.
				if (f_angle>=0&&f_angle<=180){
			        f_sortkeyword = f_y+TornadoUnit.i_height*TornadoUnit.f_scaley;
				} else{
					f_sortkeyword = f_y;
				}
				if (f_angle > 360) {
					f_angle -= 360;
				}
				if (i_angle > 360) {
					i_angle -= 360;
				}

				// The unit rises 3 per frame until it reaches three quarters of the tornado's
				// scaled height, then sinks 3 per frame back to one quarter, and repeats.
				if (TornadomoveState==0){
					Tornadofixy -= 3;
                    // With scales 1 and height 200, Tornadofixy climbs from 0 to -150, then sinks
                    // to -50, then climbs again.
                    if (Tornadofixy<=-TornadoUnit.f_scaley*TornadoUnit.i_height*3/4){
                    	TornadomoveState=1;
						Tornadofixy=(int) (-TornadoUnit.f_scaley*TornadoUnit.i_height*3/4);
					}
				}else if (TornadomoveState==1){
					Tornadofixy += 3;
					if (Tornadofixy>-(TornadoUnit.f_scaley*TornadoUnit.i_height/4)){
						TornadomoveState=0;
						Tornadofixy = (int) -(TornadoUnit.f_scaley*TornadoUnit.i_height/4);
					}
				}
			}
			// If the carrying tornado has gone, the unit is removed with hp 0. b_hurt is set so
			// the death bookkeeping below counts it as a kill.
			if(TornadoUnit!=null && TornadoUnit.B_exist==0 &&TornadoState==2){
				B_exist = 0;
				hp = 0;
				b_hurt = true;
			}
			// Normal running clears the shake offset. Jumpers keep fixy because Runlogic drives
			// it.
			if (getState() == EnemyRun && TornadoState==0) {
				fixx = 0;
				if (!b_jump) {
					fixy = 0;
				}
			}
			// Lets a jumper that left the run state mid-air fall back to the ground.
			if (b_jump && getState() != EnemyRun && TornadoState==0) {
				if (fixy != 0) {
					fixy += B_jumpy;
					B_jumpy++;
					if (fixy > 0) {
						fixy = 0;
					}
				}
			}
			// B_diestate latches, so this runs once. Kinds below 90 always reach DieDatalogic but
			// earn achievements only when hurt. Kinds 90..100 need b_hurt, and kinds above 100
			// never reach it. Being carried (state 2) triggers it at once.
			if (TornadoState==2 ||B_exist==0) {
				if (B_diestate == 0) {
					B_diestate = 1;
					if (B_realkind >= 90 && B_realkind <= 100 && b_hurt || B_realkind < 90) {
						if (B_realkind < 90 && b_hurt) {
							GameData.addAchnum(0, 1);
							if (b_boss) {
								GameData.addAchnum(7, 1);
							}
						}
						DieDatalogic();
					}
				}
			}
			if (B_realkind == 9) {
				f_sortkeyword = f_y - 20 * f_scaley;
			}
	}
	}

	/**
	 * Waits i_waittimelimit seconds, then runs again; kind 16 also restarts its bobbing. Frames
	 * advance on ticks where i_waittime % 3 is 1.
	 */
	private void waitlogic() {
		if (i_waittime * GameConfig.getSleepTime() / 1000 >= i_waittimelimit) {
			initRun();
			if (B_realkind == 16) {
				floatingy = 0;
				floatingstate = 1;
			}
			i_waittime = 0;
		} else {
			i_waittime++;
		}
		if (i_waittime % 3 == 1) {
			B_frame++;
			if (B_frame > EnemyData.Wait[getKind()].length - 1) {
				B_frame = 0;
			}
		}
	}

	/**
	 * The global gamble speed state scales the flyer's speed and its animation rate: stop 0.05×,
	 * down 0.5×, up 1.5×. Otherwise speed and animation run at the normal rate.
	 */
	private void EnemyGambleMove() {
		float f_tempspeed = 1;
		if (GameUnit.instance.B_GambleSpeedState == EnemyData.Gamble_Speedstop) {
			f_speed = initspeed * 0.05f;
			f_tempspeed = 0.05f;
		} else if (GameUnit.instance.B_GambleSpeedState == EnemyData.Gamble_Speedup) {
			f_speed = initspeed * 1.5f;
			f_tempspeed = 1.5f;
		} else if (GameUnit.instance.B_GambleSpeedState == EnemyData.Gamble_Speeddown) {
			f_speed = initspeed * 0.5f;
			f_tempspeed = 0.5f;
		} else {
			f_speed = initspeed;
		}
		if (i_time > 1) {
			B_frame++;
			if (B_frame > wingarray.length - 1) {
				B_frame = 0;
			}
			i_time = 0;
		} else {
			i_time += f_tempspeed;
		}
		// A halted type-2 flyer drifts slowly against its travel direction. After 2 seconds it
		// moves to stop state 2 and leaves with speed 5.
		if (B_stopstate == 1) {
			i_stoptime++;
			if (B_flydir == 0) {
				f_x -= f_tempspeed;
			} else if (B_flydir == 1) {
				f_x += f_tempspeed;
			}
			if (i_stoptime * GameConfig.getSleepTime() / 1000 < 2) {
				return;
			} else {
				B_stopstate = 2;
				f_stopspeed = 5;
			}
		}
		// Type-2 flyers use f_stopspeed. It grows by 2 per tick (0.1, 1 or 3 under the gamble
		// states) and is capped at 8 until the unit has halted. After that it is uncapped.
		float tempspeed = this.getSpeed();
		if (B_flytype == 2) {
			tempspeed = f_stopspeed;

			float f_tempaddspeed = 2;
			if (GameUnit.instance.B_GambleSpeedState == EnemyData.Gamble_Speedstop) {
				f_tempaddspeed = 0.1f;
			} else if (GameUnit.instance.B_GambleSpeedState == EnemyData.Gamble_Speeddown) {
				f_tempaddspeed = 1f;
			} else if (GameUnit.instance.B_GambleSpeedState == EnemyData.Gamble_Speedup) {
				f_tempaddspeed = 3;
			}
			f_stopspeed += f_tempaddspeed;
			if (B_stopstate != 2) {
				f_stopspeed = Math.min(f_stopspeed, 8);
			}
		}
		switch (B_flydir) {
		case 0:
			f_x += tempspeed;
			// A flyer is removed once it is half a screen past the far edge.
			if (f_x > GameSetting.GameScreenWidth + GameSetting.GameScreenWidth / 2) {
				B_exist = 0;
			}
			break;
		case 1:
			f_x -= tempspeed;
			if (f_x < -GameSetting.GameScreenWidth / 2) {
				B_exist = 0;
			}
			break;
		}
		switch (B_flytype) {
		case 1:
			// Type 1 bobs on a sine wave of amplitude 1/0.04 = 25. Its phase advances by twice the
			// speed in degrees each tick.
			fixy = (float) (Math.sin(Math.toRadians(f_flyspeed)) / 0.04);
			f_flyspeed += this.getSpeed() * 2;
			break;
		case 2:
			if (B_stopstate != 2) {
				if (f_x >= 0 && f_x <= GameSetting.GameScreenWidth) {
					i_stoptime++;
				}
				boolean b_stop = false;
				// The flyer halts when it reaches or passes f_stopx, and is snapped exactly onto
				// it.
				if (B_flydir == 0) {
					if (f_x >= f_stopx) {
						f_x = f_stopx;
						b_stop = true;
					}
				} else if (B_flydir == 1) {
					if (f_x <= f_stopx) {
						f_x = f_stopx;
						b_stop = true;
					}
				}
				if (b_stop) {
					B_stopstate = 1;
					i_stoptime = 0;
				}
			}
			break;
		}
	}

	/**
	 * B_dropitemstate makes this run once, even though both logic and initHurt call it. It stores
	 * the death position, frees a slot in the master's summon count, and lowers GameUnit's enemy
	 * count (never below 0) before dropping items.
	 */
	private void DieDatalogic() {
		if (B_dropitemstate == 0) {
			B_dropitemstate = 1;
			f_orgx = f_x;
			f_orgy = f_y;
			if (b_issummon && summonmaster != null) {
				summonmaster.summonnum--;
			}
			 GameUnit.instance.enemynum--;
			 GameUnit.instance.enemynum = Math.max(0,  GameUnit.instance.enemynum);
			 GameUnit.instance.Enemydropitem(this);
		}
	}

	/**
	 * Kind 2 stays in hyper for hypertimelimit seconds, or leaves it at once if a tornado holds
	 * it. It then returns to base speed and clears speed-up. Kind 7 simply ends its hyper after
	 * its limit.
	 */
	private void hyperlogic() {
		switch (B_realkind) {
		case 2:
			if (TornadoState==0 && i_hypertime * GameConfig.getSleepTime() / 1000 <= hypertimelimit) {
				i_hypertime++;
			} else {
				B_hyper = 3;
				i_hypertime = 0;
				f_speed = initspeed;
				B_skilleffect = 0;
				speedup.B_state = 0;
				initSpeedRecover();
			}
			break;
		case 7:
			if (i_hypertime * GameConfig.getSleepTime() / 1000 > hypertimelimit) {
				B_hyper = 0;
				i_hypertime = 0;
				B_skilleffect = 0;
			} else {
				i_hypertime++;
			}
			break;
		}
	}

	/**
	 * Starts the defence timer only if it is not already running. speciallogic clears it after 5
	 * seconds, and a repeat call does not extend it.
	 */
	private void initDefUp() {
		if (i_defstate == 0) {
			i_deftime = 0;
			i_defstate = 1;
		}
	}

	/**
	 * Kind 9 plays its skill animation first. b_firstatk then turns on the bounce movement in
	 * sxgbossatklogic on every later tick. Frames advance every third tick.
	 */
	private void Enemyskilllogic() {
		if (B_realkind == 9 && b_firstatk) {
			sxgbossatklogic();
		}
		if (i_time > 2) {
			B_frame++;
			if (B_frame == 5 && B_realkind == 12) {
				GameMedia.playSound(R.raw.intoground, 0);
			}
			if (B_realkind == 9 && getFrame() == 6) {
				GameMainModule.initShock((byte) 3);
				GameMedia.playSound(R.raw.shock, 0);
			}
			// Kind 9 loops its skill frames from 13 onward. On its first pass past the end it
			// records the launch point and speed 15×zoom.
			if (B_realkind == 9) {
				if (B_frame > EnemyData.Skill[B_SkillIndex].length - 1) {
					B_frame = 13;
					if (!b_firstatk) {
						b_firstatk = true;
						initx = f_x;
						inity = f_y;
						f_speed = 15 * GameConfig.f_zoom;
					}
				}
			} else {
				// Other kinds hold the last skill frame and apply their end effect, then enter
				// B_hyper 2. All of them run again except kind 12, which stays until 2 seconds of
				// i_hypertime have passed.
				if (B_frame > EnemyData.Skill[B_SkillIndex].length - 1) {
					B_frame = EnemyData.Skill[B_SkillIndex].length - 1;
					switch (B_realkind) {
					case 3:
						this.f_scalex=1f;
						this.f_scaley=1f;
						f_speed=1f;
						break;
					case 16:
						// At the end of kind 16's skill, each living player not in the Attack
						// state gets a fear effect, and shootBase.initBanPressed is called for it.
						GameUnit.instance.effectManager.addEffect(this, EffectManager.B_EFFECTTYPEFearAppear, getX(), getY());
						if (B_realkind == 16) {
							for (int i = 0; i < GameUnit.instance.units.size(); i++) {
								if (GameUnit.instance.units.get(i).getType() == Unit.Player) {
									PlayerUnit playerUnit = (PlayerUnit) GameUnit.instance.units.get(i);
									if (playerUnit.B_exist != 0 && playerUnit.getState() != Attack) {
										shootBase.initBanPressed();
										GameUnit.instance.effectManager.addEffect(playerUnit, EffectManager.B_EFFECTTYPEFearUp, playerUnit.getX(), playerUnit.getY() - playerUnit.i_height / 2);
									}
								}
							}
						}
						break;
					}
					B_hyper = 2;
					if (B_realkind != 12) {
						initRun();
					}
				}
			}
			i_time = 0;
		} else {
			i_time++;
		}
		if (B_realkind == 12 && B_hyper == 2) {
			if (i_hypertime * GameConfig.getSleepTime() / 1000>= 2) {
				initRun();
			} else {
				i_hypertime++;
			}
		}
	}

	/**
	 * Frames advance every third tick. After the last frame the unit summons and returns to
	 * running. Kinds 1 and 8 fill the columns beside them: at column 2 that is columns 1 and 3,
	 * and kind 7 adds column 5. Columns outside the array are skipped.
	 */
	private void Summonlogic() {
		if (i_time > 2) {
			B_frame++;
			i_time = 0;
			if (B_realkind == 9 && getFrame() == 6) {
				GameMainModule.initShock((byte) 3);
				GameMedia.playSound(R.raw.shock, 0);
			}
			if (B_frame > EnemyData.Summon[B_SummonIndex].length - 1) {
				B_frame = 0;
				GameMedia.playSound(R.raw.summon, 0);
				int num = 2;
				byte templist = (byte) i_currentlist;
				switch (B_realkind) {
				case 1:
				case 7:
				case 8:
					if (B_realkind == 7) {
						num = 3;
					}
					for (int i = 0; i < num; i++) {
						templist = (byte) ((i_currentlist - 1) + i * 2);
						int[] tempcoor = getRefreshcoor();
						if (iscansummon(templist)) {
							summonnum++;
							GameUnit.instance.refreshEnemy(EnemyData.Summon[B_SummonIndex][1], tempcoor[templist], f_y, templist, this);
						}
					}
					break;
				// Kinds 9 and 16 summon twice, each time at a random column and at a random y
				// below 300×zoom.
				case 9:
				case 16:
					for (int i = 0; i < 2; i++) {
						int[] tempcoor = getRefreshcoor();
						templist = (byte) GameLibrary.getIntRandom(0, tempcoor.length - 1);
						if (iscansummon(templist)) {
							summonnum++;
							GameUnit.instance.refreshEnemy(EnemyData.Summon[B_SummonIndex][1], tempcoor[templist], 300 * GameConfig.f_zoom + GameLibrary.getIntRandom(0, (int) (((GameMainModule.i_bottomlimit - GameMainModule.i_toplimit) / 2) - 40 * GameConfig.f_zoomx)), templist, this);
						} else {
							i--;
						}
					}
					break;
				}
				initRun();
			}
		} else {
			i_time++;
		}
	}

	/**
	 * True only for an index inside this unit's column array.
	 */
	private boolean iscansummon(int _currentlist) {
		int[] tempcoor = getRefreshcoor();
		if (_currentlist >= 0 && _currentlist <= tempcoor.length - 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs only while the unit is not flying. It advances every active effect in a fixed order,
	 * and the shake effects come last.
	 */
	private void speciallogic() {
		if (speedup.B_state == 1) {
			speeduplogic();
		}
		if (scare.B_state == 1) {
			scarelogic();
		}
		if (goback.B_state == 1) {
			gobacklogic();
		}
		// The Sunkens timer counts down, and its state is re-initialised on every tick while the
		// timer is at zero.
		if (Sunkens.i_hurttime <= 0) {
			Sunkens.i_hurttime = 0;
			Sunkens.init();
		} else {
			Sunkens.i_hurttime--;
		}
		if (hurt.i_hurttime <= 0) {
			hurt.i_hurttime = 0;
		} else {
			hurt.i_hurttime--;
		}
		if (i_defstate == 1) {
			i_deftime++;
			if (i_deftime * GameConfig.getSleepTime() / 1000 > 5) {
				i_defstate = 0;
				i_deftime = 0;
			}
		}
		if (frozen.B_state != 0) {
			frozenlogic();
		}
		// The burn tint fades from 255 by 50 per tick. setRed receives 255, 205, 155, 105, 55 and
		// 5, and the burn ends on the sixth tick.
		if (burned.B_state == 1) {
			colorChange.setRed(i_red);
			i_red -= 50;
			if (i_red <= 0) {
				i_red = 0;
				burned.B_state = 0;
			}
		}
		if (bound.B_state == 1) {
			boundlogic();
		}
		if (B_specialstate == SpecialState_Poison) {
			poisonlogic();
		}
		SpecialStatelogic(hurt);
		SpecialStatelogic(Sunkens);
	}

	/**
	 * The position is drawn at the old radius before it grows. Starting at speed 3 and growing by
	 * 1, the radius goes 0, 3, 7, 12, 18, 25, and the next step passes 30 and ends the knockback
	 * after six ticks. The unit is then clamped inside the screen and above the bottom object.
	 */
	private void gobacklogic() {
		f_x = initx + GameLibrary.cos(goback.f_angle, goback.f_r);
		f_y = inity + GameLibrary.sin(goback.f_angle, goback.f_r);
		goback.f_r += goback.f_speed;
		if (goback.f_r >= goback.f_rlimit) {
			goback.f_r = goback.f_rlimit;
			goback.B_state = 0;
			if (hp <= 0) {
				initDie((byte) 0);
			} else {
				initAiRun(0);
			}
		} else {
			goback.f_speed += 1;
		}
		f_x = Math.max(0, Math.min(GameSetting.GameScreenWidth, f_x));
		f_y = Math.max(GameMainModule.i_toplimit, Math.min(GameMainModule.i_bottomlimit - GameUnit.instance.objectBitmap[0][0].getHeight(), f_y));
		setCoordinates(f_x, f_y);
	}

	/**
	 * The green tint pulses between 0 and 180 in steps of 30. Each damage pulse is followed by
	 * three up-and-down bobs, and the effect ends after poison.i_timelimit pulses.
	 */
	private void poisonlogic() {
		if (B_specialeffectstate == 0) {
			i_green += 30;
			if (i_green >= 180) {
				i_green = 180;
				B_specialeffectstate = 1;
			}
		} else if (B_specialeffectstate == 1) {
			i_green -= 30;
			if (i_green <= 0) {
				i_green = 0;
				B_specialeffectstate = 0;
			}
		}

		if (poison.B_state == 0) {
			if (poison.i_time * GameConfig.getSleepTime() > 1000) {
				// The time left over is carried into the next pulse. With a sleep time of 50 and
				// i_time 21, 1050 ms gives damage, and i_time becomes (1050 - 1000) / 50 = 1.
				poison.i_time = (poison.i_time * GameConfig.getSleepTime() - 1000) / GameConfig.getSleepTime();
				sethp(-i_specialdamage);
				if (hp <= 0) {
					initDie((byte) 0);
				}
				poison.B_state = 1;
			} else {
				poison.i_time++;
			}
		}
		if (poison.B_frametime > 1) {
			poison.B_frame++;
			if (poison.B_frame > 5) {
				poison.B_frame = 0;
			}
			poison.B_frametime = 0;
		} else {
			poison.B_frametime++;
		}
		colorChange.setGreen(i_green);

		if (poison.B_state != 0) {
			if (poison.B_state == 1) {
				poison.i_y++;
				if (poison.i_y > 2) {
					poison.i_y = 2;
					poison.B_state = 2;
				}
			} else if (poison.B_state == 2) {
				poison.i_y--;
				if (poison.i_y < 0) {
					poison.i_y = 0;
					poison.B_state = 1;
					poison.i_specialtime++;
				}
			}
			fixy = poison.i_y;
			if (poison.i_specialtime > 2) {
				poison.B_state = 0;
				poison.i_specialtime = 0;
				poison.i_timelimit--;
				if (poison.i_timelimit <= 0) {
					i_green = 0;
					B_specialstate = SpecialState_No;
					colorChange.setGreen(i_green);
				}
			}
		}
	}

	/**
	 * The binding grows one frame every 5 ticks up to frame 3. Once it is fully wound, it deals
	 * bound.i_damage each second and flashes red. After i_timelimit + 1 seconds it unwinds back to
	 * frame 0 and resets the colour.
	 */
	private void boundlogic() {
		if (bound.i_time * GameConfig.getSleepTime() > (bound.i_timelimit + 1) * 1000) {
			bound.B_frame--;
			if (bound.B_frame < 0) {
				bound.B_frame = 0;
				bound.B_state = 0;
				colorChange.resetColorMatrix();
			}
		} else {
			if (bound.i_hurttime % 5 == 0) {
				bound.B_frame++;
				if (bound.B_frame > 3) {
					bound.B_frame = 3;
				}
			}
			if (bound.B_frame == 3) {
				bound.i_time++;
				if (bound.i_specialtime * GameConfig.getSleepTime() > 1000) {
					i_red = 255;
					sethp(-bound.i_damage);
					bound.i_specialtime = 0;
					if (hp <= 0 && getState() != EnemyDie) {
						initDie((byte) 0);
					}
					f_orgx = f_x;
					f_orgy = f_y;
				} else {
					bound.i_specialtime++;
				}
			} else {
				bound.i_hurttime++;
			}
			if (i_red <= 0) {
				i_red = 0;
			} else {
				i_red -= 50;
			}
			colorChange.setRed(i_red);
		}
	}

	/**
	 * Freezing lasts 15 seconds. During that time frozen.B_frame counts down from 2 to 0, one step
	 * every 2 ticks. Then the break animation plays frames 0 to 2, one every third tick, with a
	 * sound at frame 0. A living unit runs again, and a boss also picks a new target.
	 */
	private void frozenlogic() {
		if (frozen.B_state == 1) {
			frozen.i_time++;
			if (frozen.i_time * GameConfig.getSleepTime() > 15000) {
				frozen.B_state = 2;
				frozen.i_time = 0;
				if (hp > 0) {
					if (getState() != EnemySummon) {
						initRun();
					}
					if (b_boss) {
						initAiRun(0);
					}
				}
			} else {
				if (frozen.i_time != 0 && frozen.i_time % 2 == 0) {
					frozen.B_frame--;
				}
				if (frozen.B_frame < 0) {
					frozen.B_frame = 0;
				}
			}
		} else if (frozen.B_state == 2) {
			if (frozen.i_time > 2) {
				if (frozen.B_frame == 0) {
					GameMedia.playSound(R.raw.icebreak, 0);
				}
				frozen.B_frame++;
				if (frozen.B_frame > 2) {
					frozen.B_state = 0;
				}
				frozen.i_time = 0;
			} else {
				frozen.i_time++;
			}
		}
	}

	/**
	 * The scare icon cycles frames 0 to 4. The scare lasts as long as its item exists. Each time
	 * the item's whole-second count changes (from 1 on), the item hurts the unit once, which makes
	 * one hit per second.
	 */
	private void scarelogic() {
		if (scare.B_frametime > 1) {
			scare.B_frame++;
			if (scare.B_frame > 4) {
				scare.B_frame = 0;
			}
			scare.B_frametime = 0;
		} else {
			scare.B_frametime++;
		}
		if (itemUse.B_exist == 0) {
			scare.B_state = 0;
			if (hp > 0 && B_exist != 0) {
				initRun();
			}
		} else {
			if (itemUse.i_time * GameConfig.getSleepTime() / 1000 != 0) {
				if (scare.i_time != itemUse.i_time * GameConfig.getSleepTime() / 1000) {
					scare.i_time = itemUse.i_time * GameConfig.getSleepTime() / 1000;
					initHurt(itemUse);
				}
			}
		}
	}

	/**
	 * Speed-up lasts 1 second, and the timer pauses while the hurt shake runs. Afterwards hyper is
	 * cleared and the speed restored.
	 */
	private void speeduplogic() {
		if (speedup.B_frametime > 1) {
			speedup.B_frame++;
			if (speedup.B_frame > 3) {
				speedup.B_frame = 0;
			}
			speedup.B_frametime = 0;
		} else {
			speedup.B_frametime++;
		}
		if (speedup.i_time * GameConfig.getSleepTime() / 1000 >= 1) {
			B_hyper = 0;
			speedup.init();
			initSpeedRecover();
		} else {
			if (hurt.B_state == 0) {
				speedup.i_time++;
			}
		}
	}

	/**
	 * The shake moves fixx 1, 2, 3 and snaps to 0, then -1, -2, -3 and back to 0, which is one
	 * cycle. After three cycles it ends and chooses the next state: death at 0 hp, NoMove, a
	 * queued hyper, or running. Summoning and stunned units keep their state.
	 */
	private void SpecialStatelogic(SpecialState ss) {
		if (ss.B_state != 0 && frozen.B_state != 1 && TornadoState!=2) {
			if (ss.B_state == 1) {
				ss.i_x++;
				if (ss.i_x > 2) {
					ss.i_x = 0;
					ss.B_state = 2;
				}
			} else if (ss.B_state == 2) {
				ss.i_x--;
				if (ss.i_x < -2) {
					ss.i_x = 0;
					ss.B_state = 1;
					ss.i_time++;
					if (ss.i_time > 2) {
						ss.B_state = 0;
						i_red = 0;
						if (poison.B_state == 0 && getState() != EnemyDie && TornadoState!=2) {
							if (hp <= 0) {
								initDie((byte) 0);
							} else if (getState() != EnemySummon && getState() != EnemyStun) {
								if (B_nomove == 1) {
									this.setState(NoMove);
								} else if (hyper.B_state == 1) {
									inithyper();
									hyper.B_state = 0;
								} else {
									initRun();
								}
							}
						}
						ss.i_time = 0;
					}
				}
			}
			fixx = ss.i_x;
		}
		// The red tint also fades by 80 per tick here, even when no shake is active.
		if (i_red != 0) {
			if (i_red <= 0) {
				i_red = 0;
			} else {
				i_red -= 80;
			}
			colorChange.setRed(i_red);
		}
	}

	/**
	 * Kind 6 falls with growing speed. From fixy -300 it lands after 25 ticks (0 + 1 + … + 24 =
	 * 300). It then plays its Appear frames every third tick, and kind 9 shakes the screen on each
	 * tick in between. The other kinds wait 9 ticks before running, and bosses choose a target
	 * first.
	 */
	private void EnemyAppearlogic() {
        if(getKind()==6){
				if (fixy != 0) {
					fixy += B_jumpy;
					B_jumpy++;
					if (fixy > 0) {
						fixy = 0;
					}
				}
			if (fixy == 0) {
			if (i_time > 2) {
				i_time = 0;
				B_frame++;
				if (B_frame > EnemyData.Appear[B_appearkind].length - 1) {
					if (B_nomove == 1) {
						this.setState(NoMove);
					} else {
						if (b_boss) {
							initAiRun(0);
						}
						initRun();
					}
				}
			} else {
				 i_time++;
				if(B_realkind==9){
					GameMainModule.initShock((byte) 3);
					if(i_time%2==0){
						GameMedia.playSound(R.raw.shock, 0);
					}
				}
			}
			}
		} else {
		  if (i_time > 8) {
			if (b_boss) {
				initAiRun(0);
			}
			initRun();
		  } else {
			  i_time++;
		  }
		}
	}

	private void EnemyHurtlogic() {
	}

	/**
	 * Shakes sideways until stun.i_timelimit seconds have passed, then resumes running.
	 */
	private void EnemyStunlogic() {
		if (stun.i_time * GameConfig.getSleepTime() / 1000 >= stun.i_timelimit) {
			stun.B_state = 0;
			initRun();
			stun.i_x = 0;
			stun.i_y = 0;
		} else {
			stun.i_time++;
			if (stun.B_state == 1) {
				stun.i_x++;
				if (stun.i_x > 2) {
					stun.i_x = 0;
					stun.B_state = 2;
				}
			} else if (stun.B_state == 2) {
				stun.i_x--;
				if (stun.i_x < -2) {
					stun.i_x = 0;
					stun.B_state = 1;
				}
			}
		}
		fixx = stun.i_x;
	}

	/**
	 * The unit flies out from its launch point along i_shootangle. The distance grows by the speed
	 * each tick, and the speed rises by 1 per tick up to 30.
	 */
	private void EnemyFlylogic() {
		f_x = initx + GameLibrary.cos(i_shootangle, f_z);
		f_y = inity + GameLibrary.sin(i_shootangle, f_z);
		f_z += getSpeed();
		if (B_realkind != 9) {
			i_angle += getSpeed();
		}
		if (getSpeed() < 30) {
			setSpeed(getSpeed() + 1);
		}
		if (i_angle > 360) {
			i_angle -= 360;
		}
		// With bounces left, it reflects off the sides (fixangle gets 540 minus the angle) and off
		// the top (360 minus the angle), spending one bounce each time. Reaching the bottom kills
		// it.
		if (b_rebound && B_flytimes > 0) {
			boolean _reboundx = false;
			boolean _reboundy = false;
			if (f_x < i_width / 2) {
				f_x = i_width / 2;
				_reboundx = true;
			} else if (f_x > GameSetting.GameScreenWidth - i_width / 2) {
				f_x = GameSetting.GameScreenWidth - i_width / 2;
				_reboundx = true;
			}
			if (f_y < i_height * f_scaley / 2) {
				f_y = i_height * f_scaley / 2;
				_reboundy = true;
			} else if (f_y > GameMainModule.i_bottomlimit) {
				f_y = GameMainModule.i_bottomlimit;
				initDie((byte) 0);
			}
			if (_reboundx || _reboundy) {
				B_flytimes--;
				GameMedia.playSound(R.raw.shock, 0);
				GameMainModule.initShock((byte) 3);
				GameUnit.instance.effectManager.addStarEffect(this, 2, 1, f_x, f_y - i_height / 2, i_width / 2);
				if (_reboundx) {
					fixangle(360 - i_shootangle + 180);
				}
				if (_reboundy) {
					fixangle(360 - i_shootangle);
				}
			}
		} else {
			// Without bounces, leaving the screen removes the unit at once through initDie(-1).
			if (f_x < -i_width / 2 || f_x > GameSetting.GameScreenWidth + i_width / 2 || f_y < -i_height / 2 || f_y > GameMainModule.i_bottomlimit) {
				initDie((byte) -1);
			}
		}
		f_sortkeyword = f_y + GameSetting.GameScreenHeight;
	}

	/**
	 * In B_mode 3 the unit only fades by 80 per tick. Otherwise it plays the Die frames every
	 * third tick and fades on the last one until B_exist becomes 0.
	 */
	private void disappearlogic() {
		if (GameStageWait.B_mode == 3) {
			alpha -= 80;
			if (alpha <= 0) {
				alpha = 0;
				B_exist = 0;
			}
		} else {
			if (i_time > 2) {
				B_frame++;
				i_time = 0;
				if (B_frame >= EnemyData.Die[getKind()].length - 1) {
					B_frame = EnemyData.Die[getKind()].length - 1;
					alpha -= 80;
					if (alpha <= 0) {
						alpha = 0;
						B_exist = 0;
					}
				}
			} else {
				i_time++;
			}
		}
	}

	/**
	 * Kind 9's bouncing charge. It works like the flight path, but the bottom wall also bounces
	 * and calls ObjectHurt(20).
	 */
	private void sxgbossatklogic() {
		f_x = initx + GameLibrary.cos(i_shootangle, f_z);
		f_y = inity + GameLibrary.sin(i_shootangle, f_z);
		f_z += getSpeed();
		if (getSpeed() < 30) {
			setSpeed(getSpeed() + 1);
		}
		if (b_rebound && B_flytimes > 0) {
			boolean _reboundx = false;
			boolean _reboundy = false;
			if (f_x < i_width / 2) {
				f_x = i_width / 2;
				_reboundx = true;
			} else if (f_x > GameSetting.GameScreenWidth - i_width / 2) {
				f_x = GameSetting.GameScreenWidth - i_width / 2;
				_reboundx = true;
			}
			if (f_y < i_height * f_scaley / 2) {
				f_y = i_height * f_scaley / 2;
				_reboundy = true;
			} else if (f_y > GameMainModule.i_bottomlimit - GameUnit.instance.objectBitmap[0][0].getHeight() / 2) {
				f_y = GameMainModule.i_bottomlimit - GameUnit.instance.objectBitmap[0][0].getHeight() / 2;
				_reboundy = true;
				GameUnit.instance.ObjectHurt(20);
			}
			if (_reboundx || _reboundy) {
				B_flytimes--;
				GameMedia.playSound(R.raw.touchwall, 0);
				GameMainModule.initShock((byte) 3);
				GameUnit.instance.effectManager.addStarEffect(this, 2, 1, f_x, f_y - i_height / 2, i_width / 2);
				if (_reboundx) {
					fixangle(360 - i_shootangle + 180);
				}
				if (_reboundy) {
					// A straight 90-degree shot would reflect to 270 along the same vertical line.
					// It is first turned 30 degrees one way or the other.
					if (i_shootangle == 90) {
						i_shootangle += GameLibrary.getIntRandom(0, 1) == 0 ? 30 : -30;
					}
					fixangle(360 - i_shootangle);
				}
			}
		} else {
			// With no bounces left, the charge ends and the unit returns to base speed and normal
			// running.
			f_speed = initspeed;
			initAiRun(0);
			initRun();
		}
	}

	/**
	 * Kind 16's gas attack is cancelled before collect state 3 if the unit becomes frozen, stunned
	 * or scared.
	 */
	public void breakAttack() {
		if (drawColletGas.B_exist != 0 && drawColletGas.getCollectstate() < 3 && (frozen.B_state == 1 || stun.B_state == 1 || scare.B_state == 1)) {
			drawColletGas.B_exist = 0;
			floatingstate = 1;
			floatingy = 0;
		}
	}

	private void attacklogic() {
		if (i_time > 2) {
			B_frame++;
			i_time = 0;
			if (B_realkind == 16) {
				// For its first continuetimelimit seconds, kind 16 creates the gas once the sprite
				// reaches 6 or above. After that it moves the gas's collect state from 0 to 1 and
				// from 2 to 3 (with a sound), and waits when the state is 5.
				if (continuetime * GameConfig.getSleepTime() / 1000 < continuetimelimit) {
					if (EnemyData.Attack[getKind()][atkkind][B_frame] >= 6 && drawColletGas.B_exist == 0) {
						drawColletGas.init(getX(), getY() - 20 * GameConfig.f_zoom, 8, -1);
					}
				} else {
					if (drawColletGas.getCollectstate() == 0) {
						drawColletGas.setCollectstate(1);
					}
					if (drawColletGas.getCollectstate() == 2) {
						drawColletGas.setCollectstate(3);
						GameMedia.playSound(R.raw.hyperboom, 0);
					}
					if (drawColletGas.getCollectstate() == 5) {
						initWait();
					}
				}
				// Until collect state 3, the animation loops on its third- and second-to-last
				// frames. For a 10-frame attack that is 7, 8, 7, 8. After that it plays to the
				// last frame.
				if (drawColletGas.getCollectstate() != 3) {
					if (B_frame > EnemyData.Attack[getKind()][atkkind].length - 2) {
						B_frame = EnemyData.Attack[getKind()][atkkind].length - 3;
					}
				} else {
					if (B_frame > EnemyData.Attack[getKind()][atkkind].length - 1) {
						B_frame = EnemyData.Attack[getKind()][atkkind].length - 1;
					}
				}
			} else {
				// At the end of a normal attack, kind 15 runs, and kind 1 with attack type 1 runs
				// with its wait timer reset. Other kinds wait. A dead unit holds frame 0.
				if (B_frame >= EnemyData.Attack[getKind()][atkkind].length - 1) {
					if (hp > 0) {
						if (B_realkind == 15) {
							initRun();
						} else if (B_realkind == 1 && B_atktype == 1) {
							initRun();
							i_waittime = 0;
							i_waittimelimit = EnemyData.WaitCd[B_realkind];
						} else {
							initWait();
						}
					} else {
						B_frame = 0;
					}
				}
			}
		} else {
			i_time++;
		}
		// continuetime counts the ticks spent on sprites 6 and above, except sprite 8, while the
		// unit bobs between -1 and 1.
		if (B_realkind == 16 && EnemyData.Attack[getKind()][atkkind][B_frame] >= 6 && EnemyData.Attack[getKind()][atkkind][B_frame] != 8) {
			continuetime++;
			if (floatingstate == 1) {
				floatingy--;
				if (floatingy <= -1) {
					floatingstate = 2;
				}
			} else if (floatingstate == 2) {
				floatingy++;
				if (floatingy >= 1) {
					floatingstate = 1;
				}
			}
		}
	}

	/**
	 * Ticks of kind 16's gas phase, reset by initRun.
	 */
	int		continuetime;

	private void Runlogic() {
		// Kind 4 is airborne on sprite 0 and kind 6 on sprite 1. Only then does gravity act on
		// fixy.
		if (b_jump) {
			boolean jump = false;
			switch (getKind()) {
			case 4:
				if (getFrame() == 0) {
					jump = true;
				}
				break;
			case 6:
				if (getFrame() == 1) {
					jump = true;
				}
				break;
			}
			if (jump) {
				fixy += B_jumpy;
				B_jumpy++;
				if (fixy > 0) {
					fixy = 0;
				}
			}
		}
		// The animation slows with scale. At scale 1 a frame lasts 4 ticks, and at scale 2 it
		// lasts 6. Jumpers do not advance frames while in the air.
		if (i_time > 2 * f_scalex) {
			if (!b_jump || (b_jump && fixy == 0)) {
				B_frame++;
			}
			if (getKind() == 3 && (B_frame == 5 || B_frame == 11) && B_hyper == 2) {
				GameMainModule.initShock((byte) 3);
				GameMedia.playSound(R.raw.shock, 0);
			}
			i_time = 0;
			if (B_frame > EnemyData.Run[getKind()].length - 1) {
				B_frame = 0;
				// Kind 4 takes off at the start of each run cycle, and kind 6 when its sprite
				// reaches 6. Neither jumps while bound.
				if (b_jump && getKind() == 4 && bound.B_state == 0) {
					B_jumpy = (byte) (-10 * GameConfig.f_zoom);
				}
			}
			if (b_jump) {
				if (getKind() == 6 && getFrame() == 6) {
					if (bound.B_state == 0) {
						B_jumpy = (byte) (-10 * GameConfig.f_zoom);
						if (B_realkind == 9) {
							GameMainModule.initShock((byte) 3);
							GameMedia.playSound(R.raw.shock, 0);
						}
					}
				}
			}
		} else {
			i_time++;
		}
		// Kind 9 uses its skill every i_skilltimelimit seconds. Kind 7 does the same, but only
		// when not held, frozen, stunned or already queued.
		if (B_realkind == 9){
			if (i_skilltime * GameConfig.getSleepTime() / 1000 >= i_skilltimelimit) {
				i_skilltime = 0;
				inithyper();
			} else {
				i_skilltime++;
			}
		}
		if (B_realkind ==7){
			if (i_skilltime * GameConfig.getSleepTime() / 1000 >= i_skilltimelimit) {
				if (B_nomove==0 && frozen.B_state==0 && stun.B_state==0 && hyper.B_state==0) {
					inithyper();
				    i_skilltimelimit = 20;
				    hyper.B_state = 1;
				    i_skilltime = 0;
				 }
			} else {
				 i_skilltime++;
			}
		}
		// Every 3 seconds kind 5 cycles B_SDGTYPE 0, 1, 2, 0, which is the damage divider used in
		// sethp.
		if (B_realkind == 5){
           if(i_skilltime * GameConfig.getSleepTime() / 1000>= 3){
        	    B_SDGTYPE++;
        	  if(B_SDGTYPE>2){
        		    B_SDGTYPE = 0;
        	       }
        	    i_skilltime = 0;
                  }else{
           	 i_skilltime++;
            }
        }
		// Movement comes from runai only while no tornado holds the unit. A unit that walks past
		// the bottom of the screen by its own height is removed.
		if (TornadoState==0){
		float[] coor = runai();
		if (coor[1] > GameSetting.GameScreenHeight + i_height) {
			B_exist = 0;
		}
		setCoordinates(coor[0], coor[1]);
	}

	}

	/**
	 * Chooses the next target column and target height. It does nothing while the unit is
	 * attacking, caught by a tornado or scared.
	 */
	public void initAiRun(int type) {
		if (B_exist != 0 && hp >= 0) {
			if (!b_atk && TornadoState==0 && scare.B_state != 1) {
				int[] tempcoor =  getRefreshcoor();
				// Type 0 snaps to the nearest column first. For columns 100, 200, 300 and x 240,
				// it picks index 1; a tie keeps the lower index.
				if (type == 0) {
					int min = (int) Math.abs(tempcoor[0] - f_x);
					int minnumber = 0;
					for (int i = 1; i < tempcoor.length; i++) {
						if (Math.abs(tempcoor[i] - f_x) < min) {
							min = (int) Math.abs(tempcoor[i] - f_x);
							minnumber = i;
						}
					}
					i_currentlist = minnumber;
				}
				switch (B_runkind) {
				// Cross alternates between the left and right neighbour columns and turns at the
				// ends. From index 0 going left, it moves to index 1 instead.
				case Run_Cross:
					if (dir == 0) {
						i_currentlist--;
						dir = 1;
						if (i_currentlist < 0) {
							dir = 0;
							i_currentlist = 1;
						}
					} else if (dir == 1) {
						i_currentlist++;
						dir = 0;
						if (i_currentlist > tempcoor.length - 1) {
							dir = 1;
							i_currentlist = tempcoor.length - 2;
						}
					}
					break;
				// Summoners choose a new height near mid-screen (bosses always, others 30% of the
				// time). The case then falls through to take a random column step.
				case Run_Summon:
					if (b_boss || GameLibrary.getIntRandom(0, 100) < 30) {
						aimy = GameSetting.GameScreenHeight / 2 - 50 * GameConfig.f_zoom + GameLibrary.getIntRandom(-50, 50) * GameConfig.f_zoom;
					}
					// fall through to the random column change
				case Run_RanCross:
				case Run_Evade:
					// A random step of one column, or f_scalex columns for bosses. Evade also
					// picks a height: 30% of the time near its own, otherwise 100 to 150 lower.
					int ran = GameLibrary.getIntRandom(0, 100);
					dir =(byte) ((ran <= 50) ? 0 : 1);
					if (dir == 0) {
						i_currentlist-=(b_boss?f_scalex:1);
						dir = 1;
					} else if (dir == 1) {
						i_currentlist+=(b_boss?f_scalex:1);
						dir = 0;
						if (i_currentlist > tempcoor.length-(b_boss?f_scalex:1)) {
							dir = 1;
						}
					}
					if (B_runkind == Run_Evade) {
						if (GameLibrary.getIntRandom(0, 100) < 30) {
							aimy = f_y + GameLibrary.getIntRandom(-50, 50) * GameConfig.f_zoom;
						} else {
							aimy = f_y + GameLibrary.getIntRandom(100, 150) * GameConfig.f_zoom;
						}
					}
					break;
				}
				try {
					if (aimy<GameMainModule.i_toplimit){
						aimy = GameMainModule.i_toplimit + GameLibrary.getIntRandom(0, 50) * GameConfig.f_zoom;
					}
					// Clamps the column into range, which for bosses keeps f_scalex columns from
					// each end.
					i_currentlist = (int) Math.max((b_boss?f_scalex:0) , Math.min(i_currentlist , tempcoor.length-(b_boss?f_scalex:1)));
					aimx = tempcoor[i_currentlist];
					// A boss near an edge is pushed inward. With aimx 30 and width 100, aimx
					// becomes max(-20, 0) = 0, then 50.
					if (b_boss){
						aimx = Math.max(aimx-i_width/2, 0);
						aimx = Math.min(aimx+i_width/2, GameSetting.GameScreenWidth-i_width/2);
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Returns the first Skill row whose column 0 equals the kind, or -1.
	 */
	private byte getSkillkind() {
		for (int i = 0; i < EnemyData.Skill.length; i++) {
			if (EnemyData.Skill[i][0] == B_realkind) {
				return (byte) i;
			}
		}
		return -1;
	}

	/**
	 * Kinds 3, 6 and 7 and real kind 8 use the wide bigrefreshx columns. Every other kind uses
	 * refreshx.
	 */
	private int[] getRefreshcoor(){
		int[]tempcoor =  GameUnit.instance.bigrefreshx;
		if (getKind()!=3 && getKind()!=6 && getKind()!=7 && B_realkind!=8){
			tempcoor = GameUnit.instance.refreshx;
		}
		return tempcoor;
	}

	/**
	 * Returns the next position without applying it, and Runlogic applies it. A bound unit does
	 * not move, and kind 4 moves only while airborne on sprite 0.
	 */
	float[] runai() {
		int temptime = 0;
		float x = f_x;
		float y = f_y;
		float[] coor = {x,y};
		if (bound.B_state == 0) {
			if (b_jump) {
				switch (getKind()) {
				case 4:
					if (getFrame() != 0) {
						return coor;
					}
					break;
				}
			}
			switch (B_runkind) {
			case Run_Dir:
				y += f_speed;
				break;
			case Run_Cross:
				temptime = 3;
				y += f_speed;
				break;
			case Run_RanCross:
				temptime = 3;
				y += f_speed;
				break;
			// Evade and summon kinds move toward aimy without overshooting it. While attacking
			// they only move down.
			case Run_Evade:
			case Run_Summon:
				temptime = 10;

				if (b_atk) {
					y += f_speed;
				} else if (y < aimy) {
					y += f_speed;
					if (y > aimy) {
						y = aimy;
					}
				} else if (y > aimy) {
					y -= f_speed;
					if (y < aimy) {
						y = aimy;
					}
				}
				break;
			}
			// After reaching its column (and its height, for Evade) and landing, the unit waits
			// temptime ticks before initAiRun(-1) keeps the current column and chooses the next
			// step. temptime is 3 for Cross and RanCross, 10 for Evade and Summon, and 0 for Dir.
			if (x == aimx) {
				if (B_runkind != Run_Evade || (B_runkind == Run_Evade && y == aimy)) {
					if ((b_jump && fixy == 0) || !b_jump) {
						if (i_runtime > temptime) {
							initAiRun(-1);
							i_runtime = 0;
						} else {
							i_runtime++;
						}
					}
				}
			}
			if (x < aimx) {
				x += f_speed;
				if (x > aimx) {
					x = aimx;
				}
			} else if (x > aimx) {
				x -= f_speed;
				if (x < aimx) {
					x = aimx;
				}
			}
			// Bobbing runs only while y is unchanged. Any vertical move resets it.
			if (y == f_y) {
				if (floatingstate != 0) {
					if (floatingtime > 2) {
						if (floatingstate == 1) {
							floatingy--;
							if (floatingy < -2) {
								floatingstate = 2;
							}
						} else if (floatingstate == 2) {
							floatingy++;
							if (floatingy > 2) {
								floatingstate = 1;
							}
						}
						floatingtime = 0;
					} else {
						floatingtime++;
					}
				}
			} else {
				if (floatingstate != 0) {
					floatingstate = 1;
					floatingtime = 0;
					floatingy = 0;
				}
			}
		}
		// The summon timer runs only below summonmax and while fewer than 99 enemies exist. When
		// it is due, the unit summons once bound or at its target. After kind 7's first summon its
		// limit becomes 10.
		if (b_summon && summonnum < summonmax && GameUnit.instance.enemynum < 99) {
			if (i_summontime * GameConfig.getSleepTime() / 1000 >= i_summontimelimit - 1) {
				if (B_realkind == 7) {
					i_summontimelimit = 10;
				}
				if (bound.B_state == 1 || (x == aimx && y == aimy)) {
					initsummon();
					i_summontime = 0;
				}
			} else {
				i_summontime++;
			}
		}
		if (B_realkind == 15){
			if (i_skilltime * GameConfig.getSleepTime() / 1000 >= i_skilltimelimit) {
				i_skilltime = 0;
				initAtk((byte) 0, null);
			} else {
				i_skilltime++;
			}
		}

		if (B_realkind == 16){
			if (i_atktime * GameConfig.getSleepTime() / 1000 >= i_atktimelimit) {
				i_atktime = 0;
				initAtk((byte) 0, null);
			} else {
				// Kind 16's attack and skill timers only tick once its y is within 450×zoom of
				// i_bottomlimit minus root[0]'s height.
				if (GameMainModule.i_bottomlimit-GameUnit.instance.root[0].i_height-getY()<=450* GameConfig.f_zoom) {
					i_atktime++;
				}
			}
			if (i_skilltime * GameConfig.getSleepTime() / 1000 >= i_skilltimelimit ) {
				i_skilltime = 0;
				inithyper();
			} else {
				if (GameMainModule.i_bottomlimit-GameUnit.instance.root[0].i_height-getY()<=450* GameConfig.f_zoom) {
					i_skilltime++;
				}
			}
		}
		return new float[]{x,y};
	}

	/**
	 * Summoning starts at frame 2; Summonlogic counts frames from there.
	 */
	private void initsummon() {
		setState(EnemySummon);
		B_frame = 2;
		i_time = 0;
	}

	/**
	 * Returns true once when an attack frame is entered. Later calls on that frame return false. A
	 * frame not in the list clears the latch, so two listed frames in a row count as one hit.
	 */
	public boolean getisAtk() {
		for (int i = 0; i < EnemyData.isAttack[getKind()][atkkind].length; i++) {
			if (B_frame == EnemyData.isAttack[getKind()][atkkind][i]) {
				if (B_atkframe == 0) {
					B_atkframe = 1;
					return true;
				} else {
					return false;
				}
			}else if (i == EnemyData.isAttack[getKind()][atkkind].length - 1) {
				B_atkframe = 0;
				return false;
			}
		}
		return false;
	}

	/**
	 * Kinds 3, 4, 13 and 14 keep B_hyper through a run restart. A unit that is both scared and
	 * knocked back is held in NoMove instead. An airborne jumper resumes on its mid-jump frame.
	 */
	public void initRun() {
		if (B_realkind != 3 && B_realkind != 13 && B_realkind != 4 && B_realkind != 14) {
			B_hyper = 0;
		}
		if (scare.B_state == 1 && goback.B_state == 1) {
			setState(NoMove);
		} else {
			b_atk = false;
			setState(EnemyRun);
			if (b_jump && fixy != 0) {
				if (getKind() == 6) {
					B_frame = 2;
				} else {
					B_frame = 1;
				}
			} else {
				B_frame = 0;
			}
			continuetime = 0;
		}
	}

	public void initWait() {
		b_atk = false;
		setState(EnemyWait);
		B_frame = 0;
		i_waittime = 0;
		i_waittimelimit = EnemyData.WaitCd[B_realkind];
	}

	/**
	 * Kind 12 ignores all hits while in B_hyper 2. Item hits apply their own damage. Player hits,
	 * the hurt animation, special effects and death handling below apply only while no tornado
	 * holds the unit.
	 */
	@Override
	public void initHurt(Unit _unit) {
		if (B_realkind == 12 && B_hyper == 2) {
			
		} else {
			if (_unit != null && _unit.getType() == Unit.Item) {
				switch (_unit.getKind()) {
				case ItemData.Item_ThunderBomb:
					if(TornadoState==0){
					hurt.i_hurttime = 500 / GameConfig.getSleepTime();
					}
					sethp(-ItemData.damage[_unit.getKind()]);
					break;
				case ItemData.Item_Sunkens:
					if(TornadoState==0){
					Sunkens.i_hurttime = 1000 / GameConfig.getSleepTime();
					}
					sethp(-30);
					Sunkens.B_state = 1;
					break;
				case ItemData.Item_Tornado:
					if (b_boss) {
						return;
					}
					
						TornadomoveState=0;
					// The tornado drags the unit toward the item by 8×zoom to 15×zoom, half that
					// vertically. Bosses are immune.
					float dis = 15 - GameLibrary.getPercent(GameLibrary.sqrtValue(f_x, f_y, _unit.f_x, _unit.f_y), 10, GameSetting.GameScreenWidth);
					dis = Math.min(15 * GameConfig.f_zoom, Math.max(8, 1.8f * dis) * GameConfig.f_zoom);
					Tornadofixy=0;
					f_angle = GameLibrary.getAngle(f_x, f_y, _unit.getX(), _unit.getY());
					f_x += GameLibrary.cos(f_angle, dis);
					f_y +=  GameLibrary.sin(f_angle, dis / 2);
					Tornadoinity = f_y;
					setCoordinates(f_x, f_y);
					// A first tornado hit sets state 1 and keeps or restores running. TornadoUnit
					// is recorded only when the unit is already carried.
					if (TornadoState!=2) {
						TornadoState = 1;
						if (getState()!=EnemyRun &&getState()!=EnemyStun) {
							initRun();
						}
					} else {
						TornadoUnit = (ItemUse) _unit;
								}


					break;
                  case ItemData.Item_Burned:
                  	if (TornadoState==0){
						hurt.i_hurttime = 1000 / GameConfig.getSleepTime();
					}
                  	sethp(-20);
                  	break;
                  case ItemData.Item_ScarecrowAttack:

                       sethp(-20);
                       break;
				}
			}
             if (TornadoState==0) {
				 unit = _unit;
				 // The hurt animation (EnemyHurt) is skipped for a ChiLiBullet player attacker,
				 // for frozen, stunned or summoning units and for bosses. Kind 4 shows it only
				 // while hyper.
				 if (unit == null || unit.getType() != Unit.Player || (unit != null && unit.getType() == Unit.Player && unit.getKind() != PlayerData.ChiLiBullet)) {
					 if (frozen.B_state != 1 && getState() != EnemyStun && !b_boss && getState() != EnemySummon) {
						 if ((getKind() == 4 && B_hyper != 0) || getKind() != 4) {
							 setState(EnemyHurt);
							 B_frame = 0;
						 }
					 }
				 }
				 if (unit != null && unit.getType() == Unit.Player) {
					 switch (unit.getKind()) {
						 case PlayerData.Potatoes:
							 hurt.init();
							 hurt.B_state = 1;
							 break;
						 case PlayerData.Onions:
							 // An Onions hit stuns for 10 seconds and shows the stun stars only on
							 // entry.
							 if (getState() != EnemyStun) {
								 GameUnit.instance.effectManager.addStarEffect(this, EffectManager.B_TYPESTUN, 0, f_x, f_y - i_height * f_scaley, (int) (i_width * f_scalex));
							 }
							 GameMedia.playSound(R.raw.stun, 0);
							 setState(EnemyStun);
							 stun.init();
							 stun.B_state = 1;
							 if (unit.B_hyper == 2) {
								 stun.i_timelimit = 10;
							 } else {
								 stun.i_timelimit = 10;
							 }
							 B_frame = 0;
							 break;
						 case PlayerData.PeasBullet:
							 // A hyper PeasBullet hit binds the unit. Setting i_timelimit to 2
							 // makes boundlogic hold it for 3 seconds.
							 if (TornadoState == 0 && unit.B_hyper == 2) {
								 if (bound.B_state != 2) {
									 bound.init();
									 bound.B_state = 1;
									 GameMedia.playSound(R.raw.winding, 0);
								 }
								 bound.i_timelimit = 2;
							 }
							 break;
						 case PlayerData.Garlic:
							 initSpeical(unit, (byte) 0);
							 break;
					 }
				 }
				 // The first hit on kinds 4, 13 and 14 is absorbed: it starts B_hyper 2 and shows
				 // a block effect instead of dealing damage. A ChiLiBullet deals damage only when
				 // the unit is not already burning. Negative damage counts as 0.
				 if (unit != null && unit.getType() == Unit.Player && (unit.getKind() != PlayerData.ChiLiBullet || (unit.getKind() == PlayerData.ChiLiBullet && burned.B_state == 0))) {
					 if ((B_realkind == 4 || B_realkind == 13 || B_realkind == 14) && B_hyper == 0) {
						 B_hyper = 2;
						 hurt.B_state = 0;
						 GameUnit.instance.effectManager.addEffect(this, EffectManager.B_EFFECTTYPEBlock, getX(), getY() + fixy);
					 } else {
						 if (B_realkind == 9 && getState() == EnemySkill && b_firstatk) {
							 hurt.B_state = 0;
						 }
						 i_red = 255;
						 sethp(-Math.max(0, unit.i_damage));
					 }
					 if (scare.B_state == 1) {
						 hurt.B_state = 0;
					 }
					 // A Bamboo hit knocks the unit back, unless it is kind 9 in the middle of its
					 // bounce charge.
					 if (unit.getKind() == PlayerData.Bamboo && (B_realkind != 9 || getState() != EnemySkill || !b_firstatk)) {
						 initGoBack((PlayerUnit) unit);
					 }
				 }
				 if (unit != null && unit.getType() == Unit.Player) {
					 switch (unit.getKind()) {
						 case PlayerData.ChiLiBullet:
							 if (burned.B_state == 0) {
								 burned.init();
								 burned.B_state = 1;
								 i_red = 255;
							 }
							 break;
					 }
				 }
				 if (!b_boss) {
					 hurt.init();
					 hurt.B_state = 1;
				 }
				 // A queued hyper starts when SpecialStatelogic ends the shake. Kind 2 queues one
				 // on its first hit. Kind 9 queues one once the damage since its last trigger
				 // reaches B_skillhappen percent of hpmax: with hpmax 1000, that is 200.
				 if (hp > 0  && TornadoState==0) {
					 boolean b_hype = false;
					 if (B_realkind == 2 && B_runkind == Run_Dir) {
						 B_runkind = Run_Cross;
						 if (B_hyper == 0) {
							 b_hype = true;
						 }
					 } else if (B_realkind == 9 && B_hyper == 0 && i_hurthp >= GameLibrary.getPercent(hpmax, B_skillhappen, 100)) {
						 b_hype = true;
						 i_hurthp = 0;
					 }
					 if (b_hype && B_nomove == 0 && frozen.B_state == 0 && stun.B_state == 0 && hyper.B_state == 0) {
						 hyper.B_state = 1;
					 }
				 }

				 // A killing blow launches the unit if it is not a boss or frozen, the game is not
				 // in B_mode 3, and the attacker is moving. Items always launch it. Hyper-2 player
				 // shots launch it with 2–5 bounces, and hyper-1 shots half the time with none.
				 // Otherwise the unit dies in place, but only if it has no special state.
				 if (hp <= 0 && getState() != EnemyDie && getState() != EnemyFly) {
					 hp = 0;
					 if (GameStageWait.B_mode != 3 && frozen.B_state != 1 && !b_boss && unit != null && unit.getSpeed() != 0
							 && (unit.getType() == Unit.Item || (unit.getType() == Unit.Player && unit.getKind() != PlayerData.ChiLiBullet && (unit.B_hyper == 2 || (unit.B_hyper == 1 && GameLibrary.getIntRandom(0, 100) < 50))))) {
						 byte times =(byte) GameLibrary.getIntRandom(2, 5);
						 if (unit.B_hyper == 1) {
							 times = 0;
						 }
						 DieDatalogic();
						 initfly(unit.i_shootangle, unit.getSpeed(), times);
					 } else if (B_specialstate == SpecialState_No) {
						 initDie((byte) 0);
						 GameMedia.playSound(R.raw.die, 0);
					 }
				 }
			 }
		}
	}

	/**
	 * Doubles the current speed, not the base speed. speeduplogic restores it after 1 second.
	 */
	public void initSpeedUp() {
		f_speed *= 2;
		B_speedstate = 1;
		speedup.i_time = 0;
		speedup.B_state = 1;
		speedup.B_frame = 0;
		speedup.B_frametime = 0;
	}

	/**
	 * Kind 2 in B_hyper 2 keeps 1.5× its base speed; everything else returns to base.
	 */
	public void initSpeedRecover() {
		if (getKind() == 2 && B_hyper == 2 && TornadoState==0) {
			f_speed = initspeed * 1.5f;
		} else {
			f_speed = initspeed;
		}
		B_speedstate = 0;
	}

	public void initSpeedDown() {
		f_speed *= 0.5;
		B_speedstate = 2;
	}

	/**
	 * Enters the skill animation from frame 1. Kind 2 speeds up, and kind 9 sets up its 5-bounce
	 * charge from its current position at angle 90. Kind 9's charge begins only after the
	 * animation, because b_firstatk is cleared here.
	 */
	public void inithyper() {
		B_hyper = 1;
		setState(EnemySkill);
		B_frame = 1;
		B_SkillIndex = getSkillkind();
		i_time = 0;
		B_skilleffect = 1;
		i_hypertime = 0;
		switch (B_realkind) {
		case 2:
			initSpeedUp();
			hypertimelimit = 200;
			break;
		case 16:
			hypertimelimit = 0;
			break;
		case 9:
			b_rebound = true;
			i_shootangle = 90;
			b_firstatk = false;
			B_flytimes = 5;
			initx = f_x;
			inity = f_y;
			f_z = 0;
			break;
		case 7:
			hypertimelimit = 10;
			break;
		}
	}

	public void initSpeical(Unit unit, byte kind) {
		switch (kind) {
		// Poison deals the Garlic damage over 7 pulses.
		case SpecialState_Poison:
			this.B_specialstate = kind;
			poison.init();
			B_specialeffectstate = 0;
			i_specialdamage = PlayerData.damage[PlayerData.Garlic][1];
			poison.i_timelimit = 7;
			break;
		case SpecialState_Frozen:
			// Freezing is skipped while flying or in a tornado. It cancels any hurt shake and
			// starts at frame 2.
			if (getState() != EnemyFly) {
				if(TornadoState==0) {
					frozen.init();
					frozen.B_state = 1;
					hurt.B_state = 0;
					hurt.init();
					frozen.B_frame = 2;
				}
			}
			break;
		}
	}

	/**
	 * Ignored while scared. Otherwise it picks a random attack row, and for kind 16 it sets the
	 * next attack interval to 20 seconds.
	 */
	@Override
	public void initAtk(byte type, Unit unit) {
		if (scare.B_state != 1) {
			GameMedia.playSound(R.raw.atk, 0);
			b_atk = true;
			atkUnit = unit;
			setState(EnemyAtk);
			B_frame = 0;
			atkkind = (byte) GameLibrary.getIntRandom(0, EnemyData.Attack[getKind()].length - 1);
			b_firstatk = false;
			if (B_realkind == 16) {
				i_atktimelimit = 20;
			}
		}
	}

	private void playdiesound() {
		int tempkind = R.raw.dienormal;
		switch (getKind()) {
		case 1:
			tempkind = R.raw.diemetal;
			break;
		case 6:
			tempkind = R.raw.stonedie;
			break;
		}
		GameMedia.playSound(tempkind, 0);
	}

	/**
	 * Type 0 keeps B_exist at 2 so the death animation still updates. Type -1 removes the unit at
	 * once. Other types play the kind's die sound. A frozen unit switches to breaking.
	 */
	@Override
	public void initDie(byte type) {
		if (getState() != EnemyDie) {
			hurt.init();
			setState(EnemyDie);
			B_frame = 0;
			i_time = 0;
			if (type == 0) {
				B_exist = 2;
			} else if (type == -1) {
				B_exist = 0;
			} else {
				playdiesound();
			}
			if (frozen.B_state == 1) {
				frozen.B_state = 2;
			}
		}
	}

	/**
	 * Launches from the current position at 15×zoom. The path turns 20–45 degrees to either side
	 * of the shot angle and wraps into 0..360. For example, shot 10 with a +30 offset gives -20,
	 * which wraps to 340.
	 */
	public void initfly(float iShootangle, float speed, byte flytimes) {
		this.setState(EnemyFly);
		initx = f_x;
		inity = f_y;
		B_flystate = 1;
		B_flytimes = flytimes;
		this.setSpeed(15 * GameConfig.f_zoom);
		B_frame = 0;
		i_angle = iShootangle;
		int[] angle;
		angle = new int[] { GameLibrary.getIntRandom(-45, -20), GameLibrary.getIntRandom(20, 45) };
		i_shootangle = iShootangle - angle[GameLibrary.getIntRandom(0, angle.length - 1)];
		i_shootangle = i_shootangle > 360 ? i_shootangle - 360 : i_shootangle;
		i_shootangle = i_shootangle < 0 ? i_shootangle + 360 : i_shootangle;
		GameMedia.playSound(R.raw.fly, 0);
	}

	@Override
	public float[] geteffectCoordinates() {
		return null;
	}

	/**
	 * Puts the unit back at its target height with a new target and base speed, and ends the
	 * tornado state.
	 */
	public void Tornadorecover() {
		f_y = aimy;
		initAiRun(0);
		b_atk = false;
		f_speed = initspeed;
		TornadoState = 0;
	}

	/**
	 * Holds the unit still until itemUse disappears, which scarelogic watches.
	 */
	public void initScare(ItemUse _itemUse) {
		scare.B_state = 1;
		scare.i_time = 0;
		itemUse = _itemUse;
		setState(NoMove);
	}

	/**
	 * Movement patterns used by runai and initAiRun.
	 */
	final byte		Run_Dir				= 0;
	final byte		Run_Cross			= 1;
	final byte		Run_RanCross		= 2;
	final byte		Run_Evade			= 3;
	final byte		Run_Summon			= 4;
	byte					B_runkind			= Run_Dir;
	byte					dir					= 0;
	/**
	 * Skill or cycle timer shared by kinds 5, 7, 9, 15 and 16, each with its own meaning.
	 */
	int						i_skilltime			= 0;
	byte					B_nomove			= 0;
	private int				i_runtime;
	private int				i_hurthp;
	byte				B_atktype			= -1;
	byte					B_SDGTYPE			= 0;
	byte							B_flytype			= 0;
	byte							B_flydir			= 0;
	byte							B_gambleflystate	= 0;
	private float							f_flyspeed;
	float					aimx;
	float					aimy;
	byte					summonmax			= 0;
	byte[]					wingarray			= new byte[] { 0, 1, 2, 1, 0 };
	private float								f_stopspeed;
	private float	 f_stopx;
	/**
	 * Seconds of kind 16's gas phase before collection begins.
	 */
	int										continuetimelimit	= 3;
	private int								i_stoptime;
	/**
	 * Latch for getisAtk, so one attack frame reports a hit once.
	 */
	byte					B_atkframe			= 0;
	public byte						B_flystate			= 0;
    EnemyUnit summonmaster;
	private float								Tornadofixy=0;
	private float									Tornadoinity=0;
	private byte B_SkillIndex;
	ItemUse TornadoUnit;
	private int				i_atktime;
	private int				i_atktimelimit;
	private int						i_skilltimelimit;
	private int						hypertimelimit;
	private int								B_diestate;
	public short i_waittimelimit;
    boolean b_issummon=false;
    /**
     * Index into the column array from getRefreshcoor.
     */
    int								i_currentlist;
    ShinEffect[] shinEffect;
	/**
	 * Live summons of this unit, raised in Summonlogic and lowered when a summon dies.
	 */
	private int              summonnum;
	byte			B_speedstate					= 0;
	ItemUse itemUse;
	byte B_partframe[];
	Unit						unit;
	Unit atkUnit;
	private int B_skillhappen;
	private int B_stopstate;
	private boolean b_hurt;
	private int floatingtime;

	/**
	 * For kind 9, false during the skill wind-up and true while the bounce charge runs.
	 */
	boolean b_firstatk=true;


}
