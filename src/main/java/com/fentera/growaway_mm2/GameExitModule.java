/*
 * Shows a modal yes/no dialog whose Type picks its message images, layout and button actions.
 * initialize loads images, sizes the panel, builds two buttons and blocks input. run slides the
 * panel in from below (showstate 1 to 2), handles the touch that onTouchEvent stored, and on
 * dismissal slides it out (showstate 3) before calling forbidModule(null). paint draws everything
 * offset by movey, and Release hands the word images to GameImage.delImage.
 */
package com.fentera.growaway_mm2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fentera.mm.MMActivity;
import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.MainActivity;

public class GameExitModule extends com.socoGameEngine.Module{

	static final byte ExitGame=0;//退出游戏
	static final byte ReturnMenu=1;//返回首页
	static final byte EnterTraining=2;//进训练
	static final byte EnterGamble=3;//进赌场
	static final byte EnterGamble2=13;//进赌场
	static final byte PlayAgain=4;
	static final byte ReturnMap=5;
	static final byte sina1=6;
	static final byte sina2=7; 
	static final byte sina3=8;
	static final byte RestartGame=9;
	static final byte buyweizi1=10;
	static final byte buyweizi2=11;
	static final byte nogems=12; 
	/**
	 * Static and read at paint and confirm time: it indexes weizijiage and picks the column of
	 * B_kaiequitem, so it must be set before this dialog is shown.
	 */
	static int weiziindex=0;
	static int sinaimg=0;
	static String sinaimgname="";
	static String sinatext="";
	public GameExitModule(int _Type) {
		Type=(byte)_Type;
	}



	Bitmap[] bitmapword;//文字图片;
	Bitmap bitmap=GameImage.getImage("shop/tip");
	Bitmap bitmaptip1=GameImage.getImage("shop/tip1");
	MotionEvent event;
	GameButton[] gButton;
	Bitmap[] numbitmap;
	/**
	 * Gem prices indexed by weiziindex; index 0 costs nothing.
	 */
	int weizijiage[]={0,5,40};
	/**
	 * Money prices indexed by GameStageWait.B_gamblemode; run parses them with Integer.parseInt,
	 * so each entry must be a plain integer string.
	 */
	String[] stringmoney=new String[]{"100","300","500"};
	int width,height;
	int y;//中心y坐标
	byte showstate=0;//动画状态
	byte Type=0;

	/**
	 * The last two entries of bitmapword are always the two button labels, which paint uses as
	 * bitmapword[length-2+i]. Priced types put a message and a cost label before them, and the
	 * other types put only one message.
	 */
	public void initwordpic(){
		String[] string={"language/"+GameSetting.Language+(Type==ReturnMenu?"/returnmenu":Type==EnterTraining?"/skip":"/exit"),"yes","no"};
		if (Type==sina1) {
			string[0]="language/"+GameSetting.Language+"/playplus/siantishi";
		}
		if (Type==sina2) {
			string[0]="language/"+GameSetting.Language+"/playplus/siantishi2";
		}
		if (Type==sina3) {
			string[0]="language/"+GameSetting.Language+"/playplus/siantishi3";
		}if (Type==RestartGame) {
			string[0]="language/"+GameSetting.Language+"/restart";
		}
		if (Type==ReturnMap) {
			string[0]="language/"+GameSetting.Language+"/returnmap";
		}
		// PlayAgain shares the gamble layout with a price line.
		if (Type==EnterGamble||Type==EnterGamble2||Type==PlayAgain) {
			// Gamble entries use word0 (word0_HTC when MODE_HTC is set), PlayAgain uses word1, and
			// word2 is the cost label shown beside the price.
			string=new String[]{"language/"+GameSetting.Language+"/gamble/"+((Type==EnterGamble||Type==EnterGamble2)?(GameSetting.MODE_HTC?"word0_HTC":"word0"):"word1"),"language/"+GameSetting.Language+"/gamble/word2","yes","no"};
		}
		if (Type==buyweizi1) {
			string=new String[]{"language/"+GameSetting.Language+"/kaiqi0","language/"+GameSetting.Language+"/cost","yes","no"};
		}
		if (Type==buyweizi2) {
			string=new String[]{"language/"+GameSetting.Language+"/kaiqi1","language/"+GameSetting.Language+"/cost","yes","no"};
		}
		if (Type==nogems) {
			// Labels are swapped so that button 0 shows "no" and dismisses, while button 1 shows
			// "yes" and opens MMActivity in run.
			string=new String[]{"language/"+GameSetting.Language+"/gem","language/"+GameSetting.Language+"/cost1","no","yes"};
		}
		bitmapword=new Bitmap[string.length];
		for(int i=0;i<bitmapword.length;i++){
			bitmapword[i]=GameImage.getImage(string[i]);
		}
	}
	private Bitmap[] iconbitmap;
	public boolean initialize() {
		initwordpic();
		// One frame per glyph in chars, in the same order, so DrawNumber can map each character to
		// a frame.
		numbitmap=GameImage.getAutoSizecutBitmap("item/num1", chars.length, 1,(byte)0);
		// iconbitmap is loaded only for priced types and nogems, the only branches of paint that
		// index it.
		if (Type==buyweizi1||Type==buyweizi2) {
			iconbitmap=GameImage.getAutoSizecutBitmap("function/gem", 4, 1, (byte)0);
		}else if (Type==EnterGamble||Type==EnterGamble2||Type==PlayAgain) {
		iconbitmap=GameImage.getAutoSizecutBitmap("function/moneyicon", 4, 1, (byte)0);
		}else if(Type==nogems){
			iconbitmap=GameImage.getAutoSizecutBitmap("function/gem", 4, 1, (byte)0);
		}
		// Width is the message width plus 90*zoom; priced types also add the cost row and 140*zoom
		// of height. Both are then clamped to at least 190*zoom tall and 3/4 of the screen wide.
		// Example: an 800-wide screen, a 300-wide message and zoom 1 give 390, clamped up to 600.
		width=(int) (bitmapword[0].getWidth()+90*GameConfig.f_zoom);
		if (Type==buyweizi1||Type==buyweizi2||Type==nogems||Type==EnterGamble||Type==EnterGamble2||Type==PlayAgain) {
			height=(int) (bitmapword[0].getHeight()+bitmapword[1].getHeight()+140*GameConfig.f_zoom);
			if (Type==PlayAgain) {
			width=width*2;//加长一些
			}
		}else {
			height=(int) (bitmapword[0].getHeight()+40*GameConfig.f_zoom);
		}
		height=(int) Math.max(190*GameConfig.f_zoom, height);
		width=Math.max(GameSetting.GameScreenWidth*3/4, width);
		y=GameSetting.GameScreenHeight/2;
		// Centre y is shifted by the second value GameLibrary.getAnchor returns for anchor 4 and
		// this panel size.
		float[] coor=GameLibrary.getAnchor(width, height, 4);
		y+=coor[1];
		gButton=new GameButton[2];
		// Both buttons take the last label's size and sit a label width plus 25*zoom apart around
		// screen centre, bottom-anchored (6) at y+3/4 of the height. Example: a 100-wide label at
		// zoom 1 gives gap 125, so x is centre-62 and centre+63.
		int gap=(int) (bitmapword[bitmapword.length-1].getWidth()+25*GameConfig.f_zoom);
		for(int i=0;i<gButton.length;i++){
			gButton[i]=new GameButton(i,GameSetting.GameScreenWidth/2-gap/2+gap*i, y+height*3/4, bitmapword[bitmapword.length-1].getWidth(), bitmapword[bitmapword.length-1].getHeight(), 6);
		}
		// Back key and touch-keys stay blocked until run finishes the slide-in.
		GameManager.LockKeyDown(KeyEvent.KEYCODE_BACK, 0);
		GameManager.setCanTouchKeyDown(false);
		showstate=1;
		return false;
	}

	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
		return false;
	}

	/**
	 * The event is kept for run to act on. Here, ACTION_DOWN only plays the click sound, and the
	 * confirm button of RestartGame acts at once, since run has no branch for it.
	 */
	public void onTouchEvent(MotionEvent _event) {
		event=_event;
		int x=(int) event.getX();
		int y=(int) event.getY();
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			for(GameButton _gButton:gButton){
				if (_gButton.getTouch(x,y)) {
					GameMedia.playSound(R.raw.stageon, 0);
					if (_gButton.i_index==0) {
							if (Type==RestartGame) {
								// Teach mode rebuilds fresh game data; other modes except Survival
								// reload the saved GameData before the main module restarts.
								if (GameStageWait.B_mode==GameStageWait.Teach) {//训练模式
									GamePause2.B_Pausestate=0;
									GameData.initGame();
									GameManager.ResetToRunModule(new GameMainModule());
								}else if (GameStageWait.B_mode!=GameStageWait.Survival) {//回顾模式不读档
									new GameData().loadGame();
								}
								GamePause2.B_Pausestate=0;
								GameManager.ResetToRunModule(new GameMainModule());
								Main.burstlyAdverting.showInterstitial("YOUR_BURSTLY_APP_ID", "YOUR_BURSTLY_ZONE_ID");//重玩也要

							}
					}
					
				}
			}
		}
	}

	public void paint(Canvas canvas) {
		if (!bitmap.isRecycled()) {
			// The whole dialog is shifted by movey for the slide animation; the translate is
			// undone at the end so later drawing on the same canvas is not displaced.
			canvas.translate(0, movey);
			canvas.drawARGB(230, 56, 56, 56);
			/**
			 * 框
			 */
			GameLibrary.paintUI(canvas, bitmap, GameSetting.GameScreenWidth/2, y, width, height, 4, 0, null);
			 // Two rows: the message at y-gap and the price row at y+gap. Example: a 40-high cost
			 // label at zoom 1 gives gap 50, so the rows sit at y-50 and y+50.
			 if(Type==buyweizi1||Type==buyweizi2||Type==buyweizi2||Type==EnterGamble||Type==EnterGamble2||Type==EnterGamble2||Type==PlayAgain){
				int gap=(int) (bitmapword[1].getHeight()+10*GameConfig.f_zoom);//簡單甩放計算
				for(int i=0;i<bitmapword.length-2;i++){
					GameLibrary.paintUI(canvas, bitmaptip1, GameSetting.GameScreenWidth/2, y-gap+gap*2*i,(int) (width-40*GameConfig.f_zoom) , (int) (bitmapword[i].getHeight()+20*GameConfig.f_zoomy), 4, 0, null);
					if (i==1) {
						// The price row is left-anchored (7) at the message's left edge, followed
						// by the number and then the currency icon.
						int tempx=GameSetting.GameScreenWidth/2-bitmapword[i-1].getWidth()/2;
						GameLibrary.DrawBitmap(canvas, bitmapword[i], tempx, y-gap+gap*2*i, null, 7, null);
						tempx=(int) (tempx+bitmapword[i].getWidth()+5*GameConfig.f_zoom);
						String tempstr="";
						if(Type==buyweizi1||Type==buyweizi2||Type==nogems){
							tempstr=weizijiage[weiziindex]+"";
						}else {
							tempstr=stringmoney[GameStageWait.B_gamblemode];//
						}
						GameLibrary.DrawNumber(canvas, numbitmap, tempx, y-gap+gap*2*i, chars, tempstr, null, (byte)7, 0);//數字
						// The icon is placed one glyph width per character after the number start,
						// which assumes all glyph frames are the same width.
						GameLibrary.DrawBitmap(canvas, iconbitmap[i_frame], tempx+numbitmap[0].getWidth()*tempstr.length()+5*GameConfig.f_zoom, y-gap+gap*2*i, null, 7, null);//符號
						// The counter runs 0 to 3, so the icon advances one frame every fourth
						// paint and wraps after the last frame.
						if (B_frametime>2) {//幀率限制
							i_frame++;
							if (i_frame>iconbitmap.length-1) {
								i_frame=0;
							}
							B_frametime=0;
						}else {
							B_frametime++;
						}
					}else {
						GameLibrary.DrawBitmap(canvas, bitmapword[i], GameSetting.GameScreenWidth/2, y-gap+gap*2*i, null, 4, null);
					}
				}
			} else if(Type==nogems){
				int gap=(int) (bitmapword[1].getHeight()+10*GameConfig.f_zoom);//簡單甩放計算
				for(int i=0;i<bitmapword.length-2;i++){
					GameLibrary.paintUI(canvas, bitmaptip1, GameSetting.GameScreenWidth/2, y-gap+gap*2*i,(int) (width-40*GameConfig.f_zoom) , (int) (bitmapword[i].getHeight()+20*GameConfig.f_zoomy), 4, 0, null);
					if (i==1) {
						int tempx=GameSetting.GameScreenWidth/2-bitmapword[i-1].getWidth()/2;
						GameLibrary.DrawBitmap(canvas, bitmapword[i], tempx, y-gap+gap*2*i, null, 7, null);
						tempx=(int) (tempx+bitmapword[i].getWidth()+5*GameConfig.f_zoom);
						String tempstr="";
						if(Type!=EnterGamble&&Type!=PlayAgain){
							tempstr=weizijiage[weiziindex]+"";
						}else {
							tempstr=stringmoney[GameStageWait.B_gamblemode];//
						}
							if (B_frametime>2) {//幀率限制
							i_frame++;
							if (i_frame>iconbitmap.length-1) {
								i_frame=0;
							}
							B_frametime=0;
						}else {
							B_frametime++;
						}
					}else {
						GameLibrary.DrawBitmap(canvas, bitmapword[i], GameSetting.GameScreenWidth/2, y-gap+gap*2*i, null, 4, null);
					}
				}
			}
			else{
					// Single-message types draw one strip with the message centred at y.
					GameLibrary.paintUI(canvas, bitmaptip1, GameSetting.GameScreenWidth/2, y,(int) (width-40*GameConfig.f_zoom) , (int) (bitmapword[0].getHeight()+20*GameConfig.f_zoomy), 4, 0, null);
					GameLibrary.DrawBitmap(canvas, bitmapword[0], GameSetting.GameScreenWidth/2, y, null, 4, null);
			}
			/**
			 *按钮
			 */
				for(int i=0;i<gButton.length;i++){
					// Each label is drawn at its button's own x, y and anchor, so the image lines
					// up with the hit rectangle built from the last label's size.
					GameLibrary.DrawBitmap(canvas, bitmapword[bitmapword.length-2+i], gButton[i].x,gButton[i].y, null, gButton[i].anchor, null);
				}
			canvas.translate(0, -movey);
		}
	}

	/**
	 * Speed grows by 15 every tick, so the slide accelerates. Example: a 480-high screen covers
	 * 50, 115, 195, 290, 400, then 525 and reaches 0 on the sixth tick.
	 */
	private int speed=50;//移动速度
	private int i_frame;
	/**
	 * Starts one screen height down, so the panel enters from below.
	 */
	int movey=GameSetting.GameScreenHeight;
	private int B_frametime;
	public void run() {
		if (showstate==1) {//出场动画
			movey -= speed;
			 speed += 15;
			if (movey<=0) {
				movey=0;
				showstate=2;
				GameManager.setCanKeyDown(true);
				GameManager.setCanTouchKeyDown(true);
			}
		}else if (showstate==3) {
			// Dismiss paths set speed to -50, so movey first rises 50, 85, 105, 110 (the panel
			// dips down), then falls faster until it passes -screenHeight and the module is
			// removed. ReturnMap and ReturnMenu keep their leftover positive speed and leave
			// straight upward.
			movey-=speed;
			 speed += 15;
			if (movey<=-GameSetting.GameScreenHeight) {
				GameManager.setCanKeyDown(true);
				GameManager.setCanTouchKeyDown(true);
				GameManager.forbidModule(null);
			}
		}
		//触屏
		if (event!=null&&showstate!=3) {//在屏幕上触屏
			// Whatever event onTouchEvent stored last is handled once and then cleared at the end;
			// touches are ignored during the exit slide.
			int x=(int) event.getX();
			int y=(int) event.getY();
			for(GameButton _gButton:gButton){
				if (_gButton.getTouch(x, y)) {
					if (_gButton.i_index==0) {//运行
						// ReturnMap and ReturnMenu both restart at GameBegin2, differing only in
						// gotoGamemap2.
						if (Type==ReturnMap) {
							showstate=3;
							GameBegin2.gotoGamemap2=true;
							GameManager.ResetToRunModule(new GameBegin2());
						}
						if (Type==ReturnMenu) {
							showstate=3;
							GameBegin2.gotoGamemap2=false;
							GameManager.ResetToRunModule(new GameBegin2());
						}else if(Type==EnterTraining){
							GameData.initGame();
							GameStageWait.B_mode=GameStageWait.Teach;
							GameStageWait.B_teach=1;
							GameManager.ResetToRunModule(new GameMainModule());
						}else if(Type==EnterGamble||Type==EnterGamble2||Type==PlayAgain){
						// The price is read before B_gamblemode is overwritten with B_MapSelect.
						// When money is short the dialog closes and a NotMoney tip is shown
						// instead.
						int money=Integer.parseInt(stringmoney[GameStageWait.B_gamblemode]);
						if (GameData.getMoney()>=money) {
							GameData.addmoney(-money);
							GameStageWait.B_mode=GameStageWait.Gamble;
							GameStageWait.B_gamblemode =GameData.B_MapSelect;
							GameManager.ResetToRunModule(new GameMainModule());
						}else {
							GameManager.ChangeModule(null);
							GameManager.forbidModule(new GameTip(GameTip.NotMoney, GameSetting.GameScreenWidth/2,GameSetting.GameScreenHeight/2, 4));
						}
						}else if (Type==buyweizi1||Type==buyweizi2) {
							int money=weizijiage[weiziindex];
							if (GameData.getGem()>=money) {
								GameData.addgem(-money);
								// Row 0 of B_kaiequitem is for buyweizi1 and row 1 for buyweizi2,
								// at column weiziindex; the save right after makes the unlock
								// persistent.
								GameData.B_kaiequitem[(Type==buyweizi1?0:1)][weiziindex]=true;
								GameManager.ChangeModule(null);
								new GameData().saveGame();
							}else {
								GameManager.ChangeModule(null);
								// With too few gems the dialog is replaced by a nogems dialog.
								GameManager.forbidModule(new GameExitModule(nogems));
							}
						}else if(Type==nogems){
							showstate=3;
							speed=-50;
							GameManager.setCanKeyDown(false);
						}else if (Type==ExitGame) {
							MainActivity.getActivity().closeGame();
						}
					}else if (_gButton.i_index==1) {//取消
						// Cancelling EnterGamble2 still starts a game, in Quest mode with
						// B_selectlv raised by 2.
						if (Type==EnterGamble2) {
							GameStageWait.B_mode=GameStageWait.Quest;
							GameData.B_selectlv+=2;
							GameManager.ResetToRunModule(new GameMainModule());
						}
						else if(Type==nogems){
							// This opens MMActivity and leaves the dialog where it is.
							Intent intent = new Intent(MainActivity.instance, MMActivity.class);
						     //开始这个act
							MainActivity.instance.startActivity(intent);

						}else {
							showstate=3;
							speed=-50;
							GameManager.setCanKeyDown(false);
						}
					}
					
					// Only the first matching button acts on a touch, even if the rectangles
					// overlap.
					break;
				}
			}
			event=null;
		}
	}


	//数字组
	char[]chars=new char[]{'0','1','2','3','4','5','6','7','8','9','/','-','+','*',':'};
	/**
	 * Only the word images are passed to delImage; LockKeyDown for the back key is called with 1,
	 * where initialize used 0.
	 */
	public void Release() {
		
		for(int i=0;i<bitmapword.length;i++){
			GameImage.delImage(bitmapword[i]);
		}
		bitmapword=null;
		
		GameManager.LockKeyDown(KeyEvent.KEYCODE_BACK, 1);
	}
}
