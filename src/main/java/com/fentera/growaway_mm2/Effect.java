/*
 * Runs one on-screen effect of a given kind, bound to an optional unit. The constructor builds one
 * to three ObjectEvent parts and seeds each part's position, scale, alpha, frame and angle by
 * kind. logic() is called once per tick to animate the parts by shrinking, growing, stepping
 * frames, drifting or sliding them, and it clears the effect's own B_exist once every part is
 * gone. paint() draws each live part, using lines for Tornado and a scaled, rotated bitmap frame
 * for all other kinds. The bound unit is read by all three methods, and paint() indexes the bitmap
 * array by each part's B_frame.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;

//效果
public class Effect {
	// 是否有效
	byte B_exist = 0;
	// 效果实体
	ObjectEvent[] objectEvent;
	// 效果种类
	byte kind;
	byte[][] recover = {{1, 2, 3, 4}, {1, 0, 1, 2, 3, 4}};

	//需绑定的单位
	Unit unit;
	
	//色彩矩阵
	float[] color = {
			1, 0, 0, 0, 0, 
			0, 1, 0, 0, 0, 
			0, 0, 1, 0,	0, 
			0, 0, 0, 1,	0 };

	/**
	 * Only the kinds listed in this switch get an objectEvent array, and logic and paint index
	 * that array without a null check.
	 */
	public Effect(Unit _unit, int _kind, float x, float y) {
		unit = _unit;
		B_exist = 1;
		kind = (byte) _kind;
		PlayerUnit playerUnit;
		switch (_kind) {
		case EffectManager.B_EFFECTTYPE0:
		case EffectManager.B_EFFECTTYPE1:
		case EffectManager.B_EFFECTTYPECREAZYSHOOT:
		case EffectManager.B_EFFECTTYPEPEAS:
		case EffectManager.B_EFFECTTYPEChiLi:
			// CREAZYSHOOT is the only kind here with two layered parts; both start at the same
			// point.
			if (_kind == EffectManager.B_EFFECTTYPECREAZYSHOOT) {
				objectEvent = new ObjectEvent[2];
			} else {
				objectEvent = new ObjectEvent[1];
			}
			for (int i = 0; i < objectEvent.length; i++) {
				objectEvent[i] = new ObjectEvent();
				objectEvent[i].initx = x;
				objectEvent[i].inity = y;
				objectEvent[i].f_x = x;
				objectEvent[i].f_y = y;
				if (_kind == EffectManager.B_EFFECTTYPECREAZYSHOOT) {
					// CREAZYSHOOT parts start at half size, and logic grows them to 1.5 before
					// they fade.
					objectEvent[i].f_scalex = 0.5f;
					objectEvent[i].f_scaley = 0.5f;
				}
				objectEvent[i].B_exist = 1;
			}
			// Starting alpha picks how long the shrink or flash stays visible; the other kinds
			// keep ObjectEvent's default alpha.
			if (_kind == EffectManager.B_EFFECTTYPE0) {

				objectEvent[0].alpha = 190;

			} else if (_kind == EffectManager.B_EFFECTTYPE1) {

				objectEvent[0].alpha = 86;

			} else if (_kind == EffectManager.B_EFFECTTYPE1) {

				objectEvent[0].f_scalex = 0;

			} else if (_kind == EffectManager.B_EFFECTTYPECREAZYSHOOT) {
				// The second CREAZYSHOOT part starts dimmer; in logic it grows faster and fades
				// more slowly than the first.
				objectEvent[1].alpha = 86;

			} else if(_kind == EffectManager.B_EFFECTTYPEPEAS || _kind == EffectManager.B_EFFECTTYPEChiLi){
				// PEAS and ChiLi require the unit to be a PlayerUnit; the cast fails otherwise.
				// B_dir randomly picks the spin direction used in logic.
				playerUnit = (PlayerUnit) unit;
				// The drift direction and the image tilt both come from the unit's shoot angle.
				// For example, a shoot angle of 30 gives PEAS a direction of -150 and a rotation
				// of 210, and gives ChiLi -60 and 300.
				objectEvent[0].f_angle = playerUnit.i_shootangle
						- (_kind == EffectManager.B_EFFECTTYPEChiLi ? 90 : 180);
				objectEvent[0].f_rotateangle = playerUnit.i_shootangle
						+ (_kind == EffectManager.B_EFFECTTYPEChiLi ? 270 : 180);
				objectEvent[0].B_dir = (byte) GameLibrary.getIntRandom(0, 1);
			}

			break;
		case EffectManager.B_EFFECTTYPESMOKE:
		case EffectManager.B_EFFECTTYPEBOOM:
		case EffectManager.B_EFFECTTYPECHARGE:
		case EffectManager.B_EFFECTTYPESLEEP:
		case EffectManager.B_EFFECTTYPESHINE:
		case EffectManager.B_EFFECTTYPEFIREBOOM:
		case EffectManager.B_EFFECTTYPESUPERBOOM:
		case EffectManager.B_EFFECTTYPESpeedUp:
		case EffectManager.B_EFFECTTYPEBlock:
		case EffectManager.B_EFFECTTYPEFearUp:
		case EffectManager.B_EFFECTTYPEDefUp:
		case EffectManager.B_EFFECTTYPEGodMode:
		case EffectManager.B_EFFECTTYPESpeedDown:
		case EffectManager.B_EFFECTTYPEFearAppear:
		case EffectManager.B_EFFECTTYPEChiliBoom:
		case EffectManager.B_EFFECTTYPEIceBoom:
		case EffectManager.B_EFFECTTYPEPoisonFog:
		case EffectManager.B_EFFECTTYPERecover1:
		case EffectManager.B_EFFECTTYPEGoBack:
		case EffectManager.B_EFFECTTYPEFog:
			// Every single-part kind starts at scale 1 at (x, y) before the unit-based and
			// per-kind overrides below.
			objectEvent = new ObjectEvent[1];
			objectEvent[0] = new ObjectEvent();
			objectEvent[0].initx = x;
			objectEvent[0].inity = y;
			objectEvent[0].f_x = x;
			objectEvent[0].f_y = y;
			objectEvent[0].B_exist = 1;
			objectEvent[0].f_scalex = 1;
			objectEvent[0].f_scaley = 1;
			
			// Effects on Player units (FearUp excepted) take the unit's absolute scale so
			// mirrored units still give a positive size; real kinds 5 and 10 get 1.5 times that,
			// and B_hyper 2 doubles it.
			if(unit!=null){
				if (unit.getType()==Unit.Player&&_kind!=EffectManager.B_EFFECTTYPEFearUp) {
					if(unit.B_realkind==5||unit.B_realkind==10){
						objectEvent[0].f_scalex = Math.abs(unit.f_scalex*1.5f);
						objectEvent[0].f_scaley = Math.abs(unit.f_scaley*1.5f);
					}else if(unit.B_realkind==3){
						objectEvent[0].f_scalex = Math.abs(unit.f_scalex);
						objectEvent[0].f_scaley = Math.abs(unit.f_scaley);
					}else {
						// Example: a unit x scale of -0.5 with B_hyper 2 gives an effect scale of
						// 1.0.
						objectEvent[0].f_scalex = Math.abs(unit.f_scalex*(unit.B_hyper==2?2:1));
						objectEvent[0].f_scaley = Math.abs(unit.f_scaley*(unit.B_hyper==2?2:1));
					}
					
				}
				
			}

			// These per-kind overrides run after the unit-based scale, so their values win. GoBack
			// starts at half x scale, and logic grows it back to 1 once its unit is gone.
			if (_kind == EffectManager.B_EFFECTTYPEGoBack) {
				objectEvent[0].f_scalex = 0.5f;
			} 
			if (_kind == EffectManager.B_EFFECTTYPESLEEP) {

				// SLEEP starts small at radius 0, heads out along angle 325 and gets a random tilt
				// from -90 to 90.
				objectEvent[0].f_scalex = 0.3f;
				objectEvent[0].f_scaley = 0.3f;
				objectEvent[0].f_r = 0;
				objectEvent[0].f_angle = 325;
				objectEvent[0].f_rotateangle = GameLibrary.getIntRandom(-90, 90);

			} 
			// This branch reads unit without a null check, and it copies the signed x scale into
			// both axes, replacing the absolute values set above.
			if (_kind == EffectManager.B_EFFECTTYPEDefUp) {
				objectEvent[0].B_frame = 4;
				objectEvent[0].f_scalex = unit.f_scalex;
				objectEvent[0].f_scaley = unit.f_scalex;

			}else if(_kind == EffectManager.B_EFFECTTYPESpeedDown){
				objectEvent[0].B_frame = 3;
			}
			
			// For enemies of kind 4, the effect is raised to the middle of the body: y plus fixy
			// minus half the height.
			if (unit != null && unit.getType() == Unit.Enemy && unit.getKind()==4) {
				objectEvent[0].f_y = unit.getY()+unit.fixy - (unit.i_height/2); 
			}
			break;

		case EffectManager.B_EFFECTTYPETornado:
			// Tornado spawns 1 to 3 random horizontal streaks; the x argument only picks the speed
			// range (15 to 30 when inside the screen, otherwise 5 to 10).
			objectEvent = new ObjectEvent[GameLibrary.getIntRandom(1, 3)];
			for (int i = 0; i < objectEvent.length; i++) {
				objectEvent[i] = new ObjectEvent();
				// Each streak is drawn from f_x minus its width to f_x, so starting f_x at 0 puts
				// the whole streak left of the screen.
				objectEvent[i].f_x = 0;
				objectEvent[i].f_y = GameLibrary.getIntRandom(
						GameMainModule.i_toplimit,
						GameMainModule.i_bottomlimit);
				objectEvent[i].i_width = GameLibrary.getIntRandom(10,
						GameSetting.GameScreenWidth);
				objectEvent[i].i_height = 1;
				if (x >= 0 && x <= GameSetting.GameScreenWidth) {
					objectEvent[i].f_speed = GameLibrary.getIntRandom(15, 30);
				} else {
					objectEvent[i].f_speed = GameLibrary.getIntRandom(5, 10);
				}
				// The random value is 0 or 1, so each streak gets one of two colours with equal
				// chance.
				objectEvent[i].i_color = (GameLibrary.getIntRandom(0, 1) % 2) == 0 ? 0xd1dceb
						: 0xa6b6cc;
				objectEvent[i].alpha = GameLibrary.getIntRandom(128, 150);
				objectEvent[i].B_exist = 1;
			}
			break;
		}
	}

	//逻辑处理
	public void logic() {
		// Each kind animates its parts in its own way, and the loop after the switch decides
		// whether the whole effect is finished.
		switch (kind) {
		// 缩小消失
		case EffectManager.B_EFFECTTYPE0:
			for (int j = 0; j < objectEvent.length; j++) {
				if (objectEvent[j].B_exist == 1) {
					// TYPE0 shrinks by 0.1 per tick and is removed as soon as its scale reaches 0;
					// its alpha never changes.
					objectEvent[j].f_scalex -= 0.1f;
					if (objectEvent[j].f_scalex <= 0) {
						objectEvent[j].f_scalex = 0;
						objectEvent[j].B_exist = 0;
					}
				}
			}
			break;
		// 闪渐隐
		case EffectManager.B_EFFECTTYPE1:
			for (int j = 0; j < objectEvent.length; j++) {
				if (objectEvent[j].B_exist == 1) {
					// TYPE1 grows by 0.3 per tick up to 2 and then fades by 50 per tick. Starting
					// from alpha 86, it goes 86, then 36, then below 0, which removes it.
					objectEvent[j].f_scalex += 0.3f;
					if (objectEvent[j].f_scalex >= 2) {
						objectEvent[j].f_scalex = 2;
						objectEvent[j].alpha -= 50;
						if (objectEvent[j].alpha <= 0) {
							objectEvent[j].alpha = 0;
							objectEvent[j].B_exist = 0;
						}
					}
				}
			}
			break;
		// 固定帧渐隐
		case EffectManager.B_EFFECTTYPESMOKE:
		case EffectManager.B_EFFECTTYPEBOOM:
		case EffectManager.B_EFFECTTYPECHARGE:
		case EffectManager.B_EFFECTTYPESHINE:
		case EffectManager.B_EFFECTTYPEFIREBOOM:
		case EffectManager.B_EFFECTTYPESUPERBOOM:
		case EffectManager.B_EFFECTTYPESpeedUp:
		case EffectManager.B_EFFECTTYPEBlock:
		case EffectManager.B_EFFECTTYPEFearUp:
		case EffectManager.B_EFFECTTYPEDefUp:
		case EffectManager.B_EFFECTTYPEGodMode:
		case EffectManager.B_EFFECTTYPESpeedDown:
		case EffectManager.B_EFFECTTYPEFearAppear:
		case EffectManager.B_EFFECTTYPEChiliBoom:
		case EffectManager.B_EFFECTTYPEIceBoom:
		case EffectManager.B_EFFECTTYPEPoisonFog:
		case EffectManager.B_EFFECTTYPERecover1:
		case EffectManager.B_EFFECTTYPEGoBack:
		case EffectManager.B_EFFECTTYPEFog:
			// Frames advance once every third tick, because i_time counts 0, 1, 2 and only the
			// step past 1 changes the frame and resets the counter.
			for (int j = 0; j < objectEvent.length; j++) {
				if (objectEvent[j].B_exist == 1) {
					if (objectEvent[j].i_time > 1) {
						if (kind != EffectManager.B_EFFECTTYPEDefUp && kind != EffectManager.B_EFFECTTYPESpeedDown) {
							objectEvent[j].B_frame++;
						} else {
							objectEvent[j].B_frame--;
						}
						objectEvent[j].i_time = 0;
					} else {
						objectEvent[j].i_time++;
					}
					// tempframelimit is the number of frames the kind's bitmap strip has; kinds
					// not listed use 3.
					byte tempframelimit = 3;
					if (kind == EffectManager.B_EFFECTTYPEFearUp || kind == EffectManager.B_EFFECTTYPEFearAppear) {
						tempframelimit = 1;
					} else if (kind == EffectManager.B_EFFECTTYPEFIREBOOM || kind == EffectManager.B_EFFECTTYPERecover1) {
						tempframelimit = 6;
					} else if (kind == EffectManager.B_EFFECTTYPESMOKE || kind == EffectManager.B_EFFECTTYPEChiliBoom || kind == EffectManager.B_EFFECTTYPEPoisonFog
							|| kind == EffectManager.B_EFFECTTYPESpeedUp || kind == EffectManager.B_EFFECTTYPEFog) {
						tempframelimit = 4;
					} else if (kind == EffectManager.B_EFFECTTYPECHARGE || kind == EffectManager.B_EFFECTTYPEGoBack) {
						tempframelimit = 8;
					} else if (kind == EffectManager.B_EFFECTTYPESHINE || kind == EffectManager.B_EFFECTTYPESUPERBOOM || kind == EffectManager.B_EFFECTTYPEIceBoom||kind==EffectManager.B_EFFECTTYPEIceFog || kind==EffectManager.B_EFFECTTYPEBlock) {
						tempframelimit = 5;
					}

					// b_over marks that the part should start losing alpha this tick.
					boolean b_over = false;
					// DefUp and SpeedDown play backwards from the start frame set in the
					// constructor (4 and 3) and start fading once the frame would go below 0.
					if (kind == EffectManager.B_EFFECTTYPEDefUp || kind == EffectManager.B_EFFECTTYPESpeedDown) {
						if (objectEvent[j].B_frame < 0) {
							objectEvent[j].B_frame = 0;
							b_over = true;
						}
					} else if (kind == EffectManager.B_EFFECTTYPESpeedUp || kind == EffectManager.B_EFFECTTYPEFearUp || kind == EffectManager.B_EFFECTTYPEFearAppear
							|| kind == EffectManager.B_EFFECTTYPEGodMode) {
						// Looping kinds wrap back to frame 0 so they can play for as long as their
						// unit keeps them alive.
						if (objectEvent[j].B_frame > tempframelimit - 1) {
							objectEvent[j].B_frame = 0;
						}

					}else if (kind == EffectManager.B_EFFECTTYPEGoBack){
						// While the bound unit lives, GoBack copies its angle and loops frames 0
						// to 2; after the unit is gone it grows back to scale 1 and fades on the
						// last frame.
						if (unit != null && unit.B_exist!=0) {
							objectEvent[0].f_rotateangle = unit.i_angle;
							if (objectEvent[j].B_frame>2) {
								objectEvent[j].B_frame = 0;
							}
						}else{
							objectEvent[0].f_scalex += 0.3f;
							if(objectEvent[0].f_scalex>1){
								objectEvent[0].f_scalex = 1;
							}
							// GoBack ends only when both conditions hold: it has run past its last
							// frame and it has grown back to full scale.
							if (objectEvent[j].B_frame > tempframelimit - 1&&objectEvent[0].f_scalex==1) {
								objectEvent[j].B_frame = tempframelimit - 1;
								b_over = true;
							}
						}
						
					} else {
						// One-shot kinds hold on the last frame and then fade 50 alpha per tick;
						// Fog holds there until existtime ticks times the sleep time reach 4
						// seconds.
						if (objectEvent[j].B_frame >= tempframelimit - 1) {
							objectEvent[j].B_frame = tempframelimit - 1;

							if(kind==EffectManager.B_EFFECTTYPEFog){
								//停留4秒后消失
								if(objectEvent[j].existtime*GameConfig.getSleepTime()/1000>=4){
									b_over = true;
								}else{
									objectEvent[j].existtime++;
								}
							}else{
								b_over = true;
							}
						}
					}

					// Looping kinds follow the bound unit while it exists (FearUp only while the
					// shoot base can be pressed); otherwise b_over starts the fade. FearAppear
					// also grows by 0.2 per tick and fades once its x scale passes 2.
					if (kind == EffectManager.B_EFFECTTYPESpeedUp || kind == EffectManager.B_EFFECTTYPEFearUp || kind == EffectManager.B_EFFECTTYPEGodMode || kind == EffectManager.B_EFFECTTYPEFearAppear) {
						// GameUnit.instance.shootBase is global state, so FearUp ends for every
						// unit as soon as the shoot base cannot be pressed.
						if (kind==EffectManager.B_EFFECTTYPEFearUp&&GameUnit.instance.shootBase.B_canpressed==0) {
							b_over = true;
						}else if (unit != null&&unit.B_exist!=0&&(kind==EffectManager.B_EFFECTTYPEFearUp||kind==EffectManager.B_EFFECTTYPEDefUp||unit.B_skilleffect!=0)) {
							if (unit != null) {
								b_over = false;
								objectEvent[j].f_x = unit.getX();
								objectEvent[j].f_y = unit.getY()+unit.fixy - (kind==EffectManager.B_EFFECTTYPEDefUp?unit.i_height/2:0);
							}
						} else {
							b_over = true;
						}

						if (kind == EffectManager.B_EFFECTTYPEFearAppear) {
							objectEvent[j].f_scalex += 0.2f;
							objectEvent[j].f_scaley += 0.2f;
							if (objectEvent[j].f_scalex > 2) {
								b_over = true;
							}
						}
					}

					// The fade steps 50 alpha per tick from whatever alpha the part has, and it
					// clamps at 0 before removing the part.
					if (b_over) {
						objectEvent[j].alpha -= 50;
						if (objectEvent[j].alpha <= 0) {
							objectEvent[j].alpha = 0;
							objectEvent[j].B_exist = 0;
						}
					}
				}
				// An enemy unit in EnemyFly removes its effect at once, with no fade.
				if(unit!=null&&unit.getType()==Unit.Enemy){
					EnemyUnit eUnit = (EnemyUnit)unit;
					if(eUnit.getState()==Unit.EnemyFly){
						objectEvent[j].B_exist = 0;
					}
				}
			}
			break;

		case EffectManager.B_EFFECTTYPESLEEP:
			for (int i = 0; i < objectEvent.length; i++) {
				if (objectEvent[i].B_exist == 1) {
					// SLEEP drifts out from the start point along f_angle; f_r grows 2 per tick
					// and past 50 (26 ticks) it fades 50 alpha per tick.
					objectEvent[i].f_x = objectEvent[i].initx
							+ GameLibrary.cos(objectEvent[i].f_angle,
									objectEvent[i].f_r);
					objectEvent[i].f_y = objectEvent[i].inity
							+ GameLibrary.sin(objectEvent[i].f_angle,
									objectEvent[i].f_r);
					objectEvent[i].f_r += 2;
					objectEvent[i].f_scalex += 0.1;
					objectEvent[i].f_scaley += 0.1;
					objectEvent[i].f_rotateangle += 2;
					// Past a radius of 50, the part fades by 50 alpha per tick.
					if (objectEvent[i].f_r > 50) {
						objectEvent[i].alpha -= 50;
						if (objectEvent[i].alpha <= 0) {
							objectEvent[i].alpha = 0;
							objectEvent[i].B_exist = 0;
						}
					}
				}
			}
			break;
		// 放大渐隐
		case EffectManager.B_EFFECTTYPECREAZYSHOOT:
			for (int j = 0; j < objectEvent.length; j++) {
				if (objectEvent[j].B_exist == 1) {
					objectEvent[j].i_time++;
					// Part 0 grows by 0.2 and part 1 by 0.3 per tick, so from 0.5 they pass 1.5
					// after about 5 and about 4 ticks.
					objectEvent[j].f_scalex += 0.2f + 0.1 * j;
					if (objectEvent[j].f_scalex >= 1.5f) {
						// Part 0 fades by 20 per tick and part 1 by 5. The test is for below 0, so
						// for example part 1 goes from 86 through 1 to -4 and is removed on its
						// eighteenth fading tick.
						objectEvent[j].alpha -= (1 - j) * 15 + 5;
						if (objectEvent[j].alpha < 0) {
							objectEvent[j].alpha = 0;
							objectEvent[j].B_exist = 0;
						}
					}

				}
			}
			break;
			//分身特效
		case EffectManager.B_EFFECTTYPEPEAS:
		case EffectManager.B_EFFECTTYPEChiLi:
			for (int j = 0; j < objectEvent.length; j++) {
				if (objectEvent[j].B_exist == 1) {
					// Over each three-tick cycle, the part loses 20 alpha twice and gains 10 once,
					// a net loss of 30, and turns its drift direction by 1 degree in the B_dir
					// sense.
					if (objectEvent[j].i_time > 1) {
						if(objectEvent[j].B_dir==0){
							objectEvent[j].f_angle += 1;
						}else{
							objectEvent[j].f_angle -= 1;
						}
						objectEvent[j].i_time = 0;
						objectEvent[j].alpha += 10;
					}else{
						objectEvent[j].alpha -= 20;
						objectEvent[j].i_time++;
						if (objectEvent[j].alpha < 0) {
							objectEvent[j].alpha = 0;
							objectEvent[j].B_exist = 0;
						}
					}
					// The radius grows by 1 every tick, so the part spirals outward from its start
					// point as it fades.
					objectEvent[j].f_r += 1;
					objectEvent[j].f_x = objectEvent[j].initx+GameLibrary.cos(objectEvent[j].f_angle,objectEvent[j].f_r);
					objectEvent[j].f_y = objectEvent[j].inity+GameLibrary.sin(objectEvent[j].f_angle,objectEvent[j].f_r);
					
				}
			}
			break;
			//星空
		case EffectManager.B_EFFECTTYPETornado:
			for (int j = 0; j < objectEvent.length; j++) {
				if (objectEvent[j].B_exist == 1) {
					// Streaks accelerate by 2 per tick, and each is removed once its tail passes
					// the right edge of the screen.
					objectEvent[j].f_x += objectEvent[j].f_speed;
					objectEvent[j].f_speed += 2;
					//超出屏幕右侧出界
					if (objectEvent[j].f_x
							- objectEvent[j].i_width >= GameSetting.GameScreenWidth) {
						objectEvent[j].B_exist = 0;
					}
				}
			}
			break;
		}
		// The loop stops at the first live part, so the effect is cleared only when every part, up
		// to the last index, is gone.
		for (int i = 0; i < objectEvent.length; i++) {
			if (objectEvent[i].B_exist == 0) {
				if (i == objectEvent.length - 1) {
					B_exist = 0;
				}
			} else {
				break;
			}
		}

	}

	//渲染
	public void paint(Canvas canvas, Bitmap[] bitmap) {
	    // A new Paint is made each call; its alpha and filter are set per part before drawing.
	    Paint paint = new Paint();
		for (int i = 0; i < objectEvent.length; i++) {
			if (objectEvent[i].B_exist == 1) {
			    // The colour filter is built from the color array, which stays the identity matrix
			    // in this class.
			    paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(color)));
				if (kind == EffectManager.B_EFFECTTYPETornado) {
					// A Tornado part is a line from f_x minus its width to f_x, with the stroke
					// width taken from i_height, which is 1.
					paint.setStrokeWidth(objectEvent[i].i_height);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(objectEvent[i].i_color);
					paint.setAlpha(objectEvent[i].alpha);
					canvas.drawLine(objectEvent[i].f_x
							- objectEvent[i].i_width, objectEvent[i].f_y,
							objectEvent[i].f_x,
							objectEvent[i].f_y, paint);
				} else if (kind != EffectManager.B_EFFECTTYPETornado) {

					Matrix matrix = new Matrix();
					// Both axes are scaled by f_scalex, so f_scaley has no effect on drawing. The
					// pivot is the centre of the current frame, and the bitmap array needs at
					// least B_frame plus 1 entries; FIREBOOM, for example, needs 6.
					matrix.setScale(objectEvent[i].f_scalex,
							objectEvent[i].f_scalex,
							bitmap[objectEvent[i].B_frame].getWidth() / 2,
							bitmap[objectEvent[i].B_frame].getHeight() / 2);
					matrix.postRotate(objectEvent[i].f_rotateangle,
							bitmap[objectEvent[i].B_frame].getWidth() / 2,
							bitmap[objectEvent[i].B_frame].getHeight() / 2);

					paint.setAlpha(objectEvent[i].alpha);
					if (kind == EffectManager.B_EFFECTTYPE0 || kind == EffectManager.B_EFFECTTYPE1) {
						// TYPE0 and TYPE1 take their position from the unit each time they are
						// drawn, so they need a non-null unit and do not move in logic.
						float[] Coordinates = unit.geteffectCoordinates();
						objectEvent[i].f_x = Coordinates[0];
						objectEvent[i].f_y = Coordinates[1];
					}else if (kind == EffectManager.B_EFFECTTYPEGoBack) {
						// GoBack follows the unit's effect coordinates except while the unit is
						// attacking, when it uses the unit's raw position instead.
						if (unit != null && (unit.getState()!=Unit.Attack)) {
							float[] Coordinates = unit.geteffectCoordinates();
							objectEvent[i].f_x = Coordinates[0];
							objectEvent[i].f_y = Coordinates[1];
						}else{
							// This branch also dereferences unit, so GoBack needs a non-null unit
							// when it is drawn.
							objectEvent[i].f_x = unit.getX();
							objectEvent[i].f_y = unit.getY();
						}
					}
					// SUPERBOOM, CREAZYSHOOT, SpeedUp, SpeedDown and FearAppear are drawn with
					// anchor 6, all others with 4.
					byte anchor = 4;
					if (kind ==EffectManager.B_EFFECTTYPESUPERBOOM || kind == EffectManager.B_EFFECTTYPECREAZYSHOOT||kind==EffectManager.B_EFFECTTYPESpeedUp||kind==EffectManager.B_EFFECTTYPEFearAppear||kind==EffectManager.B_EFFECTTYPESpeedDown) {
						anchor = 6;
					}
					// Because paint changes f_x and f_y for the kinds above, the position that
					// logic sees on the next tick is the one drawn last.
					GameLibrary.DrawBitmap(canvas, bitmap[objectEvent[i].B_frame],
							objectEvent[i].f_x, objectEvent[i].f_y,
							matrix, anchor, paint);

				}

			}
		}

	}

}
