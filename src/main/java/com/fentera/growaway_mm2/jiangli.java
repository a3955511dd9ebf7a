/*
 * Daily-reward screen module. The constructor clamps the day to 5, loads the background, plate,
 * button and shop images, and fills a text box with shop text. paint draws a gradient, the shop
 * scenery, a speech bubble whose text scrolls when it has more than one page, five reward plates
 * that are either covered or checked, and a claim button. A press and a release both inside the
 * button grant that day's reward, save both data stores and leave the module. Release frees the
 * loaded images.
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
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.TextBox;

public class jiangli extends com.socoGameEngine.Module {

	/**
	 * Top of the lower panel, computed once in the constructor; the role, bubble, plates and
	 * background are positioned relative to it.
	 */
	int y=0;
	Bitmap[] jianglibittmap1; 
	Bitmap[] bitmap_bg; 
	Bitmap bg3bitmap,bg3_2bitmap;
	Bitmap framebgbitmap;
	Bitmap[] talkbitmap;
	Bitmap rolebitmap,pengbitmap;
	TextBox textBox = new TextBox();
	Bitmap shengdanyebitmap;
	/**
	 * Current reward day, from 1 to 5. Plates with an index below it show a check, the others a
	 * cover, and claiming pays this day's reward.
	 */
	int day=0;
	int rolex=0;
	/**
	 * True while a press that began on the claim button is held; it also enlarges the drawn
	 * button.
	 */
	boolean anjian=false;
	/**
	 * Public tuning offsets for the plate row (scaled by f_zoom) and for the checkmark (added in
	 * raw pixels).
	 */
	public static int jlPicSet = 79;
	public static int gouYSet = 42;
	public jiangli(int day){
		// Only the upper bound is clamped. A day of 0 or less covers every plate, and claiming
		// then grants nothing.
		this.day=day>5?5:day;
		anjian=false;
		initwordpic();
		bitmap_bg=new Bitmap[6];
		// Release starts at index 1, so index 0 is not handed to GameImage.delImage. Indexes 1 and
		// 2 load the same image.
		bitmap_bg[0] = GameImage.getImage("bg");
		bitmap_bg[1] = GameImage.getImage("jiangli/ban_an");
		bitmap_bg[2] = GameImage.getImage("jiangli/ban_an");
		bitmap_bg[3] = GameImage.getImage("jiangli/gou");
		bitmap_bg[4] = GameImage.getImage("jiangli/meirijiangjin");
		bitmap_bg[5] = GameImage.getImage("jiangli/huode");
		jianglibittmap1 = new Bitmap[5];
		for (int i = 0; i < jianglibittmap1.length; i++)
			jianglibittmap1[i] = GameImage.getImage("jiangli/ban"+(i+1));
		framebgbitmap = GameImage.getImage("shop/framebg");
		talkbitmap = GameImage.getNolimitAutoSizeImage("shop/kuang");
		rolebitmap = GameImage.getImage("shop/luobo");
		pengbitmap = GameImage.getImage("shop/peng");
		shengdanyebitmap = GameImage.getImage("shop/shengdanye");
		bg3bitmap = GameImage.getImage("bg3");
		bg3_2bitmap = GameImage.getImage("bg3_2");
		
		textBox.setBoxSize((int) (200*GameConfig.f_zoom-20), (int) (200*GameConfig.f_zoom));
		textBox.setDefaultColor(Color.WHITE);
		textBox.setTextSize((int) (22 * GameConfig.f_zoom));
		inittext();
		// The role image is drawn at a quarter of the screen width plus 10*f_zoom.
		rolex = (int) ((GameSetting.GameScreenWidth>>2)+10*GameConfig.f_zoom);
		
		// Example: screen height 480, zoom 1 and a frame height of 100 give y = 480 - (100 + 315)
		// + 48 = 113.
		y = (int) (GameSetting.GameScreenHeight - (framebgbitmap.getHeight() + 315f * GameConfig.f_zoom)+48 * GameConfig.f_zoom);
	}
	
	@Override
	public void Release() {
		for (int i = 1; i < bitmap_bg.length; i++) {
			GameImage.delImage(bitmap_bg[i]);
			bitmap_bg[i] = null;
		}
		bitmap_bg = null;
		for (int i = 0; i < jianglibittmap1.length; i++) {
			GameImage.delImage(jianglibittmap1[i]);
			jianglibittmap1[i] = null;
		}
		jianglibittmap1 = null;
		GameImage.delImage(framebgbitmap);
		framebgbitmap = null;
		GameImage.delImageArray(talkbitmap);
		talkbitmap = null;
		GameImage.delImage(rolebitmap);
		rolebitmap = null;
		GameImage.delImage(pengbitmap);
		pengbitmap = null;
		GameImage.delImage(shengdanyebitmap);
		shengdanyebitmap = null;
		GameImage.delImage(bg3bitmap);
		bg3bitmap = null;
		GameImage.delImage(bg3_2bitmap);
		bg3_2bitmap = null;
		textBox = null;
	}

	@Override
	public boolean initialize() {
		return false;
	}
	private void inittext() {
		GameWord gameWord = new GameWord();
		textBox.setString(gameWord.Shop3[GameWord.useLanguage]);
		// Scrolling text starts 200*f_zoom below the bubble's top, so it enters the clip window
		// from below.
		iPage = (int) -(200*GameConfig.f_zoom);
	}
	@Override
	public void initwordpic() {
		
	}

	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent event) {
		
		return false;
	}

	@Override
	public boolean onKeyUp(int iKeyCode, KeyEvent event) {
		
		return false;
	}
	
	@Override
	public void onTouchEvent(MotionEvent mEvent) {
		
		int xx = (int)mEvent.getX();
		int yy = (int)mEvent.getY();
		if(mEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
			// The hit area is centred on the button's width and runs from H-110*f_zoom to
			// H-95*f_zoom plus the button height. It starts 15*f_zoom above the drawn button.
			if(Library2.CollisionTest(xx, yy,
					GameSetting.GameScreenWidth/2-bitmap_bg[5].getWidth()/2,
					(int)(GameSetting.GameScreenHeight-110*GameConfig.f_zoom), 
					GameSetting.GameScreenWidth/2+bitmap_bg[5].getWidth()/2,
					(int)((GameSetting.GameScreenHeight-95*GameConfig.f_zoom)+bitmap_bg[5].getHeight())))
			{
				anjian=true;
			}
		} 
		else if (mEvent.getAction() == MotionEvent.ACTION_UP)
		{
			// The reward is given only when both the press and the release land in the button.
			// anjian is cleared on every release, hit or miss.
			if(anjian){//点击成功
				if(Library2.CollisionTest(xx, yy,
						GameSetting.GameScreenWidth/2-bitmap_bg[5].getWidth()/2,
						(int)(GameSetting.GameScreenHeight-110*GameConfig.f_zoom), 
						GameSetting.GameScreenWidth/2+bitmap_bg[5].getWidth()/2,
						(int)((GameSetting.GameScreenHeight-95*GameConfig.f_zoom)+bitmap_bg[5].getHeight())))
				{
					GameMedia.playSound(R.raw.stageon, 0);
					// Days 1 to 4 pay 50, 100, 200 and 400 money, doubling each day; day 5 pays 2
					// gems.
					switch(day)//领取当天应得的奖励
					{
					case 1:
						GameData.addmoney(50);
						break;
					case 2:
						GameData.addmoney(100);
						break;
					case 3:
						GameData.addmoney(200);
						break;
					case 4:						
						GameData.addmoney(400);
						break;
					case 5:
						GameData.addgem(2);
						break;
					}
					GameBegin2.huahua=true;
					
					// Stores the claimed day; after day 5 it returns to 0, so the cycle restarts.
					// startDate is set to nowDate to record the claim.
					GameData2.daymun=day;
					if(GameData2.daymun==5){
						GameData2.daymun = 0;
					}
					GameData2.startDate = GameData2.nowDate;
					
					// Both stores are saved before ChangeModule(null) leaves this screen.
					new GameData2().saveGame();		
					new GameData().saveGame();
					GameManager.ChangeModule(null);
				}
			}
			anjian=false;
		}
	}

	@Override
	public void paint(Canvas canvas) {
		// Draw order sets layering: gradient, background, scenery (drawbg), bubble text, title,
		// plates and then the button, so later items cover earlier ones.
		Library2.paintjianbian(canvas, Color.argb(255,15,20,79), Color.argb(255,50,90,154));
		//背景
		canvas.drawBitmap(bitmap_bg[0], 0, y-220f * GameConfig.f_zoom, null);
		
		drawbg(canvas);
		drawText(canvas);
		//标题栏
		canvas.drawBitmap(bitmap_bg[4], GameSetting.GameScreenWidth/2-bitmap_bg[4].getWidth() /2, 5 * GameConfig.f_zoom, null);
		
		// The row of five plates is centred. With a screen width of 800 and ww = 150, xx = (800 -
		// 750) / 2 = 25.
		int ww = (int)(bitmap_bg[1].getWidth() + 2 * GameConfig.f_zoom);//各盘子 图片间的间距
		
		int yy = y + (int) (jlPicSet * GameConfig.f_zoom);
		
		int xx = (GameSetting.GameScreenWidth - ww * 5) / 2;//最左边的图片的位置
		for(int i=0;i<5;i++)
		{
			//画各天领取的奖励至盘子上
			canvas.drawBitmap(jianglibittmap1[i],i*ww+xx, yy, null);
			if(i >= day)
			{//如果第i天还未领取，那这天的盘子就要盖块布了
				canvas.drawBitmap(bitmap_bg[2],i*ww+xx, yy, null);
			}else
			{//如果已经领取当天的奖励了，那就画个小√
				// The check is centred on the plate using the plate width from bitmap_bg[1].
				canvas.drawBitmap(bitmap_bg[3],i*ww+xx+bitmap_bg[1].getWidth()/2 - bitmap_bg[3].getWidth()/2, gouYSet + yy + 48 * GameConfig.f_zoom, null);
			}
		}
		
		int dw, dh;
		dw = dh = 0;
		if(anjian)
		{
			// A pressed button is drawn 1.2 times larger and shifted left and up by a tenth of its
			// size, which is half of the extra 20%.
			dw = bitmap_bg[5].getWidth()/10;
			dh = bitmap_bg[5].getHeight()/10;
		}
		//"领取"按钮
		Library2.drawImage(canvas, bitmap_bg[5], GameSetting.GameScreenWidth/2-bitmap_bg[5].getWidth() /2 - dw, (int)(GameSetting.GameScreenHeight-95*GameConfig.f_zoom - dh),anjian? 1.2f :1f, anjian? 1.2f :1f,255,0,0,0);
		
	}
	/**
	 * The role is drawn before the brown panel rectangle that fills from y to the screen bottom.
	 * The loops use <= so they draw one extra tile to cover any remainder: a width of 800 with
	 * 300-wide tiles draws 3 tiles covering 900.
	 */
	private void drawbg(Canvas canvas){
		GameLibrary.DrawBitmap(canvas, rolebitmap, rolex, y-90 * GameConfig.f_zoom, null, 4, null);
		Paint paint = new Paint();
		paint.setColor(Color.rgb(116, 55, 16));
		canvas.drawRect(0, y, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight, paint);
		
		for (int i = 0; i <= GameSetting.GameScreenWidth / framebgbitmap.getWidth(); i++) {
			GameLibrary.DrawBitmap(canvas, framebgbitmap,
					framebgbitmap.getWidth() * i, y, null, 0, null);

		}
		for (int i = 0; i <= GameSetting.GameScreenWidth / pengbitmap.getWidth(); i++) {
			GameLibrary.DrawBitmap(canvas, pengbitmap,
					pengbitmap.getWidth() * i, 0, null, 0, null);
		}

		// The corner images are drawn at the left and mirrored (x scale -1) at the right. bg3_2 is
		// then stacked three times below bg3 on both sides.
		Library2.drawImage(canvas, bg3bitmap, 0, 0, 1f, 1f, 255, 0, 0, 0);
		Library2.drawImage(canvas, bg3bitmap, GameSetting.GameScreenWidth - bg3bitmap.getWidth(), 0, -1f, 1f, 255, 0, 0, 0);
		

		for (int i = 0; i <= 2; i++) {
			Library2.drawImage(canvas, bg3_2bitmap,
					0,  bg3bitmap.getHeight()+ bg3_2bitmap.getHeight() * i,
					1f, 1f, 255, 0, 0, 0);
			Library2.drawImage(canvas, bg3_2bitmap,
					 GameSetting.GameScreenWidth - bg3_2bitmap.getWidth(), bg3bitmap.getHeight()+ bg3_2bitmap.getHeight()*i,
					 -1f, 1f, 255, 0, 0, 0);
		}
		
		
		Library2.drawImage(canvas, shengdanyebitmap, 0, 0, 1f, 1f, 255, 0, 0, 0);
		Library2.drawImage(canvas, shengdanyebitmap, GameSetting.GameScreenWidth - shengdanyebitmap.getWidth(), 0, -1f, 1f, 255, 0, 0, 0);
	}
	
	int iPage;
	/**
	 * The bubble sits on the right half of the screen, and the text is clipped to a 200*f_zoom
	 * square above y. With more than one page, iPage grows by 2 per paint, scrolling the text
	 * upward and wrapping back to -200*f_zoom once it passes the text height plus 10. A single
	 * page is centred vertically instead.
	 */
	private void drawText(Canvas canvas){
		int width = (int) ((GameSetting.GameScreenWidth>>1)-30*GameConfig.f_zoom);
		int height = (int) (200*GameConfig.f_zoom);
		int fixx = (int) ((GameSetting.GameScreenWidth>>1)+20*GameConfig.f_zoom);
		GameLibrary.paintUI(canvas,talkbitmap[0], fixx, y, width, height, 
				1, 0, null);
		GameLibrary.DrawBitmap(canvas, talkbitmap[1], fixx+3, y-height/2, null, 8, null);
		
		canvas.save();
		canvas.clipRect(fixx, y-200*GameConfig.f_zoom, fixx+200*GameConfig.f_zoom, y);
		
		if (textBox.page() > 1) {
			iPage += 2;
			if (iPage > textBox.height()+10f)
				iPage = (int) -(200*GameConfig.f_zoom);
			
			textBox.paintText(canvas, (int)(fixx+10+200*GameConfig.f_zoom/2-textBox.width/2), y-(int)(200*GameConfig.f_zoom)-iPage);
		} else
			textBox.paintText(canvas, (int)(fixx+10+200*GameConfig.f_zoom/2-textBox.width/2), y-height/2-textBox.height()/2);
		canvas.restore();
		
		
	}
	/**
	 * Does no per-frame work; the text scroll is advanced inside paint.
	 */
	@Override
	public void run() {
	
	}

}
