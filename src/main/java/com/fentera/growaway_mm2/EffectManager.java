/*
 * Keeps two lists of short-lived visuals, star particles and sprite effects, and loads their frame
 * arrays in the constructor. Callers add entries with addStarEffect and addEffect, call logic each
 * tick to advance them and drop those whose B_exist has reached 0, and call paint to draw them.
 * Stars are drawn on every paint call, but effects are drawn only when b_front is true. The static
 * outTime flag blocks new stars and four light effect kinds, and the emptiness checks let callers
 * wait for the lists to drain.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.socoGameEngine.GameImage;

import java.util.ArrayList;

public class EffectManager {
	/**
	 * Kind codes stored in Effect.kind and matched in paint to pick a frame array. Kinds 0 and 1
	 * have no case there, so they fall to the default and draw the single circle image.
	 */
	static final byte B_EFFECTTYPE0=0,B_EFFECTTYPE1=1,B_EFFECTTYPESMOKE=2,
					  B_EFFECTTYPEBOOM=3,B_EFFECTTYPECHARGE=4,B_EFFECTTYPESLEEP=5,
					  B_EFFECTTYPESHINE=6,B_EFFECTTYPEFIREBOOM=7,B_EFFECTTYPESUPERBOOM=8,
					  B_EFFECTTYPECREAZYSHOOT=9,B_EFFECTTYPEPEAS=10,B_EFFECTTYPEChiLi=11,B_EFFECTTYPETornado=12,
					  B_EFFECTTYPESpeedUp=13,B_EFFECTTYPEBlock=14,B_EFFECTTYPEFearUp=15,
					  B_EFFECTTYPEDefUp=16,B_EFFECTTYPEGodMode=17,B_EFFECTTYPESpeedDown=18,B_EFFECTTYPEFearAppear=19,
					  B_EFFECTTYPEChiliBoom=20,B_EFFECTTYPEIceBoom=21,B_EFFECTTYPEIceFog=22,
    				  B_EFFECTTYPEPoisonFog=23,B_EFFECTTYPERecover1=24,B_EFFECTTYPEGoBack=25;
	static final byte B_EFFECTTYPEFog = 26;

	
	static final byte B_TYPE0=0,B_TYPE1=1,B_TYPE2=2,B_TYPE3=3,B_TYPESTUN=4;

    /**
     * Static, so one flag is shared by every manager. Both add methods read it before creating an
     * entry.
     */
    public static boolean outTime = false;
	ArrayList<Star> stars = new ArrayList<Star>();
	ArrayList<Effect> effects = new ArrayList<Effect>();
	Bitmap [] starBitmap;
	Bitmap [] effectBitmap;
	Bitmap [] smoke,bigBitmaps,chargeBitmaps,sleepBitmaps,shinBitmaps,fireboomBitmaps;
	Bitmap [] superboomBitmaps,crazyBitmap;
	Bitmap [] GodModebitmap;
	Bitmap [] peasbitmap,chilibitmap,chilihyperboombitmap,Blockbitmap,Fearbitmap;
	Bitmap [] iceboombitmap,poisonfogbitmap,recoverbitmap,bamboobitmap;
	
	/**
	 * Each cut call slices a sheet into columns by rows. For example, smoke is cut 4 by 1 into
	 * four frames, and bigboom is cut 3 by 1 into three.
	 */
	public EffectManager(){
		starBitmap = GameImage.getNolimitAutoSizeImage("effect/s");
		effectBitmap = new Bitmap[1];
		effectBitmap[0] = GameImage.getImage("effect/circle");
		smoke = GameImage.getAutoSizecutBitmap("effect/smoke", 4, 1, (byte)0);
		bigBitmaps = GameImage.getAutoSizecutBitmap("effect/bigboom", 3, 1, (byte)0);
		chargeBitmaps = GameImage.getAutoSizecutBitmap("effect/charge", 8, 1, (byte)0);
		sleepBitmaps = new Bitmap[1];
		sleepBitmaps[0] = GameImage.getImage("effect/z");
		shinBitmaps = GameImage.getAutoSizecutBitmap("effect/shin", 5, 1, (byte)0);
		fireboomBitmaps = GameImage.getAutoSizecutBitmap("effect/explosion", 6, 1, (byte)0);
		superboomBitmaps = GameImage.getAutoSizecutBitmap("effect/superboom", 5, 1, (byte)0);
		crazyBitmap = new Bitmap[1];
		crazyBitmap[0] = GameImage.getImage("shop/item2");
		peasbitmap = new Bitmap[1];
		// Only the last frame of the 6-frame peas strip (index 5) is kept, wrapped as a
		// one-element array. The chili line below does the same with index 6 of 7.
		peasbitmap[0] = GameImage.getAutoSizecutBitmap("Player/peas", 6, 1, (byte)0)[5];
		chilibitmap = new Bitmap[1];
		chilibitmap[0] = GameImage.getAutoSizecutBitmap("Player/chili", 7, 1, (byte)0)[6];
		chilihyperboombitmap = GameImage.getAutoSizecutBitmap("effect/chiliboom", 4, 1, (byte)0);
		Blockbitmap = GameImage.getAutoSizecutBitmap("effect/block", 5, 1, (byte)0);
		Fearbitmap = GameImage.getAutoSizecutBitmap("effect/fear", 1, 1, (byte)0);
		iceboombitmap = GameImage.getAutoSizecutBitmap("effect/iceboom", 5, 1, (byte)0);
		poisonfogbitmap = GameImage.getAutoSizecutBitmap("effect/poisonfog", 4, 1, (byte)0);
		recoverbitmap = GameImage.getAutoSizecutBitmap("effect/hp"+"0", 6, 1, (byte)0);
		// The go-back frames load only when weapon 12 is equipped, or in mode 1 with a positive
		// count at B_speicalbullet[8][1]. Otherwise bamboobitmap stays null, and go-back effects
		// are painted with null frames.
		if(GameData.isEquWeapon(12)||(GameStageWait.B_mode == 1&&GameData.B_speicalbullet[8][1]>0))
			bamboobitmap = GameImage.getAutoSizecutBitmap("effect/goback", 8, 1, (byte)0);

	}
	
	
	public void addStarEffect(Unit unit,int kind,int colorkind,float x,float y,int _limit){
		if(!outTime) {
			Star _star = new Star(unit, kind, colorkind, x, y,_limit);
			stars.add(_star);
		}
	}
	
	public void addEffect(Unit _unit,int kind,float x,float y){
		// While outTime is set, kinds 0, 1, smoke and sleep are dropped. Any other kind is still
		// added, so a boom such as kind 3 still appears.
		if(!outTime||(kind != B_EFFECTTYPE0&&kind != B_EFFECTTYPE1&&kind != B_EFFECTTYPESMOKE&&kind != B_EFFECTTYPESLEEP)){
			Effect _effect = new Effect(_unit,kind,x,y);
			effects.add(_effect);
		}
	}

    public void addword(Unit unit, String word, float _x, float _y,int time) {
    }
	
	public void paint(Canvas canvas,boolean b_front){
		Star _star;
		Effect _effect;
		Bitmap [] effectbitmap=null;
		int count = stars.size();
		for(int i = 0;i<count;i++){
			_star = stars.get(i);
			// Every star uses the same starBitmap frames, whatever b_front is.
			_star.paint(canvas,starBitmap);
		}
		if(b_front){
			count = effects.size();
			for(int i = 0;i<count;i++){
				// Reset to the circle default on each pass, so that a kind without its own case
				// never inherits the previous effect's frames.
				effectbitmap = effectBitmap;
				_effect = effects.get(i);
				switch (_effect.kind) {
					case B_EFFECTTYPECHARGE:
						effectbitmap = chargeBitmaps;
						break;
					case B_EFFECTTYPESLEEP:
						effectbitmap = sleepBitmaps;
						break;
					case B_EFFECTTYPEBOOM:
						effectbitmap = bigBitmaps;
						break;
					case B_EFFECTTYPESMOKE:
						effectbitmap = smoke;
						break;
					case B_EFFECTTYPEFIREBOOM:
						effectbitmap = fireboomBitmaps;
						break;
					case B_EFFECTTYPESHINE:
						effectbitmap = shinBitmaps;
						break;
					case B_EFFECTTYPESUPERBOOM:
						effectbitmap = superboomBitmaps;
						break;
					case B_EFFECTTYPECREAZYSHOOT:
						effectbitmap = crazyBitmap;
						break;
					case B_EFFECTTYPEPEAS:
						effectbitmap = peasbitmap;
						break;
					case B_EFFECTTYPEChiLi:
						effectbitmap = chilibitmap;
						break;
					case B_EFFECTTYPETornado:
						// Tornado effects are painted with a null frame array.
						effectbitmap = null;
						break;
					case B_EFFECTTYPEBlock:
						effectbitmap = Blockbitmap;
						break;
					case B_EFFECTTYPEFearUp:
						effectbitmap = Fearbitmap;
						break;
					case B_EFFECTTYPEDefUp:
						effectbitmap = Blockbitmap;
						break;
					case B_EFFECTTYPEGodMode:
						effectbitmap = GodModebitmap;
						break;
					case B_EFFECTTYPESpeedUp:
						// Speed up and speed down share frames owned by GameUnit.instance, so that
						// instance must exist whenever such an effect is painted.
						effectbitmap = GameUnit.instance.SpeedUpbitmap;
						break;
					case B_EFFECTTYPESpeedDown:
						effectbitmap = GameUnit.instance.SpeedUpbitmap;
						break;
					case B_EFFECTTYPEChiliBoom:
						effectbitmap = chilihyperboombitmap;
						break;
					case B_EFFECTTYPEFearAppear:
						effectbitmap = Fearbitmap;
						break;
					case B_EFFECTTYPEIceBoom:
						effectbitmap = iceboombitmap;
						break;
					case B_EFFECTTYPEPoisonFog:
						effectbitmap = poisonfogbitmap;
						break;
					case B_EFFECTTYPERecover1:
						effectbitmap = recoverbitmap;
						break;
					case B_EFFECTTYPEGoBack:
						effectbitmap = bamboobitmap;
						break;
					// A fog entry is skipped; the effects stored after it are still drawn.
					case B_EFFECTTYPEFog:
						continue;
					default:
						break;
				}
				_effect.paint(canvas, effectbitmap);
			}
		}
	}
	
	/**
	 * Each entry runs its own logic first and is removed in the same pass once B_exist is 0.
	 */
	public void logic(){
		Star _star;
		Effect _effect;
		int count = stars.size();
		for(int i = 0;i<count;i++){
			_star = stars.get(i);
			_star.logic();
			if(_star.B_exist == 0){
				stars.remove(_star);
				// After a removal, later entries shift left, so i and count step back. For
				// example, with count 3 and entry 1 dying, the list shrinks to 2, i returns to 0,
				// and the next pass reads the former entry 2 at index 1.
				i--;
				--count;
			}
		}
		count = effects.size();
		for(int i = 0;i<count;i++){
			_effect = effects.get(i);
			_effect.logic();
			if(_effect.B_exist == 0){
				effects.remove(_effect);
				i--;
				count--;
			}
		}
	}
	
	

	
	public boolean EffectisEmpty(){
		return effects.isEmpty();
	}
	
	/**
	 * Scans for an effect of the given kind and returns false at the first match. It returns true
	 * when no entry matches, including when the list is empty.
	 */
	public boolean EffectisEmpty(int type){
		Effect _effect;
		int count = effects.size();
		for(int i = 0;i<count;i++){
			_effect = effects.get(i);
			if(_effect.kind == type){
				return false;
			}
		}
		return true;
	}
	
	public boolean starisEmpty(){
		return stars.isEmpty();
	}
}
