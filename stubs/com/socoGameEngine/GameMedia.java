// Stand-in for the unavailable socoGameEngine: sound effects through SoundPool and music through
// MediaPlayer, from res/raw ids, with the two mute switches.
package com.socoGameEngine;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class GameMedia
{
	private static SoundPool soundPool;
	private static HashMap<Integer, Integer> sounds = new HashMap<Integer, Integer>();
	private static boolean soundMute, musicMute;
	private static MediaPlayer player;
	private static int musicId = -1;

	public static void loadSounds(int[] rawIds)
	{
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		for (int id : rawIds)
			sounds.put(id, soundPool.load(MainActivity.instance, id, 1));
	}

	public static void playSound(int rawId, int loop)
	{
		Integer id = sounds.get(rawId);
		if (!soundMute && id != null)
			soundPool.play(id, 1, 1, 0, loop, 1);
	}

	// Called every frame by the battle: the same track is only started again when it is not playing.
	public static void playMusic(int rawId, boolean loop, boolean play)
	{
		if (rawId != musicId)
			playMusic2(rawId, loop, play);
		else if (play && !musicMute && player != null && !player.isPlaying())
			player.start();
	}

	public static void playMusic2(int rawId, boolean loop, boolean play)
	{
		if (player != null)
			player.release();
		musicId = rawId;
		player = MediaPlayer.create(MainActivity.instance, rawId);
		if (player == null)
			return;
		player.setLooping(loop);
		if (play && !musicMute)
			player.start();
	}

	public static void pauseMusic()
	{
		if (player != null && player.isPlaying())
			player.pause();
	}

	public static void resumeMusic()
	{
		if (player != null && !musicMute && !player.isPlaying())
			player.start();
	}

	public static void muteSound(boolean mute)
	{
		soundMute = mute;
	}

	public static void muteMusic(boolean mute)
	{
		musicMute = mute;
		if (mute)
			pauseMusic();
		else
			resumeMusic();
	}

	public static boolean getSoundmute()
	{
		return soundMute;
	}

	public static boolean getMusicmute()
	{
		return musicMute;
	}

	// SoundPool frees finished streams itself, so there is nothing to clear.
	public static void clearBuffer()
	{
	}
}
