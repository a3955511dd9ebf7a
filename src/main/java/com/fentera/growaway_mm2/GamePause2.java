package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

/**
 * Pause menu laid over the screen below it; only the top module runs, so the battle stands still
 * while it is open. The in-game pause offers resume, restart, map, menu and help. The pause raised
 * when the activity pauses can come up on any screen, so it offers resume only.
 */
public class GamePause2 extends com.socoGameEngine.Module{
	static final byte B_GamePause=1;//游戏中暂停
	static final byte B_MobilePause=2;//手机暂停
	/**
	 * The type of the pause screen that is open, 0 when none is.
	 */
	static byte B_Pausestate=0;
	static boolean isopenad=false;

	byte B_type;
	Bitmap bitmap_tip;
	Bitmap[] bitmap_button;
	/**
	 * i_index is the action: 0 resume, 1 restart, 2 map, 3 menu, 4 help.
	 */
	GameButton[] gButton;
	int top,width,height;

	public GamePause2(int type) {
		B_type=(byte)type;
	}

	@Override
	public void initwordpic() {

	}

	/**
	 * Also called directly at stage load to load the art early, so it only loads images and
	 * places the buttons.
	 */
	@Override
	public boolean initialize() {
		// The activity pause has one button, so a touch can only select resume.
		String[] string=B_type==B_GamePause?new String[]{"resume","restart","map","menu","help"}:new String[]{"resume"};
		bitmap_tip=GameImage.getImage("shop/tip");
		bitmap_button=new Bitmap[string.length];
		for(int i=0;i<bitmap_button.length;i++){
			bitmap_button[i]=GameImage.getImage("pause/"+string[i]);
		}
		// Buttons are stacked 15 units apart in a panel with a 30-unit margin above and below and
		// 40 on each side, centred on the screen.
		int gap=(int) (15*GameConfig.f_zoom);
		int w=bitmap_button[0].getWidth();
		int h=bitmap_button[0].getHeight();
		width=(int) (w+80*GameConfig.f_zoom);
		// With 5 buttons 60 high at zoom 1: 5 * (60 + 15) - 15 + 60 = 420.
		height=(int) (bitmap_button.length*(h+gap)-gap+60*GameConfig.f_zoom);
		top=GameSetting.GameScreenHeight/2-height/2;
		gButton=new GameButton[bitmap_button.length];
		for(int i=0;i<gButton.length;i++){
			// Centred horizontally. i_index is also the index into bitmap_button and the action
			// passed to select.
			gButton[i]=new GameButton(i, GameSetting.GameScreenWidth/2-w/2, (int) (top+30*GameConfig.f_zoom)+i*(h+gap), w, h, 0);
		}
		// Cleared again in Release.
		B_Pausestate=B_type;
		return false;
	}

	@Override
	public void Release() {
		B_Pausestate=0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled=false;
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			// Back resumes on either kind of pause.
			select(0);
			handled=true;
		}
		return handled;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		int x=(int) event.getX();
		int y=(int) event.getY();
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			for(GameButton _gButton:gButton){
				if (_gButton.getTouch(x, y)) {
					_gButton.setisPressed(true);
				}
			}
		}else if (event.getAction()==MotionEvent.ACTION_UP) {
			// A button acts only when the press started and ended on it.
			for(GameButton _gButton:gButton){
				if (_gButton.getisPressed()&&_gButton.getTouch(x, y)) {
					select(_gButton.i_index);
				}
				// Pressed flags are cleared on every release, whether or not a button acted.
				_gButton.setisPressed(false);
			}
		}
	}

	private void select(int index){
		switch (index) {
		case 0://继续
			GameMedia.playSound(R.raw.stageoff, 0);
			GameManager.forbidModule(null);
			break;
		case 1://重玩
			GameMedia.playSound(R.raw.stageon, 0);
			GameManager.forbidModule(new GameExitModule(GameExitModule.RestartGame));
			break;
		case 2://返回地图
			GameMedia.playSound(R.raw.stageon, 0);
			GameManager.forbidModule(new GameExitModule(GameExitModule.ReturnMap));
			break;
		case 3://返回首页
			GameMedia.playSound(R.raw.stageon, 0);
			GameManager.forbidModule(new GameExitModule(GameExitModule.ReturnMenu));
			break;
		case 4://帮助
			GameMedia.playSound(R.raw.stageon, 0);
			GameManager.ChangeModule(new GameHelp());
			break;
		default:
			break;
		}
	}

	@Override
	public void paint(Canvas canvas) {
		// Dims whatever screen lies beneath.
		canvas.drawARGB(150, 0, 0, 0);
		GameLibrary.paintUI(canvas, bitmap_tip, GameSetting.GameScreenWidth/2, top, width, height, 5, 0, null);
		// A pressed button is drawn at 1.2 scale, shifted by a tenth of its size so it stays
		// centred.
		for(GameButton _gButton:gButton){
			Bitmap bitmap=bitmap_button[_gButton.i_index];
			boolean pressed=_gButton.getisPressed();
			Library2.drawImage(canvas, bitmap, _gButton.x-(pressed?bitmap.getWidth()*0.1f:0), _gButton.y-(pressed?bitmap.getHeight()*0.1f:0), pressed?1.2f:1f, pressed?1.2f:1f, 255, 0, 0, 0);
		}
	}

	@Override
	public void run() {

	}
}
