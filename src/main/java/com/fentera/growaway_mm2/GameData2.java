/*
 * Holds a hint flag, sound and music switches, a day counter and a start Calendar as statics,
 * saved and loaded through GameRecord under the record name "FireVeg1". Because the fields are
 * static, loading into any instance updates the values every caller sees.
 */
package com.fentera.growaway_mm2;

import com.socoGameEngine.GameRecord;
import com.socoGameEngine.GameSave;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;

public class GameData2 implements GameSave{

	public static int daymun=0;
	public static boolean tishi=true;


	public static Calendar startDate;
	public static Calendar nowDate;
	public static boolean sound=false;
	public static boolean music=false;

	public void saveGame(){
		GameRecord.saveGame("FireVeg1", this);
	}
	public void loadGame(){
		GameRecord.loadGame("FireVeg1", this);

	}

	/**
	 * Must read the same types in the same order that writefile writes them, or the stream
	 * desynchronises.
	 */
	public void loadfile(ObjectInputStream ois)throws Exception{
		tishi=ois.readBoolean();
		sound=ois.readBoolean();
		music=ois.readBoolean();
		daymun=ois.readInt();
		startDate=(Calendar) ois.readObject();
	}

	public void writefile(ObjectOutputStream oos)throws Exception{
		oos.writeBoolean(tishi);
		oos.writeBoolean(sound);
		oos.writeBoolean(music);
		oos.writeInt(daymun);
		oos.writeObject(startDate);

	}

}
