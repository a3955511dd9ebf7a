// Stand-in for the unavailable socoGameEngine: the screen GameManager shows while ResetToRunModule
// swaps the module stack. B_state runs 1 (cover), 2 (load), 3 (reveal), 4 (done); Time is the load
// progress 0..100 that the engine writes.
package com.socoGameEngine;

public abstract class Loading extends Module
{
	protected byte B_state;
	protected int Time;

	public abstract byte release();

	public abstract byte getLoadingState();
}
