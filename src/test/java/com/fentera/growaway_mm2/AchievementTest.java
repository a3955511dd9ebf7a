package com.fentera.growaway_mm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.socoGameEngine.GameManager;
import com.socoGameEngine.TextBox;

import org.junit.Test;

public class AchievementTest extends GameTest
{
	// J15 achievements: a result panel counts the coins, announces the reached achievement once and saves it; back on the map, the achievements screen shows it finished.
	@Test
	public void resultAnnouncesOnceAndMapShowsFinished() throws Exception
	{
		toMenu();
		GameData.addmoney(10000);
		host.tap(240, 225);
		// The end of a gamble with nothing won, as GameUnit opens it.
		GameManager.forbidModule(new GameStage(0));
		host.idle(3000);
		assertEquals("GameBegin2 > GameMap2 > GameStage > ShowDialog", host.stack());
		host.tap(240, 400);
		host.idle(1000);
		assertEquals("GameBegin2 > GameMap2 > GameStage", host.stack());
		Rect menu = ((GameStage) host.top()).gButton[1].getRect();
		host.tap(menu.centerX(), menu.centerY());
		host.idle(10000);
		assertEquals("GameBegin2 > GameMap2", host.stack());
		host.tap(50, 767);
		host.tap(240, 767);
		host.idle(200);
		assertEquals("GameBegin2 > GameMap2 > Gamechengjiu", host.stack());
		Gamechengjiu screen = (Gamechengjiu) host.top();
		assertEquals(1, screen.Achievement[8][1]);
		assertEquals(0, screen.Achievement[0][1]);
		host.tap(70, 577);
		assertTrue(((String) Host.field(screen.textBox, TextBox.class, "text")).endsWith("(已完成)"));
	}

	// Progress adds up; a running figure reset by its negative counts anew, past the short range too; kind 4 counts the stars of kind 3; kind 5 needs every item and friend open.
	@Test
	public void achievementCounting() throws Exception
	{
		GameData.addAchnum(0, 499);
		assertEquals(-1, GameData.GetisAchunlock());
		GameData.addAchnum(0, 1);
		assertEquals(0, GameData.GetisAchunlock());
		GameData.unlockAch(0);
		assertEquals(-1, GameData.GetisAchunlock());
		GameData.addAchnum(8, 3000);
		GameData.addAchnum(8, -GameData.GetAchState(8, 2));
		GameData.addAchnum(8, 9999);
		assertEquals(-1, GameData.GetisAchunlock());
		GameData.addAchnum(8, -GameData.GetAchState(8, 2));
		GameData.addAchnum(8, 50000);
		assertEquals(8, GameData.GetisAchunlock());
		GameData.unlockAch(8);
		GameData.addAchnum(3, 180);
		assertEquals(3, GameData.GetisAchunlock());
		GameData.unlockAch(3);
		assertEquals(4, GameData.GetisAchunlock());
		GameData.unlockAch(4);
		for (byte[] friend : GameData.B_speicalbullet)
			friend[1] = 1;
		for (byte[] item : ItemData.B_item)
			GameData.setItemIsOpen(item[0], 1);
		GameData.setItemIsOpen(ItemData.Item_Vaccine, 0);
		assertEquals(-1, GameData.GetisAchunlock());
		GameData.setItemIsOpen(ItemData.Item_Vaccine, 1);
		GameData.setWeaponIsOpen(12, 0);
		assertEquals(-1, GameData.GetisAchunlock());
		GameData.setWeaponIsOpen(12, 1);
		assertEquals(5, GameData.GetisAchunlock());
	}
}
