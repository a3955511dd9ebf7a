package com.fentera.growaway_mm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.socoGameEngine.GameManager;
import com.socoGameEngine.TextBox;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BattleTest extends GameTest
{
	float pullx, pully;
	// The pictures and cards closed on the way, by lesson picture or module name.
	List<String> closed = new ArrayList<String>();

	String top() throws Exception
	{
		String stack = host.stack();
		// Module names are separated by " > ", so the last word is the top one. With a single
		// module there is no space and the whole string is returned.
		return stack.substring(stack.lastIndexOf(' ') + 1);
	}

	// Menu row 0, chapter 0, then level lv on its level page.
	void openLevel(int lv) throws Exception
	{
		host.tap(240, 225);
		host.tap(240, 110);
		// Four levels per row, 112 apart, with rows 130 apart. Level 5 is at (184, 290).
		host.tap(72 + lv % 4 * 112, 160 + lv / 4 * 130);
	}

	// Closes pictures and cards until the battle or its result is on top.
	void toBattle() throws Exception
	{
		// Capped at 20 taps, so a picture that will not close fails the test instead of hanging
		// it.
		for (int i = 0; i < 20 && !top().equals("GameMainModule") && !top().equals("GameStage"); i++)
		{
			// A lesson picture is recorded by its keypic. A manual card is recorded as
			// "GameShowManual", because top() returns that name and not GameShowKeyPic.
			closed.add(top().equals("GameShowKeyPic") ? ((GameShowKeyPic) host.top()).keypic : top());
			host.tap(240, 400);
		}
	}

	// The living enemy nearest the barrier.
	static Unit nearestEnemy()
	{
		Unit nearest = null;
		for (Unit u : GameUnit.instance.units)
			if (u.getType() == 1 && u.B_exist == 1 && u.hp > 0 && u.f_y > 100 && (nearest == null || u.f_y > nearest.f_y))
				nearest = u;
		return nearest;
	}

	static boolean slingReady()
	{
		ShootBase sling = GameUnit.instance.shootBase;
		return sling.pad.getState() == ShootBase.STATE_READYOVER && sling.B_ReloadState == 1 && sling.B_canpressed == 0
				&& GameUnit.Chargestate == 0;
	}

	// Pulls the pad straight away from the target and lets go.
	void shoot(Unit target)
	{
		ShootBase sling = GameUnit.instance.shootBase;
		float x = sling.pad.initx, y = sling.pad.inity;
		// Aims at the middle of the target's body, not at its feet.
		float dx = target.f_x - x, dy = target.f_y - target.i_height / 2 - y;
		float d = (float) Math.sqrt(dx * dx + dy * dy);
		// The pull is 150 long and points away from the target. For a target straight above the
		// pad, pullx is x and pully is y minus the pad height plus 150.
		pullx = x - 150 * dx / d;
		pully = y - sling.padbitmap[0].getHeight() - 150 * dy / d;
		host.drag(x, y, pullx, pully);
	}

	// Plays as a player does until the result panel shows: closes pictures and cards, takes the
	// weapon card, and shoots at the enemy nearest the barrier.
	void fight() throws Exception
	{
		// Gives up after 300 s of game time, taken in 100 ms steps.
		for (int t = 0; t < 300000 && !top().equals("GameStage"); t += 100)
		{
			if (!top().equals("GameMainModule"))
				toBattle();
			else if (GameUnit.instance.B_showweapon == 2)
				host.tap(240, 400);
			else if (slingReady() && nearestEnemy() != null)
				shoot(nearestEnemy());
			// A card that came up during a pull took the release; let go again.
			else if (GameUnit.instance.shootBase.pad.getState() == ShootBase.STATE_PULL)
				host.tap(pullx, pully);
			host.idle(100);
		}
	}

	// Lets the enemies come until the result panel shows.
	void waitForResult() throws Exception
	{
		for (int t = 0; t < 300000 && !top().equals("GameStage"); t += 1000)
		{
			toBattle();
			host.idle(1000);
		}
	}

	// A clear of the level being fought, with the given hit rate, barrier HP and seconds left.
	GameStage clear(int hitrate, int hp, int time) throws Exception
	{
		// Opens the clear panel directly instead of fighting; the 2 s idle lets it record the
		// result.
		GameManager.forbidModule(new GameStage(GameStage.LevelClear, GameUnit.instance.StageEnemy, 0, 0, hitrate, hp, time));
		host.idle(2000);
		return (GameStage) host.top();
	}

	void startLevel(int map, int lv) throws Exception
	{
		GameData.B_MapSelect = (byte) map;
		GameData.B_selectlv = (byte) lv;
		GameManager.ResetToRunModule(new GameMainModule());
		// Leaves time for the battle to load before the test goes on.
		host.idle(9000);
	}

	// A locked level does not start; an open one is equipped, fought with the slingshot and
	// won; the result keeps the stars and coins, opens the next level, is saved, and Menu goes
	// back to the map.
	@Test
	public void winLevel() throws Exception
	{
		toMenu();
		// Opens level 1 of map 0. RecordData[map][level][1] marks a level open and [2] holds its
		// stars.
		GameData.RecordData[0][1][1] = 1;
		openLevel(2);
		assertEquals("GameBegin2 > GameMap2", host.stack());
		// Level 2 is still locked, so the map stays on top; this tap opens level 1.
		host.tap(184, 160);
		// the shop lesson of level 1 comes over the loadout
		assertTrue(host.stack().endsWith("GameEquipMent2 > GameShowKeyPic"));
		host.tap(240, 400);
		// Starts the battle from the loadout.
		host.tap(400, 770);
		host.idle(9000);
		assertEquals("GameMainModule", host.stack());
		int money = GameData.getMoney();
		fight();
		GameUnit game = GameUnit.instance;
		assertTrue(game.i_hitnum > 0);
		int coins = game.i_money;
		assertTrue(coins > 0);
		// The coins are only added to the purse some time after the panel shows.
		host.idle(3000);
		assertEquals(money + coins, GameData.getMoney());
		assertTrue(GameData.RecordData[0][1][2] > 0);
		assertEquals(1, GameData.RecordData[0][2][1]);
		host.tap(315, 628);
		host.idle(10000);
		assertEquals("GameBegin2 > GameMap2", host.stack());
		// Checks that the purse and the opened level were saved.
		host.restart();
		toMenu();
		assertEquals(money + coins, GameData.getMoney());
		assertEquals(1, GameData.RecordData[0][2][1]);
	}

	// With no shots the enemies break the barrier and the fail panel opens; Retry plays the
	// level again, Menu goes to the map.
	@Test
	public void loseLevel() throws Exception
	{
		toMenu();
		GameData.RecordData[0][1][1] = 1;
		openLevel(1);
		host.tap(240, 400);
		host.tap(400, 770);
		host.idle(9000);
		GameUnit game = GameUnit.instance;
		waitForResult();
		assertTrue(game.i_totalhp <= 0);
		assertEquals(GameStage.LevelFail, ((GameStage) host.top()).B_type);
		host.idle(3000);
		assertEquals(0, GameData.RecordData[0][1][2]);
		assertEquals(0, GameData.RecordData[0][2][1]);
		// (165, 628) is Retry, (315, 628) Menu and (390, 628) Next on the result panel.
		host.tap(165, 628);
		host.idle(10000);
		assertEquals("GameMainModule", host.stack());
		assertEquals(1, GameData.B_selectlv);
		// A retry starts with the barrier back at full HP.
		assertEquals(game.i_totalhpMax, GameUnit.instance.i_totalhp);
		waitForResult();
		host.idle(3000);
		host.tap(315, 628);
		host.idle(10000);
		assertEquals("GameBegin2 > GameMap2", host.stack());
	}

	// A friend and an item are equipped in the loadout, whose first use brings their lessons;
	// in battle the friend charges the loaded shot, and the bomb dragged onto an enemy hurts it
	// and is spent, while one let go outside the play band is kept.
	@Test
	public void itemsAndFriends() throws Exception
	{
		toMenu();
		GameData.RecordData[0][1][1] = 1;
		GameData.B_speicalbullet[1][1] = 1;
		GameData.B_itemlock[0][1] = 1;
		GameData.B_hasitem[0] = 3;
		openLevel(1);
		host.tap(240, 400);
		host.tap(84, 270);
		host.tap(82, 245);
		host.tap(58, 580);
		host.tap(84, 525);
		host.tap(128, 245);
		host.tap(58, 580);
		assertEquals(3, GameData.B_equbullet[0]);
		assertEquals(0, GameData.B_equitem[0][0]);
		assertEquals(3, GameData.B_equitem[0][1]);
		host.tap(400, 770);
		host.idle(9000);
		toBattle();
		// The first three pictures closed are these lessons, in this order.
		assertEquals("[language/t5, language/t6, teach/a1]", closed.subList(0, 3).toString());
		GameUnit game = GameUnit.instance;
		// Waits until an enemy is past y 250, within reach of a dragged bomb.
		for (int t = 0; t < 60000 && (nearestEnemy() == null || nearestEnemy().f_y < 250); t += 200)
		{
			toBattle();
			host.idle(200);
		}
		// Let go at y 100, outside the play band, the bomb is neither used nor spent.
		host.drag(38, 38, 240, 100);
		assertEquals(3, GameData.B_equitem[0][1]);
		assertEquals(3, GameData.B_hasitem[0]);
		assertFalse(game.item.isPressed());
		Unit enemy = nearestEnemy();
		host.drag(38, 38, enemy.f_x, enemy.f_y);
		assertTrue(enemy.hp < EnemyData.hp[0]);
		assertEquals(2, GameData.B_equitem[0][1]);
		assertEquals(2, GameData.B_hasitem[0]);
		for (int t = 0; t < 10000 && !slingReady(); t += 100)
			host.idle(100);
		PlayerUnit friend = game.SpecialplayerUnit[0];
		host.tap(friend.f_x, friend.f_y - friend.i_height / 2);
		PlayerUnit loaded = null;
		for (Unit u : game.units)
			if (u.getType() == 0 && u.getState() == 4)
				loaded = (PlayerUnit) u;
		assertEquals(3, loaded.getKind());
		// Dragging the pad down fires the charged shot.
		host.drag(240, 627, 240, 760);
		host.idle(500);
		assertEquals(11, friend.getState());
		// The gem slot's scarecrow, a kind not equipped, is spent once when dropped.
		GameData.B_equitem2[0] = 9;
		GameData.B_equitem2[1] = 1;
		host.drag(210, 45, 240, 400);
		assertEquals(0, GameData.B_equitem2[1]);
	}

	// A level of the weather table rains: the screen darkens after two seconds.
	@Test
	public void rainOnWeatherLevel() throws Exception
	{
		toMenu();
		startLevel(0, 14);
		toBattle();
		host.idle(2500);
		assertEquals(1, GameMainModule.B_Weather);
		assertEquals(1, GameMainModule.B_Weathereffect);
	}

	// Kills count, and coins past 10000 reach an achievement that the result panel announces
	// once; the achievements screen on the map shows it finished.
	@Test
	public void achievementsCountAndAnnounce() throws Exception
	{
		toMenu();
		GameData.addmoney(9990);
		GameData.RecordData[0][1][1] = 1;
		openLevel(1);
		host.tap(240, 400);
		host.tap(400, 770);
		host.idle(9000);
		fight();
		assertTrue(GameData.GetAchState(0, 2) > 0);
		host.idle(3000);
		// The achievement reached by the coins is announced over the result panel.
		assertEquals("ShowDialog", top());
		host.tap(240, 400);
		host.idle(1000);
		assertEquals("GameStage", top());
		host.tap(315, 628);
		host.idle(10000);
		host.tap(50, 767);
		host.tap(240, 767);
		host.idle(200);
		Gamechengjiu screen = (Gamechengjiu) host.top();
		assertEquals(1, screen.Achievement[8][1]);
		assertEquals(0, screen.Achievement[0][1]);
		host.tap(70, 577);
		assertTrue(((String) Host.field(screen.textBox, TextBox.class, "text")).endsWith("(已完成)"));
	}

	// The first level starts with the opening story; its script brings the
	// shooting lesson, and the first enemy of a kind brings its manual card, once. Once the
	// level is won the story no longer comes first.
	@Test
	public void storyLessonsAndEnemyCard() throws Exception
	{
		toMenu();
		openLevel(0);
		assertEquals("GameBegin2 > GameMap2 > GameShowStroy", host.stack());
		host.tap(240, 400);
		host.tap(420, 725);
		host.idle(9000);
		assertEquals("GameMainModule", host.stack());
		assertEquals(0, GameData.B_selectlv);
		host.idle(1500);
		assertEquals("language/t2", ((GameShowKeyPic) host.top()).keypic);
		host.tap(240, 400);
		host.idle(2000);
		assertEquals("GameShowManual", top());
		assertEquals(1, GameData.B_EnemyManual[0][1]);
		host.tap(240, 400);
		fight();
		assertTrue(closed.contains("language/t3"));
		assertFalse(closed.contains("GameShowManual"));
		host.idle(3000);
		host.tap(315, 628);
		host.idle(10000);
		host.tap(72, 160);
		assertEquals("GameEquipMent2", top());
	}

	// Training from the map opens with its lesson slides, the keys locked while they show,
	// and can be won.
	@Test
	public void training() throws Exception
	{
		toMenu();
		host.tap(240, 225);
		host.tap(415, 767);
		host.idle(1000);
		host.tap(180, 425);
		host.idle(10000);
		GameUnit game = GameUnit.instance;
		assertEquals(GameStageWait.Teach, GameStageWait.B_mode);
		assertTrue(Host.field(game, "teachpic") != null);
		assertEquals(1, Host.field(game, "B_KeyLock"));
		fight();
		assertEquals(2, ((GameStage) host.top()).gButton.length);
	}

	// GameStage rules: a star each for hit rate 75, barrier HP 75 % and 55 s left; the best
	// stars are kept; a clear opens the next level, and Next plays it.
	@Test
	public void starsAndNextLevel() throws Exception
	{
		toMenu();
		startLevel(0, 3);
		// The thresholds include their limits, so hit rate 74 loses that star.
		assertEquals(2, Host.field(clear(74, 75, 55), "starnum"));
		assertEquals(2, GameData.RecordData[0][3][2]);
		assertEquals(1, GameData.RecordData[0][4][1]);
		assertEquals(2, Host.field(clear(75, 74, 55), "starnum"));
		assertEquals(2, Host.field(clear(75, 75, 54), "starnum"));
		// A worse clear does not lower the stars already kept.
		assertEquals(1, Host.field(clear(0, 0, 55), "starnum"));
		assertEquals(2, GameData.RecordData[0][3][2]);
		assertEquals(3, Host.field(clear(75, 75, 55), "starnum"));
		assertEquals(3, GameData.RecordData[0][3][2]);
		host.tap(390, 628);
		host.idle(10000);
		assertEquals("GameMainModule", host.stack());
		assertEquals(4, GameData.B_selectlv);
	}

	// The gamble from a result panel: Next after level 8 offers the gamble, yes pays and plays it to its
	// own result with the winnings counted; Next there offers it again, and no starts a level.
	@Test
	public void gambleFromLevelResult() throws Exception
	{
		toMenu();
		GameData.addmoney(100);
		int money = GameData.getMoney();
		// Level index 7 is level 8, whose Next offers the gamble. (180, 436) answers yes and (300,
		// 436) answers no.
		startLevel(0, 7);
		clear(100, 100, 100);
		host.tap(390, 628);
		host.idle(1000);
		host.tap(180, 436);
		assertEquals(money - 100, GameData.getMoney());
		host.idle(9500);
		host.tap(240, 400);
		for (int i = 0; i < 14 && GameUnit.instance.i_gamblebulletnum < 10; i++)
		{
			// Shoots alternately right and left, up to 14 times, until 10 gamble shots are
			// counted.
			host.drag(240, 627, i % 2 == 0 ? 300 : 180, 700);
			host.idle(1000);
		}
		for (int i = 0; i < 60 && !top().equals("GameStage"); i++)
			host.idle(1000);
		int won = ((GameStage) host.top()).i_money;
		assertTrue(won > 0);
		host.idle(3000);
		assertEquals(money - 100 + won, GameData.getMoney());
		host.tap(390, 628);
		host.idle(1000);
		host.tap(300, 436);
		host.idle(10000);
		assertEquals("GameMainModule", host.stack());
		assertEquals(0, GameStageWait.B_mode);
		assertEquals(9, GameData.B_selectlv);
	}

	// GameStage rules: the last level of a map opens the next map, shown on the map with its
	// tip; the last level of the last map ends with the closing story and the main menu.
	@Test
	public void lastLevels() throws Exception
	{
		toMenu();
		startLevel(0, 15);
		// The last level of a map shows only two buttons.
		assertEquals(2, clear(100, 100, 100).gButton.length);
		assertEquals(1, GameData.RecordData[1][0][1]);
		host.tap(315, 628);
		host.idle(10000);
		assertEquals("GameBegin2 > GameMap2 > GameTip", host.stack());
		assertEquals(1, GameMap2.MapID_select);
		// Map 3 is the last map.
		startLevel(3, 15);
		clear(100, 100, 100);
		host.tap(315, 628);
		host.idle(2000);
		assertEquals("GameShowStroy", top());
		host.tap(240, 400);
		host.idle(10000);
		assertEquals("GameBegin2", host.stack());
	}
}
