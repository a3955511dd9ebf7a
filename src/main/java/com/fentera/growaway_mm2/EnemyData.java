/*
 * Holds the fixed tables that describe each enemy: numeric kind ids, the picture set each kind is
 * drawn with, body-part offsets, per-kind damage, hit points, speed and drop tables, and frame
 * sequences for appearing, running, waiting, attacking and dying. getKind folds several kinds onto
 * a shared picture set. getSummonIndex finds a kind's row in Summon by scanning the first entries
 * of its rows.
 */
package com.fentera.growaway_mm2;

public class EnemyData {
	/**
	 * Kind ids index the per-kind arrays below (i_damage, hp, SpeedData, WaitCd, dropitem), each
	 * of which holds seventeen entries, covering ids 0 through 16.
	 */
	final static byte Enemy_SLM = 0;
	final static byte Enemy_JSG = 1;
	final static byte Enemy_SLL = 2;
	final static byte Enemy_DZG = 3;
	final static byte Enemy_BXG = 4;
	final static byte Enemy_SDG = 5;
	final static byte Enemy_SXG = 6;
	final static byte Enemy_HXR = 7;
	final static byte Enemy_JSGBOSS = 8;
	final static byte Enemy_SXGBOSS = 9;
	final static byte Enemy_ArmorSLM = 10;
	final static byte Enemy_EliteSLM = 11;
	final static byte Enemy_BigBird = 12;
	final static byte Enemy_DDG = 13;
	final static byte Enemy_BIGDDG = 14;
	final static byte Enemy_MONKEY = 15;
	final static byte Enemy_ET = 16;
	final static byte Enemy_LU = 17;
	final static byte Enemy_DISHU = 18;
	final static byte Enemy_NUNU = 19;

	/**
	 * Picture set ids run from 0 to 10, and several kinds share one: BXG, DDG and BIGDDG all use
	 * 4, so values repeat here and getKind returns the same mapping.
	 */
	final static byte EnemyPic_SLM = 0;
	final static byte EnemyPic_JSG = 1;
	final static byte EnemyPic_SLL = 2;
	final static byte EnemyPic_DZG = 3;
	final static byte EnemyPic_BXG = 4;
	final static byte EnemyPic_DDG = 4;
	final static byte EnemyPic_SDG = 5;
	final static byte EnemyPic_SXG = 6;
	final static byte EnemyPic_HXR = 7;
	final static byte EnemyPic_JSGBOSS = 1;
	final static byte EnemyPic_SXGBOSS = 6;
	final static byte EnemyPic_ArmorSLM = 0;
	final static byte EnemyPic_EliteSLM = 0;
	final static byte EnemyPic_BigBird = 8;
	final static byte EnemyPic_BIGDDG = 4;
	final static byte EnemyPic_MONKEY = 9;
	final static byte EnemyPic_ET =10;

	/**
	 * Part ids 0 to 7 index Partlength and PartCoor, each of which has eight entries.
	 */
	final static byte Part_Stick = 0;
	final static byte Part_Shield1 = 1;// 迪兹
	final static byte Part_Shield2 = 2;// 迪兹
	final static byte Part_hat = 3;// 迪兹
	final static byte Part_wing = 4;// 迪兹

	final static byte Part_gun = 5;// 意大利

	final static byte Part_etfoot = 6;// ET
	final static byte Part_etdef =7;

	/**
	 * Gamble codes occupy 90 to 100, apart from the kind ids 0 to 19.
	 */
	final static byte Gamble_Money = 90;
	final static byte Gamble_Gem = 91;// 寶石
	final static byte Gamble_Gold = 92;// 金幣
	final static byte Gamble_Diamond = 93;
	final static byte Gamble_decMoney = 94;// -50%
	final static byte Gamble_decMoneybig = 95;// -75%
	final static byte Gamble_Debufbig = 96;
	final static byte Gamble_Speedup = 97;
	final static byte Gamble_Speeddown = 98;
	final static byte Gamble_Speedstop = 99;
	final static byte Gamble_Double = 100;// *2 金幣掉落

	// 敵人動作定義
	static final byte fly_line = 0;
	static final byte fly_Curve = 1;
	static final byte fly_Stop = 2;

	static final byte fly_ltr = 0;
	static final byte fly_rtl = 1;

	/**
	 * Values repeat across these groups: fly_normal and fly_front are both 1, and fly_fast and
	 * fly_back are both 2, so a value alone does not tell which constant was meant.
	 */
	static final byte fly_normal = 1;
	static final byte fly_slow = 0;
	static final byte fly_fast = 2;
	static final byte fly_back = 2;
	static final byte fly_front = 1;

	// 各別的部分坐標轉換
	static final byte Partlength[] = { 1, 3, 3, 4, 3, 1, 4, 4 };
	/**
	 * One row of x,y offset pairs per part id; rows differ in length, from two pairs for Part_gun
	 * to eight for Part_wing.
	 */
	static final short PartCoor[][][] = {
			{ { 55, 39 }, { 112, 36 }, { 170, 47 }, { 225, 29 }, { 276, 19 }, { 322, 47 } },
			{ { -7, 22 }, { 49, 24 }, { 106, 22 }, { 161, 26 }, { 219, 22 }, { 268, 19 } },
			{ { -7, 22 }, { 49, 24 }, { 106, 22 }, { 161, 26 }, { 219, 22 }, { 268, 19 } },
			{ { -9, -9 }, { 42, -2 }, { 92, 3 }, { 142, -13 } },
			{ { -41, 1 }, { 10, 8 }, { 60, 12 }, { 116, 4 }, { 20, 1 }, { 70, 8 }, { 120, 12 }, { 170, -14 } },
			{ { 50, 57 }, { 50, 46 } },
			{ { -1, 117 }, { 145, 117 } },
			{ { 32, -9 }, { 32, -9 }, { 32, -9 }, { 32, -9 } } };

	/**
	 * Frame count per picture set id, eleven entries for ids 0 to 10.
	 */
	final static byte PicLength[] = { 6, 7, 6, 9, 4, 6, 11, 9,10, 9,9 };

	public static int i_damage[] = { 10, 3, 10, 10, 10, 30, 10, 10, 20, 20, 10,
			10, 10, 10, 10, 3, 30 };
	/**
	 * Hit points by kind, e.g. kind 9 (SXGBOSS) has 1600 and kind 16 (ET) has 2500.
	 */
	final static short hp[] = { 10, 20, 20, 60, 40, 30, 30, 800, 800, 1600,40, 60,120, 60, 90, 30,2500};
	public final static float SpeedData[] = { 0.8f, 0.8f, 0.9f, 0.6f, 0.8f,
			1.2f, 0.8f, 0.8f ,0.8f, 0.8f,  0.8f, 0.8f,0.8f,1.3f,1.2f,0.8f,0.8f};

	/**
	 * Drop rows per kind, each row four shorts; kind 6 (SXG) has no rows, so any loop over its
	 * drops runs zero times.
	 */
	final static short dropitem[][][] = { { { 0, 10, 200, 1 }, { 1, 1, 7, 1 } }, // slm 0
			{ { 0, 10, 300, 1 }, { 2, 1, 2, 1 }, { 1, 1, 16, 1 } }, // jsg 1
			{ { 0, 10, 200, 1 }, { 2, 1, 2, 1 }, { 1, 1, 16, 1 } }, // sll 2
			{ { 0, 10, 200, 1 }, { 2, 1, 2, 1 }, { 1, 1, 20, 1 } }, // dz 3
			{ { 0, 10, 200, 1 }, { 2, 1, 2, 1 }, { 1, 1, 22, 1 } }, // bxg4
			{ { 0, 10, 300, 1 }, { 2, 1, 4, 1 }, { 1, 1, 24, 1} }, // sdg 5
			{},// sxg 6
			{ { 0, 10, 1000, 3 }, { 2, 1, 50, 1 }, { 1, 1, 500, 1 } }, // hxr7
			{ { 0, 100, 1000, 5 }, { 1, 1, 650, 1} },// jsgboss          8
			{ { 0, 10, 1000, 3 }, { 2, 1, 50, 1 }, { 1, 1, 650, 1} },
			// sxgboss 9
			{ { 0, 10, 250, 1 }, { 1, 1, 10, 1 }, },// ezm 10
			{{ 0, 10, 300, 1 }, { 2, 1, 2, 1 }, { 1, 1, 24, 1} },// ezm//11
			{ { 0, 10, 300, 1 }, { 2, 1, 4, 1 }, { 1, 1, 28, 1 } },// bigbird//12
			{{ 0, 10, 250, 1 }, { 2, 1, 2, 1 }, { 1, 1, 32, 1 } },// D 13
			{ { 0, 10, 300, 1 }, { 2, 1, 2, 1 }, { 1, 1, 36, 1 } },// DD 14
			{ { 0, 10, 300, 1}, { 2, 1, 4, 1 }, { 1, 1, 24, 1} },// MONKEY 15
			{ { 0, 10, 1000, 5 }, { 2, 1, 100, 1 }, { 1, 1, 750, 2 }, },// ET 16
	};

	/**
	 * Seventeen empty rows, one per kind 0 to 16.
	 */
	final static byte SurvivaldropRate[][] = { {}, {}, {}, {}, {}, {},
			{}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}};
	/**
	 * Each row begins with a kind id (7, 8, 9, 14 or 16), which getSummonIndex matches on.
	 */
	static final byte[][] Summon = {

			{ 7, 2, 0, 1, 2, 3, 4, 5, 6, 7 },
			{ 8, 2, 0, 1, 2, 4, 4, 4, 4, 4, 4, 6, 6 },
			{ 9, 6, 3, 2, 1,5, 5, 5, 5, 5,6, 6, 6, 5, 5,6, 6, 5, 5, 6, 6 },
			{ 14, 11, 3, 1, 1, 2, 2, 1, 1, 2, 2, 1, 2, 1, 2 }, 
			{ 16, 5, 1, 2, 1, 2, 1, 2, 1, 1, 1, 1, 2, 6, 7, 8 } };

	// Row of Summon whose first entry is the given kind, or -1
	static byte getSummonIndex(int _kind) {
		// Linear scan of first entries where the first match wins, so a duplicated kind would hide
		// later rows. E.g. _kind 14 returns 3, while _kind 0 matches no row and returns -1.
		for (int i = 0; i < Summon.length; i++) {
			if (Summon[i][0] == _kind) {
				return (byte) i;
			}

		}
		return -1;
	}

	static final byte[][] Appear = {
			{6,4,4,4,3,2,1,0},
			{9,4,4,4,3,2,1,0,5,5,5,5,5,6,6,6,5,5,5,6,6,6,6} };

	/**
	 * isAttack, Run, Wait, Die and Attack each have eleven rows, the same count as PicLength;
	 * isAttack row 6 holds two single-entry arrays and row 10 holds -1.
	 */
	static final byte[][][] isAttack = { {{4}}, {{9}},
			{{8}}, {{5}},{{9}},{{2}},{{8},{-1}},
			{{4}},{{6}}, {{5}},{{-1}} };

	static final byte[][] Run = {{1,0,2,0},
			{1,0,1,2},
			{0,1,0,2},
			{0,1,1,1,1,2,0,3,3,3,3,4},
			{1, 0, 1, 2, 2, 2},
			{0, 1, 2, 3, 4},
			{1, 1, 0, 0},
			{1, 0, 1, 2},
			{1, 2, 3, 4},
			{0, 1, 2, 0, 3, 4},
			{0, 1},
			};
	static final short Wait[][] = {{0},{0},{0},{8},{0},{0},{0},{0},{0},{0},{0, 1}};
	/**
	 * Seventeen entries like the per-kind arrays, unlike Wait's eleven rows; kind 7 has 10 and
	 * kind 9 has 0.
	 */
	static final short WaitCd[]={3,3,3,3,3,3,3,10,3,0,3,3,3,3,3,2,3};

	static final byte[][] Die = { { 3 }, { 3 },{ 3 },{ 5 }, { 3 }, {5 }, {4 }, {8 }, {7 }, {5 }, {0},};
	
	
		static final byte bossappead[][] = {{6,4,4,4,4,4,4,4,4,3,2,1,0}};
	
		
		/**
		 * Each row wraps its single frame list in an extra array level, so reads need three
		 * indexes.
		 */
		static final byte Attack[][][] = {
			{{4,4,4,4,5,5,5}}, 
			{{0,1,2,4,4,4,4,4,4,6,6,6,6,5,5,5,}},
			{{2,2,2,2,2,4,4,4,5,5,5}},
			{{0,0,0,0,0,6,7,8}},
			{{1,1,1,1,1,1,0,0,0,1,2}}, 
			{{0,1,2,3,4,}},
			{{3,2,1,5, 5,5,5,5, 6,6,6}},
			{{7,6,5,4,3}},
			{{7,7,7, 8,8,8, 9,9, }},
			{{0,6,7,8,8,8,8,8}},
			{{2,3, 2, 3, 2,3,6,7,8}},
			 
				};

	
	public static final byte Skill[][] = {{2,2,2,2,4,4,4,5,5},
			{3,6,7,8},
			{7, 0, 1, 2, 3, 3, 4, 4, 4},
			{9, 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 4, 4, 7, 8,9, 10, 7, 8, 9, 10},
			{12,0,0,0,0,5 ,5,5,5,5,6},
			{16,0,1,0,1,0,1,6,7,6,7,6,7,8},
		
	};
	
	
	// Maps an enemy kind to the picture set it is drawn with
	public static byte getKind(int kind) {
		// Only kinds whose picture id differs from their own id get a case. Enemy_DDG (13) returns
		// 4, the value of EnemyPic_DDG, while any other kind, such as SXG (6) or an id with no
		// case like 17, is returned unchanged by the cast below.
		switch(kind){
		case Enemy_ArmorSLM:
		case Enemy_EliteSLM:
			return 0;
		case Enemy_JSGBOSS:
			return 1;
		case Enemy_BXG:
		case Enemy_DDG:
		case Enemy_BIGDDG:
			return 4;
		case Enemy_BigBird:
			return 8;	
		case Enemy_SXGBOSS:
			return 6;
		case Enemy_MONKEY:
			return 9;
		case Enemy_ET:
			return 10;
		}
		return (byte)kind;
	}

}
