/*
 * Shows a tip box: a background bitmap sized to fit a wrapped white TextBox, never shorter than 64
 * * f_zoom. run() counts frames, and a finger release counts only after the sixth call. The
 * release calls GameManager.forbidModule(null) and clears the shared isshow flag. If one of the
 * static goto flags is set, it then passes a new Game11 with argument 0 or 1 to forbidModule.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.TextBox;

public class ShowDialog extends com.socoGameEngine.Module{
	
	static boolean isshow = false;
	static boolean gotoGame11 = false;
	static boolean gotoGame14 = false;	
	int i_talktime = 0;
	private boolean b_canpressed = false;
	Bitmap bgBitmap = GameImage.getImage("shop/tip");
	int x, y, width, height;
	TextBox textBox;
	/**
	 * The isshow parameter shadows the static field, so this.isshow writes the shared flag, and
	 * only to set it; passing false leaves its old value. The goto flags are static too, so the
	 * newest dialog's choice wins.
	 */
	public ShowDialog(int _x, int _y, int w, int h, String _talkTextString, boolean isshow, boolean isGame11, boolean isGame14){
		this.gotoGame11 = isGame11;
		this.gotoGame14 = isGame14;
		this.x = _x;
		this.y = _y;
		this.width = w;
		this.height = h;
		textBox = new TextBox();
		textBox.setTextSize((int) (26 * GameConfig.f_zoom));
		textBox.setString(_talkTextString);
		// The box is 40 narrower than the dialog and is painted at x + 20, leaving 20 on each
		// side.
		textBox.setBoxSize(w - 40, h);
		textBox.setDefaultColor(Color.WHITE);
		if(isshow)
		this.isshow = true;
	}
	@Override
	public void Release() {
		
	}

	@Override
	public boolean initialize() {
		i_talktime = 0;
		return false;
	}

	@Override
	public void initwordpic() {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if(b_canpressed){
			if(event.getAction() == MotionEvent.ACTION_UP){
			GameManager.forbidModule(null);
			isshow = false;
			
			if(gotoGame11){
				GameManager.forbidModule(new Game11(0));
			}else if(gotoGame14){
				GameManager.forbidModule(new Game11(1));
			}	
		}
	}
	}

	@Override
	public void paint(Canvas canvas) {
		Paint paint = new Paint();
		int tempheight = textBox.height() + 25;
		// With f_zoom 1 and a 20-pixel text block, tempheight is 45 and maxHeight 64, so the text
		// drops by (64 - 45) / 2 = 9 to sit centred.
		int maxHeight = Math.max((int)(64 * GameConfig.f_zoom), tempheight);
		
		GameLibrary.paintUI(canvas, bgBitmap, x + width/2 , y + maxHeight/2 , width, maxHeight + 20, 4, 0, paint);
		textBox.paintText(canvas, x + 20, y + 10 + (tempheight != maxHeight ? (maxHeight - tempheight)/2 : 0));
	}

	@Override
	public void run() {
		if(!b_canpressed){
			// Counts 0 to 5 over six calls, and the seventh call enables touches.
			if(i_talktime>=5){
				b_canpressed = true;
			}else{
				i_talktime++;
			}
		}
	}
}
