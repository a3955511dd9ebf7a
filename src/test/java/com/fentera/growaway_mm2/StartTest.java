/*
 * Launches the game and checks, at set idle times, the screen shown, ending on the main menu with
 * its track playing.
 */
package com.fentera.growaway_mm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import com.socoGameEngine.GameMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class StartTest extends GameTest
{
	// Logo, loading, then the main menu with its music.
	@Test
	public void launchShowsLogoLoadingAndMenuWithMusic() throws Exception
	{
		// Gives every media source ten minutes' length and no preparation delay, so music can
		// start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		host.restart();
		host.idle(1000);
		// The logo only leaves after 1500 ms.
		assertEquals("GameLogo", host.stack());
		host.idle(2000);
		assertTrue(host.stack().endsWith("[LoadingMoudule]"));
		toMenu();
		assertEquals("GameBegin2", host.stack());
		assertEquals(R.raw.gamebegin, Host.field(null, GameMedia.class, "musicId"));
		assertTrue(((MediaPlayer) Host.field(null, GameMedia.class, "player")).isPlaying());
	}
}
