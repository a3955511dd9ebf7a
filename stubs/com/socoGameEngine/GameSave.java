// Stand-in for the unavailable socoGameEngine: an object that GameRecord writes and reads.
package com.socoGameEngine;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public interface GameSave
{
	void loadfile(ObjectInputStream ois) throws Exception;

	void writefile(ObjectOutputStream oos) throws Exception;
}
