/*
 * Holds the player's whole progress as static tables and counters, and serializes them as one save
 * record. Money and gems are kept at seven times their shown value and clamped on every add.
 * Inventory, equip slots, unlock flags, the enemy manual and achievements are small byte or short
 * tables, looked up by a linear search on the kind in column 0. Survival mode copies the normal
 * loadout into temp arrays, plays with empty slots, and later copies the loadout back. During
 * play, item use spends either the slot only or the owned stock as well, depending on
 * GameStageWait.B_mode.
 */
package com.fentera.growaway_mm2;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameRecord;
import com.socoGameEngine.GameSave;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Every field is static, so an instance is only the handle passed to GameRecord, and any two
 * instances read and write the same state.
 */
public class GameData implements GameSave {
	/**
	 * Achievement kinds: each equals column 0 of an Achievement row and the row index in AchTarget
	 * that GetisAchunlock checks.
	 */
	static final byte AchID_FKDSC = 0;
	static final byte AchID_SSS = 1;
	static final byte AchID_GRJT = 2;
	static final byte AchID_ZSXC = 3;
	static final byte AchID_SYDJX = 4;
	static final byte AchID_KQZ = 5;
	static final byte AchID_SCYX = 6;
	static final byte AchID_YGDSHZ = 7;
	static final byte AchID_FYDNCZ = 8;
	static final byte AchID_XYZX = 9;
	static final byte AchID_CHDR = 10;
	static final byte AchID_SCDR = 11;
	static final byte ITEM_NOITEM = 0;
	static final byte ITEM_SUCEQU = 1;
	static final byte ITEM_HASEQU = 2;
	static byte B_shootbaseLv = 0;
	static byte B_shootbaseLv2 = 0;
	/**
	 * The raw store is seven times the spendable amount, and getMoney and getShowMoney divide by
	 * 7, so the start value 1000 shows as 142.
	 */
	private static int money = 1000;
	private static int gem = 0;
	static boolean noguanggao = false;
	static byte B_MapSelect = 0;// 地图选择
	static byte B_selectlv = 1;// 难度选择
	static long guanggaotime = -1;
	/**
	 * Three equip slots, each {item kind, count}, where kind -1 marks an empty slot.
	 */
	static byte[][] B_equitem = new byte[][] { { -1, 0 }, { -1, 0 },
			{ -1, 0 } };
	/**
	 * Filled by gotoSurvivalGame and copied back by endSurvivalGame, element by element, so these
	 * arrays are never shared with B_equitem.
	 */
	static byte[][] temp_B_equitem = new byte[][] { { -1, 0 }, { -1, 0 },
			{ -1, 0 } };
	static boolean[][] B_kaiequitem = new boolean[][] { { true, false, false },
			{ true, false, false } };
	static byte[] B_wubao = new byte[] { 11,37,33,31 };// 武包
	static byte[][] B_wubaolv = new byte[][] { { 0, 0 }, { 0, 2 },
			{ 0, 6 }, { 0, 9 } };
	static byte[] B_equitem2 = new byte[] { -1, 0 };// 配件装备
	/**
	 * Three weapon slots holding weapon kinds, with -1 when empty.
	 */
	static byte[] B_equbullet = new byte[] { -1, -1, -1 };
	static byte[] temp_B_equbullet = new byte[] { -1, -1, -1 };
	/**
	 * Owned count per item kind, indexed by the kind.
	 */
	static byte[] B_hasitem = new byte[11];
	/**
	 * Rows of {weapon kind, open flag, ...}; getWeaponIsOpen reads column 1, and only kind 0
	 * starts open.
	 */
	static byte[][] B_speicalbullet = new byte[][] { { 0, 1, 0 },
			{ 3, 0, 0 }, { 2, 0, 0 }, { 8, 0, 0 }, { 1, 0, 0 },
			{ 4, 0, 0 }, { 6, 0, 0 }, { 5, 0, 0 }, { 12, 0, 0 }};
	/**
	 * Rows of {weapon kind, lv, lvinlv}, matched by getweaponunlock.
	 */
	static byte[][] StageData = new byte[][] { { 3, 1, 2 }, { 2, 1, 4 },
			{ 8, 1, 8 }, { 1, 2, 10 }, { 4, 2, 4 }, { 6, 1, 16 },
			{ 5, 3, 7 }, { 12, 2, 16 }};//武器解锁时间
	/**
	 * Rows of {kind, unlocked flag, progress count}.
	 */
	static short[][] Achievement = new short[][] { { 0, 0, 0 }, { 1, 0, 0 },
			{ 2, 0, 0 }, { 3, 0, 0 }, { 4, 0, 0 }, { 5, 0, 0 }, { 6, 0, 0 },
			{ 7, 0, 0 }, { 8, 0, 0 }, { 9, 0, 0 }, { 10, 0, 0 }, { 11, 0, 0 },};
	// Per achievement kind {kind whose progress counts, target}, from the texts of GameWord.AchWord.
	static short[][] AchTarget = new short[][] { { 0, 500 }, { 1, 10 }, { 2, 10 }, { 3, 100 },
			{ 3, 180 }, { 5, 0 }, { 6, 5000 }, { 7, 20 }, { 8, 10000 }, { 9, 10 } };
	/**
	 * Rows of {item kind, open flag}, in which only kind 11 starts open.
	 */
	static byte[][] B_itemlock = new byte[][] { { 0, 0 }, { 1, 0 }, { 2, 0 },
			{ 3, 0 }, { 4, 0 }, { 5, 0 }, { 6, 0 }, { 7, 0 }, { 8, 0 },
			{ 9, 0 }, { 10, 0 }, {11,1}};
	/**
	 * Rows of {enemy kind, seen flag}, set by ManualUpdata.
	 */
	static byte[][] B_EnemyManual = new byte[][] { { 0, 0 }, { 1, 0 }, { 2, 0 },
			{ 3, 0 }, { 4, 0 }, { 5, 0 }, { 6, 0 }, { 7, 0 }, { 8, 0 },
			{ 9, 0 }, { 10, 0 }, { 11, 0 }, { 12, 0 }, { 13, 0 }, { 14, 0 },
			{ 15, 0 }, { 16, 0} };
	static byte[] B_showpic = new byte[1];
	/**
	 * Per-item cap on how many can sit in an equip slot, applied by initequitem.
	 */
	public static byte[] B_maxequitem = new byte[] { 99, 99, 99, 99, 99, 99, 99,
			99, 99, 99, 99, 99 };
	static int itemMax = 99;
	static char[] chars = new char[] { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', '/', '-', '+', '*', ':' };
	/**
	 * Four groups of sixteen three-column rows. initSuperMode sets column 1 in every row; at the
	 * start it is 1 only in the first row of the first group.
	 */
	public static short[][][] RecordData = new short[][][] {
			{ { 1, 1, 0 }, { 2, 0, 0 }, { 3, 0, 0 }, { 4, 0, 0 },
					{ 5, 0, 0 }, { 6, 0, 0 }, { 7, 0, 0 }, { 8, 0, 0 },
					{ 9, 0, 0 }, { 10, 0, 0 }, { 11, 0, 0 }, { 12, 0, 0 },
					{ 13, 0, 0 }, { 14, 0, 0 }, { 15, 0, 0 }, { 16, 0, 0 } },
			{ { 1, 0, 0 }, { 2, 0, 0 }, { 3, 0, 0 }, { 4, 0, 0 },
					{ 5, 0, 0 }, { 6, 0, 0 }, { 7, 0, 0 }, { 8, 0, 0 },
					{ 9, 0, 0 }, { 10, 0, 0 }, { 11, 0, 0 }, { 12, 0, 0 },
					{ 13, 0, 0 }, { 14, 0, 0 }, { 15, 0, 0 }, { 16, 0, 0 } },
			{ { 1, 0, 0 }, { 2, 0, 0 }, { 3, 0, 0 }, { 4, 0, 0 },
					{ 5, 0, 0 }, { 6, 0, 0 }, { 7, 0, 0 }, { 8, 0, 0 },
					{ 9, 0, 0 }, { 10, 0, 0 }, { 11, 0, 0 }, { 12, 0, 0 },
					{ 13, 0, 0 }, { 14, 0, 0 }, { 15, 0, 0 }, { 16, 0, 0 } },
			{ { 1, 0, 0 }, { 2, 0, 0 }, { 3, 0, 0 }, { 4, 0, 0 },
				{ 5, 0, 0 }, { 6, 0, 0 }, { 7, 0, 0 }, { 8, 0, 0 },
				{ 9, 0, 0 }, { 10, 0, 0 }, { 11, 0, 0 }, { 12, 0, 0 },
				{ 13, 0, 0 }, { 14, 0, 0 }, { 15, 0, 0 }, { 16, 0, 0 } } };
	public static boolean isGameOpen = false;
	public static int i_htccoin = 0;

	/**
	 * Gives three of each of the eleven items and opens all items and weapons. Raw money 9999 and
	 * gem 99999 read back as 1428 and 14285 after the divide by 7.
	 */
	static void initSuperMode() {
		B_hasitem = new byte[] { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};
		money = 9999;
		gem = 99999;
		// Replaces the slot arrays outright, so a snapshot already held in the temp arrays is
		// unaffected.
		B_equbullet = new byte[] { 12, -1, -1 };
		B_equitem = new byte[][] { { 9, 0 }, { 10, 0 },
				{ -1, 0 } };
		for (int i = 0; i < B_itemlock.length; i++) {

			B_itemlock[i][1] = 1;

		}
		for (int i = 0; i < B_speicalbullet.length; i++) {

			B_speicalbullet[i][1] = 1;

		}
		B_selectlv = 2;
		for (int i = 0; i < RecordData.length; i++) {
			for (int j = 0; j < RecordData[i].length; j++) {
				RecordData[i][j][1] = 1;
			}
		}
	}
	/**
	 * Copies the current loadout into the temp arrays; it must run before the slots are cleared,
	 * which is why initSurvivalGame calls it first.
	 */
	static void gotoSurvivalGame() {
		for (int j = 0; j < B_equitem.length; j++) {
			for (int k = 0; k < B_equitem[0].length; k++) {
				temp_B_equitem[j][k] = B_equitem[j][k];
			}
		}
		for (int j = 0; j < B_equbullet.length ; j++) {
			temp_B_equbullet[j] = B_equbullet[j];
		}
	}
	/**
	 * Restores the loadout from the last gotoSurvivalGame, or the empty initial temp values if
	 * none ran. It writes into the current arrays, so they must still be 3 by 2 and 3 long.
	 */
	static void endSurvivalGame() {
		for (int j = 0; j < B_equitem.length; j++) {
			for (int k = 0; k < B_equitem[0].length; k++) {
				 B_equitem[j][k] = temp_B_equitem[j][k]; 
			}
		}
		for (int j = 0; j < B_equbullet.length ; j++) {
			B_equbullet[j] = temp_B_equbullet[j] ;
		}
	}
	/**
	 * New arrays are created here, so the snapshot taken just before keeps the old values.
	 */
	static void initSurvivalGame() {
		gotoSurvivalGame();
		
		B_equitem = new byte[][] { { -1, 0 }, { -1, 0 },
				{ -1, 0 } };
		B_equbullet = new byte[] { -1, -1, -1};

	}
	/**
	 * Resets currencies, levels, selections, slots, weapon unlocks, the enemy manual and owned
	 * stock, while B_itemlock, Achievement and RecordData keep their values.
	 */
	static void initGame() {
		money = 0;
		gem = 0;
		i_htccoin = 0;
		B_shootbaseLv = 0;
		B_shootbaseLv2 = 0;
		B_selectlv = 0;
		B_MapSelect = 0;
		B_equitem = new byte[][] { { -1, 0 }, { -1, 0 },
				{ -1, 0 } };
		B_equbullet = new byte[] { -1, -1, -1};
		B_speicalbullet = new byte[][] { { 0, 1, 0 },
				{ 3, 0, 0 }, { 2, 0, 0 }, { 8, 0, 0 }, { 1, 0, 0 },
				{ 4, 0, 0 }, { 6, 0, 0 }, { 5, 0, 0 }, { 12, 0, 0 } };
		B_EnemyManual = new byte[][] { { 0, 0 }, { 1, 0 }, { 2, 0 },
				{ 3, 0 }, { 4, 0 }, { 5, 0 }, { 6, 0 }, { 7, 0 }, { 8, 0 },
				{ 9, 0 }, { 10, 0 }, { 11, 0 }, { 12, 0 }, { 13, 0 }, { 14, 0 },
				{ 15, 0 }, { 16, 0 } };
		B_hasitem = new byte[12];

	}

	/**
	 * Returns the flag of the first row with this weapon kind; an unknown kind gives 0, the same
	 * as locked.
	 */
	static int getWeaponIsOpen(int _kind) {
		for (int i = 0; i < B_speicalbullet.length; i++) {
			if (B_speicalbullet[i][0] == _kind) {
				return B_speicalbullet[i][1];
			}
		}
		return 0;
	}

	/**
	 * Updates every row with this kind, not only the first, and truncates state to a byte.
	 */
	static void setWeaponIsOpen(int _kind, int state) {
		for (int i = 0; i < B_speicalbullet.length; i++) {
			if (B_speicalbullet[i][0] == _kind) {
				B_speicalbullet[i][1] = (byte) state;
			}
		}
	}

	/**
	 * Same lookup over B_itemlock, where unknown kinds read as 0.
	 */
	static int getItemIsOpen(int _kind) {
		for (int i = 0; i < B_itemlock.length; i++) {
			if (B_itemlock[i][0] == _kind) {
				return B_itemlock[i][1];
			}
		}
		return 0;
	}

	public static void setItemIsOpen(int _kind, int state) {
		for (int i = 0; i < B_itemlock.length; i++) {
			if (B_itemlock[i][0] == _kind) {
				B_itemlock[i][1] = (byte) state;
			}
		}
	}

	/**
	 * Returns the matching StageData row index plus one if that weapon is still locked, and -1 if
	 * it is open or nothing matches. Example: lv 1, lvinlv 4 matches row 1 {2,1,4}, so a locked
	 * weapon kind 2 yields 2. A flag other than 0 or 1 lets the search go on.
	 */
	static byte getweaponunlock(int lv, int lvinlv) {
		for (int i = 0; i < StageData.length; i++) {
			if (lv == StageData[i][1] && lvinlv == StageData[i][2]) {
				if (getWeaponIsOpen(StageData[i][0]) == 0) {
					return (byte) (i + 1);
				} else if (getWeaponIsOpen(StageData[i][0]) == 1) {
					return -1;
				}
			}
		}
		return -1;
	}

	/**
	 * Integer division, then a clamp to 0..99999, so raw 350 gives 50.
	 */
	static int getMoney() {
		return Math.min(99999, Math.max(0, money/7));
	}
	
	static int getGem() {
		return Math.min(99999, Math.max(0, gem/7));
	}
	
	/**
	 * Left-pads with zeros to four digits, so raw 350 gives "0050". Unlike getMoney, no clamp is
	 * applied.
	 */
	static String getShowMoney() {
		String sCoin = String.valueOf(money/7);
		String tempString = "";
		for (int i = 0; i < 4 - sCoin.length(); i++) {
			tempString += "0";
		}
		tempString += sCoin;
		return tempString;
	}
	
	/**
	 * Pads to three digits instead, so raw 35 gives "005".
	 */
	static String getShowGem() {
		String sGem = String.valueOf(gem/7);
		String tempString = "";
		for (int i = 0; i < 3 - sGem.length(); i++) {
			tempString += "0";
		}
		tempString += sGem;
		return tempString;
	}
	/**
	 * Returns -1 for an out-of-range slot, and also for an empty slot, because -1 is the kind
	 * stored there.
	 */
	static byte getItemKind(int _index) {
		if (_index >= 0 && _index <= B_equitem.length - 1) {
			return B_equitem[_index][0];
		}
		return -1;
	}

	/**
	 * Because empty slots hold -1, asking for -1 reports whether any weapon slot is free.
	 */
	static boolean isEquWeapon(int _kind) {
		for (int i = 0; i < B_equbullet.length; i++) {
			if (B_equbullet[i] == _kind) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns -1 if this kind is not equipped, and passing -1 finds the first empty slot.
	 */
	static byte getEquItemIndex(int _kind) {
		for (byte i = 0; i < B_equitem.length; i++) {
			if (B_equitem[i][0] == _kind) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sets each filled slot's count to the owned count, capped by B_maxequitem. Skipping kind -1
	 * keeps -1 from being used as an index.
	 */
	static void initequitem() {
		for (int i = 0; i < B_equitem.length; i++) {
			if (B_equitem[i][0] != -1) {
				B_equitem[i][1] = getitemnum(B_equitem[i][0]) > B_maxequitem[B_equitem[i][0]] ? B_maxequitem[B_equitem[i][0]]
						: getitemnum(B_equitem[i][0]);
			}
		}
	}

	/**
	 * Out-of-range kinds and kind 8 both return -1.
	 */
	static byte getitemnum(byte _index) {
		if (_index > B_hasitem.length - 1 || _index < 0 || _index == 8) {
			return -1;
		}
		return B_hasitem[_index];
	}

	/**
	 * Returns 0 for an out-of-range slot.
	 */
	static byte getEquitemNum(byte _index) {
		if (_index > B_equitem.length - 1 || _index < 0) {
			return 0;
		}
		return B_equitem[_index][1];
	}

	public static boolean additem(short _index, short num) {
		if (_index > B_hasitem.length - 1 || _index < 0) {
			return false;
		}
		// The sum is checked before it is stored, so a count past itemMax cannot wrap round the
		// byte; on failure the stored count is left unchanged.
		if (B_hasitem[_index] + num > itemMax) {
			return false;
		}
		B_hasitem[_index] += num;
		return true;
	}

	/**
	 * If subtracting takes the count below zero, it is added back and false is returned. Example:
	 * count 2 and num 3 give -1, the count is restored to 2, and false is returned.
	 */
	static boolean useequitem(byte _index, byte num) {
		if (_index < 0 || _index > B_equitem.length - 1) {
			return false;
		}
		B_equitem[_index][1] -= num;
		if (B_equitem[_index][1] < 0) {
			B_equitem[_index][1] += num;
			return false;
		}
		// In Survival mode only the equipped slot is spent and the owned stock stays as it is; in other
		// modes the owned count of that item is reduced as well.
		if (GameStageWait.B_mode == GameStageWait.Survival) {
			itemUpdate();
		}else {
			delitem(B_equitem[_index][0], num);
		}
		
		return true;
	}

	/**
	 * Uses the same subtract-then-undo rule on the owned stock; on success, itemUpdate may clear
	 * an emptied slot.
	 */
	static boolean delitem(byte _index, byte num) {
		if (_index > B_hasitem.length - 1 || _index < 0) {
			return false;
		}
		B_hasitem[_index] -= num;
		if (B_hasitem[_index] < 0) {
			B_hasitem[_index] += num;
			return false;
		}
		itemUpdate();
		return true;
	}

	/**
	 * Outside Survival it does nothing. In Survival it frees the first slot whose count reached 0
	 * by resetting its kind to -1.
	 */
	private static void itemUpdate() {
		if (GameStageWait.B_mode != GameStageWait.Survival) {
			return;
		}
		for (int i = 0; i < B_equitem.length; i++) {
			if (B_equitem[i][0] != -1 && B_equitem[i][1] == 0) {
				B_equitem[i][0] = -1; 
				B_equitem[i][1] = 0;
				return;//一次只把一个变成null
			}
		}
	}

	/**
	 * Scales iNum by 7 and clamps the raw value to 0..699993, which keeps the shown amount within
	 * 0..99999. A negative iNum spends, but the total cannot drop below zero.
	 */
	public static void addmoney(int iNum) {
		money += iNum*7;
		money = Math.max(0, Math.min(99999 * 7, money));
	}

	/**
	 * Same scaling and clamp as addmoney, applied to gems.
	 */
	public static void addgem(int iNum) {
		gem += iNum*7;
		gem = Math.max(0, Math.min(99999 * 7, gem));
	}

	/**
	 * Caps progress at Short.MAX_VALUE, so 32760 plus 20 stores 32767. Unknown kinds are ignored.
	 */
	public static void addAchnum(int _kind, int num) {
		for (int i = 0; i < Achievement.length; i++) {
			if (Achievement[i][0] == _kind) {
				Achievement[i][2] = (short) Math.min(Short.MAX_VALUE, Achievement[i][2] + num);
				return;
			}
		}
	}

	/**
	 * saveGame and loadGame pass the same record name to GameRecord, so the two names must stay
	 * equal.
	 */
	public void saveGame() {
		GameRecord.saveGame("FireVeg", this);
	}

	public void loadGame() {

		GameRecord.loadGame("FireVeg", this);
	}

	@Override
	public void loadfile(ObjectInputStream ois) throws Exception {
		money = ois.readInt();
		gem = ois.readInt();
		noguanggao = ois.readBoolean();
		B_shootbaseLv = ois.readByte();
		B_shootbaseLv2 = ois.readByte();
		B_selectlv = ois.readByte();
		ois.read(B_showpic);
		ois.read(B_hasitem);
		B_itemlock = (byte[][]) ois.readObject();
		B_speicalbullet = (byte[][]) ois.readObject();
		B_equitem = (byte[][]) ois.readObject();
		B_kaiequitem = (boolean[][]) ois.readObject();
		B_equitem2 = (byte[]) ois.readObject();
		B_wubao = (byte[]) ois.readObject();
		B_equbullet = (byte[]) ois.readObject();
		B_EnemyManual = (byte[][]) ois.readObject();
		RecordData =  (short[][][]) ois.readObject();
		Achievement = (short[][]) ois.readObject();
		GameSetting.isuniquePayingUser = ois.readBoolean();
		GameSetting.isandroidJishu = ois.readBoolean();
		if (GameSetting.MODE_HTC) {
			i_htccoin = ois.readInt();
		}
		isGameOpen = ois.readBoolean();
	}

	@Override
	public void writefile(ObjectOutputStream oos) throws Exception {
		oos.writeInt(money);
		oos.writeInt(gem);
		oos.writeBoolean(noguanggao);
		oos.writeByte(B_shootbaseLv);
		oos.writeByte(B_shootbaseLv2);
		oos.writeByte(B_selectlv);
		oos.write(B_showpic);
		oos.write(B_hasitem);
		oos.writeObject(B_itemlock);
		oos.writeObject(B_speicalbullet);
		oos.writeObject(B_equitem);
		oos.writeObject(B_kaiequitem);
		oos.writeObject(B_equitem2);
		oos.writeObject(B_wubao);
		oos.writeObject(B_equbullet);
		oos.writeObject(B_EnemyManual);
		oos.writeObject(RecordData);
		oos.writeObject(Achievement);
		oos.writeBoolean(GameSetting.isuniquePayingUser);
		oos.writeBoolean(GameSetting.isandroidJishu);
		if (GameSetting.MODE_HTC) {
			oos.writeInt(i_htccoin);
		}
		oos.writeBoolean(isGameOpen);
	}

	/**
	 * Returns column 1 for type 1 or column 2 for type 0 from the row whose column 0 parses to
	 * index. Any other type keeps searching and ends at "not found". A non-numeric column 0 makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public static String getAchWord(int index, String[][] strings, int type) {
		for (int i = 0; i < strings.length; i++) {
			if (Integer.parseInt(strings[i][0]) == index) {
				if (type == 1) {
					return strings[i][1];
				} else if (type == 0) {
					return strings[i][2];
				}
			}
		}
		return "not found";

	}

	/**
	 * Only the first call for a kind sets the flag and shows the dialog; later calls return
	 * without effect.
	 */
	public static void unlockAch(int _kind) {
		for (int i = 0; i < Achievement.length; i++) {
			if (Achievement[i][0] == _kind) {
				if (Achievement[i][1] == 0) {
					Achievement[i][1] = 1;
					GameWord gameWord = new GameWord();
					String word = gameWord.GetAch[GameWord.useLanguage][0] + "----" + getAchWord(Achievement[i][0], gameWord.AchWord[GameWord.useLanguage], 0);
					// Centers a 400 by 200 box scaled by f_zoom, so an 800 by 480 screen at zoom 1
					// places it at (200, 140).
					ShowDialog showDialog = new ShowDialog((int)((GameSetting.GameScreenWidth>>1) - 200*GameConfig.f_zoom),
							(int)((GameSetting.GameScreenHeight>>1) - 100*GameConfig.f_zoom),(int)(400*GameConfig.f_zoom), (int)(200*GameConfig.f_zoom),
							word,false,false,false);
					GameManager.forbidModule(showDialog);
				}
				return;
			}
		}
	}

	/**
	 * type picks the column, where 1 is the unlocked flag and 2 is progress; an unknown kind
	 * returns 0.
	 */
	public static short GetAchState(int _kind, int type) {
		for (int i = 0; i < Achievement.length; i++) {
			if (Achievement[i][0] == _kind) {
				return Achievement[i][type];
			}
		}
		return 0;
	}

	/**
	 * Returns the first achievement whose target is met and that is not yet unlocked, or -1.
	 * Kind 4 counts the stars of kind 3; kind 5 needs every item and friend open.
	 */
	public static short GetisAchunlock() {
		for (short i = 0; i < AchTarget.length; i++) {
			// Index i serves as the kind in the unlocked check, while column 0 names whose
			// progress is compared. Only kinds 0 to 9 have targets here.
			boolean reached = GetAchState(AchTarget[i][0], 2) >= AchTarget[i][1];
			// Kind 5 has target 0, so its count test passes whenever progress is not negative. The
			// result then rests on every item in ItemData.B_item and every special weapon being
			// open.
			if (i == AchID_KQZ) {
				for (int k = 0; k < ItemData.B_item.length; k++)
					reached &= getItemIsOpen(ItemData.B_item[k][0]) != 0;
				for (int k = 0; k < B_speicalbullet.length; k++)
					reached &= B_speicalbullet[k][1] != 0;
			}
			if (reached && GetAchState(i, 1) == 0) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the kind the first time it is marked seen, and -1 on a repeat or an unknown kind.
	 * Kind 0 comes back as 0, so callers must compare the result with -1.
	 */
	public static byte ManualUpdata(int _kind) {
		for (int i = 0; i < B_EnemyManual.length; i++) {
			if (B_EnemyManual[i][0] == _kind) {
				if (B_EnemyManual[i][1] == 0) {
					B_EnemyManual[i][1] = 1;
					return B_EnemyManual[i][0];
				}
				return -1;
			}
		}
		return -1;
	}
	
}
