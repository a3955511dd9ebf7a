/*
 * Runs a thrown unit through a per-tick state machine: queued waiting, an arcing jump back to the
 * pad (reload, charge, queue reset), idling ready, following the pulled pad, flying after launch,
 * and fading out. logic() runs hyperlogic first for charge glow and hyper power-up, then
 * dispatches on getState(), and getFrame() turns the state plus B_frame into a frame from the
 * PlayerData tables. The unit shares state with shootBase.pad, with GameUnit.instance counters,
 * effects and queue, and with the static GameUnit.Chargestate and Reloadstate. initReload,
 * initCharge and initResetQueue must set the aim point and jump radius through initAction before
 * reloadlogic moves the unit, and shootinit sets the origin that attacklogic projects along.
 */
package com.fentera.growaway_mm2;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameMedia;

/**
 * A unit owned by a shootBase. One constructor builds a waiting unit placed in the queue; the
 * other builds a unit already in flight (Attack) with its damage, speed and angle set at birth.
 */
public class PlayerUnit extends Unit {
	/**
	 * Waitkind and Readykind pick a row in the WaitInSort and ReadyForAttack tables; each is
	 * re-rolled through getActionKind when its row's animation ends.
	 */
	private byte Waitkind = 0; // 表演的等待動作種類
	private byte Readykind = 0; // 準備動作種類
	/**
	 * Slot this unit holds in the queue; reloadlogic compares it with the indexes of
	 * GameUnit.instance.QueueList.
	 */
	private byte queueindex = 0;
	/**
	 * Handed to colorChange.setBrightness every tick. It ranges over 0..100 while charging,
	 * -125..0 while cooling down in SpecialCharge, and up to 180 in the cooldown-end flash.
	 */
	int i_brightness = 0;
	byte B_lightState = 0;
	/**
	 * In SpecialCharge this counts elapsed ticks; initReload instead stores the jump radius
	 * divided by the reload time in ticks.
	 */
	float reloadspeed = 0;
	float reloadtime = 0;
	private byte B_readystate = 0;
	public byte B_speedframe = 0;
	public byte B_speedtime = 0;
	public byte B_hypestate = 0;
	public byte B_noallowstate = 0;
	public float f_cooldownscalex = 1f;
	public float f_cooldownscaley = 1f;
	public byte B_jumpstate = 0; // 0:jump. 1:boom. 2:remove.
	/**
	 * Counts full red flash cycles of the kind-10 boom; once it reaches 5 at a flash peak,
	 * B_jumpstate moves to 2.
	 */
	private int B_boomtime = 0;	
	/**
	 * Queued-unit constructor: the random wait row and start frame from
	 * GameLibrary.getIntRandom(0, 2) give each queued unit its own point in the idle animation.
	 */
	public PlayerUnit(ShootBase _shootBase, int kind, float x, float y, int width, int height, float speed,
			byte _queueindex) {
		super(_shootBase, kind, x, y, width, height, speed);
		setType(Unit.Player);
		Waitkind = getActionKind(0);
		Readykind = getActionKind(4);
		B_frame = GameLibrary.getIntRandom(0, 2);
		setState((byte) 0);
		B_dir = 1;
		queueindex = _queueindex;
		colorChange = new ColorChange();
	}	
	/**
	 * In-flight constructor. B_hypestate is set before initdamage and shootinit because both read
	 * it, and B_flytimes is set before shootinit because shootinit overrides it to -1 for kinds 1
	 * and 9 and in battle mode.
	 */
	public PlayerUnit(ShootBase _shootBase, int kind, float x, float y, int width, int height, float speed,
			float _shootangle, int _flytimes, byte _hypestate) {
		super(_shootBase, kind, x, y, width, height, speed);
		setType(Unit.Player);
		B_frame = 0;
		B_hypestate = _hypestate;
		setState(Attack);

		initdamage();

		B_flytimes = (byte) _flytimes; // 動過幾次
		shootinit(_shootangle, speed);
		B_dir = 1;
		// Fade distance for ChiLiBullet, compared against the travelled distance f_z in
		// attacklogic.
		chililimitr = _shootBase.ropelength * 2 * GameConfig.f_zoom;
		colorChange = new ColorChange();
		// Each launched unit counts one attack; attackmark() adds at most one hit per unit, so the
		// two counters give a hit rate.
		GameUnit.instance.i_hitratenum++; // Attack Num
		// The sprite points 90 degrees off the travel angle.
		i_angle = i_shootangle + 90;
		switch (B_realkind) {
		case 9:
			b_rebound = false;
			f_scalex = 0.2f;
			f_scaley = 0.2f;
			break;
		// Kind 10 bounces: with f_jumpr = f_jumpy = -15 and f_jumpspeed 1, attacklogic raises
		// f_jumpr by 1 each tick and adds it to f_jumpy, so the unit rises and falls back to 0 in
		// about 30 ticks.
		case 10:
			f_scalex = 0.5f;
			f_scaley = 0.5f;
			b_jump = true;
			f_jumprlimit = 15;
			f_jumpr = -f_jumprlimit;
			f_jumpy = f_jumpr;
			f_jumpspeed = 1;
			break;
		case 11:
			b_rebound = false;
			break;
		}
	}
	/**
	 * Column 0 of PlayerData.damage is normal damage and column 1 is hype damage. A hype unit is
	 * doubled on a throwDice(0, 99) result below 20 at base level 1, and always at level 2 or
	 * above; for example, hype damage 30 at level 2 becomes 60.
	 */
	private void initdamage(){
			i_damage = PlayerData.damage[B_realkind][0];
			if (B_hypestate == 1) {
				i_damage = PlayerData.damage[B_realkind][1];
				boolean shuangbei = false;
				if (GameData.B_shootbaseLv == 1) {
					if (Library2.throwDice(0, 99) < 20) // 20%的機率兩倍傷害
						shuangbei = true;
				} else {
					if (GameData.B_shootbaseLv >= 2) {
						shuangbei = true;
					}
				}
				if (shuangbei)
					i_damage *= 2;
			}
	}
	public byte getQueueIndex() {
		return queueindex;
	}

	public void setQueueIndex(byte _index) {
		queueindex = _index;
	}

	/**
	 * Action 0 picks a random WaitInSort row and action 4 a random ReadyForAttack row for this
	 * kind, bounded by the table's row count minus one; any other action gets row 0.
	 */
	public byte getActionKind(int action) {
		byte actionKind;
		switch (action) {
		case 0: // wait
			actionKind = (byte) GameLibrary.getIntRandom(0, PlayerData.WaitInSort[getKind()].length - 1);
			break;
		case 4: // Ready
			actionKind = (byte) GameLibrary.getIntRandom(0, PlayerData.ReadyForAttack[getKind()].length - 1);
			break;
		default:
			actionKind = 0;
			break;
		}
		return actionKind;

	}

	@Override
	public int getFrame() {
		int tempframe = 0;
		// Any table index out of range yields frame 0. States with no table, such as SpecialCharge,
		// also give 0.
		try {
			// States 0 and NoAllowCharge share the wait table, and states 1, 2, 3 and ResetQueue
			// share the reload table.
			switch (getState()) {
			case 0: // Wait
			case NoAllowCharge: // nocharge
				tempframe = PlayerData.WaitInSort[getKind()][Waitkind][B_frame];
				break;
			case 1: // lose
			case 2: // Reload
			case 3: // skillend
			case ResetQueue: // backqueue
				tempframe = PlayerData.Reload[getKind()][B_frame];
				break;
			case ReadyForAttack: // ChargeReady
				tempframe = PlayerData.ReadyForAttack[getKind()][Readykind][B_frame];
				break;
			case AttackReady: // charge
				tempframe = PlayerData.AttackReady[getKind()][B_frame];
				break;
			case Attack: // attack
				tempframe = PlayerData.Attack[getKind()][B_frame];
				break;
			case Disappear: // disappear
				tempframe = PlayerData.Disappear[getKind()][B_frame];
				break;
			}
		} catch (Exception e) {
		}

		return tempframe;
	}

	/**
	 * Starts the jump back from a lost or finished shot to the pad's initial position. The jump
	 * starts 5 above the unit and faces toward the aim.
	 */
	public void initReload() // lose reload
	{
		setState((byte) 1);
		if (GameUnit.instance.b_begin)
			GameMedia.playSound(R.raw.jump, 0);
		B_hyper = 0;
		B_hypestate = 0;
		f_aimx = shootBase.pad.initx;
		f_aimy = shootBase.pad.inity;
		initAction(f_x, f_y - 5);
		if (f_x < f_aimx) {
			B_dir = 1;
		} else {
			B_dir = 0;
		}
		// For example, a radius of 300 with a Reloadtime of 2 at a 50 ms tick gives 300 / (2 * 20)
		// = 7.5.
		reloadspeed=f_jumpr/ (PlayerData.Reloadtime[getKind()] * (1000f / GameConfig.getSleepTime()));
	}

	/**
	 * Stores the start point in polar form around the aim: f_jumpr is the distance and f_jumpangle
	 * the angle. reloadlogic shrinks the radius to 0 while swinging the angle to 270, so the unit
	 * arcs onto the aim. f_jumprlimit keeps the starting radius so the angle step can be sized to
	 * finish exactly when the radius does.
	 */
	private void initAction(float x, float y) {
		f_jumpr = GameLibrary.sqrtValue(f_aimx, f_aimy, x, y);
		f_jumpangle = GameLibrary.getAngle(f_aimx, f_aimy, x, y);
		f_jumpangleinit = f_jumpangle;
		// This is the per-step radius decrease in reloadlogic, multiplied there by speedmul.
		setSpeed(15 * GameConfig.f_zoom);
		B_frame = 0;
		f_jumprlimit = f_jumpr; // 記錄r限制值
		// Resetting i_time gives a two-tick delay before the first reloadlogic step of states 1
		// and 2.
		i_time = 0;
		B_hyper = 0;
		B_hypestate = 0;
	}

	/**
	 * Moves a queued unit to the charge origin (state 2). The origin also becomes initx/inity.
	 */
	public void initCharge(float _orgx, float _orgy) { // Before charge
		i_waittime = 0;
		setState((byte) 2);
		f_aimx = _orgx;
		f_aimy = _orgy;
		initx = f_aimx;
		inity = f_aimy;
		if (f_x > f_aimx) {
			B_dir = 0;
		} else {
			B_dir = 1;
		}
		initAction(f_x, f_y - 5 * GameConfig.f_zoom);
		// reloadlogic sets this back to 1 when a reload jump (state 1 or 3) lands.
		shootBase.B_ReloadState = 0;
	}

	// --------------------------------------------------------------
	@Override
	public void logic() {
		// The hyper handling is skipped for a unit that is disappearing and for ChiLiBullet.
		if (getState() == Disappear || getKind() == PlayerData.ChiLiBullet) {

		} else {
			hyperlogic();
		}
		
		// Applied before the state logic runs, so brightness changes made later in this tick show
		// on the next one.
		colorChange.setBrightness(i_brightness);
		// A ready unit goes into charge as soon as the pad enters STATE_PULL or STATE_SHOCK.
		if ((shootBase.pad.getState() == ShootBase.STATE_PULL || shootBase.pad.getState() == ShootBase.STATE_SHOCK) && getState() == ReadyForAttack) {
			setState(AttackReady);
			B_frame = 0;
			i_time = 0;
		}
		switch (getState()) {
		case 0:
			waitlogic();
			break;
		case 1:
		case 2:
		case 3:
		case ResetQueue:
			reloadlogic();
			break;
		case ReadyForAttack:
			ReadyForAttackLogic();
			break;
		case AttackReady:
			attackreadylogic();
			break;
		case Attack:
			attacklogic();
			break;
		case Disappear:
			disappearlogic();
			break;
		case SpecialCharge:
			SpecialCharge();
			break;
		case NoAllowCharge:
			NoAllowChargelogic();
			break;
		}
		// The fixx/fixy offsets are kept only by the stone bob in ReadyForAttack and the refusal
		// shake in NoAllowCharge.
		if (getState() != ReadyForAttack && getState() != NoAllowCharge) {
			fixx = 0;
			fixy = 0;
		}
		// A unit whose B_exist reached 0 lowers GameUnit.instance.playernum.
		if(B_exist==0){
			GameUnit.instance.playernum--;
		}
	}

	private float f_aimx, f_aimy;
	private float f_jumpangle, f_jumpr, f_jumpspeed;
	private boolean b_jump;
	public float f_jumpy;
	private float f_jumprlimit, f_jumpangleinit;

	/**
	 * Shake for a refused charge: fixx counts up to 4, resets to 0, then counts down to -4, and
	 * the unit then returns to waiting. That makes about four ticks each way.
	 */
	private void NoAllowChargelogic() {
		if (B_noallowstate == 1) {
			fixx ++;
			if (fixx > 3) {
				fixx = 0;
				B_noallowstate = 2;
			}
		} else if (B_noallowstate == 2) {
			fixx--;
			if (fixx < -3) {
				fixx = 0;
				B_noallowstate = 0;
				setState((byte) 0);
			}
		}
	}
	/**
	 * Cooldown after a special charge. reloadspeed counts ticks and is compared as milliseconds
	 * against Reloadtime seconds times 1000.
	 */
	private void SpecialCharge() {
		boolean b_cooldown=false;
			if(b_cooldown ||reloadspeed*GameConfig.getSleepTime()>=getReloadspeed()*1000){
				// Once ready, the cooldown scale grows by 0.2 per tick and i_speedalpha drops by
				// 40 to 0. Brightness rises by 30 to 180 (7 ticks from 0) and falls back to 0 (6
				// ticks) before the unit returns to waiting.
				i_cooldownstate=1;
				f_cooldownscalex+=0.2f;
				f_cooldownscaley+=0.2f;
				i_speedalpha-=40;
				if(i_speedalpha<0){
					i_speedalpha=0;
				}
				if(i_reloadstate==0){
					i_brightness+=30;
					if(i_brightness>180){
						i_brightness=180;
						i_reloadstate=1;
					}
				}else if(i_reloadstate==1){
					i_brightness-=30;
					if(i_brightness<=0){
						i_brightness=0;
						i_reloadstate=0;
						setState((byte) 0);
					}
				}
			}else{
				reloadspeed++;
				// Brightness is scaled with GameLibrary.getPercent against the reload time, minus
				// 125, matching the -125 that initCoolDown starts from.
				i_brightness= (int) GameLibrary.getPercent(reloadspeed*GameConfig.getSleepTime(), 125, getReloadspeed()*1000)-125;
			}
		
	}
	@Override
	public float[] geteffectCoordinates() {
		// Rotates the point half a scaled height above f_y by i_angle around the unit's position.
		// Kinds 6 and 8 get a further half-width and half-height offset rotated the same way.
		float[] Coordinates = GameLibrary.getRotateCoordinates(i_angle, f_x, f_y - i_height * f_scaley / 2, f_x,
				f_y);
		if (getKind() == 6 || getKind() == 8) { // 起飛之後要修正特效座標
			if (getKind() == 8) {
				Coordinates = GameLibrary.getRotateCoordinates(i_angle, Coordinates[0] + i_width / 2,
						Coordinates[1] + i_height / 2, Coordinates[0], Coordinates[1]);
			} else {
				Coordinates = GameLibrary.getRotateCoordinates(i_angle, Coordinates[0] - i_width / 2,
						Coordinates[1] + i_height / 2, Coordinates[0], Coordinates[1]);
			}
		}
		return Coordinates;
	}

	/** ----------------- 裝甲 logic --------------- */
	private int i_chilifiretime, i_chilitime; // 辣椒噴火時間
	private int i_reloadstate;
	public int i_cooldownstate;
	public float i_fireangle;
	public int i_specailstate;
	public int i_speedalpha = 178;
	private float chililimitr = 0; // 辣椒的飛行距離=繩子的兩倍
	private void hyperlogic() {
		float[] tempCoordinates = geteffectCoordinates();
		// A full-screen crazy shoot pushes every non-flying unit into hype. A waiting unit outside
		// crazy shoot returns to scale 1 and drops its hyper flags.
		if (B_hypestate == 0 && GameUnit.instance.B_crazyshoot == 1 && getState() != Attack) { // 全螢幕超級攻擊
			inithyper();
		} else if (getState() == 0 && GameUnit.instance.B_crazyshoot != 1) {
			f_scalex = 1;
			f_scaley = 1;
			B_hypestate = 0;
			B_hyper = 0;
			if (getKind() == 0) {
				B_flytimes = 0;
			}
		}
		// Runs only while charging with the pad held, not in STATE_UP or STATE_SHOCK.
		if (getState() == AttackReady && shootBase.pad.getState() != ShootBase.STATE_UP && shootBase.pad.getState() != ShootBase.STATE_SHOCK) { // 蓄力中
			if (shootBase.shootbasePowerState == 1) {
				if (B_hyper != 2) {
					// Brightness pulses between 0 and 100 in steps of 10.
					if (B_lightState == 0) {
						i_brightness += shootBase.shootbasePowerState == 2 ? 20 : 10;
						if (i_brightness >= 100) {
							i_brightness = 100;
							B_lightState = 1;
						}
					} else if (B_lightState == 1) {
						i_brightness -= shootBase.shootbasePowerState == 2 ? 20 : 10;
						if (i_brightness <= 0) {
							i_brightness = 0;
							B_lightState = 0;
						}
					}
				}
				if (B_hypestate == 0) {

					// Compares the charge time in ms with GetPowe reduced by the base-level
					// percentage. For example, GetPowe 2000 with hypertime 25 gives 1500 ms, which
					// is 30 ticks at 50 ms. A sound and effect 0 play every 15 ticks of the count.
					if (i_hypertime * GameConfig.getSleepTime() > (PlayerData.GetPowe[getKind()]
							* (100 - PlayerData.hypertime[GameData.B_shootbaseLv]) / 100)) {
						shootBase.shootbasePowerState = 2;
					}else{
						i_hypertime++;
						if(i_hypertime % 15==0){
							GameMedia.playSound(R.raw.hyper, 0);
							GameUnit.instance.effectManager.addEffect(this, 0, tempCoordinates[0],
									tempCoordinates[1]);
						}
					}
				}
			} else {
				i_brightness = 0;
				B_lightState = 0;
				colorChange.setBrightness(i_brightness);
			}

			if (B_hypestate == 0) { // 超級裝填
				// The hyper burst waits until no effect of type 0 remains.
				if (shootBase.shootbasePowerState == 2 && GameUnit.instance.effectManager.EffectisEmpty(0)) {
					inithyper();
				}
			}
		}

		// A unit that was launched without hype loses any charge glow.
		if (B_hypestate != 1 && getState() == Attack) {
			B_hypestate = 0;
			i_brightness = 0;
			B_lightState = 0;
		}
		// Flying full-hyper units cycle HyperFireData, and hype units not in flight cycle
		// HyperData. Both reset i_hypertime to 0 whenever it exceeds 1, so the frame advances
		// every third call.
		if (B_hyper == 2) {
			if (i_hypertime > 1) {
				B_hyperframe++;
				if (B_hyperframe > PlayerData.HyperFireData.length - 1)
					B_hyperframe = 0;
				i_hypertime = 0;
			} else {
				i_hypertime++;
				if (i_hypertime % 4 == 0) {
					GameUnit.instance.effectManager.addStarEffect(this , 3, 4, getX(),
							getY(), i_width / 4);

				}
			}
		}
		if (B_hypestate == 1 && getState() != Attack) { // super frame
			if (i_hypertime > 1) {
				B_hyperframe++;
				if (B_hyperframe > PlayerData.HyperData.length - 1)
					B_hyperframe = 0;
				i_hypertime = 0;
			} else
				i_hypertime++;
		}
	}

	/**
	 * Fade-out (B_exist 2) lowers alpha by 30 per tick, so an alpha of 90 ends after 3 ticks. Any
	 * other B_exist value ends the unit at once.
	 */
	private void disappearlogic() {
		if (B_exist == 2) {
			alpha -= 30;
			if (alpha <= 0) {
				alpha = 0;
				B_exist = 0;
			}
		} else {
			B_exist = 0;
		}
	}
	
	private int B_boomstate;
	private void attacklogic() {
		boolean _rebound;
		// The frame delay shrinks as speed approaches GameUnit.instance.i_speedlimit; kind 10
		// measures against its launch speed instead. The -1 for kind 12 in full hyper advances a
		// frame every tick.
		float timelimit = 3 - 3 * GameLibrary.getPercent(getSpeed(), 1, GameUnit.instance.i_speedlimit);
		if(B_realkind==10){
			timelimit = 3 - 3 * GameLibrary.getPercent(getSpeed(), 1, initspeed);
		}
		if (B_realkind == 12 && B_hyper == 2) { // 爆米花噴滿滿爆米花
			timelimit = -1;
		}
		if (i_time > timelimit) {
			// Kind 10 stops animating once its bouncing ends.
			if ((B_realkind == 10 && B_jumpstate==0)|| B_realkind!=10) {
				B_frame++;
			}

			i_time = 0;
			if (B_frame > PlayerData.Attack[getKind()].length - 1) {
				B_frame = 0;
				if (getKind() == 6) {// 流星砲
					// Kind 6 holds on its last frame, splits into up to three PeasBullet units at
					// -25, 0 and +25 degrees, then dies. Only angles strictly between 180 and 360 are
					// spawned.
					B_frame = PlayerData.Attack[getKind()].length - 1;
					GameUnit.instance.effectManager.addEffect(this, EffectManager.B_EFFECTTYPEPEAS, f_x, f_y);
					for (int i = 0; i < 3; i++) {
						if (i_shootangle - 25 + i * 25 > 180 && i_shootangle - 25 + i * 25 < 360) {
							PlayerUnit playerUnit = new PlayerUnit(shootBase, PlayerData.PeasBullet, //
									f_x, f_y, (int)(41* GameConfig.f_zoom),(int)(45* GameConfig.f_zoom), getSpeed(), //
									i_shootangle - 25 + i * 25, B_hyper == 2 ? 2 : 0, B_hypestate);
							GameUnit.instance.units.add(playerUnit);
						}
					}
					initDie((byte) -1);
				}
			}
			if (B_hyper != 0) {
				B_speedframe++;
				if (B_speedframe > 3)
					B_speedframe = 0;
			}
		} else
			i_time++;
		// Each time f_jumpy lands back on 0, the bounce height is cut to two thirds (15, 10,
		// 6.67…) and forward speed drops by max(0.03, 0.05 * zoom). When speed reaches 0, the unit
		// switches to the boom flash.
		if (B_realkind == 10) {
			if(B_jumpstate==0){
				if (f_jumpy == 0){
					f_jumprlimit = f_jumprlimit * 2 / 3;
					f_jumpy += -f_jumprlimit;
					f_jumpr = -f_jumprlimit;
					f_speed-=Math.max(0.03f, 0.05f*GameConfig.f_zoom);
					if(f_jumpy == 0){
						f_jumpspeed = 1;
					}
					if(f_speed<=0){
						f_speed=0;
						B_jumpstate=1;
					}
				}
				
				else{
					f_jumpr += f_jumpspeed;
					f_jumpy+=f_jumpr;			
					if(f_jumpy>=0){
						f_jumpy=0;
					}
				}
			}		
			else if(B_jumpstate==1){
				// The red channel flashes up and down; tempspeed grows with B_boomtime, so each
				// flash is quicker than the last.
				int tempspeed=(int) (20+GameLibrary.getPercent(B_boomtime, 100, 5));
				if(B_boomstate==0){
					i_color+=tempspeed;			
					if(i_color>=255){
						i_color=255;
						B_boomstate=1;
						if(B_boomtime>=5){
							B_jumpstate=2;
						}
					}
				}else if(B_boomstate==1){
					i_color-=tempspeed;
					if(i_color<=0){
						i_color=0;
						B_boomstate=0;
						B_boomtime++;
					}
				}
				colorChange.setRed(i_color);
			}	
		}
		
		/*** 流星本身logic **/
		float[] coordinate = Library.transformcoordinate(initx, inity, f_z, i_shootangle);
		f_z += getSpeed();
		f_x = coordinate[0];
		f_y = coordinate[1];
		// Below the bottom limit, f_x/f_y still change but setCoordinates is not called.
		if (f_y <= GameMainModule.i_bottomlimit - i_height) {
			setCoordinates(f_x, f_y);
		}
		
		f_sortkeyword = (f_y + i_height * f_scaley / 2);
		// Leaving the top or bottom ends the unit immediately, with no fade.
		if (f_y < -i_height / 2 || f_y > GameSetting.GameScreenHeight) { // 飛出畫面後消失
			initDisappear(0);
		}
		if (b_rebound) {
			_rebound = false;
			// A wall hit clamps the unit to the edge and passes 540 minus the angle to fixangle;
			// for example, 300 degrees is passed as 240. The sprite angle is then realigned.
			if (f_x < i_width / 2) { // 撞到左邊界
				f_x = i_width / 2;
				_rebound = true;
			} else if (f_x > GameSetting.GameScreenWidth - i_width / 2) {
				f_x = GameSetting.GameScreenWidth - i_width / 2;
				_rebound = true;
			}

			if (_rebound) {
				GameMedia.playSound(R.raw.touchwall, 0);
				if (B_hyper == 2) {
					GameMainModule.initShock((byte) 3);
					GameMedia.playSound(R.raw.shock, 0);
				}
				GameUnit.instance.effectManager.addStarEffect(this,  1, 3, f_x, f_y,
						i_width / 2);
				fixangle(360 - i_shootangle + 180);
				i_angle = i_shootangle + 90;
			}
		} else {
			// A unit that does not rebound ends once it is fully past a side edge.
			if (f_x < -i_width / 2 || f_x > GameSetting.GameScreenWidth + i_width / 2) {
				initDie((byte) -1);
			}
		}
		if (getKind() == PlayerData.ChiLiBullet) {
			// ChiLiBullet grows by 0.08 per tick, capped at scale 1, or 2 in hype.
			f_scalex += 0.08f;
			f_scaley += 0.08f;
			byte tempscale = 1;
			if (B_hypestate == 1)
				tempscale = 2;
			if (f_scalex > tempscale)
				f_scalex = tempscale;
			if (f_scaley > tempscale)
				f_scaley = tempscale;
			// ChiLiBullet fades out after it has flown twice the rope length, as chililimitr is
			// set in the constructor.
			if (f_z > chililimitr) {
				alpha -= 20;
				if (alpha <= 0) {
					alpha = 0;
					initDie((byte) -1);
				}
			}
		}
	}

	private void attackreadylogic() {
		// While charging, the unit sits on the pad and turns with the shot angle; kinds 6 and 8
		// add 90 and 270 degrees to their sprite.
		i_fireangle = shootBase.shootangle - 90;
		i_angle = shootBase.shootangle - 90 + (getKind() == 6 ? 90 : getKind() == 8 ? 270 : 0);
		if (i_time > 2) {
			B_frame++;
			i_time = 0;
			if (B_frame > PlayerData.AttackReady[getKind()].length - 1) {
				B_frame = 0;
			}
		} else
			i_time++;

		setCoordinates(shootBase.pad.f_x, shootBase.pad.f_y);

		// It fires only when pad STATE_SHOCK is reached with power above ShootLimit and no press
		// is blocked. Kind 8 does not fly; it goes back to ready and is steered while the pad is
		// held.
		if (shootBase.pad.getState() == ShootBase.STATE_SHOCK && shootBase.getShootPower() > ShootBase.ShootLimit
				&& shootBase.B_canpressed == 0) { // 發射actor
												// 大於limit才會發射
			if (getKind() != 8) { // 超級流星不能有速度
				initAtk((byte) 0);
				if (i_specailstate == 1) {
					GameUnit.instance.initSpecialCoolDown(getKind());
					GameUnit.instance.i_specialkind = -1;
				}
			} else if (getKind() == 8) {
				i_fireangle = 0;
				i_angle = 270;
				setState(ReadyForAttack);
				B_frame = 0;
				i_brightness = 0;
			}
		} else if (shootBase.pad.getState() == ShootBase.STATE_SHOCK) {
			i_angle = (getKind() == 6 ? 90 : getKind() == 8 ? 270 : 0);
			setState(ReadyForAttack);
			if (getKind() == 8) {
				B_frame = 0;
				i_brightness = 0;
			}
		} else if (getKind() == 8 && shootBase.pad.getState() == ShootBase.STATE_PULL) { // super
																								// meteor
			if (i_chilitime * GameConfig.getSleepTime() >= 5000) {
				initDie((byte) -1);
				shootBase.pad.setState(ShootBase.STATE_UP);
				GameUnit.instance.effectManager.addEffect(this, EffectManager.B_EFFECTTYPEChiLi, f_x, f_y);
				if (i_specailstate == 1) {
					GameUnit.instance.initSpecialCoolDown(GameUnit.instance.i_specialkind);
					GameUnit.instance.i_specialkind = -1;
				}
			} else {
				i_chilitime++;
				boolean b_tempfire = false;
				// A shot fires when the count passes 240 ms, or 1000 ms in hype; at a 50 ms tick
				// that is every 6th tick (5 * 50 = 250).
				if (i_chilifiretime * GameConfig.getSleepTime() > (B_hypestate == 0 ? 240 : 1000)) {
					b_tempfire = true;
					i_chilifiretime = 0;
				} else
					i_chilifiretime++;
				if (b_tempfire) {
					// The muzzle point, 30 right and 7 down of the unit, is rotated by the shot
					// direction.
					float[] coordiantes = GameLibrary.getRotateCoordinates(shootBase.shootangle - 180, getX() + 30,
							getY() + 7, getX(), getY());
					GameMedia.playSound(R.raw.fire, 0);
					byte tempkind = PlayerData.ChiLiBullet;
					int tempwidth = (int) (GameConfig.f_zoom * 90);
					int tempheight = (int) (GameConfig.f_zoom * 90);
					if (B_hypestate == 1) {
						tempkind = PlayerData.ChiLiHyperBullet;
						tempwidth = (int) (72 * GameConfig.f_zoom);
						tempheight = (int) (68 * GameConfig.f_zoom);
					}
					PlayerUnit tempPlayerUnit = new PlayerUnit(shootBase, tempkind, //
							coordiantes[0], coordiantes[1], tempwidth, tempheight, //
							getSpeed(), shootBase.shootangle - 180, 0, (byte) 0);
					GameUnit.instance.units.add(tempPlayerUnit);
				}
			}
		}
	}

	/**
	 * Launch speed is the pad power scaled by GameLibrary.getPercent against i_speedlimit. Kind 1
	 * rebounds only in full hyper, and kind 12 in full hyper adds the GoBack effect.
	 */
	private void initAtk(byte b) {
		setState(Attack);
		initdamage();  
		shootinit(shootBase.shootangle - 180, GameLibrary.getPercent(shootBase.getShootPower(), GameUnit.instance.i_speedlimit, 100));
		if (getKind() == 1 && B_hyper != 2) {
			b_rebound = false;
		}
		if (getKind() == 12 && B_hyper == 2) {
			GameUnit.instance.effectManager.addEffect(this, EffectManager.B_EFFECTTYPEGoBack, getX(), getY() - i_height / 2);
		}
	}

private byte sleeptime;

	/**
	 * States 1 and 2 wait until i_time reaches 2. Because i_time is reset only on landing or in
	 * initAction, every later tick then steps. ResetQueue and state 3 step every tick.
	 */
	private void reloadlogic() {
		byte temptime = 2;
		if (getState() == ResetQueue || getState() == 3) {
			temptime = 0;
		}
		if (i_time >= temptime) {
			float[] coordinate = { f_aimx, f_aimy };

			// Kinds 6 and 8 are drawn rotated, so their target point is shifted by half the sprite
			// size and rotated so the sprite lands on the aim.
			if ((getKind() == 6 || getKind() == 8) && i_angle != 0) { // 流星游標移動修正
				if (getKind() == 8) {
					coordinate = GameLibrary.getRotateCoordinates(0, f_aimx + i_width / 2, f_aimy - i_height / 2, f_aimx,
							f_aimy);
				} else {
					coordinate = GameLibrary.getRotateCoordinates((getState() == 2 ? 0 : 90), f_aimx - i_width / 2,
							f_aimy + i_height / 2, f_aimx, f_aimy);
				}
			}
			float x = coordinate[0] + GameLibrary.cos(f_jumpangle, f_jumpr);
			float y = coordinate[1] + GameLibrary.sin(f_jumpangle, f_jumpr);
			float tempspeed = getSpeed();

			B_frame++;
			// The reload animation holds on its last frame, and a new wait row is chosen for after
			// landing.
			if (B_frame > PlayerData.Reload[getKind()].length - 1) {
				B_frame = PlayerData.Reload[getKind()].length - 1;
				Waitkind = getActionKind(0);
			}

			/** 修正角度 **/
			if (getState() == 1 || getState() == ResetQueue || getState() == 3) {
				// Swings the angle toward 270 by an even share per step. For example, with
				// speedmul 1, a radius of 300 at speed 15 takes 20 steps, so 200 degrees moves 3.5
				// per step.
				f_jumpangle += (270 - f_jumpangleinit) / (f_jumprlimit / tempspeed);
				if (f_jumpangle > 270)
					f_jumpangle = 270;
				if ((getState() == 1 || getState() == 3) && (getKind() == 6 || getKind() == 8)) { // 把角度換算成360度
					if (getKind() == 6) {
						i_angle += (270 - f_jumpangleinit) / (f_jumprlimit / tempspeed) * speedmul;
						if (i_angle > 90)
							i_angle = 90;
					} else if (getKind() == 8) {
						i_angle += (270 - f_jumpangleinit) / (f_jumprlimit / tempspeed) * 3 * speedmul;
						if (i_angle > 270)
							i_angle = 270;
					}
				}
			} else if (getState() == 2) {
				// The charge jump (state 2) swings down toward 270 from above, clamped at 270.
				f_jumpangle -= (f_jumpangleinit - 270) / (f_jumprlimit / tempspeed);
				if (f_jumpangle < 270)
					f_jumpangle = 270;
			}
			f_jumpr -= speedmul * tempspeed;
			// Landing snaps to the aim. ResetQueue and charge return to waiting; reload states
			// become ready on the pad.
			if (f_jumpr <= 0) {
				f_jumpr = 0;
				i_time = 0;
				B_frame = 0;
				x = f_aimx;
				y = f_aimy;
				B_readystate = 0;
				if (getState() == ResetQueue) {
					inity = y;
					initx = x;
					setState((byte) 0);
				} else if (getState() == 2) {
					setState((byte) 0);
					GameUnit.Chargestate = 0;
					B_dir = 1;
					setCoordinates(x, y);
					initx = f_x;
					inity = f_y;

				} else if (getState() == 1 || getState() == 3) {
					// Saved because setState(ReadyForAttack) overwrites the state that decides
					// whether the queue is refilled.
					byte tempstate = getState();
					setState(ReadyForAttack);
					if (shootBase.pad.getState() != ShootBase.STATE_READYOVER)
						shootBase.pad.setState(ShootBase.STATE_READYOVER);
					shootBase.B_ReloadState = 1;
					B_dir = 1;
					GameUnit.Reloadstate = 0;
					GameUnit.Chargestate = 0;
					if (tempstate != 3) {
						// For each empty QueueList slot except the last, any player unit holding
						// that queue index triggers GameUnit.instance.requeue(this), and the slot
						// is then marked 1.
						for (int i = 0; i < GameUnit.instance.QueueList.length - 1; i++) {
							if (GameUnit.instance.QueueList[i] == 0) {
								PlayerUnit playerUnit;
								int k = GameUnit.instance.units.size();
								for (int j = 0; j < k; j++) {
									if (GameUnit.instance.units.get(j).getType() == Unit.Player) {
										// getType()==Unit.Player marks a PlayerUnit, as set in both
										// constructors, so the cast relies on that rule.
										playerUnit = (PlayerUnit) GameUnit.instance.units.get(j);
										if (playerUnit.getQueueIndex() == i) {
											GameUnit.instance.requeue(this);
										}
									}
								}
								GameUnit.instance.QueueList[i] = 1;
							}
						}
					}
				}
			}
			f_x = x;
			f_y = y;
		} else
			i_time++;

		// Depth sorting uses the landing base inity, so a jumping unit keeps its ground layer.
		f_sortkeyword = (inity);
	}

	public float getReloadspeed(){
		return PlayerData.Reloadtime[getKind()];
	}
	
	private void waitlogic() {
		// Wait frames advance every third tick; at the end of a row a new random row is picked.
		if (i_time > 2) {
			B_frame++;
			i_time = 0;
			if (B_frame > PlayerData.WaitInSort[getKind()][Waitkind].length - 1) {
				B_frame = 0;
				Waitkind = getActionKind(0);
			}
		} else
			i_time++;
	}

	/****************** 角色發射初始化 ****************/
	private void shootinit(float angle, float speed) {
		B_hyperframe = 0;
		i_hypertime = 0;
		initx = f_x;
		inity = f_y;
		i_shootangle = angle;
		// A single wrap, so only angles within -360..720 end up in 0..360.
		if (i_shootangle > 360) {
			i_shootangle -= 360;
		} else if (i_shootangle < 0) {
			i_shootangle += 360;
		}
		// Speed is at least 2. Half of i_speedlimit or more sets B_hyper 1, and hype forces
		// B_hyper 2 at full speed limit.
		float max = Math.max(2, speed);
		B_hyper = (byte) (max >= GameUnit.instance.i_speedlimit / 2 ? 1 : 0);
		if (B_hypestate == 1) {
			B_hyper = 2;
			max = GameUnit.instance.i_speedlimit;
		}
		if (B_hyper != 0) {
			B_speedframe = 0;
		}

		setSpeed(max);
		B_frame = 0;
		i_time = 0;
		// Starting f_z at the speed puts the unit one step out from the origin at launch.
		f_z = max;
		float[] coordinate = Library.transformcoordinate(initx, inity, f_z, i_shootangle);
		f_x = coordinate[0];
		f_y = coordinate[1];
		switch (getKind()) {
		case 1: // ㄋㄟ
			B_flytimes = -1;
			break;
		case 9: // 辣椒
			B_flytimes = -1;
			break;
		}
		if (GameStageWait.B_mode == 3) { // Battle mode
			B_flytimes = -1; // 隨時都彈
		}
	}

	/**
	 * Enters hype, playing the hyper sound and effect 1 at the effect point; kind 1 also doubles
	 * in size.
	 */
	private void inithyper() {
		B_hypestate = 1;
		i_hypertime = 0;
		float[] tempCoordinates = geteffectCoordinates();
		GameMedia.playSound(R.raw.hyperboom, 0);
		GameUnit.instance.effectManager.addEffect(this, 1, tempCoordinates[0],
				tempCoordinates[1]);
		switch (getKind()) {
		case 1: 
			f_scalex = 2;
			f_scaley = 2;
			break;
		}
	}

	private void ReadyForAttackLogic() {

		if (i_time > 2) {
			switch (getKind()) {
			case 0: // stone
				// The stone bobs fixy between 0 and 2 except on frame 3.
				if (getFrame() != 3) {
					switch (B_readystate) {
					case 0:
						fixy++;
						if (fixy > 2) {
							fixy = 2;
							B_readystate = 1;
						}
						break;
					case 1:
						fixy--;
						if (fixy <= 0) {
							fixy = 0;
							B_readystate = 0;
						}
						break;
					}
				}
				break;
			}
			B_frame++;
			if (B_frame > PlayerData.ReadyForAttack[getKind()][Readykind].length - 1) {
				B_frame = 0;
				Readykind = getActionKind(4);
			}

			i_time = 0;
		} else
			i_time++;

		// Frame on which a sleep effect appears, checked every 14th tick; kinds 6 and 8 use -1.
		int tempframe = 4;
		if (getKind() == 1) {
			tempframe = 1;
		} else if (getKind() == 2) {
			tempframe = 6;
		} else if (getKind() == 12) {
			tempframe = 5;
		} else if (getKind() == 6 || getKind() == 8) {
			tempframe = -1;
		}
		if (sleeptime > 12) {
			if (getFrame() == tempframe) {
				GameUnit.instance.effectManager.addEffect(this, EffectManager.B_EFFECTTYPESLEEP, f_x + i_width / 4, f_y - i_height / 2);
			}
			sleeptime = 0;
		} else
			sleeptime++;
	}

	/**
	 * Same jump as a reload but without the 5-unit lift; on landing the aim becomes the new
	 * initx/inity.
	 */
	public void initResetQueue(float x, float y) {
		setState(ResetQueue);
		f_aimx = x;
		f_aimy = y;
		initAction(f_x, f_y);
	}

	/************* Init DieCase ************/
	public void initDisappear(int type) {
		// Type 1 fades through disappearlogic; any other type ends the unit at once.
		setState(Disappear);
		B_frame = 0;
		if (type == 1) {
			B_exist = 2;
		} else {
			B_exist = 0;
		}
	}

	@Override
	public void initDie(byte type) { // 角色死亡+出現特效
		setState(Disappear);
		B_frame = 0;
		// A negative type, as used by every call here, adds no effect.
		if (type >= 0) {
			GameUnit.instance.effectManager.addEffect(this, type, f_x, f_y - i_height / 2);
		}
		i_time = 0;
		B_exist = 0;
	}

	@Override
	public void initHurt(Unit unit) {
	}
	/**
	 * Resets the counters and visuals that SpecialCharge runs from; brightness starts at -125 and
	 * climbs back as the cooldown passes.
	 */
	public void initCoolDown(){
		setState(SpecialCharge);
		reloadspeed=0;
		reloadtime=0;
		i_brightness=-125;
		i_reloadstate=0;
		f_cooldownscalex=1;
		f_cooldownscaley=1;
		i_cooldownstate=0;
		i_speedalpha=255;
		i_specailstate=0;
		
	}
	/**
	 * Turns this unit into the chosen special kind at the given size. Setting i_specailstate 1
	 * makes the next launch or burn-out call initSpecialCoolDown. Kinds 1 and 2 enter hype at
	 * once.
	 */
	public void initSpecialCharge(int _kind, int width, int height) {
		B_frame = 0;
		setkind((byte) _kind);
		B_realkind = (byte) _kind;
		f_scalex = 1;
		f_scaley = 1;
		B_flytimes = 0;
		GameMedia.playSound(R.raw.hyperboom, 0);
		GameUnit.instance.effectManager.addEffect(this, EffectManager.B_EFFECTTYPECHARGE, f_x, f_y - i_height / 2);
		Readykind = getActionKind(4);
		i_specailstate = 1;

		if (_kind == 6) {
			i_angle = 90;
		} else if (_kind == 8) {
			i_angle = 270;

		} else
			i_angle = 0;
		i_width = width;
		i_height = height;
		B_hyper = 0;
		B_hypestate = 0;

		if (getKind() == 1 || getKind() == 2) {
			inithyper();
		}
		
	}

	/**
	 * Starts the shake that NoAllowChargelogic plays before returning to waiting.
	 */
	public void initNoCharge() {
		B_frame = 0;
		B_noallowstate = 1;
		fixx = 0;
		fixy = 0;
		i_time = 0;
		setState(NoAllowCharge);
	}

	@Override
	public void initAtk(byte type, Unit unit) {
	}

	byte attackmark = 0;

	public void attackmark() {
		// The flag limits each unit to one hit counted in i_hitnum.
		if (attackmark == 0) {
			GameUnit.instance.i_hitnum++;
			attackmark = 1;
		}
	}
}
