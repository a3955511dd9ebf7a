package com.fentera.growaway_mm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.fentera.mm.MMActivity;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PurchaseTest extends GameTest
{
	// A picked pack shows its text; buy opens the purchase screen on that pack, which wants activation first and gives no gems.
	@Test
	public void gemShopPackGoesToPurchaseScreen() throws Exception
	{
		toGemShop();
		// (371, 300) picks a pack; its text must be entry 2 of ItemWord2 in the current language.
		// (175, 248) then buys.
		host.tap(371, 300);
		assertEquals(new GameWord().ItemWord2[GameWord.useLanguage][2], Host.field(Host.field(host.top(), "textBox"), "text"));
		host.tap(175, 248);
		assertTrue(host.front() instanceof MMActivity);
		assertEquals("请先激活游戏后再进行购买!", message());
		assertEquals(0, GameData.getGem());
	}

	// Activation is ordered and answered unpaid: the dialog closes and nothing is granted; a second order within 30 s and a pack before activation are refused; close returns to the game.
	@Test
	public void purchaseScreenAnswersUnpaid() throws Exception
	{
		toGemShop();
		host.tap(110, 355);
		host.tap(175, 248);
		// Coins before the unpaid answer, to show that nothing was granted.
		int money = GameData.getMoney();
		click(R.id.open);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(GameData.isGameOpen);
		assertEquals(0, GameData.getGem());
		assertEquals(money, GameData.getMoney());
		// A second order straight after the first falls within the 30 s.
		click(R.id.open);
		assertTrue(message().startsWith("请勿在30秒内重复下订单"));
		click(R.id.pay6);
		assertEquals("请先激活游戏后再进行购买!", message());
		click(R.id.close);
		assertTrue(host.front() instanceof Main);
	}

	// A success set by the test grants the activation (a second one is refused) and each pack exactly as promised, the gem shop's pack 5 included, and saves them.
	@Test
	public void successGrantsEachOrderAndSaves() throws Exception
	{
		// Set before any order, so every order answers OK.
		SMSPurchase.setOrderResult(SMSPurchase.BILL_ORDER_OK);
		toGemShop();
		int money = GameData.getMoney();
		host.tap(320, 455);
		host.tap(175, 248);
		assertEquals(0, GameData.getGem());
		click(R.id.open);
		assertTrue(GameData.isGameOpen);
		click(R.id.open);
		assertEquals("已激活正版,无需重复购买!", message());
		click(R.id.close);
		// The tap at (240, 400) resumes from the pause menu raised when the purchase screen came
		// up.
		host.idle(100);
		host.tap(240, 400);
		// The 30 s between orders run on the wall clock: the last order is put far back instead.
		MMActivity.checktime = 0;
		// The gem shop's pack 5, picked at (320, 455), gives 88 gems and 3000 coins.
		host.tap(175, 248);
		assertEquals(88, GameData.getGem());
		assertEquals(money + 3000, GameData.getMoney());
		// ids, gems and coins are matched by position.
		int[] ids = { R.id.pay1, R.id.pay2, R.id.pay3, R.id.pay4, R.id.pay6 };
		int[] gems = { 10, 25, 70, 18, 150 };
		int[] coins = { 0, 0, 0, 1000, 5000 };
		for (int i = 0; i < ids.length; i++)
		{
			MMActivity.checktime = 0;
			int gem = GameData.getGem();
			money = GameData.getMoney();
			click(ids[i]);
			assertEquals(gem + gems[i], GameData.getGem());
			assertEquals(money + coins[i], GameData.getMoney());
		}
		assertItems();
		click(R.id.close);
		// A new process knows the activation only from the save.
		GameData.isGameOpen = false;
		host.restart();
		host.idle(12000);
		assertTrue(GameData.isGameOpen);
		// 361 = 88 + 10 + 25 + 70 + 18 + 150; coins are those before pay6 plus its 5000.
		assertEquals(361, GameData.getGem());
		assertEquals(money + 5000, GameData.getMoney());
		assertItems();
	}

	// Scarecrows (9) from pack 4, tornadoes (7) and frenzy (2) from packs 5 and 6, each unlocked.
	void assertItems()
	{
		assertEquals(5, GameData.B_hasitem[9]);
		assertEquals(8, GameData.B_hasitem[7]);
		assertEquals(8, GameData.B_hasitem[2]);
		assertEquals(1, GameData.B_itemlock[9][1]);
		assertEquals(1, GameData.B_itemlock[7][1]);
		assertEquals(1, GameData.B_itemlock[2][1]);
	}

	void toGemShop() throws Exception
	{
		toMenu();
		// Menu row 3 opens the coin shop; (410, 38) then switches to the gem shop.
		host.tap(240, 435);
		host.idle(200);
		host.tap(410, 38);
		host.idle(100);
	}

	void click(int id)
	{
		host.front().findViewById(id).performClick();
		host.idle(100);
	}

	String message()
	{
		// The latest dialog must be a ProgressDialog, or the cast throws.
		return shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}
}
