package com.fentera.growaway_mm2;

/**
 * A pending drop: GameUnit turns it into num items of this kind.
 */
public class DropMoney {
	int kind;
	float x, y;
	int w, h;
	float aimy;
	int value;
	int num;
	/**
	 * Left at 0 by the constructor.
	 */
	int time;

	public DropMoney(int _kind, float _x, float _y, int _w, int _h, float _aimy, int _value, int _num) {
		kind = _kind;
		x = _x;
		y = _y;
		w = _w;
		h = _h;
		aimy = _aimy;
		value = _value;
		num = _num;
	}
}
