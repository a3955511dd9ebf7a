// Stand-in for the unavailable socoGameEngine: each record is a private file of the app, written
// with an ObjectOutputStream. A missing or unreadable record leaves the object as it was.
package com.socoGameEngine;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class GameRecord
{
	public static synchronized void saveGame(String key, GameSave obj)
	{
		try
		{
			ObjectOutputStream oos = new ObjectOutputStream(MainActivity.instance.openFileOutput(key, Context.MODE_PRIVATE));
			obj.writefile(oos);
			oos.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static synchronized void loadGame(String key, GameSave obj)
	{
		if (!MainActivity.instance.getFileStreamPath(key).exists())
			return;
		try
		{
			ObjectInputStream ois = new ObjectInputStream(MainActivity.instance.openFileInput(key));
			obj.loadfile(ois);
			ois.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
