package com.fentera.growaway_mm2;

/**
 * Colour offsets for a unit's ColorMatrixColorFilter; identity when all are 0.
 */
public class ColorChange {
	private int brightness = 0;
	private int red = 0;
	private int green = 0;

	public ColorChange() {
	}

	/**
	 * Added to red, green and blue; -255 turns the image black.
	 */
	public void setBrightness(int _brightness) {
		brightness = _brightness;
	}

	public void setRed(int _red) {
		red = _red;
	}

	public void setGreen(int _green) {
		green = _green;
	}

	public void resetColorMatrix() {
		brightness = 0;
		red = 0;
		green = 0;
	}

	/**
	 * Row-major 4x5 matrix whose fifth column is added to each channel, so red and green are added
	 * on top of brightness and alpha is never changed.
	 */
	public float[] getColorMatrix() {
		return new float[] {
				1, 0, 0, 0, brightness + red,
				0, 1, 0, 0, brightness + green,
				0, 0, 1, 0, brightness,
				0, 0, 0, 1, 0 };
	}
}
