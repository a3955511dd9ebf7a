package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

import java.util.ArrayList;

public class GameUnit extends com.socoGameEngine.Module {
	
	static GameUnit instance=null;
	
	int i_refreshtime,i_refreshlimit;
	
	ArrayList<DropMoney> DropMoney;
	ArrayList<ReEnemy> reEnemyUnits;
	ArrayList<Unit> units;
	short[][][] reFreshScript;
	
	private int B_KeyLock,showpicspeed,showpicmovex,
	B_enemyDie,B_moneynone;
	
	Rect showRect;
	Paint showrectPaint;
	
	int moneynum,enemynum,playernum;
	byte[] QueueList;
	short[] StagePlayer;
	public static int i_survivalwave=0;
	private int i_wave=0;
	int[] refreshbigfreshx;
	int[] bigrefreshx;
	int[] refreshfreshx;
	int[] refreshx;
	ShootBase shootBase;
	int sortwidth=0;
	float SortEdge=0;
	
	Bitmap[][] player;

	int i_gamblebulletnum;
	private int i_bulletnumlimit;
	private byte B_lastwave;
	private int i_prog;
	
	int survivalscore;
	private int i_wavetime;
	public boolean b_begin;
	
	public byte B_appear;
	private int B_scriptrun;
	
	private int B_showpicstate;
	private Bitmap teachpic;
	
	/**
	 * Runs one step of the wave script per frame. Pending tutorial pictures come first, and each
	 * frame shows at most one of them before returning.
	 */
	private void ScriptRun(){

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
			// Each equipped special bullet is introduced once. Setting column 2 to 1 keeps its
			// tutorial from showing again.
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

		// These flags block the script. The step that raised one is finished only when its
		// condition is met here. Only then is i_prog moved past that step.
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
				// The appear step finishes only after a full scan of units finds no type 1 unit
				// still in state 20.
				int size=units.size();
				for(int i=0;i<size;i++){
					Unit _Unit=units.get(i);
					if(_Unit.getType()==1&&_Unit.getState()==20)return;
					if(i==size-1){
						B_appear=0;
						i_prog++;
					}
				}
			}
			else return;
		}

		// State 1 slides the teach picture in, and state 3 slides it out. The speed grows by 1
		// each frame, so a picture starting at half the screen width with speed 50 moves 50, 51,
		// 52 pixels and so on. i_prog advances only when a slide ends, which finishes opcode 7 or
		// 8.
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

		if(i_refreshlimit!=0){
			i_refreshtime++;
			// The wait limit is in seconds, and i_refreshtime counts frames. With a 50 ms sleep
			// time, a limit of 3 passes after 60 frames.
			if(i_refreshtime*GameConfig.getSleepTime()/1000<i_refreshlimit)return;
			else{
				i_refreshlimit=0;
				i_refreshtime=0;
			}
		}
		
		if(B_scriptrun==1){
			
		}
		else if(B_scriptrun==0){
			if(i_wave>reFreshScript.length-1){
				
			}
			else{
				// Opcodes that end in continue (6, 11, 12) run in the same frame as the next
				// entry. Opcodes that end in break stop here until a later frame. Opcodes 0, 2 and
				// 15 advance i_prog only when they report success, and the loop still goes on.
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
						// Opcodes 10 and 9 leave i_prog unchanged. The gate above advances it once
						// all money or all enemies are gone.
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
						// Opcodes 7, 19 and 8 advance i_prog elsewhere: 7 and 8 when their slide
						// finishes, and 19 inside GameScriptShowKeyPic.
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
						// i_prog advances when B_appear is cleared by the gate above.
						GameScriptAppear((byte)reFreshScript[i_wave][j][1],(byte)reFreshScript[i_wave][j][2]);
						break;
					}
					else if(reFreshScript[i_wave][j][0]==16){
						GameScriptlocationRefresh(reFreshScript[i_wave][j][1],reFreshScript[i_wave][j][2],reFreshScript[i_wave][j][3]);
						i_prog=i_prog+1;
						break;
					}
					else if(reFreshScript[i_wave][j][0]==18){
						int templocation=getlocation((byte)reFreshScript[i_wave][j][1],1);
						// Enemies in a line share one location and are delayed 2500 apart. Three
						// enemies get delays of 0, 2500 and 5000.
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
				// A wave is over once i_prog has passed its last entry. The next wave starts only
				// after no queued enemies and no type 1 units are left.
				if(i_prog>reFreshScript[i_wave].length-1){
					B_scriptrun=1;
					i_wave=i_wave+1;
				}
			}
		}
		else if(B_scriptrun==1){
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
						// In mode 1, every finished wave after the first adds 3500 to the score
						// and counts as a survived wave.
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
				
				if(i_wave>reFreshScript.length-1&&reEnemyUnits.isEmpty()){
					if(GameStageWait.B_mode==1)B_lastwave=2;
					else B_lastwave=1;
					
					// In mode 1 the waves repeat from the first. Other modes mark the last wave as
					// done instead.
					if(B_lastwave==2)i_wave=0;
				}
			}
		}
	}

	private void GameScriptShowKeyPic(short index) {
		// Only these indices have pictures that depend on the language.
		if(index==3||index==10||index==2||index==4||index==5||index==6)
			GameManager.forbidModule(new GameShowKeyPic("language/t"+index,"language/"+GameSetting.Language+"/teach/t"+index));
		else
			GameManager.forbidModule(new GameShowKeyPic("teach/t"+index));
		i_prog++;
	}

	private void GameScriptLineRefresh(short kind, int templocation,int tempy, int time) {
		reEnemyUnits.add(new ReEnemy((byte)kind,(byte)templocation,tempy,time));
	}

	/**
	 * The row takes num adjacent slots, starting at a slot chosen so that all of them fit.
	 */
	private boolean GameScriptRowRefresh(short kind,short num,short tempy) {
		int location=getlocation(kind,num);
		for(int i=0;i<num;i++){
			reEnemyUnits.add(new ReEnemy((byte)kind,(byte)(location+i),tempy,0));
		}	
		
		return true;
	}

	private boolean GameScriptlocationRefresh(int kind, int location, int tempy) {
		// Enemies are added only while enemynum is under 99.
		if(enemynum<99){
			reEnemyUnits.add(new ReEnemy((byte)kind,(byte)location,tempy,0));
			return true;
		}
		
		return false;
	}

	private boolean GameSpecialReFresh(short[] refreshscript) {
		refreshEnemy((byte)refreshscript[1], refreshscript[2], refreshscript[3],getlocation((byte)refreshscript[1],1),(byte)refreshscript[4]);
		
		return false;
	}

	private void GameScriptAddItem(short[] array) {
		GameData.additem(array[1], array[2]);
		GameData.B_equitem[0][0]=(byte) array[1];
		GameData.B_equitem[0][1]=(byte) array[2];
	}

	private void GameScriptAddBullet(short[] array){
		for(int i=1;i<array.length;i++){
			StagePlayer=Library.addshortarray(StagePlayer,array[i]);
		}

		// The bullet charge goes to player unit 4, or to unit 5 when there is no unit 4.
		PlayerUnit tempPlayerUnit=getPlayerUnit((byte)4);
		if(tempPlayerUnit==null){
			tempPlayerUnit=getPlayerUnit((byte)5);	
		}

		tempPlayerUnit.initSpecialCharge(array[1],player[array[1]][0].getWidth(),player[array[1]][0].getHeight());
	}
	
	private void GameScriptClosePic() {
		B_showpicstate=3;
		showpicspeed=50;
	}

	private void GameScriptShowPic(short index) {
		String string="teach/"+index;
			teachpic=GameImage.getImage(string);

		showpicmovex=GameSetting.GameScreenWidth/2;
		showpicspeed=50;
		B_showpicstate=1;
	}

	private void GameScriptShowRect(byte index) {
		GameScript gScript=new GameScript();
		// Finds the rect entry whose id matches index. Its coordinates are scaled by f_zoom into
		// screen pixels.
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
		B_appear=1;
		refreshEnemy(kind,location);
	}
	
	private boolean GameScriptReFresh(byte length,byte kind) {
		for(int k=0;k<length;k++){
			if(enemynum<99){
			reEnemyUnits.add(new ReEnemy(kind,getlocation(kind,1)));
			}
			else{
				return false;
			}
		}	
		
		return true;
	}
	
	/**
	 * Each enemy takes a random kind from array entries 2 to the end. Entries 0 and 1 hold the
	 * opcode and the count.
	 */
	private boolean GameScriptRanRefresh(short length,short[] array) {
		for(int k=0;k<length;k++){
			if(enemynum<99){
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
		i_refreshtime=0;
		i_refreshlimit=time;
	}

	/**
	 * Frees every spawn slot that getlocation marked as taken. This runs at the start of each
	 * wave.
	 */
	public  void initrefreshlocation(){
			
		for(int i=0;i<refreshbigfreshx.length;i++){
			refreshbigfreshx[i]=0;
		}
		
		for(int i=0;i<refreshfreshx.length;i++){
			refreshfreshx[i]=0;
		}
	}
	
	/**
	 * Kinds 3 and 6 use the wide spawn columns, and all other kinds use the normal ones. The start
	 * slot is random but clamped so that num slots fit. With 6 slots and num 3, the start is at
	 * most 3. The chosen slots are marked as taken.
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
			
		byte templist=(byte)GameLibrary.getIntRandom(0, tempcoor.length-1);
		if(templist+num>tempcoor.length-1){
			templist=(byte)(tempcoor.length-1-num);
		}
		
		if(temprecoor[templist]!=0){
			for(int i=0;i<temprecoor.length;i++){
				if(temprecoor[i]==0){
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
		
		for(int i=0;i<num;i++){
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
		
		refreshEnemy(tempkind,tempcoor[templist],GameMainModule.i_toplimit,templist);
	}
	
	private void refreshEnemy(byte tempkind,byte templist,int y) {
		
		int[] tempcoor=bigrefreshx;
		if(tempkind==3||tempkind==6){
		}
		else{
			tempcoor=refreshx;
		}
		
		// A y of -1 means the top limit. Any other y is scaled by f_zoom.
		refreshEnemy(tempkind,tempcoor[templist],y==-1?GameMainModule.i_toplimit:y*GameConfig.f_zoom,templist);
	}

	/**
	 * Adds one player unit at a queue slot. Slots are sortwidth (58 scaled) apart going left from
	 * SortEdge, and odd slots sit half a pad height higher.
	 */
	private void refreshPlayer(boolean b_init) {
		sortwidth=(int)(58*GameConfig.f_zoom);
		// Mode 3 stops adding units once i_bulletnumlimit is reached.
		if(GameStageWait.B_mode==3){
			if(i_gamblebulletnum>=i_bulletnumlimit)return;

			i_gamblebulletnum++;
			playernum++;
		}
		
		int tempkind=StagePlayer[GameLibrary.getIntRandom(0, StagePlayer.length-1)];
		// Without b_init the unit takes the last queue slot. With b_init it takes the first free
		// slot, or the last slot if none is free.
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
		// A unit added without b_init starts at the middle height and is then moved to its queue
		// position by initResetQueue.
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
		
		if(b_begin==true)GameMedia.playSound(R.raw.reload, 0);
		
		if(shootBase.B_canpressed==1){
			GameUnit.instance.effectManager.addEffect(playerUnit, 15,playerUnit.getX(), playerUnit.getY()-playerUnit.i_height/2);
		}
		
		if(b_init==false){
			playerUnit.initResetQueue(tempx, shootBase.pad.inity+shootBase.padbitmap[0].getHeight()-queueindex%2*shootBase.padbitmap[0].getHeight()/2);
		}
	}
}
