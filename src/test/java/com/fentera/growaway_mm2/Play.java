package com.fentera.growaway_mm2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.fentera.mm.MMActivity;
import com.socoGameEngine.GameManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as a phone would and plays the script named by -Dplay, one command a line:
 * wait MS, tap X Y, drag X1 Y1 X2 Y2, down X Y, up X Y, key back, pause, resume, restart,
 * shot NAME, click NAME. Coordinates are in the 480x800 design space. After each command it prints
 * the module stack, the front activity and the coins and gems.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play
{
	ActivityController<Main> main;
	ActivityController<? extends Activity> other;

	@Test
	public void play() throws Exception
	{
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<String> lines = Files.readAllLines(Paths.get(System.getProperty("play")));
		main = Robolectric.buildActivity(Main.class).setup();
		System.out.println("start | " + state());
		for (String line : lines)
		{
			String[] w = line.trim().split("\\s+");
			if (w[0].length() == 0 || w[0].startsWith("#"))
				continue;
			switch (w[0])
			{
			case "wait":
				idle(Integer.parseInt(w[1]));
				break;
			case "tap":
				touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
				idle(100);
				touch(MotionEvent.ACTION_UP, w[1], w[2]);
				idle(100);
				break;
			case "down":
				touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
				idle(50);
				break;
			case "up":
				touch(MotionEvent.ACTION_UP, w[1], w[2]);
				idle(50);
				break;
			case "drag":
				touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
				idle(50);
				for (int i = 1; i <= 10; i++)
				{
					float x = Float.parseFloat(w[1]) + (Float.parseFloat(w[3]) - Float.parseFloat(w[1])) * i / 10;
					float y = Float.parseFloat(w[2]) + (Float.parseFloat(w[4]) - Float.parseFloat(w[2])) * i / 10;
					touch(MotionEvent.ACTION_MOVE, x + "", y + "");
					idle(50);
				}
				touch(MotionEvent.ACTION_UP, w[3], w[4]);
				idle(100);
				break;
			case "key":
				front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				idle(50);
				front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				idle(100);
				break;
			case "pause":
				main.pause();
				break;
			case "resume":
				main.resume();
				idle(100);
				break;
			case "restart":
				main.pause().stop().destroy();
				main = Robolectric.buildActivity(Main.class).setup();
				break;
			case "shot":
				shot(w[1]);
				break;
			case "click":
				front().findViewById(front().getResources().getIdentifier(w[1], "id", "com.fentera.growaway_mm2")).performClick();
				idle(100);
				break;
			default:
				throw new IllegalArgumentException(line);
			}
			System.out.println(line.trim() + " | " + state());
		}
	}

	Activity front()
	{
		return other != null ? other.get() : main.get();
	}

	// Runs the main looper; an activity the game starts comes to the front until it finishes.
	void idle(int ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		if (intent != null && intent.getComponent().getClassName().equals(MMActivity.class.getName()))
		{
			main.pause();
			other = Robolectric.buildActivity(MMActivity.class, intent).setup();
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (other != null && other.get().isFinishing())
		{
			other.pause().stop().destroy();
			other = null;
			main.resume();
		}
	}

	void touch(int action, String x, String y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0);
		front().dispatchTouchEvent(e);
		e.recycle();
	}

	void shot(String name) throws Exception
	{
		View view = front().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		new File("target/play").mkdirs();
		FileOutputStream out = new FileOutputStream("target/play/" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	String state() throws Exception
	{
		GameManager gm = GameManager.getGameManager();
		String stack = "";
		for (Object m : (List<?>) field(gm, "modules"))
			stack += (stack.isEmpty() ? "" : " > ") + m.getClass().getSimpleName();
		if ((Integer) field(gm, "loadState") != 0)
			stack += " > [LoadingMoudule]";
		String front = main.get().isFinishing() ? "none (game closed)" : front().getClass().getSimpleName();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (other != null && dialog instanceof ProgressDialog && dialog.isShowing())
			front += " dialog \"" + shadowOf((ProgressDialog) dialog).getMessage() + "\"";
		return "stack: " + stack + " | front: " + front + " | money " + GameData.getMoney() + " gems " + GameData.getGem();
	}

	static Object field(Object o, String name) throws Exception
	{
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
