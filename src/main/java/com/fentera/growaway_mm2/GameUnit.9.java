package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

import java.util.ArrayList;

public class GameUnit extends com.socoGameEngine.Module{	
	
	static GameUnit instance;	
	ShootBase shootBase;	

	ArrayList<Unit> units;
	private int bossnumber,monnumber;
	
	
	int i_gem,i_gametime;

	public static int i_survivalwave=0;
	int survivalscore;
	int i_GameTimeLimit;
		
	int i_money;
	int i_hitrate;	
	
	private byte GameState;
	
	short StageEnemy[];
	ObjectUnit root[];
	
	int B_ItemTornado;
	Bitmap bulletbitmap[][];
	Bitmap objectBitmap[][];
	
	
	int i_totalhp;
	public int i_totalhpMax;
	
	EffectManager effectManager;
	
	private void gametouch(Unit _unit) {//敵人和玩家的碰撞
		if (_unit.getType()==1 && _unit.B_exist==1){
			EnemyUnit eUnit = (EnemyUnit)_unit;
			// Size is read once, so units added during this pass are not checked until the next
			// frame.
			int k = units.size();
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
					
					// This is a per-kind depth by which the enemy may overlap an object before it
					// is stopped. It is scaled by zoom, and kinds 1 and 3 use 8 while kinds 6 and
					// 12 use 15.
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
						// This clamps the enemy so it never moves below the object's top plus that
						// depth. Object kinds 1 and 2 are not solid and are skipped.
						if (_unit.getY()>objectUnit.getY()-objectUnit.i_height+tempy){
							_unit.setCoordinates(_unit.getX(), objectUnit.getY()-objectUnit.i_height+tempy);	
						}
					}
					
					if (eUnit.f_sortkeyword == objectUnit.getY()-objectUnit.i_height+tempy || (objectUnit.getKind()==1||objectUnit.getKind()==2)
							&& objectUnit.getTouch((int)eUnit.getX(), (int)eUnit.getY())){		
						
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
																			
							if (eUnit.frozen.B_state!=1 && eUnit.getState()!=32 && eUnit.stun.B_state==0 && eUnit.scare.B_state==0 
									&& objectUnit.getKind()!=2 && objectUnit.getKind()!=1 &&eUnit.getState()!=22 &&
									(eUnit.B_realkind!=3 || eUnit.B_hyper!=1 && eUnit.B_realkind==3) && eUnit.getX()==eUnit.aimx){
								
								eUnit.B_atktype=0;
								eUnit.initAtk((byte)0,objectUnit);								
								// After one attack starts, the scan stops so the enemy acts on
								// only one object per frame.
								break;
							}
						}
					}
			
					//long-range enemy waits, then attacks
					if (eUnit.getKind() == 1 && eUnit.getState() == 21&& eUnit.getState()!=22
							&& objectUnit.getY()-eUnit.getY()<=400.0f*GameConfig.f_zoom){					
						// The wait counts frames and is turned into seconds with the frame sleep
						// in ms; 60 frames at 50 ms is 3 s. The first attack skips the wait.
						if (eUnit.b_firstatk || !eUnit.b_firstatk && eUnit.i_waittime*GameConfig.getSleepTime()/1000>=eUnit.i_waittimelimit){
							if (eUnit.B_atktype!=0){
								eUnit.B_atktype=1;
								eUnit.initAtk((byte)0,objectUnit);
							}
							break;
						}
						else {
							// The counter grows only while waiting and only for enemies with a
							// nonzero attack type.
							if (!eUnit.b_firstatk && eUnit.B_atktype!=0) eUnit.i_waittime++;
							break;
						}
					}			
				}
			}
			// Damage happens only on the attack frame of state 22. Kinds 15 and 1 with attack type
			// 1 fire bullets, and the rest hit the shared hp at once.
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
						// Kind 5 destroys itself as it deals its damage.
						eUnit.hp=0;eUnit.initDie((byte)0);
					}
					ObjectHurt(eUnit.i_damage);
				}
			}
			
			// GameState moves from 0 to 2 only once, so the end screen is opened a single time
			// even if several enemies are touching.
			if (eUnit.B_exist!=0 && GameState==0 && eUnit.hp>0 && i_totalhp<=0){
	
				GameState=2;
				if (GameStageWait.B_mode == 1) {
					survivalscore=Math.min((int)(6999999-6), survivalscore);
					// Survival score is capped at 6999993 and then divided by 7, so a score of
					// 7000000 is passed on as 999999.
					GameManager.forbidModule(new GameStage(new int[]{monnumber,bossnumber,i_survivalwave,survivalscore/7}));
				}
				else GameManager.forbidModule(new GameStage(1, StageEnemy,i_money,i_gem,i_hitrate,(int)(GameLibrary.getPercent(i_totalhp, 100.0f, i_totalhpMax)),i_GameTimeLimit-(i_gametime*GameConfig.getSleepTime()/1000)));
			}
		}
		else if (_unit.getType()==0 && _unit.B_exist == 1 && _unit.getState() == 6){
			//player touch
			PlayerUnit _PlayerUnit = (PlayerUnit)_unit;
			int k = units.size();
			for (int j=0;j<k;j++){
				Unit _tempunit = units.get(j);
				// A rolling kind 10 in jump state 2 explodes on its own, without needing an enemy
				// to be hit in this pass.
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

						if (_PlayerUnit.B_flytimes>0 || _PlayerUnit.B_flytimes==-1){//trampoline													
							if (_PlayerUnit.B_flytimes>0)_PlayerUnit.B_flytimes--;
							
							
							if (_PlayerUnit.getKind()!=1 && GameStageWait.B_mode!=3 && _PlayerUnit.getKind()!=9){
								// This reflects the shot angle; a shot angle of 30 gives
								// fixangle(510).
								_PlayerUnit.fixangle(360-_PlayerUnit.i_shootangle+180);
								_PlayerUnit.i_angle=_PlayerUnit.i_shootangle+90;
							}

							GameMedia.playSound(R.raw.touch, 0);
						}
						else{
							byte type=2;
							if (_PlayerUnit.B_hyper!=2 && eUnit.getKind()==3){
								// A type of -1 marks a non-hyper player being eaten by an enemy of
								// kind 3.
								type=-1;
							}else if (_PlayerUnit.getKind()==2 ||
									_PlayerUnit.getKind()==3){
								type=3;
							}else if (_PlayerUnit.getKind()==5){
								type=7;
							}
							// Enemies of kind 97 or above never end the player's flight.
							if (eUnit.getKind()<97){
								_PlayerUnit.initDie((byte)type);									
								_PlayerUnit.attackmark();
								if (_PlayerUnit.B_hyper==2&&_PlayerUnit.getKind()==0){
									ObjectUnit objectUnit = new ObjectUnit((byte)1,_PlayerUnit.f_x,_PlayerUnit.f_y, objectBitmap[1][0].getWidth(),objectBitmap[1][0].getHeight(),1);
									units.add(objectUnit);
									GameMedia.playSound(R.raw.ketchup, 0);
								}
							}
						}
						// Here an enemy of kind 3 that is free of status effects swallows the
						// player and turns hyper, and the player's own hit is skipped.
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
							if (_PlayerUnit.B_realkind==5 && _PlayerUnit.B_hyper==2){
								for (int i = 0; i < 5; i++) {
									PlayerUnit playerUnit = new PlayerUnit(shootBase,10,_PlayerUnit.f_x,_PlayerUnit.f_y,(int)(_PlayerUnit.i_width/2*GameConfig.f_zoom),
											(int)(_PlayerUnit.i_height/2*GameConfig.f_zoom),0.1f*GameConfig.f_zoom,GameLibrary.getIntRandom(0, 70)+190+(i%2)*90,0,(byte)0);
									instance.units.add(playerUnit);
								}
							}
							break;
						default:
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
		// The whole defended hp pool is shared, so one attack lowers it once while every root that
		// is not in state 10 plays its hurt reaction.
		instance.i_totalhp-=iDamage;
		for (int m = 0; m<root.length; m++){
			if (root[m].getState()!=10){
				root[m].initHurt(null);
			}
		}
		GameMedia.playSound(R.raw.enemyatk, 0);
	}
	private void itemwithenemy(EnemyUnit eUnit, ItemUse it){

		if (it.getKind()==7 && eUnit.frozen.B_state==0 && eUnit.bound.B_state==0){
			// Tornado items affect enemies at any range; a faded tornado also lets a lifted enemy
			// recover.
			if (it.b_iseffect && eUnit.TornadoState!=2)	eUnit.initHurt(it);
			else if (!it.b_iseffect && eUnit.TornadoState==1) eUnit.Tornadorecover();
		}
		
		// These effects apply only while the enemy's position is inside the item's active rect.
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
	/**
	 * This hurts every enemy whose rect meets a box centered on the player. The box is sized by
	 * player kind, is zero for other kinds, and is scaled by zoom.
	 */
	private void rangeatk(PlayerUnit _PlayerUnit,EnemyUnit _enemyUnit){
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
		boolean bbb = false;
		for (int j=0;j<k;j++){//敵人觸碰物件
					Unit _tempunit = units.get(j);
					if (_tempunit.B_exist==1 && _tempunit.getState()!=20 &&  
							_tempunit.getType() == 1 	&& _tempunit.getState() != 7
							&& _tempunit.getState() != 25 && _tempunit.getState() != 23					
							&& Rect.intersects(_tempunit.getRect(), rect)){//enemy hurt enemy
						bbb=true;
						EnemyUnit eUnit = (EnemyUnit)_tempunit;		
						
						// A kind 12 player skips the enemy it already hit directly, and enemies
						// caught in a tornado are never hit.
						if ((_PlayerUnit.getKind()!=12 || eUnit!=_enemyUnit) && eUnit.TornadoState==0){
							if (_PlayerUnit.getKind()==4){
								// One object is created for each enemy caught, not one per blast.
								ObjectUnit objectUnit = new ObjectUnit((byte)2,_PlayerUnit.getX(),_PlayerUnit.getY(),tempwidth,tempheight,1);
								units.add(objectUnit);
							}
							else if (_PlayerUnit.getKind()==12){
								if ((eUnit.B_realkind==4 || eUnit.B_realkind==13 || eUnit.B_realkind==14)
										 && eUnit.B_hyper==0){
									// Enemy kinds 4, 13 and 14 are turned hyper instead of being
									// damaged, and only once.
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
		// The sound plays once per blast, and only if something was inside it.
		if (bbb) GameMedia.playSound(R.raw.boom, 0);
	}
	ArrayList<DrawBullet> drawBullets;
	byte QueueList[];
	public void requeue(PlayerUnit temPlayerUnit){							
		QueueList[temPlayerUnit.getQueueIndex()]=0;
		// The last slot has no follower, so emptying it triggers a player refresh instead of a
		// shift.
		if (temPlayerUnit.getQueueIndex()==QueueList.length-1 && QueueList[QueueList.length-1]==0)refreshPlayer(false);
		else{
			int j = units.size();
			for (int i = 0; i < j; i++) {
				if (units.get(i).getType()==0){
					PlayerUnit playerUnit = (PlayerUnit)units.get(i);	
					if (playerUnit.getState()==0&&playerUnit.getQueueIndex()==temPlayerUnit.getQueueIndex()+1){

						// The follower's old slot is cleared and the freed slot is refilled, so
						// exactly one slot is taken over per step.
						QueueList[temPlayerUnit.getQueueIndex()+1]=0;
						QueueList[temPlayerUnit.getQueueIndex()]=1;
						playerUnit.initResetQueue(temPlayerUnit.initx, temPlayerUnit.inity);
						// Recursion comes before setQueueIndex, so the follower still holds its
						// old index and is the one freed next, which pulls the rest of the queue
						// forward one slot at a time.
						requeue(playerUnit);
						playerUnit.setQueueIndex(temPlayerUnit.getQueueIndex());
						break;
					}
				}
			}
		}
	}
}
