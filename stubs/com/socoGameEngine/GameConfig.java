// Stand-in for the unavailable socoGameEngine: screen size, zoom factors and the frame period.
package com.socoGameEngine;

public class GameConfig
{
	public static float f_zoom = 1, f_zoomx = 1, f_zoomy = 1;
	public static int GameScreen_Width = 480, GameScreen_Height = 800;
	public static boolean b_PngRead, b_showMemory;

	public static int getSleepTime()
	{
		return 50;
	}
}
