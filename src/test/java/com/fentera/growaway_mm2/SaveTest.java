package com.fentera.growaway_mm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

import org.junit.Test;

public class SaveTest extends GameTest
{
	// Save and reload: coins, gems, items, unlocked levels, stars, slots and the sound settings come back after closing the game and starting it in a new process.
	@Test
	public void progressComesBackAfterANewStart() throws Exception
	{
		host.idle(12000);
		GameData.addmoney(300);
		GameData.addgem(7);
		GameData.B_hasitem[2] = 4;
		GameData.RecordData[0][1][1] = 1;
		GameData.RecordData[0][0][2] = 3;
		GameData.B_kaiequitem[0][1] = true;
		// Claims the day-1 reward of 50, so the coins saved total 350.
		host.tap(240, 720);
		// Second menu, sound panel, then mute sound and mute music.
		host.tap(240, 505);
		host.tap(240, 295);
		host.tap(187, 400);
		host.tap(292, 400);
		// The two backs leave the panel and bring up the exit dialog; (178, 422) is yes.
		host.back();
		host.back();
		host.idle(1000);
		host.tap(178, 422);
		assertTrue(host.main.get().isFinishing());
		// Main is torn down and freshGame restores every static field and builds a new Host, so
		// only the saved files carry over, as in a new process.
		host.main.pause().stop().destroy();
		freshGame();
		host.idle(12000);
		assertEquals("GameBegin2", host.stack());
		assertEquals(350, GameData.getMoney());
		assertEquals(7, GameData.getGem());
		assertEquals(4, GameData.B_hasitem[2]);
		assertEquals(1, GameData.RecordData[0][1][1]);
		assertEquals(3, GameData.RecordData[0][0][2]);
		assertTrue(GameData.B_kaiequitem[0][1]);
		assertTrue(GameMedia.getSoundmute());
		assertTrue(GameMedia.getMusicmute());
	}

	// With no records the first start keeps the defaults; the survival record counts a first score against 0 and keeps the better one.
	@Test
	public void missingRecordsKeepDefaultsAndHighscoreKeepsTheBest() throws Exception
	{
		host.idle(12000);
		assertEquals("GameBegin2 > jiangli", host.stack());
		assertEquals(0, GameData.getMoney());
		assertEquals(0, GameData.RecordData[0][1][1]);
		assertFalse(GameMedia.getSoundmute());
		host.tap(240, 720);
		// Survival mode, so the panel reads and updates the survival best.
		GameStageWait.B_mode = 1;
		assertEquals(0, survivalBest(40));
		assertEquals(40, survivalBest(30));
		assertEquals(40, survivalBest(55));
		assertEquals(55, survivalBest(10));
	}

	// Opens the survival panel for a run with the given score; the best score it shows before this run.
	int survivalBest(int score) throws Exception
	{
		// The panel shows the best as it was before this run, so the calls return 0, 40, 40 and 55
		// for scores 40, 30, 55 and 10.
		GameManager.forbidModule(new GameStage(new int[] { 3, 0, 1, score }));
		host.idle(1000);
		return ((GameStage) host.top()).numberdate[3];
	}
}
