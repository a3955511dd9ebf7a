package com.fentera.growaway_mm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentera.mm.MMActivity;

import org.junit.Test;

public class ShopTest extends GameTest
{
	// Menu row 3 opens the coin shop; a fire bomb and a slingshot upgrade are paid with coins and saved; back returns to the menu.
	@Test
	public void coinShopBuysWithCoinsAndSaves() throws Exception
	{
		toMenu();
		// Sets coins to exactly 2000.
		GameData.addmoney(2000 - GameData.getMoney());
		host.tap(240, 435);
		host.idle(200);
		assertEquals("GameBegin2 > GameShopMent", host.stack());
		// (90, 425) picks the fire bomb and (90, 675) the slingshot upgrade; (110, 333) buys the
		// one picked.
		host.tap(90, 425);
		host.tap(110, 333);
		host.tap(90, 675);
		host.tap(110, 333);
		// 2000 − 100 for the bomb − 1500 for the upgrade = 400.
		assertEquals(400, GameData.getMoney());
		assertEquals(1, GameData.B_hasitem[0]);
		assertEquals(1, GameData.B_shootbaseLv);
		host.tap(50, 767);
		assertEquals("GameBegin2", host.stack());
		host.restart();
		host.idle(12000);
		assertEquals("GameBegin2", host.stack());
		assertEquals(400, GameData.getMoney());
		assertEquals(1, GameData.B_hasitem[0]);
		assertEquals(1, GameData.B_shootbaseLv);
	}

	// Too few coins, a full stock and a maxed upgrade each show their tip and take nothing; the exact price is enough.
	@Test
	public void shopRefusesWithItsTips() throws Exception
	{
		toMenu();
		// 99 coins, one short of the fire bomb's 100.
		GameData.addmoney(99 - GameData.getMoney());
		host.tap(240, 435);
		host.idle(200);
		host.tap(90, 425);
		host.tap(110, 333);
		assertTip(GameTip.NotMoney);
		GameData.addmoney(1);
		host.tap(110, 333);
		assertEquals(0, GameData.getMoney());
		assertEquals(1, GameData.B_hasitem[0]);
		GameData.addmoney(5000);
		// With 99 held, the stock counts as full.
		GameData.B_hasitem[0] = 99;
		host.tap(110, 333);
		assertTip(GameTip.StocksMax);
		assertEquals(99, GameData.B_hasitem[0]);
		// Level 2 counts as maxed; (240, 675) picks that upgrade before the buy.
		GameData.B_shootbaseLv2 = 2;
		host.tap(240, 675);
		host.tap(110, 333);
		assertTip(GameTip.UpdateMax);
		assertEquals(2, GameData.B_shootbaseLv2);
		// Neither refusal took any of the 5000.
		assertEquals(5000, GameData.getMoney());
	}

	// The shop opened with Shop in the loadout screen goes back there, and that screen takes touches again.
	@Test
	public void shopFromLoadoutReturnsToIt() throws Exception
	{
		toLoadout();
		host.tap(410, 38);
		host.idle(200);
		assertTrue(host.stack().endsWith("GameEquipMent2 > GameShopMent"));
		// Back from the shop must return to the loadout; opening the shop again proves that the
		// loadout takes touches.
		host.back();
		assertTrue(host.stack().endsWith("GameEquipMent2"));
		host.tap(410, 38);
		host.idle(200);
		assertTrue(host.stack().endsWith("GameEquipMent2 > GameShopMent"));
	}

	// Coins and gems are kept times 7 and held between 0 and 99999.
	@Test
	public void coinsAndGemsStoredTimesSevenAndClamped() throws Exception
	{
		// −99999 clamps to 0 whatever was held; 50 is then stored as 350.
		GameData.addmoney(-99999);
		GameData.addmoney(50);
		assertEquals(350, Host.field(null, GameData.class, "money"));
		assertEquals(50, GameData.getMoney());
		// 50 − 51 stops at 0 instead of going negative.
		GameData.addmoney(-51);
		assertEquals(0, GameData.getMoney());
		// 200000 is capped at 99999.
		GameData.addmoney(200000);
		assertEquals(99999, GameData.getMoney());
		GameData.addgem(3);
		assertEquals(21, Host.field(null, GameData.class, "gem"));
		GameData.addgem(-4);
		assertEquals(0, GameData.getGem());
		GameData.addgem(100000);
		assertEquals(99999, GameData.getGem());
	}

	// A locked friend slot costs 5 gems; yes pays, opens the slot and saves.
	@Test
	public void lockedSlotPaysGemsAndSaves() throws Exception
	{
		toLoadout();
		// 7 gems: the slot takes 5 and leaves 2.
		GameData.addgem(7);
		// (240, 270) is the locked slot [0][1]; (180, 436) is yes in its dialog.
		host.tap(240, 270);
		host.idle(500);
		assertTrue(host.stack().endsWith("GameEquipMent2 > GameExitModule"));
		host.tap(180, 436);
		host.idle(200);
		assertTrue(host.stack().endsWith("GameEquipMent2"));
		assertEquals(2, GameData.getGem());
		assertTrue(GameData.B_kaiequitem[0][1]);
		// A new process knows the slot only from the save.
		GameData.B_kaiequitem[0][1] = false;
		host.restart();
		host.idle(12000);
		assertEquals(2, GameData.getGem());
		assertTrue(GameData.B_kaiequitem[0][1]);
	}

	// The third slot costs 40 gems: with 39 the no-gems dialog comes up and its yes opens the purchase screen; with 40 the slot opens.
	@Test
	public void slotPricesAndNoGems() throws Exception
	{
		toLoadout();
		GameData.addgem(39);
		// (396, 525) is slot [1][2], priced at 40 gems; with 39, yes turns the dialog into the
		// no-gems one.
		host.tap(396, 525);
		host.idle(500);
		host.tap(180, 436);
		host.idle(500);
		assertEquals(GameExitModule.nogems, ((GameExitModule) host.top()).Type);
		assertEquals(39, GameData.getGem());
		assertFalse(GameData.B_kaiequitem[1][2]);
		// In the no-gems dialog yes is on the right.
		host.tap(301, 436);
		assertTrue(host.front() instanceof MMActivity);
		host.front().findViewById(R.id.close).performClick();
		host.idle(100);
		assertTrue(host.front() instanceof Main);
		GameData.addgem(1);
		host.idle(100);
		// Resume from the pause the purchase screen raised, then no.
		host.tap(240, 400);
		host.tap(180, 436);
		host.idle(1000);
		assertTrue(host.stack().endsWith("GameEquipMent2"));
		host.tap(396, 525);
		host.idle(500);
		host.tap(180, 436);
		host.idle(200);
		assertEquals(0, GameData.getGem());
		assertTrue(GameData.B_kaiequitem[1][2]);
	}

	// Menu, map, chapter 0, level 3: the loadout screen with its friend and item rows; a tap closes its tutorial picture.
	void toLoadout() throws Exception
	{
		toMenu();
		// Opens the third level of chapter 0, which (296, 160) then picks.
		GameData.RecordData[0][2][1] = 1;
		host.tap(240, 225);
		host.idle(300);
		host.tap(240, 110);
		host.idle(300);
		host.tap(296, 160);
		host.idle(300);
		host.tap(240, 400);
		host.idle(100);
	}

	void assertTip(int kind) throws Exception
	{
		assertEquals(kind, ((GameTip) host.top()).kind);
		// 500 ms for the tip to settle before the tap that closes it.
		host.idle(500);
		host.tap(240, 600);
	}
}
