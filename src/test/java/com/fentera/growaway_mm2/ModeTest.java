package com.fentera.growaway_mm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ObjectInputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class ModeTest extends GameTest
{
	// Pause: Back, the pause button and the app going away open the pause menu and stop the battle; resume, help, menu's no, restart and map work.
	@Test
	public void pauseFreezesBattleAndItsButtonsWork() throws Exception
	{
		toSurvival();
		host.back();
		assertEquals("GameMainModule > GamePause2", host.stack());
		// i_gametime unchanged over 1 s shows that the battle clock stands still while paused.
		int time = GameUnit.instance.i_gametime;
		host.idle(1000);
		assertEquals(time, GameUnit.instance.i_gametime);
		host.tap(240, 250);
		assertEquals("GameMainModule", host.stack());
		assertTrue(GameUnit.instance.i_gametime > time);
		// (450, 770) is the battle's pause button; (240, 550) is help in the pause menu.
		host.tap(450, 770);
		host.tap(240, 550);
		assertEquals("GameMainModule > GamePause2 > GameHelp", host.stack());
		host.tap(50, 767);
		assertEquals("GameMainModule > GamePause2", host.stack());
		// Menu, then no: the dialog slides away and Back still resumes.
		host.tap(240, 475);
		// Each wait lets the dialog slide in before a tap; (178, 422) is yes and (300, 422) is no.
		host.idle(1000);
		host.tap(300, 422);
		host.idle(1500);
		assertEquals("GameMainModule > GamePause2", host.stack());
		host.back();
		assertEquals("GameMainModule", host.stack());
		// Pausing and resuming Main stands for the app going to the background; on its return the
		// pause menu must be up.
		host.main.pause().resume();
		host.idle(100);
		assertEquals("GameMainModule > GamePause2", host.stack());
		host.tap(240, 400);
		assertEquals("GameMainModule", host.stack());
		// Kept so the restart can be shown to build a new GameUnit.
		GameUnit unit = GameUnit.instance;
		host.tap(450, 770);
		host.tap(240, 325);
		host.idle(1000);
		host.tap(178, 422);
		host.idle(9000);
		assertEquals("GameMainModule", host.stack());
		assertNotSame(unit, GameUnit.instance);
		host.tap(450, 770);
		host.tap(240, 400);
		host.idle(1000);
		host.tap(178, 422);
		host.idle(10000);
		assertEquals("GameBegin2 > GameMap2", host.stack());
	}

	// Survival: waves come until the barriers fall; the survival panel shows the score, which is saved as the best.
	@Test
	public void survivalEndsWithPanelAndSavesScore() throws Exception
	{
		toSurvival();
		// Shoots until survivalscore is non-zero, at most 20 shots, aiming alternately right and
		// left so the shots spread.
		for (int i = 0; GameUnit.instance.survivalscore == 0 && i < 20; i++)
		{
			host.drag(240, 627, i % 2 == 0 ? 290 : 190, 727);
			host.idle(1000);
		}
		// Waits up to 60 s for the result panel; the extra second lets it fill in its numbers.
		for (int i = 0; i < 60 && !host.stack().endsWith("GameStage"); i++)
			host.idle(1000);
		host.idle(1000);
		GameStage stage = (GameStage) host.top();
		assertEquals(GameStage.GameOver, stage.B_type);
		assertTrue(stage.numberdate[4] > 0);
		// The panel shows the score divided by 7 with integer division, e.g. 700 stored shows 100.
		assertEquals(GameUnit.instance.survivalscore / 7, stage.numberdate[4]);
		assertEquals(stage.numberdate[4], highscore());
		// On a result panel: Back asks before closing the game.
		host.back();
		assertEquals("GameMainModule > GameStage > GameExitModule", host.stack());
	}

	// Survival's enemies: the seven of the first wave come in seven columns; past wave 208 an enemy has 8 times its hp, and the kind 9 boss waits its 20 s skill time before it jumps.
	@Test
	public void survivalColumnsHpTierAndBossSkillTime() throws Exception
	{
		toSurvival();
		// 6 s lets the whole first wave enter.
		host.idle(6000);
		GameUnit game = GameUnit.instance;
		Set<Integer> columns = new HashSet<Integer>();
		// A type of 1 marks an enemy.
		for (Unit u : game.units)
			if (u.getType() == 1)
				columns.add(((EnemyUnit) u).i_currentlist);
		assertEquals(7, columns.size());
		// The wave is set directly, well past 208, instead of being played up to.
		GameUnit.i_survivalwave = 220;
		game.refreshEnemy((byte) 9, 240, 300, (byte) 0);
		// refreshEnemy appends, so the new boss is the last unit.
		EnemyUnit boss = (EnemyUnit) game.units.get(game.units.size() - 1);
		assertEquals(EnemyData.hp[9] * 8, boss.hpmax);
		int t = 0;
		// Polls every 100 ms for at most 30 s; the 19 s lower bound leaves room for the polling
		// step and the frame timing around the 20 s skill time.
		for (; boss.B_hyper == 0 && t < 30000; t += 100)
			host.idle(100);
		assertTrue(t >= 19000 && t < 30000);
	}

	// Gamble: the map's gamble button takes 100 coins on map 0 and teaches the gamble first; after the shots the winnings are counted into the coins and saved, and Next goes on with level index 9.
	@Test
	public void gamblePaysPlaysAndCountsWinnings() throws Exception
	{
		toMenu();
		// Level 8 of map 0 is marked open, as in the price test, which opens levels up to 8, 4 and
		// 7 on maps 0 to 2.
		GameData.RecordData[0][8][1] = 1;
		// 50 from the day-1 reward plus 100 makes 150; paying 100 leaves the 50 checked below.
		GameData.addmoney(100);
		host.tap(240, 225);
		host.tap(240, 110);
		host.tap(415, 767);
		host.idle(1000);
		// (180, 436) is yes in the gamble's confirm dialog.
		host.tap(180, 436);
		assertEquals(50, GameData.getMoney());
		host.idle(9000);
		assertEquals("language/t9", ((GameShowKeyPic) host.top()).keypic);
		host.tap(240, 400);
		assertEquals("GameMainModule > GameTip", host.stack());
		host.idle(500);
		host.tap(240, 400);
		// At most 14 shots, stopping once i_gamblebulletnum reaches 10.
		for (int i = 0; i < 14 && GameUnit.instance.i_gamblebulletnum < 10; i++)
		{
			host.drag(240, 627, i % 2 == 0 ? 300 : 180, 700);
			host.idle(1000);
		}
		for (int i = 0; i < 60 && !host.stack().endsWith("GameStage"); i++)
			host.idle(1000);
		GameStage stage = (GameStage) host.top();
		int won = stage.i_money;
		assertTrue(won > 0);
		// Gives the panel time to count the winnings into the coins.
		host.idle(3000);
		assertEquals(50 + won, GameData.getMoney());
		host.tap(390, 628);
		host.idle(10000);
		assertEquals("GameMainModule", host.stack());
		assertEquals(0, GameStageWait.B_mode);
		assertEquals(9, GameData.B_selectlv);
		// initGame and then loadGame read the save back, so the coins checked next come from the
		// file, not the running game.
		GameData.initGame();
		new GameData().loadGame();
		assertEquals(50 + won, GameData.getMoney());
	}

	// The gamble costs 100, 300 and 500 coins on maps 0, 1 and 2; one coin short shows the "money" tip and takes nothing.
	@Test
	public void gamblePricePerMapAndMoneyTip() throws Exception
	{
		toMenu();
		int[] last = { 8, 4, 7 };
		for (int map = 0; map < 3; map++)
			for (int lv = 0; lv <= last[map]; lv++)
				GameData.RecordData[map][lv][1] = 1;
		host.tap(240, 225);
		int[] price = { 100, 300, 500 };
		for (int map = 0; map < 3; map++)
		{
			// Sets coins to one less than the price, e.g. price 300 with 50 held adds 249.
			GameData.addmoney(price[map] - 1 - GameData.getMoney());
			// Map rows are 150 px apart: y 110, 260 and 410 for maps 0, 1 and 2.
			host.tap(240, 110 + 150 * map);
			host.tap(415, 767);
			host.idle(1000);
			host.tap(180, 436);
			assertEquals("GameBegin2 > GameMap2 > GameTip", host.stack());
			assertEquals(GameTip.NotMoney, ((GameTip) host.top()).kind);
			assertEquals(price[map] - 1, GameData.getMoney());
			host.idle(500);
			host.tap(240, 400);
			assertEquals("GameBegin2 > GameMap2", host.stack());
			host.tap(50, 767);
		}
		// Exactly 500 coins for map 2, the row at y 410; paying leaves 0.
		GameData.addmoney(1);
		host.tap(240, 410);
		host.tap(415, 767);
		host.idle(1000);
		host.tap(180, 436);
		assertEquals(0, GameData.getMoney());
		assertEquals(3, GameStageWait.B_mode);
		assertTrue(host.stack().endsWith("[LoadingMoudule]"));
	}

	// Exit: Back on the menu asks; no closes the dialog, yes closes the game.
	@Test
	public void backOnMenuAsksBeforeClosing() throws Exception
	{
		toMenu();
		host.back();
		host.idle(1000);
		assertEquals("GameBegin2 > GameExitModule", host.stack());
		host.tap(300, 422);
		host.idle(1500);
		assertEquals("GameBegin2", host.stack());
		host.back();
		host.idle(1000);
		host.tap(178, 422);
		assertTrue(host.main.get().isFinishing());
	}

	// From launch into a survival battle, with every enemy card seen so none interrupts it.
	void toSurvival() throws Exception
	{
		toMenu();
		for (byte[] e : GameData.B_EnemyManual)
			e[1] = 1;
		host.tap(240, 295);
		host.idle(9000);
		assertEquals("GameMainModule", host.stack());
	}

	int highscore() throws Exception
	{
		try (ObjectInputStream in = new ObjectInputStream(host.main.get().openFileInput("highscore")))
		{
			return in.readInt();
		}
	}

}
