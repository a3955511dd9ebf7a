package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.Module;

import java.util.ArrayList;

public class GameUnit extends Module {

	short i_clock;
	GameButton[] itemButton;
	static byte Reloadstate = 0;
	byte[] SpecialQueueList;
	PlayerUnit[] SpecialplayerUnit;
	int i_gem;
	Bitmap[] numberBitmaps;
	Bitmap itemFrame;
	Bitmap itemFramesuo;
	Bitmap[] itembitmap;
	ArrayList<Unit> units;// 儲存unit陣列
	Bitmap[][] player;
	Bitmap[][] objectBitmap;
	Bitmap[] speedline;
	Bitmap[] fireballbitmap;
	Bitmap[] hyperbitmap;
	Bitmap shadowBitmap;
	Bitmap[] baoshidaoju;
	int i_totalhp;
	public int i_totalhpMax;
	boolean anjianbaoshidaoju = false;
	Item item = new Item();

	private void drawItemUse(Canvas canvas) {
		if (item.isPressed()) {
			item.paint(canvas, itembitmap[item.i_kind]);
		}
	}

	private void drawItem(Canvas canvas) {
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		for (int i = 0; i < GameData.B_equitem.length; i++) {
			GameLibrary.DrawBitmap(canvas, itemFrame, itemButton[i].x,
					itemButton[i].y + 30 * GameConfig.f_zoom, matrix,
					itemButton[i].anchor, paint);

			// Slots that are not unlocked show only the lock image and skip the item and count.
			// This lookup uses row 1 of B_kaiequitem.
			if (GameData.B_kaiequitem[1][i] == false) {
				GameLibrary.DrawBitmap(canvas, itemFramesuo, itemButton[i].x
						+ itemFrame.getWidth() / 2, itemButton[i].y
						+ itemFrame.getHeight() / 2
						+ 15 * GameConfig.f_zoom, matrix, 4, paint);// 畫下面的鎖頭
			} else {
				// A negative item kind marks an empty slot, so nothing further is drawn for it.
				if (GameData.B_equitem[i][0] >= 0) {// 如果有需要畫道具
					GameLibrary.DrawBitmap(canvas,
							itembitmap[GameData.B_equitem[i][0]],
							itemButton[i].x + itemFrame.getWidth() / 2,
							itemButton[i].y + itemFrame.getHeight() / 2, matrix,
							4, paint);// 畫道具

					if (itemButton[i].getisPressed()) {
						canvas.save();

						paint.setColor(Color.GRAY);
						paint.setAlpha(180);

						canvas.drawRect(itemButton[i].getRect(), paint);
						canvas.restore();
					}

					// A fresh Paint is needed here because the pressed overlay above may have left
					// this paint gray with alpha 180, which would tint the digits.
					paint = new Paint();
					GameLibrary
							.DrawNumber(
									canvas,
									numberBitmaps, // 畫道具數量
									itemButton[i].x + itemFrame.getWidth() - 3,
									itemButton[i].y + itemFrame.getHeight() - 3,
									GameData.chars,
									String.valueOf(GameData.B_equitem[i][1]),
									paint, (byte) 3, 0);
				}
			}
		}

		// The chest slot sits just right of the last item button, 5 zoomed pixels away, and is
		// vertically centred on that button's bottom edge using the height of baoshidaoju[1].
		if (GameSetting.baoshidaoju) {

			int tempx = (int) (itemButton[itemButton.length - 1].x
					+ itemFrame.getWidth() + (int) (5 * GameConfig.f_zoom));
			int tempy = (int) (itemButton[itemButton.length - 1].y
					+ itemFrame.getHeight() - baoshidaoju[1].getHeight() / 2);

			int shan=255;
			// Below 40% of the maximum total HP the chest icon pulses: i_clock steps by 18 per
			// call and wraps past 580, and shan is the alpha passed to the chest draws. Above that
			// threshold shan stays 255 and i_clock is left where it was.
			if (i_totalhp <= (int) i_totalhpMax * 4 / 10) {
				i_clock+=18;
				if(i_clock > 580){
					i_clock = 0;
				}
				// 0..255 fades in with alpha equal to the clock, 256..325 holds full alpha, and
				// 326..580 fades out as 580 - i_clock, so alpha stays within 0..255. For example,
				// i_clock 400 gives alpha 180.
				if (i_clock <= 255) {
					shan = i_clock;
				} else if (i_clock <= 255+70) {
					shan = 255;
				} else {
					shan = (580 - i_clock);
				}
				
				
			}
			// The opened chest and its item are drawn only when an item kind is set (>= 0) and its
			// count is positive. Otherwise a closed chest is shown, chosen by whether any gems are
			// available.
			if (GameData.B_equitem2[0] >= 0 && GameData.B_equitem2[1] > 0) {
				// 如果有需要畫道具

				Library2.drawImage(canvas, baoshidaoju[0] , tempx-( anjianbaoshidaoju ? baoshidaoju[0].getWidth()/10:0), tempy-(anjianbaoshidaoju ? baoshidaoju[0].getHeight()/10:0), anjianbaoshidaoju ? 1.2f :  1f, anjianbaoshidaoju ? 1.2f :  1f, shan, 0, 0, 0);// 畫寶箱打開的圖

				Library2.drawImage(canvas,
						itembitmap[GameData.B_equitem2[0]],
						tempx
								+ baoshidaoju[0].getWidth() / 2
								- itembitmap[GameData.B_equitem2[0]].getWidth()
								/ 2-(anjianbaoshidaoju ? itembitmap[GameData.B_equitem2[0]].getWidth()/10:0),
						tempy
								+ baoshidaoju[0].getHeight() / 2
								- itembitmap[GameData.B_equitem2[0]].getHeight()
								/ 2-(anjianbaoshidaoju ? itembitmap[GameData.B_equitem2[0]].getHeight()/10:0), anjianbaoshidaoju ? 1.2f :  1f, anjianbaoshidaoju ? 1.2f :  1f, shan, 0, 0, 0);// 畫道具
			} else {

				// The red chest image is used when the local and stored gem counts together are
				// below 1. It is always drawn at alpha 255, so it never pulses.
				if (i_gem + GameData.getGem() < 1) {

					Library2.drawImage(canvas, baoshidaoju[2], tempx-(anjianbaoshidaoju ? baoshidaoju[1].getWidth()/10:0), tempy-(anjianbaoshidaoju ? baoshidaoju[1].getHeight()/10:0), anjianbaoshidaoju ? 1.2f :  1f, anjianbaoshidaoju ? 1.2f :  1f, 255, 0, 0, 0);// 畫沒打開的紅寶石圖

				} else {
					Library2.drawImage(canvas, baoshidaoju[1], tempx-(anjianbaoshidaoju ? baoshidaoju[1].getWidth()/10:0), tempy-(anjianbaoshidaoju ? baoshidaoju[1].getHeight()/10:0), anjianbaoshidaoju ? 1.2f :  1f, anjianbaoshidaoju ? 1.2f :  1f, shan, 0, 0, 0);// 畫沒打開的藍寶石圖
				}
			}

		}
		 
	}

	private void drawSpecial(Canvas canvas) {

		if (SpecialplayerUnit != null) {
			PlayerUnit[] units = new PlayerUnit[SpecialplayerUnit.length];
			// Units are sorted before drawing so that the painting order follows the sort order.
			// Null entries and units whose queue slot holds -1 are skipped.
			units = (PlayerUnit[]) Library.quick_sort(SpecialplayerUnit, 0,
					SpecialplayerUnit.length - 1);// sort

			for (int i = 0; i < units.length; i++) {
				if (units[i] == null
						|| SpecialQueueList[units[i].getQueueIndex()] == -1) {
					continue;
				}
				Paint paint = new Paint();

				drawshadow(canvas, units[i]);
				Matrix matrix = new Matrix();
				matrix.setScale(
						-1,
						1,
						player[units[i].getKind()][units[i].getFrame()]
								.getWidth() / 2,
						player[units[i].getKind()][units[i].getFrame()]
								.getHeight() / 2);

				// State 11 is drawn faded to alpha 64, and an active item of kind 4 or 5 overrides
				// this with alpha 86.
				if (units[i].getState() == 11)
					paint.setAlpha(64);
				if (item.isPressed()
						&& (item.i_kind == 4 || item.i_kind == 5)) {
					paint.setAlpha(86);
				}

				GameLibrary.DrawBitmap(canvas,
						player[units[i].getKind()][units[i].getFrame()],
						units[i].f_x, units[i].f_y, matrix, 6, paint);

				// In state 11 a tinted copy is drawn on top. Unless i_cooldownstate is 1, it is
				// clipped to a band reloadtime pixels tall rising from f_y, so the overlay grows
				// upward as reload progresses.
				if (units[i].getState() == 11) {

					canvas.save();
					Paint paint1 = new Paint();
					Matrix matrix1 = new Matrix();

					// The canvas is saved before clipRect and restored after the draw so the clip
					// does not leak into later units.
					paint1.setColorFilter(new ColorMatrixColorFilter(
							((PlayerUnit) units[i]).colorChange
									.getColorMatrix()));// 改變顏色
					paint1.setAlpha(units[i].i_speedalpha);

					matrix1.setScale(
							-units[i].f_cooldownscalex,
							units[i].f_cooldownscaley, // 放大縮小

							player[units[i].getKind()][units[i].getFrame()]
									.getWidth() / 2,
							player[units[i].getKind()][units[i].getFrame()]
									.getHeight() / 2);

					// reloadtime maps the elapsed frame time onto the frame height, measured
					// against 1000 times the reload speed.
					if (units[i].i_cooldownstate != 1) {// 往上展開
						units[i].reloadtime = GameLibrary.getPercent(
								GameConfig.getSleepTime() * units[i].reloadspeed,
								player[units[i].getKind()][units[i].getFrame()]
										.getHeight(),
								1000f * units[i].getReloadspeed());
						canvas.clipRect(
								units[i].f_x
										- player[units[i].getKind()][units[i]
												.getFrame()].getWidth() / 2,
								units[i].f_y - units[i].reloadtime,
								units[i].f_x
										+ player[units[i].getKind()][units[i]
												.getFrame()].getWidth() / 2,
								units[i].f_y);
					}

					GameLibrary.DrawBitmap(canvas,
							player[units[i].getKind()][units[i].getFrame()],
							units[i].f_x, units[i].f_y, matrix1, 6, paint1);

					canvas.restore();
				}
			}
		}
	}

	private void drawObject(Canvas canvas, ObjectUnit objectUnit) {

		Paint paint = new Paint();
		paint.setAlpha(objectUnit.alpha);
		paint.setColorFilter(new ColorMatrixColorFilter(objectUnit.colorChange
				.getColorMatrix()));
		Matrix matrix = new Matrix();
		byte tempanchor = 6;
		// Kind 1 uses anchor 4 instead of 6, and kind 2 draws no body, only its defence icon.
		if (objectUnit.getKind() == 1) {
			tempanchor = 4;
		}
		if (objectUnit.getKind() != 2) {
			GameLibrary.DrawBitmap(
					canvas,
					objectBitmap[objectUnit.getKind()][objectUnit.getFrame()],
					objectUnit.getX(), objectUnit.getY(), matrix, tempanchor,
					paint);
		}
		if (objectUnit.B_defstate != 0) {
			matrix.setScale(objectUnit.f_defscale, objectUnit.f_defscale,
					itembitmap[objectUnit.B_deftype].getWidth() / 2,
					itembitmap[objectUnit.B_deftype].getHeight() / 2);
			paint.setAlpha(objectUnit.defalpha);

			// When B_defstate is not 2, the defence icon is first drawn scaled with defalpha. The
			// matrix is then reset and the icon drawn again unscaled at alpha 180. When B_defstate
			// is 2, only the single draw at defalpha is made.
			if (objectUnit.B_defstate != 2) {
				GameLibrary.DrawBitmap(canvas,
						itembitmap[objectUnit.B_deftype], objectUnit.getX(),
						objectUnit.getY()
								- objectBitmap[objectUnit.getKind()][objectUnit
										.getFrame()].getHeight() / 2
								+ objectUnit.fixy, matrix, 4, paint);
				matrix.reset();
				paint.setAlpha(180);
			}
			GameLibrary.DrawBitmap(canvas, itembitmap[objectUnit.B_deftype],
					objectUnit.getX(), objectUnit.getY()
							- objectBitmap[objectUnit.getKind()][objectUnit
									.getFrame()].getHeight() / 2
							+ objectUnit.fixy, matrix, 4, paint);
		}
	}

	private void drawshadow(Canvas canvas, Unit unit) {
		float tempy = unit.inity;
		// In mode 3, units of type 1 get no shadow. The shadow's y normally stays at inity, the
		// starting line, and only follows f_y for the cases listed below.
		if (GameStageWait.B_mode != 3 || unit.getType() != 1) {
			if (unit.getType() == 0
					&& unit.getState() == 6
					|| unit.getType() == 1
					|| unit.getType() == 3
					&& unit.getKind() == 7) {
				tempy = unit.f_y;
				if (unit.getType() == 0) {
					switch (unit.B_realkind) {
					case 10:
						tempy = tempy + 15 * GameConfig.f_zoom;
						break;
					}
				}
			}
			if (unit.getType() == 3
					&& (unit.getKind() == 13
							|| unit.getKind() == 15
							|| unit.getKind() == 14 || unit
							.getKind() >= 30)) {
				tempy = unit.f_sortkeyword;
			}

			if (unit.getType() == 1) {
				switch (unit.getKind()) {
				case 3:
					if (unit.B_hyper == 2) {
						tempy = unit.f_y - 15 * unit.f_scaley;
					} else {
						tempy = unit.f_y - 8 * unit.f_scaley;
					}
					break;
				case 6:
					if (unit.getFrame() == 4) {
						tempy = unit.f_y - 22 * unit.f_scaley;
					} else {
						tempy = unit.f_y - 10 * unit.f_scaley;
					}
					break;
				case 8:
					tempy = unit.f_y - 12* unit.f_scaley;
					break;
				case 9:
					tempy = unit.f_y - 5 * unit.f_scaley;
					break;
				}
			}
			Paint paint = new Paint();
			paint.setAlpha(unit.alpha);
			float mapscale =unit.f_scalex;

			// These type 3 kinds use the sort key as the shadow line and a fixed half-size shadow,
			// ignoring the unit's own scale.
			if (unit.getType() == 3
					&& (unit.getKind() == 13
							|| unit.getKind() == 15
							|| unit.getKind() == 14 || unit
							.getKind() >= 30)) {
				mapscale = (float) 0.5;
			}

			Matrix matrix = getScreenMatrix(tempy, mapscale, unit.B_dir,
					shadowBitmap.getWidth(), shadowBitmap.getHeight() / 2);
			GameLibrary.DrawBitmap(canvas, shadowBitmap, unit.f_x, tempy,
					matrix, 4, paint);
		}
	}

	private void drawPlayer(Canvas canvas, PlayerUnit unit) {
		Matrix matrix = getScreenMatrix(unit.f_y, unit.f_scalex, unit.B_dir,
				player[unit.getKind()][unit.getFrame()].getWidth(),
				player[unit.getKind()][unit.getFrame()].getHeight());
		canvas.save();

		float f_scalex = unit.f_scalex;
		// When facing direction 0 the horizontal scale is forced negative to mirror the sprite.
		// The scale is then reapplied with the pivot at the sprite's bottom, or at its centre in
		// state 6.
		if (unit.B_dir == 0) {
			f_scalex = -Math.abs(unit.f_scalex);
		}
		matrix.setScale(
				f_scalex,
				unit.f_scaley,
				player[unit.getKind()][unit.getFrame()].getWidth() / 2,
				unit.getState() == 6 ? player[unit.getKind()][unit
						.getFrame()].getHeight() / 2 : player[unit.getKind()][unit
						.getFrame()].getHeight());

		matrix.postRotate(unit.i_angle,
				player[unit.getKind()][unit.getFrame()].getWidth() / 2,
				unit.getState() == 6 ? player[unit.getKind()][unit
						.getFrame()].getHeight() / 2 : player[unit.getKind()][unit
						.getFrame()].getHeight());

		Paint paint = new Paint();
		paint.setAlpha(unit.alpha);
		paint.setColorFilter(new ColorMatrixColorFilter(unit.colorChange
				.getColorMatrix()));

		if (Reloadstate != 0 && unit.getState() != 1
				&& unit.getState() != 6
				|| item.isPressed() && (item.i_kind == 4 || item.i_kind == 5)
				&& unit.getState() != 6) {
			paint.setAlpha(86);
		}

		float[] coordinate = new float[2];
		coordinate[0] = unit.f_x;
		coordinate[1] = unit.f_y;

		// For kinds 6 and 8 in states 4, 5 and 7, the draw point is rotated by i_angle around
		// offset pivots so the sprite turns about a side corner. Kind 8 pivots half a width to the
		// right and kind 6 half a width to the left.
		if ((unit.getState() == 4
				|| unit.getState() == 5 || unit.getState() == 7)
				&& (unit.getKind() == 6 || unit.getKind() == 8)) {
			if (unit.getKind() == 8) {

				coordinate = GameLibrary.getRotateCoordinates(unit.i_angle,
						coordinate[0] + unit.i_width / 2, coordinate[1]
								+ unit.i_height / 2, coordinate[0],
						coordinate[1]);

			} else if (unit.getKind() == 6) {
				coordinate = GameLibrary.getRotateCoordinates(unit.i_angle,
						coordinate[0] - unit.i_width / 2, coordinate[1]
								+ unit.i_height / 2, coordinate[0],
						coordinate[1]);
			}
		}

		// The draw filter set here is cleared by canvas.restore below.
		if (unit.f_scalex != 1) {
			canvas.setDrawFilter(GameLibrary.pDrawFilter);
		}

		GameLibrary.DrawBitmap(
				canvas,
				player[unit.getKind()][unit.getFrame()],

				coordinate[0] + unit.fixx,
				coordinate[1] + unit.fixy + unit.f_jumpy,
				matrix,
				unit.getState() == 6 && unit.getKind() != 6 ? 4
						: 6, paint);

		canvas.restore();

		// The final scales are stored on the unit so that the hyper effects drawn after this use
		// the same mirroring and size.
		unit.B_hyperscalex = f_scalex;
		unit.B_hyperscaley = unit.f_scaley;

		if (unit.getState() == 6 && unit.B_hyper != 0) { // 變身超必殺特效
			Matrix matrix1 = new Matrix();

			matrix1.postRotate(unit.i_angle, speedline[0].getWidth() / 2,
					speedline[0].getHeight() / 2);
			GameLibrary.DrawBitmap(canvas, speedline[unit.B_speedframe],
					unit.f_x, unit.f_y, matrix1, 4, paint);
		} else if (unit.getState() != 6 && unit.B_hypestate == 1) {
			byte tempframe = (byte) PlayerData.HyperData[unit.B_hyperframe];

			// 負值代表水平翻轉
			if (tempframe < 0) {
				unit.B_hyperscalex = -Math.abs(unit.B_hyperscalex);
				tempframe = (byte) (-tempframe - 1);
			} else {
				unit.B_hyperscalex = Math.abs(unit.B_hyperscalex);
			}

			Matrix matrix1 = new Matrix();
			matrix1.setScale(

			unit.B_hyperscalex, unit.B_hyperscaley,

			hyperbitmap[tempframe].getWidth() / 2,
					hyperbitmap[tempframe].getHeight()

			);
			matrix1.postRotate(unit.i_fireangle,
					hyperbitmap[tempframe].getWidth() / 2,
					hyperbitmap[tempframe].getHeight());
			GameLibrary.DrawBitmap(canvas, hyperbitmap[tempframe], unit.f_x,
					unit.f_y, matrix1, 6, paint);
		}

		if (unit.getState() == 6
				&& unit.getKind() != 12 && unit.B_hyper == 2
				&& unit.getKind() != 1
				&& unit.getKind() != 9) {// 變身時範圍攻擊提示型火圈

			byte tempframe = (byte) PlayerData.HyperFireData[unit.B_hyperframe];

			Matrix matrix1 = new Matrix();
			matrix1.setScale(unit.B_hyperscalex, unit.B_hyperscaley,

			fireballbitmap[tempframe].getWidth() / 2,
					fireballbitmap[tempframe].getHeight() / 2

			);
			matrix1.postRotate(unit.i_angle,
					fireballbitmap[tempframe].getWidth() / 2,
					fireballbitmap[tempframe].getHeight() / 2);

			float[] Coordinates = new float[2];
			Coordinates[0] = unit.f_x;
			Coordinates[1] = unit.f_y;

			GameLibrary.DrawBitmap(canvas, fireballbitmap[tempframe],
					Coordinates[0], Coordinates[1], matrix1, 4, null);
		}

	}

	private Matrix getScreenMatrix(float f_y, float scale, byte B_dir,
			int width, int height) {

		Matrix matrix = new Matrix();

		float fixscale = 1;
		// mapy is the y position as a percentage of the bottom limit, clamped to 0..100.
		float mapy = GameLibrary.getPercent(f_y, 100,
				GameMainModule.i_bottomlimit);
		if (mapy > 100) {
			mapy = 100;
		} else {
			if (mapy < 0) {
				mapy = 0;
			}
		}
		// The depth term is multiplied by 0, so fixscale always ends as 1 and the matrix uses the
		// plain scale, mirrored horizontally for direction 0.
		fixscale += GameLibrary.getPercent(mapy, 6, 100) * 0 / 6;
		if (fixscale < 1) {
			fixscale = 1;
		} else {
			if (fixscale > 1) {
				fixscale = 1;
			}
		}

		float tempscale = scale * fixscale;
		if (B_dir == 0) {
			tempscale = -tempscale;
		}
		matrix.setScale(tempscale, scale * fixscale, width / 2, height);
		return matrix;

	}

}
