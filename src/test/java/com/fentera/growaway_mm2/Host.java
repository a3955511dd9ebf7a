/*
 * Wraps one Robolectric Main activity and the main looper so tests can move simulated time forward
 * and send input. Time only moves in idle, and idle is also where a start of MMActivity is
 * noticed: Main is paused and the new activity is built, and once that activity is finishing it is
 * torn down and Main is resumed. Touches and keys go to whichever activity front returns. stack
 * and top read GameManager's private fields by reflection.
 */
package com.fentera.growaway_mm2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fentera.mm.MMActivity;
import com.socoGameEngine.GameManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The phone's part: builds Main, runs its main looper and sends touches, keys and lifecycle calls
 * through the front activity. An activity the game starts comes to the front until it finishes.
 */
class Host
{
	/**
	 * Created, started and resumed as soon as a Host is constructed, so constructing a Host
	 * launches the game.
	 */
	ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
	/**
	 * Null while Main is in front.
	 */
	ActivityController<? extends Activity> other;

	Activity front()
	{
		return other != null ? other.get() : main.get();
	}

	void idle(int ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		// getNextStartedActivity consumes the intent, and only MMActivity starts are acted on, so
		// any other started activity is dropped.
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		if (intent != null && intent.getComponent().getClassName().equals(MMActivity.class.getName()))
		{
			// Main is paused before the purchase screen is built, as on a phone where the new
			// activity covers it.
			main.pause();
			other = Robolectric.buildActivity(MMActivity.class, intent).setup();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked only after the looper has run, so an activity that finishes on a click leaves
		// the front at the next idle.
		if (other != null && other.get().isFinishing())
		{
			other.pause().stop().destroy();
			other = null;
			main.resume();
		}
	}

	void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		front().dispatchTouchEvent(e);
		// The event goes back to the pool once dispatch returns.
		e.recycle();
	}

	void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(100);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(100);
	}

	void drag(float x1, float y1, float x2, float y2)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		idle(50);
		for (int i = 1; i <= 10; i++)
		{
			// Ten evenly spaced moves, 50 ms apart: from 240,627 to 290,727 the first is at
			// 245,637 and the tenth at 290,727.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			idle(50);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		idle(100);
	}

	void back()
	{
		front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(50);
		front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(100);
	}

	void restart()
	{
		// Static fields survive in the same process, so a test that wants a fresh process resets
		// the ones it needs before calling this.
		main.pause().stop().destroy();
		main = Robolectric.buildActivity(Main.class).setup();
	}

	// The module stack, bottom to top, with the loading screen last while it runs.
	String stack() throws Exception
	{
		GameManager gm = GameManager.getGameManager();
		String stack = "";
		for (Object m : (List<?>) field(gm, "modules"))
			stack += (stack.isEmpty() ? "" : " > ") + m.getClass().getSimpleName();
		// A nonzero load state means a load is running, so the marker is added, e.g.
		// "GameMainModule > [LoadingMoudule]".
		if ((Integer) field(gm, "loadState") != 0)
			stack += " > [LoadingMoudule]";
		return stack;
	}

	Object top() throws Exception
	{
		List<?> modules = (List<?>) field(GameManager.getGameManager(), "modules");
		return modules.get(modules.size() - 1);
	}

	static Object field(Object o, String name) throws Exception
	{
		return field(o, o.getClass(), name);
	}

	/**
	 * getDeclaredField does not search supertypes, so the class is passed in; with o null this
	 * reads a static field, as for GameData's money.
	 */
	static Object field(Object o, Class<?> c, String name) throws Exception
	{
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
