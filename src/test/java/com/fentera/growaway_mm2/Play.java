/*
 * Replays a text script through a single Host and logs the state after each step, with no reset of
 * static fields beforehand. The script file path comes from the play system property, and each
 * line is split on whitespace. The first word picks a Host call, and the other words are parsed as
 * numbers or names. shot renders the front window to a PNG, and state builds the one-line summary
 * that is printed after each command.
 */
package com.fentera.growaway_mm2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
	@Test
	public void play() throws Exception
	{
		// Reports every media source as 600000 ms long with no preparation delay, so the shadow
		// player has info for whatever file the game plays.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// Without -Dplay the property is null and the run fails here, before the game starts.
		List<String> lines = Files.readAllLines(Paths.get(System.getProperty("play")));
		Host host = new Host();
		System.out.println("start | " + state(host));
		for (String line : lines)
		{
			String[] w = line.trim().split("\\s+");
			// A blank line splits into a single empty word, so it is skipped like a line starting
			// with #.
			if (w[0].length() == 0 || w[0].startsWith("#"))
				continue;
			switch (w[0])
			{
			case "wait":
				host.idle(Integer.parseInt(w[1]));
				break;
			case "tap":
				host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			// down and up let a script hold a touch across wait commands.
			case "down":
				host.touch(MotionEvent.ACTION_DOWN, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				host.idle(50);
				break;
			case "up":
				host.touch(MotionEvent.ACTION_UP, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				host.idle(50);
				break;
			case "drag":
				host.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
				break;
			// Any key command sends Back, whatever its argument is.
			case "key":
				host.back();
				break;
			case "pause":
				host.main.pause();
				break;
			case "resume":
				// Unlike pause, resume idles 100 ms so that work posted by onResume, such as the
				// pause menu, shows in the printed state.
				host.main.resume();
				host.idle(100);
				break;
			case "restart":
				host.restart();
				break;
			case "shot":
				shot(host, w[1]);
				break;
			case "click":
				// The view name is resolved as an id in the app's own package, and the view is
				// looked up in the front activity.
				host.front().findViewById(host.front().getResources().getIdentifier(w[1], "id", "com.fentera.growaway_mm2")).performClick();
				host.idle(100);
				break;
			default:
				// An unknown command stops the run and puts the whole line in the exception.
				throw new IllegalArgumentException(line);
			}
			System.out.println(line.trim() + " | " + state(host));
		}
	}

	static void shot(Host host, String name) throws Exception
	{
		View view = host.front().getWindow().getDecorView();
		// The bitmap is fixed at the 480x800 size the test configuration sets. The quality
		// argument to compress makes no difference for PNG.
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		new File("target/play").mkdirs();
		FileOutputStream out = new FileOutputStream("target/play/" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	static String state(Host host) throws Exception
	{
		// Once Main is finishing, front is reported as closed instead of naming an activity.
		String front = host.main.get().isFinishing() ? "none (game closed)" : host.front().getClass().getSimpleName();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog may be an old one, so its message is shown only while it is still
		// showing and the purchase screen is in front.
		if (host.other != null && dialog instanceof ProgressDialog && dialog.isShowing())
			front += " dialog \"" + shadowOf((ProgressDialog) dialog).getMessage() + "\"";
		return "stack: " + host.stack() + " | front: " + front + " | money " + GameData.getMoney() + " gems " + GameData.getGem();
	}
}
