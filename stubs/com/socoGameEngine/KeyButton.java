// Stand-in for the unavailable socoGameEngine: one queued touch; i_state 0 down, 1 up, 2 moved or held.
package com.socoGameEngine;

public class KeyButton
{
	public float i_x, i_y;
	public int i_state;
}
