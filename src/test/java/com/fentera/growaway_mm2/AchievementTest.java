package com.fentera.growaway_mm2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AchievementTest extends GameTest
{
	// Progress adds up; a running figure reset by its negative counts anew, past the short range too; kind 4 counts the stars of kind 3; kind 5 needs every item and friend open.
	@Test
	public void achievementCounting() throws Exception
	{
		GameData.addAchnum(0, 499);
		// -1 means no achievement is due.
		assertEquals(-1, GameData.GetisAchunlock());
		// Achievement 0 comes due at 500 and not at 499.
		GameData.addAchnum(0, 1);
		assertEquals(0, GameData.GetisAchunlock());
		GameData.unlockAch(0);
		assertEquals(-1, GameData.GetisAchunlock());
		GameData.addAchnum(8, 3000);
		// Adding the negative of the running figure brings it back to zero.
		GameData.addAchnum(8, -GameData.GetAchState(8, 2));
		GameData.addAchnum(8, 9999);
		// 9999 after a reset is still short of achievement 8.
		assertEquals(-1, GameData.GetisAchunlock());
		GameData.addAchnum(8, -GameData.GetAchState(8, 2));
		// 50000 is beyond a 16-bit short, so the stored figure must hold it in full.
		GameData.addAchnum(8, 50000);
		assertEquals(8, GameData.GetisAchunlock());
		GameData.unlockAch(8);
		GameData.addAchnum(3, 180);
		assertEquals(3, GameData.GetisAchunlock());
		GameData.unlockAch(3);
		// Kind 4 comes due as soon as kind 3 is unlocked, because it counts kind 3's stars.
		assertEquals(4, GameData.GetisAchunlock());
		GameData.unlockAch(4);
		for (byte[] friend : GameData.B_speicalbullet)
			friend[1] = 1;
		for (byte[] item : ItemData.B_item)
			GameData.setItemIsOpen(item[0], 1);
		// One closed item, and below that one closed weapon, each hold back kind 5.
		GameData.setItemIsOpen(ItemData.Item_Vaccine, 0);
		assertEquals(-1, GameData.GetisAchunlock());
		GameData.setItemIsOpen(ItemData.Item_Vaccine, 1);
		GameData.setWeaponIsOpen(12, 0);
		assertEquals(-1, GameData.GetisAchunlock());
		GameData.setWeaponIsOpen(12, 1);
		assertEquals(5, GameData.GetisAchunlock());
	}
}
