package com.fentera.growaway_mm2;

import android.graphics.Color;

/**
 * Static game settings and feature switches.
 */
public class GameSetting {
	/**
	 * Builds language image paths, as in language/zh/buy.
	 */
	public static String Language = "zh";
	// Design size until Main.start replaces it with the real screen size; LoadingMoudule reads it
	// while Main is being built.
	public static int GameScreenWidth = 480;
	public static int GameScreenHeight = 800;
	public static float f_zoomx = 1f;
	public static float f_zoomy = 1f;

	public static boolean b_logo = true;
	public static boolean isFlurry = false;
	public static boolean isandroidJishu = false;
	public static boolean isuniquePayingUser = false;
	public static boolean isIAP = true;
	public static boolean eaAbout = false;
	// Changing it changes the save layout in GameData.
	public static boolean MODE_HTC = false;
	public static boolean baoshidaoju = true;
	public static boolean bigsize = true;
	public static boolean closeAd = false;
	public static boolean openAllLevel = false;
	public static boolean isMenuToShop = false;

	/**
	 * Selects a row of selectBgColor, so it must stay 0..3.
	 */
	public static int bgSelect = 0;
	/**
	 * Background gradients {top, bottom}, one row per bgSelect.
	 */
	public static int[][] selectBgColor = {
			{ Color.argb(255, 15, 20, 79), Color.argb(255, 50, 90, 154) },
			{ Color.argb(255, 10, 60, 30), Color.argb(255, 60, 150, 80) },
			{ Color.argb(255, 70, 15, 40), Color.argb(255, 160, 60, 90) },
			{ Color.argb(255, 70, 40, 10), Color.argb(255, 170, 110, 40) } };
}
