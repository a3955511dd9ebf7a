// Stand-in for the unavailable socoGameEngine: the game's View. A main-thread Handler runs one frame
// every GameConfig.getSleepTime() ms: it applies the queued module requests in order, runs the top
// module and repaints. Every module on the stack is painted, bottom to top; only the top one runs
// and gets touches and keys. ResetToRunModule swaps the whole stack behind the Loading module; from
// the request on, the old stack is no longer painted and the loading page comes in over its last frame.
// Each frame is painted into a screen bitmap, as a game thread would into its surface, so the
// modules' paint code runs every frame; the View shows that bitmap.
package com.socoGameEngine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class GameManager extends View
{
	public static boolean b_GamePause;
	private static GameManager gameManager;
	private static boolean canKey = true, canTouch = true, anti = true;
	private static ArrayList<Integer> lockedKeys = new ArrayList<Integer>();

	private ArrayList<Module> modules = new ArrayList<Module>();
	// Each request is {kind, module}: 0 push or pop (module null), 1 reset to the module.
	private ArrayList<Object[]> requests = new ArrayList<Object[]>();
	private Loading loading;
	private Module pending;
	private int loadState, loadPaints;
	private boolean running;
	private Bitmap screen = Bitmap.createBitmap(GameConfig.GameScreen_Width, GameConfig.GameScreen_Height, Bitmap.Config.ARGB_8888);
	private Handler handler = new Handler(Looper.getMainLooper());
	private Runnable frame = new Runnable()
	{
		public void run()
		{
			if (!running)
				return;
			frame();
			handler.postDelayed(this, GameConfig.getSleepTime());
		}
	};

	GameManager(Context context, Loading loading)
	{
		super(context);
		this.loading = loading;
		gameManager = this;
		setFocusable(true);
	}

	public static GameManager getGameManager()
	{
		return gameManager;
	}

	void start()
	{
		if (!running)
		{
			running = true;
			handler.postDelayed(frame, GameConfig.getSleepTime());
		}
	}

	void stop()
	{
		running = false;
		handler.removeCallbacks(frame);
	}

	private static synchronized void request(int kind, Module m)
	{
		gameManager.requests.add(new Object[] { kind, m });
	}

	public static void ChangeModule(Module m)
	{
		request(0, m);
	}

	public static void forbidModule(Module m)
	{
		request(0, m);
	}

	public static void ResetToRunModule(Module m)
	{
		request(1, m);
	}

	public static int getLoadState()
	{
		return gameManager.loadState;
	}

	public static void setAnti(boolean on)
	{
		anti = on;
	}

	public static void LockKeyDown(int keyCode, int state)
	{
		lockedKeys.remove(Integer.valueOf(keyCode));
		if (state == 0)
			lockedKeys.add(keyCode);
	}

	public static void ReleaseLockKey()
	{
		lockedKeys.clear();
	}

	public static void setCanKeyDown(boolean on)
	{
		canKey = on;
	}

	public static void setCanTouchKeyDown(boolean on)
	{
		canTouch = on;
	}

	public static boolean getCanTouchKeyDown()
	{
		return canTouch;
	}

	private void applyRequests()
	{
		while (true)
		{
			Object[] r;
			synchronized (GameManager.class)
			{
				if (requests.isEmpty())
					return;
				r = requests.remove(0);
			}
			Module m = (Module) r[1];
			if ((Integer) r[0] == 1)
			{
				loading.initialize();
				pending = m;
				loadState = 1;
				loadPaints = 0;
			}
			else if (m == null)
			{
				if (!modules.isEmpty())
					modules.remove(modules.size() - 1).Release();
			}
			else
			{
				modules.add(m);
				m.initialize();
			}
		}
	}

	private Module top()
	{
		return modules.isEmpty() ? null : modules.get(modules.size() - 1);
	}

	private void frame()
	{
		applyRequests();
		if (loadState != 0)
		{
			loading.run();
			// The new module is set up only after the loading page has covered the screen and
			// dropped the old images.
			if (pending != null && loading.getLoadingState() >= 2 && loadPaints > 1)
			{
				for (int i = modules.size() - 1; i >= 0; i--)
					modules.get(i).Release();
				modules.clear();
				modules.add(pending);
				pending.initialize();
				pending = null;
				loading.Time = 100;
			}
			if (pending == null && loading.getLoadingState() == 4)
			{
				loading.release();
				loadState = 0;
			}
		}
		else if (top() != null)
			top().run();
		applyRequests();
		MainActivity.instance.run();
		paintFrame(new Canvas(screen));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawBitmap(screen, 0, 0, null);
	}

	private void paintFrame(Canvas canvas)
	{
		canvas.setDrawFilter(anti ? GameLibrary.pDrawFilter : null);
		if (pending == null)
			canvas.drawColor(Color.BLACK);
		if (pending == null && (loadState == 0 || loading.getLoadingState() != 2))
			for (int i = 0; i < modules.size(); i++)
			{
				canvas.save();
				modules.get(i).paint(canvas);
				canvas.restore();
			}
		if (loadState != 0)
		{
			if (loading.getLoadingState() == 2)
				loadPaints++;
			canvas.save();
			loading.paint(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (canTouch && loadState == 0 && top() != null)
			top().onTouchEvent(MotionEvent.obtain(event));
		return true;
	}

	boolean keyDown(int keyCode, KeyEvent event)
	{
		if (canKey && loadState == 0 && !lockedKeys.contains(keyCode) && top() != null)
			top().onKeyDown(keyCode, event);
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}

	boolean keyUp(int keyCode, KeyEvent event)
	{
		if (canKey && loadState == 0 && !lockedKeys.contains(keyCode) && top() != null)
			top().onKeyUp(keyCode, event);
		return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
	}
}
