// Stand-in for the unavailable socoGameEngine: the queue of touches that the battle reads one a frame.
package com.socoGameEngine;

import android.view.MotionEvent;

import java.util.ArrayList;

public class PressButton
{
	private ArrayList<KeyButton> buttons = new ArrayList<KeyButton>();

	public synchronized void PressedButton(MotionEvent e)
	{
		int state;
		switch (e.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			state = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			state = 2;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			state = 1;
			break;
		default:
			return;
		}
		KeyButton last = buttons.isEmpty() ? null : buttons.get(buttons.size() - 1);
		// Moves are merged into the last move, so a drag does not pile up one entry a frame.
		if (state != 2 || last == null || last.i_state != 2)
		{
			last = new KeyButton();
			buttons.add(last);
		}
		last.i_x = e.getX();
		last.i_y = e.getY();
		last.i_state = state;
	}

	public synchronized KeyButton[] getButtons()
	{
		return buttons.toArray(new KeyButton[buttons.size()]);
	}

	// A held finger stays in the queue as a move, so size() is 0 only once the finger is up.
	public synchronized void delPressedButton()
	{
		if (buttons.size() > 1 || (buttons.size() == 1 && buttons.get(0).i_state == 1))
			buttons.remove(0);
		else if (buttons.size() == 1)
			buttons.get(0).i_state = 2;
	}

	public synchronized void delAllPressedButton()
	{
		buttons.clear();
	}

	public synchronized int size()
	{
		return buttons.size();
	}
}
