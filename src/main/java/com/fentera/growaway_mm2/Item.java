/*
 * Handles an item being held and placed on the field. setItem sets its position, size and kind,
 * the draw scale, and marks it pressed. move tracks the finger and recomputes the green effect
 * area. paint shows the area and the scaled bitmap only while dropstate is 0. iteminit clears the
 * drop fields and the pressed state, and starts the matching button's cooldown.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;

public class Item extends ObjectEvent {

	/**
	 * Holds one of the ItemData Item_ constants; it picks the effect area size in getEffectRect
	 * and the draw scale in setItem.
	 */
	int i_kind;

	/**
	 * paint draws the item only while this is 0.
	 */
	public int dropstate;

	public int droptime;

	public int[] coors;

	public int dropwave;
	
	boolean isshow = false;

	public boolean isPressed() {
		return b_isPressed;
	}

	public void iteminit() {
		dropstate = 0;
		droptime = 0;
		dropwave = 0;
		coors = null;
		setPressed(false);
		// Resetting also starts the cooldown of the matching item button; an item from the gem
		// slot whose kind is not equipped has no button.
		if (GameData.getEquItemIndex(i_kind) >= 0)
			GameUnit.instance.itemButton[GameData.getEquItemIndex(i_kind)]
					.setisPressed(true);
	}

	/**
	 * Clearing the flag replaces effectRect with an empty Rect, so paint then draws no visible
	 * area.
	 */
	public void setPressed(boolean isPressed) {
		this.b_isPressed = isPressed;
		if (!isPressed) {
			effectRect = new Rect();
		}
	}

	private boolean b_isPressed = false;

	// 额外的效果范围矩形
	private Rect effectRectArray[];

	// 有效范围判定矩形
	Rect effectRect;
	
	/**
	 * Set to 2 by setItem, except 1 for Item_Sunkens; paint scales the bitmap about its centre by
	 * this.
	 */
	private float scalex;

	/**
	 * Builds a rectangle centred on the item. Example at zoom 1: a ThunderBomb at (400,300) gives
	 * (313,233)-(487,367). Kinds with no case give a zero-size rectangle at the item's position.
	 */
	public Rect getEffectRect() {
		int rangeWidth = 0;
		int rangeHeight = 0;
		switch (i_kind) {
		case ItemData.Item_ThunderBomb:
			rangeWidth = (int)(175*GameConfig.f_zoom);
			rangeHeight = (int)(135*GameConfig.f_zoom);
		break;
		case ItemData.Item_IceWall:
			rangeWidth = (int)(245*GameConfig.f_zoom);
			rangeHeight = (int)(125*GameConfig.f_zoom);
		break;
		case ItemData.Item_Scarecrow:

			rangeWidth = (int)(350*GameConfig.f_zoom);
			rangeHeight = (int)(350*GameConfig.f_zoom);
			break;
		default:
			break;
		}
		return new Rect((int)(f_x - rangeWidth / 2), (int)(f_y - rangeHeight / 2),
				(int)(f_x + rangeWidth / 2), (int)(f_y + rangeHeight / 2));
	}

	public void setItem(float f_x, float f_y, int _width, int _height,
			int _kind) {
		this.f_x = f_x;
		this.f_y = f_y;
		this.i_width = _width;
		this.i_height = _height;
		this.i_kind = _kind;
		this.b_isPressed = true;
		scalex = 2;
		switch (i_kind) {
		case ItemData.Item_Sunkens:
			scalex = 1;
			break;

		default:
			break;
		}
	}

	public void move(float f_x, float f_y) {
		this.f_x = f_x;
		this.f_y = f_y;

		// effectRect is recomputed only here. setItem does not update it, so the area first
		// appears on the first move.
		effectRect = getEffectRect();
	}

	public void paint(Canvas canvas, Bitmap bitmap) {
		if (dropstate==0) {
			Matrix matrix = new Matrix();
			Paint pen = new Paint();
			if (effectRect != null) {
				pen.setColor(Color.GREEN);
				pen.setAlpha(86);
				canvas.drawRect(effectRect, pen);
			}
			if (effectRectArray != null) {
				pen.setColor(Color.GREEN);
				pen.setAlpha(86);
				for (int i = 0; i < effectRectArray.length; i++) {
					canvas.drawRect(effectRectArray[i], pen);
				}
			}
			// Scales about the bitmap's centre, and passes f_y minus the bitmap height as the draw
			// y.
			matrix.setScale(scalex, scalex, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
			GameLibrary.DrawBitmap(canvas, bitmap, f_x, f_y
					- bitmap.getHeight(), matrix, 6, pen);
		}
	}
	
	/**
	 * The int parameters shadow the fields and only y is tested. Both bounds are strict, so a y
	 * equal to either limit is refused.
	 */
	public boolean isCanRelease(int f_x,int f_y){
		if (f_y<GameMainModule.i_bottomlimit&&f_y>GameMainModule.i_toplimit) {
			return true;
		}else{
			return false;
		}
	}
}
