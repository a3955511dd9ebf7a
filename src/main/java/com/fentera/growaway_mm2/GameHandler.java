package com.fentera.growaway_mm2;

/**
 * Receives the engine's messages on the UI thread; the game sends none.
 */
public class GameHandler {
	/**
	 * Any message is ignored.
	 */
	public static void receiveMessage(int message) {
	}
}
