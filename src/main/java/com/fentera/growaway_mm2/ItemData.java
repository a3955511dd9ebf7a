/*
 * Holds constant tables for items. They give item kind ids, icon ids, ground-object ids, a
 * cooldown table, damage values and two lists of item kinds. Nothing here runs logic; other
 * classes compare these numbers against Item.i_kind and index the arrays.
 */
package com.fentera.growaway_mm2;

public class ItemData {
	// 每种道具的cd 0为无cd
	public static final byte[] cd = new byte[] { 0, 20, 1, 1, 1, 1, 1, 1, 1, 1,
			1, 1, 1, 1, 1, 1, };
	/**
	 * Each row is {item kind, value}.
	 */
	public static final byte[][] B_item = new byte[][] { { ItemData.Item_ThunderBomb, 0 },
			{ ItemData.Item_IceWall, 0 }, { ItemData.Item_CrazyShoot, 0 }, { ItemData.Item_Tornado, 0 },
			{ ItemData.Item_Scarecrow, 0 }, { ItemData.Item_Vaccine, 0 }, };

	/**
	 * Lists six kinds: Tornado once, CrazyShoot twice and Vaccine three times.
	 */
	public static final byte[] B_item2 = new byte[] { ItemData.Item_Tornado,
			ItemData.Item_CrazyShoot, ItemData.Item_CrazyShoot, ItemData.Item_Vaccine, ItemData.Item_Vaccine,
			ItemData.Item_Vaccine,
	};

	/**
	 * Kind ids run from 0 to 29 but are not declared in order; Item_ShootBase2 = 22 and Scarecrow
	 * = 9 sit apart from their neighbours.
	 */
	public static final byte Item_ThunderBomb = 0;// 雷电
	public static final byte Item_IceWall = 1;// 冰墙
	public static final byte Item_CrazyShoot = 2;// 疯狂射击
	public static final byte Item_Mines = 3;// 地雷
	public static final byte Item_DefA = 4;// 防御罩A
	public static final byte Item_DefB = 5;// 防御罩B
	public static final byte Item_Sunkens = 6;
	public static final byte Item_Tornado = 7;// 龙卷风
	public static final byte Item_ShootBase = 8;
	public static final byte Item_ShootBase2 = 22;
	/**
	 * Icon ids use the separate range 30 to 39, so they never equal a kind id.
	 */
	public static final byte Item_ThunderBombicon = 30;// 雷电icon
	public static final byte Item_IceWallicon = 31;// 冰墙icon
	public static final byte Item_CrazyShooticon = 32;
	public static final byte Item_Minesicon = 33;// 地雷icon
	public static final byte Item_DefAicon = 34;
	public static final byte Item_DefBicon = 35;
	public static final byte Item_Sunkensicon = 36;
	public static final byte Item_Tornadoicon = 37;// 龙卷icon
	public static final byte Item_Scarecrowicon = 38;// 稻草ICON
	public static final byte Item_Vaccineicon = 39;// 疫苗ICON
	public static final byte Item_Scarecrow = 9;// 稻草人
	public static final byte Item_Vaccine = 10;// 疫苗
	public static final byte Item_Charge = 11;
	public static final byte Item_Burned = 12;
	public static final byte Item_Coin = 13;
	public static final byte Item_Gem = 14;
	public static final byte Item_ScarecrowAttack = 15;
	public static final byte Item_RecoverEffect = 16;// 恢复效果
	public static final byte Item_weaponUnlock = 17;
	public static final byte Item_Htc1 = 18;
	public static final byte Item_Htc2 = 19;
	public static final byte Item_Htc3 = 20;
	public static final byte Item_Htc4 = 21;
	public static final byte Item_baoshi1 = 23;
	public static final byte Item_baoshi2 = 24;
	public static final byte Item_baoshi3 = 25;
	public static final byte Item_baoshi4 = 26;
	public static final byte Item_baoshi5 = 27;
	public static final byte Item_baoshi6 = 28;
	public static final byte Item_noguanggao = 29;
	/**
	 * Has the same value as Item_baoshi6, so a test for kind 28 matches both names.
	 */
	public static final byte Item_wubao = 28;

	/**
	 * Object ids restart at 0 and so equal some item kind ids in value; they are compared only
	 * against other object ids.
	 */
	public static final byte Object_Root = 0;
	public static final byte Object_KetChup = 1;
	public static final byte Object_PoisonFog = 2;
	public static final int FrozenTime = 15;
	/**
	 * Has 12 entries. Read by kind, the non-zero values fall on ThunderBomb (50), Mines (200) and
	 * Sunkens (30).
	 */
	static final short[] damage = { 50, 0, 0, 200, 0, 0, 30, 0, 0, 0, 0, 0 };
}
