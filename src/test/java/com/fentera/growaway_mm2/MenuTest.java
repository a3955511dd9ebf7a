package com.fentera.growaway_mm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.socoGameEngine.GameMedia;

import java.util.Calendar;

import org.junit.Test;

public class MenuTest extends GameTest
{
	// Daily reward: the first start shows day 1 and pays 50 coins, saved; a new start the same day shows none.
	@Test
	public void dailyRewardPaysOnceADay() throws Exception
	{
		host.idle(12000);
		assertEquals("GameBegin2 > jiangli", host.stack());
		// The first start shows day 1.
		assertEquals(1, ((jiangli) host.top()).day);
		host.tap(240, 720);
		assertEquals("GameBegin2", host.stack());
		assertEquals(50, GameData.getMoney());
		// A new start the same day, with the claim date from the saved record.
		PaopaoApplication.isfirst = true;
		GameData2.startDate = null;
		host.restart();
		host.idle(12000);
		assertEquals("GameBegin2", host.stack());
		assertEquals(50, GameData.getMoney());
	}

	// The day after a claim continues the streak, a gap starts again at day 1, and day 5 (2 gems) is followed by day 1.
	@Test
	public void dailyRewardDayCount() throws Exception
	{
		// Streak 2 with the last claim 3 days ago restarts at day 1; streak 4 with the claim 1 day
		// ago shows day 5.
		GameData2.daymun = 2;
		assertEquals(1, rewardDayAfter(3));
		GameData2.daymun = 4;
		assertEquals(5, rewardDayAfter(1));
		// Claims day 5 on the reward screen that rewardDayAfter left on top.
		host.tap(240, 720);
		assertEquals(2, GameData.getGem());
		assertEquals(1, rewardDayAfter(1));
	}

	// Manual: open plant and enemy entries show their pages, locked ones are ignored; back returns to the menu.
	@Test
	public void manualOpensUnlockedEntriesOnly() throws Exception
	{
		toMenu();
		// Exactly one plant entry (weapon 6) and one enemy entry are opened here; every other
		// entry stays locked.
		GameData.setWeaponIsOpen(6, 1);
		GameData.B_EnemyManual[2][1] = 1;
		host.tap(240, 365);
		host.idle(200);
		assertEquals("GameBegin2 > GameManual", host.stack());
		GameManual manual = (GameManual) host.top();
		host.tap(135, 300);
		host.tap(110, 500);
		assertEquals(1, manual.ManualIndex);
		host.tap(230, 380);
		assertEquals(2, manual.ManualIndex);
		assertEquals(4, manual.ManualIndex2);
		// (50, 767) is the back button on the game's screens, in this test and the others.
		host.tap(50, 767);
		host.tap(50, 767);
		host.tap(345, 300);
		host.tap(80, 200);
		assertEquals(3, manual.ManualIndex);
		host.tap(185, 200);
		assertEquals(4, manual.ManualIndex);
		assertEquals(1, manual.ManualIndex2);
		host.tap(50, 767);
		host.tap(50, 767);
		host.tap(50, 767);
		assertEquals("GameBegin2", host.stack());
	}

	// About and sound: the second menu opens about and closes it; the sound panel mutes sound and music, kept over a new start, and unmutes them.
	@Test
	public void aboutAndSoundPanel() throws Exception
	{
		toMenu();
		host.tap(240, 505);
		host.tap(240, 225);
		assertEquals("GameBegin2 > GameAbout", host.stack());
		host.tap(50, 767);
		assertEquals("GameBegin2", host.stack());
		host.tap(240, 295);
		host.tap(187, 400);
		host.tap(292, 400);
		assertTrue(GameMedia.getSoundmute());
		assertTrue(GameMedia.getMusicmute());
		// A new start: the settings come from the saved record.
		PaopaoApplication.isfirst = true;
		// Cleared first, so muted values seen after the restart can only come from the saved
		// record.
		GameData2.sound = GameData2.music = false;
		GameMedia.muteSound(false);
		GameMedia.muteMusic(false);
		host.restart();
		host.idle(12000);
		assertEquals("GameBegin2", host.stack());
		assertTrue(GameMedia.getSoundmute());
		assertTrue(GameMedia.getMusicmute());
		host.tap(240, 505);
		host.tap(240, 295);
		host.tap(187, 400);
		host.tap(292, 400);
		assertFalse(GameMedia.getSoundmute());
		assertFalse(GameMedia.getMusicmute());
		host.tap(240, 445);
		host.tap(240, 365);
		host.idle(200);
		assertEquals("GameBegin2 > GameManual", host.stack());
	}

	// Starts the game anew, the last reward claimed the given days ago; the reward day shown, 0 for none.
	int rewardDayAfter(int days) throws Exception
	{
		PaopaoApplication.isfirst = true;
		host.restart();
		// Set after restart and before the looper runs, so the start-up code reads this date.
		GameData2.startDate = Calendar.getInstance();
		GameData2.startDate.add(Calendar.DAY_OF_MONTH, -days);
		host.idle(12000);
		// Returns 0 when jiangli is not on top.
		return host.stack().endsWith("jiangli") ? ((jiangli) host.top()).day : 0;
	}

}
