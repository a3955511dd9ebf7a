package com.fentera.growaway_mm2;

import android.graphics.Canvas;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;

/**
 * The kind-16 enemy's charge: lines gather into (i_aimx, i_aimy), then a beam fires at the
 * barrier. Collect states: 0 gathering, 1 no new lines (set by the enemy), 2 gathered, 3 beam
 * (set by the enemy), 5 over.
 */
public class DrawColletGas {
	byte B_exist = 0;
	int i_aimx, i_aimy;
	private int collectstate;
	private int width, color;
	private int i_time;
	/**
	 * Fixed pool of 20 lines. A line whose B_exist is 0 is reused, and while all 20 are busy no
	 * new line is added that turn.
	 */
	SpeicalLine[] lines = new SpeicalLine[20];
	SpeicalLine beam = new SpeicalLine();

	public DrawColletGas() {
		for (int i = 0; i < lines.length; i++) {
			lines[i] = new SpeicalLine();
		}
	}

	public void init(float x, float y, int _width, int _color) {
		i_aimx = (int) x;
		i_aimy = (int) y;
		width = _width;
		color = _color;
		collectstate = 0;
		i_time = 0;
		for (int i = 0; i < lines.length; i++) {
			lines[i].B_exist = 0;
			lines[i].path.reset();
		}
		beam.B_exist = 0;
		beam.path.reset();
		B_exist = 1;
	}

	public void run() {
		// States 2 and 5 do nothing here.
		switch (collectstate) {
		case 0:
			// A new line every other frame while gathering.
			i_time++;
			if (i_time > 1) {
				i_time = 0;
				for (int i = 0; i < lines.length; i++) {
					if (lines[i].B_exist == 0) {
						lines[i].init(i_aimx, i_aimy,
								(int) (GameLibrary.getIntRandom(60, 120) * GameConfig.f_zoom),
								GameLibrary.getIntRandom(0, 359),
								(int) (GameLibrary.getIntRandom(20, 40) * GameConfig.f_zoom),
								width, color,
								(int) (GameLibrary.getIntRandom(5, 8) * GameConfig.f_zoom),
								GameLibrary.getIntRandom(0, 3));
						break;
					}
				}
			}
			runlines();
			break;
		case 1:
			// No new lines are started, so this waits only for the existing lines to finish before
			// reporting the gas gathered.
			if (!runlines()) {
				collectstate = 2;
			}
			break;
		case 3:
			// The beam is started once, on the first run in state 3; after that it is only run.
			if (beam.B_exist == 0) {
				beam.aimx = i_aimx;
				beam.aimy = i_aimy;
				beam.initBig();
			}
			// The beam deals its own damage when it has swept off the screen.
			beam.run();
			if (beam.B_exist == 0) {
				collectstate = 5;
				B_exist = 0;
			}
			break;
		}
	}

	/**
	 * Runs the gathering lines; returns whether any is left.
	 */
	private boolean runlines() {
		boolean exist = false;
		for (int i = 0; i < lines.length; i++) {
			lines[i].run();
			if (lines[i].B_exist != 0) {
				exist = true;
			}
		}
		return exist;
	}

	public void paint(Canvas canvas) {
		if (B_exist != 0) {
			for (int i = 0; i < lines.length; i++) {
				lines[i].paint(canvas);
			}
			beam.paint(canvas);
		}
	}

	public int getCollectstate() {
		return collectstate;
	}

	public void setCollectstate(int state) {
		collectstate = state;
	}
}
