/*
 * Holds fixed game settings as static fields: identifier strings, the app name, boolean flags,
 * three empty achievement arrays and a one-entry model id list; onCreate does nothing.
 */
package com.fentera.growaway_mm2;

public class PaopaoApplication {
	static final String GameID = "YOUR_GAME_ID";
	static final String FactoryCode = "YOUR_FACTORY_CODE";
	static final String ProductKey = "YOUR_PRODUCT_KEY";
	static final String AppName = "燃烧的蔬菜";
	static boolean isxinlang = false;
	static boolean isplayplus = false;
	static boolean isguanggao = false;
	static boolean iswangluojiance = false;
    /**
     * The achievement arrays have zero length, so any index into them throws.
     */
    static final String[] AchievementID = {};
    public static final boolean[] isAchievement = {};
    static final  String[] AchievementName = {};
    static final int[] i_modelid = {172};
    static boolean isfirst=true;
    
    public void onCreate() {
    	
       
    }
}
