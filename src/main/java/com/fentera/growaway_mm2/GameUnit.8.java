package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.KeyButton;
import com.socoGameEngine.PressButton;

import java.util.ArrayList;

public class GameUnit extends com.socoGameEngine.Module {
	// ===========================================================
	// Fields
	// ===========================================================
	static GameUnit instance;
	static byte Chargestate = 0;//////0未充能1充满能2待装填
	int B_ItemTornado;// 隕石效果
	ArrayList<Unit> units;
	ObjectUnit[] root;
	PlayerUnit[] SpecialplayerUnit;
	ShootBase shootBase;
	PressButton pButton;
	GameButton[] itemButton;// 道具格子按钮
	Item item = new Item();
	Bitmap itembitmap[];
	Bitmap[] baoshidaoju;
	/* 暂停按钮 */
	GameButton pausebutton;
	Bitmap itemFrame;
	Bitmap[] itemTornado;
	/* 宝石数 */
	int i_gem;
	int i_totalhp;// 总血量
	public int i_totalhpMax;// 总血量上限
	int itemwidth, itemheight;
	// -----------------------坐标------------
	int coinx, coiny;
	int gemx, gemy;
	int htcx, htcy;
	/* 屏幕射击或者使用技能的时候的坐标 */
	int fixlinex, fixliney;
	/* 暂停状态 */
	int i_pausestate;
	/* 当前特殊技能的状态 */
	int i_specialkind;
	/* vaccine */
	private int B_vaccinetime;
	private int B_vaccinetimelimit;
	private Bitmap recoverbitmap[];
	byte B_showweapon;
	/* 疯狂射击 */
	int B_crazyshoot;
	/* 疯狂射击时间 */
	int B_crazyshoottime;
	/* 活化疫苗恢复时间 */
	int B_vaccinerecovertime;
	/** 活化疫苗 **/
	int B_vaccinestate;
	boolean anjianbaoshidaoju = false;
	byte baoshidaoju2;
	boolean isbaishidaoju;
	EffectManager effectManager;

	private void itemframelogic() {
		/* 疯狂射击的道具效果 */
		if (B_crazyshoot == 1) {
			B_crazyshoottime++;
			// Crazy shoot lasts about 5000 ms of game time: ticks times the frame sleep time. With
			// a 50 ms sleep it ends after tick 101.
			if (B_crazyshoottime * GameConfig.getSleepTime() > 5000) {
				B_crazyshoot = 0;
				// When crazy shoot ends, every live player unit still in hype state goes back to
				// normal state and unit scale.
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
			// Heals once per elapsed whole second of the vaccine. Frame ticks times sleep time,
			// divided by 1000, changes value only when a new second starts. recovertime begins at
			// -1, so second 0 also heals. Each heal adds 50 and is capped at i_totalhpMax.
			if (B_vaccinetime * GameConfig.getSleepTime() / 1000 != B_vaccinerecovertime) {
				B_vaccinerecovertime = B_vaccinetime * GameConfig.getSleepTime() / 1000;
				i_totalhp += 50;
				i_totalhp = Math.min(i_totalhp, i_totalhpMax);
			}
			// Looks one tick ahead, so the effect stops once the next tick would pass the limit.
			// With a limit of 3, heals happen at seconds 0 to 3, four in all.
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
			case 1:
				int tempnum = 6;
				// Freeze ring fires every 5 ticks. Each wave spawns effect 21 at every other point
				// of a hexagon of radius 50*zoom, starting at index dropwave. Wave 0 uses 0,2,4
				// and wave 1 uses 1,3,5, so the two waves fill all six points.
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
				// After both waves the item is reset. That clears dropstate, which keeps touchItem
				// and drags blocked until then.
				if (item.dropwave > 1)
					item.iteminit();
				break;
			}
		}
		// Scare zones (type 3, kind 15) scare and hurt every living enemy they touch. Bosses are
		// skipped, as are enemies already frozen, scared or in the tornado state, so an enemy is
		// not hit twice while its scare runs.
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
		KeyButton[] kButton = pButton.getButtons();
		// A labeled block lets the pause branch leave all other touch handling at once.
		// delPressedButton below still runs.
		touchHandling:
		if (kButton.length != 0) {
			KeyButton element = kButton[0];
			int x = (int) element.i_x;
			int y = (int) element.i_y;
			fixlinex = x;
			fixliney = y;
			touchItem(element);
			if (element.i_state == 0 || element.i_state == 1) {
				if (pausebutton.getTouch(x, y)) {
					// The press counter only decides a pause on press-down (state 0). A release
					// (state 1) off the button resets it.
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
			if (element.i_state == 0)
				touchDropItem(element);
			if (element.i_state == 2) {
				touchDropItem(element);
				/* 移动道具过程 */
				if (item.isPressed() && item.dropstate == 0)
					item.move(x, y);
				else {
					// Aiming starts only when the pad is idle (2), nothing is charging, the weapon
					// is loaded and pressable, and the drag begins on the shooter.
					if (shootBase.pad.getState() == 2 && Chargestate == 0 && shootBase.B_ReloadState == 1
							&& shootBase.B_canpressed == 0 && shootBase.getTouch(x, y)) {
						shootBase.B_ReloadState = 0;
						shootBase.pad.setState((byte) 3);
					}
					if (shootBase.pad.getState() == 3) {
						shootBase.move[0] = x;
						shootBase.move[1] = y;
					}
				}
			}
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
		pButton.delPressedButton();
		// If the finger was lifted while aiming (no buttons left), the shot fires here, as it also
		// does in shootlogic.
		if (shootBase.pad.getState() == 3 && pButton.size() == 0) {// 设置射线
			GameMedia.playSound(R.raw.shoot, 0);
			shootBase.pad.setState((byte) 4);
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
							// In mode 1 a pickup needs a free equip slot (-1). The item flies to
							// that slot's button, and the slot is marked -2 so the next pickup
							// uses another. With no free slot, nothing is picked up.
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
							// Reads as (b_touch and mode 1) or not mode 1.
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
				ItemUse itemUse = (ItemUse) units.get(i);
				/* check touch coin of gem */
				if ((itemUse.getKind() == 13 || itemUse.getKind() == 14
						|| itemUse.getKind() == 21 || itemUse.getKind() == 28
						|| itemUse.getKind() == 17 || itemUse.getKind() >= 30)
						&& itemUse.B_exist == 1 && itemUse.B_istouch == 0) {
					// Marked as touched before the mode check. In mode 1 such items are flagged
					// but never fly, so they are not picked up again.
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
			// k is taken before any units are added this call, so units added here are never
			// scanned by the loops.
			int k = units.size();
			int tempwidth, tempheight;
			if (item.isCanRelease(x, y)) {
				Rect rect = item.getEffectRect();
				switch (item.i_kind) {
				case 0:// 炸弹
					effectManager.addEffect(null, 3, rect.left + rect.width() / 2, rect.top + rect.height() / 2);
					effectManager.addEffect(null, 7, rect.left + rect.width() / 2, rect.top + rect.height() / 2);
					tempwidth = (int) (175 * GameConfig.f_zoom);
					tempheight = (int) (135 * GameConfig.f_zoom);
					GameMedia.playSound(R.raw.boom, 0);
					itemUse = new ItemUse(0, x, y, tempwidth, tempheight, 0, 1);
					k = units.size();
					// The bomb hurts living enemies inside the effect rect, except those in state
					// 25 or in the tornado. Then a kind-12 unit is added at the rect centre.
					for (int i = 0; i < k; i++) {
						Unit unit = units.get(i);
						if (unit.getType() == 1 && unit.B_exist == 1) {
							EnemyUnit eUnit = (EnemyUnit) unit;
							if (eUnit.getState() != 25 && eUnit.TornadoState == 0
									&& eUnit.hp > 0 && rect.contains((int) eUnit.f_x, (int) eUnit.f_y))
								eUnit.initHurt(itemUse);
						}
					}
					if (isbaishidaoju)
						GameData.B_equitem2[1]--;
					itemUse = new ItemUse(12, rect.left + rect.width() / 2, rect.top + rect.height() / 2, itemwidth, itemheight, -1,
							1);
					units.add(itemUse);
					break;
				case 1:// 冰冻
					// dropstate 1 keeps the item alive so itemframelogic can run the freeze waves.
					// That is why iteminit is skipped below in that case.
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
				case 9:// 吓跑
					effectManager.addEffect(null, 3, rect.left + rect.width() / 2, rect.top + rect.height() / 2);
					itemUse = new ItemUse(15, rect.left + rect.width() / 2, rect.top + rect.height() / 2, rect.width(), rect.height(), -1, 0);
					units.add(itemUse);
					GameMedia.playSound(R.raw.scare, 0);
					if (isbaishidaoju)
						GameData.B_equitem2[1]--;
					break;
				}
				if (item.dropstate != 1)
					item.iteminit();
				// The count is taken from the equip slot for this item kind, or from the gem
				// slot's count when the item came from the gem slot.
				if (!isbaishidaoju)
					GameData.useequitem(GameData.getEquItemIndex(item.i_kind), (byte) 1);
				else if (isbaishidaoju)
					GameData.B_equitem2[1]--;
			}
			// Pressed is cleared even if the release point was not allowed, so the item is dropped
			// either way.
			item.setPressed(false);
		}
	}

	/** 隕石成初始化坐标 **/
	private void initTornado() {
		// The meteor starts at the right screen edge, halfway down the play area, shifted down by
		// half an item height.
		ItemUse itemUse = new ItemUse(7, GameSetting.GameScreenWidth, GameMainModule.i_toplimit + (GameMainModule.i_bottomlimit - GameMainModule.i_toplimit)
				/ 2 + itemheight / 2, itemTornado[0].getWidth(), itemTornado[0].getHeight(), 0, 0);
		units.add(itemUse);
	}

	/** 疯狂射击的道具初始化 **/
	private void initCrazyShoot() {
		B_crazyshoot = 1;
		B_crazyshoottime = 0;
	}

	/** 初始化指定技能的冷却 **/
	public void initSpecialCoolDown(int _kind) {
		for (int i = 0; i < SpecialplayerUnit.length; i++) {
			if (SpecialplayerUnit[i].getKind() == _kind) {
				SpecialplayerUnit[i].initCoolDown();
				break;
			}
		}
	}

	/** 手指射击 **/
	private void shootlogic(int x, int y) {
		if (shootBase.pad.getState() == 3) {// 设置射线
			GameMedia.playSound(R.raw.shoot, 0);
			shootBase.pad.setState((byte) 4);
			shootBase.setShootpower(shootBase.power);
			shootBase.move[0] = x;
			shootBase.move[1] = y;
		}
		// Special selection and charging need the pad idle (2), nothing charging and pressing
		// allowed.
		if (Chargestate == 0 && shootBase.pad.getState() != 3 && shootBase.B_canpressed == 0
				&& shootBase.pad.getState() == 2) {
			/* 可以触发冲锋 */
			for (int i = 0; i < SpecialplayerUnit.length; i++) {
				if (SpecialplayerUnit[i].getTouch(x, y)) {
					if (SpecialplayerUnit[i].getState() == 0) {
						boolean charge = false;
						// Picking a different special resets the cooldown of the one chosen
						// before. Picking the same one again does nothing.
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
						// While unit 4 is in special state, tapping a unit cancels its charge.
						// Kinds 8 and 6 get angles 270 and 90.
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
							_unit.inity = _unit.f_y;
							_unit.initx = _unit.f_x;
							// Starting a charge swaps queue positions between unit 4 and the
							// tapped unit, then reloads the tapped one.
							Chargestate = 1;
							shootBase.pad.setState((byte) 1);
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
			if (GameSetting.baoshidaoju && baoshidaoju2 == 0) {
				// The gem slot button sits 5*zoom right of the last item frame, with its bottom
				// aligned to the frame's bottom.
				int tempx = itemButton[itemButton.length - 1].x + itemFrame.getWidth() + (int) (5 * GameConfig.f_zoom);
				int tempy = itemButton[itemButton.length - 1].y + itemFrame.getHeight() - baoshidaoju[1].getHeight() / 2;
				if (Library2.CollisionTest(x, y, tempx, tempy, tempx + baoshidaoju[1].getWidth(), tempy + baoshidaoju[1].getHeight())) {
					// If the gem slot holds an item, a tap uses it. Items that take effect at once
					// (touchItem2 returns true) cost one charge here. Held items cost their charge
					// on drop.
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
							// rolled meteor (7) becomes a bomb (0).
							if (i_gem > 0) {
								i_gem--;
								chengong = true;
							} else if (GameData.getGem() > 0) {
								GameData.addgem(-1);
								chengong = true;
							}
							if (chengong) {
								GameData.B_equitem2[0] = ItemData.B_item[Library2.throwDice(0, ItemData.B_item.length - 1)][0];
								if (GameData.B_equitem2[0] == 7)// 隨機到隕石變炸彈
									GameData.B_equitem2[0] = 0;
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
	private boolean touchItem2(int tempkind, int i, int x, int y) {
		switch (tempkind) {
		case 2:
			// 疯狂射击
			GameMedia.playSound(R.raw.hyperboom, 0);
			initCrazyShoot();
			if (i >= 0) {
				GameData.useequitem((byte) i, (byte) 1);
				itemButton[i].setisPressed(true);
			}
			effectManager.addEffect(null, 9, GameSetting.GameScreenWidth >> 1, GameSetting.GameScreenHeight >> 1);
			return true;
		case 7:
			// 隕石
			B_ItemTornado = 1;
			/* 初始化坐标 */
			initTornado();
			if (i >= 0) {
				GameData.useequitem((byte) i, (byte) 1);
				itemButton[i].setisPressed(true);
			}
			return true;
		case 10:
			/* 生命宫 */
			if (i >= 0) {
				GameData.useequitem((byte) i, (byte) 1);
				itemButton[i].setisPressed(true);
			}
			// Recovery markers are spawned over each root only when the vaccine is not already
			// running. Using it again only restarts the timer.
			if (B_vaccinestate == 0) {
				for (int j = 0; j < root.length; j++) {
					ItemUse itemUse = new ItemUse(10, root[j].getX(), root[j].getY(), recoverbitmap[0].getWidth(), recoverbitmap[0].getHeight(), -1, 0);
					units.add(itemUse);
				}
			}
			initvaccine();
			return true;
		default:
			if (i == -1)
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
		B_vaccinerecovertime = -1;
	}
}
