/*
 * Runs the game's main menu screen. initialize loads saved progress and, on the first launch only,
 * sets up sound and may hand off to a daily-reward module; it then loads the menu art and seeds
 * the background animation and the light rays. paint draws every frame through paintbg and lays
 * out a two-level menu. onTouchEvent recomputes the same row positions to hit-test presses, and a
 * row acts only when the finger is released over the row it went down on. The isloading field is
 * shared by touch and paint: a touch starts a short loading sequence, paint advances it and
 * switches modules, and touches are ignored meanwhile.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

import java.util.Calendar;

public class GameBegin2 extends com.socoGameEngine.Module{
	/**
	 * When false, paint draws nothing; it is cleared at every point where this screen hands
	 * control to another module.
	 */
	public static boolean huahua=true;
	/**
	 * When set, initialize goes straight to the map module and neither marks the ad as opened nor
	 * sets up the banner.
	 */
	public static boolean gotoGamemap2=false;
	public static byte menuMusicState=0;
	static byte guanggao=0;
	/**
	 * 0 means idle. 1 then 2 leads to the manual, 3 then 4 leads to the shop, and 100 means the
	 * switch has been made. Any value other than 0 blocks touches.
	 */
	public static byte isloading=0;
	GameMap2 gameMap2;
	boolean isdonghua=true;
	int [][]donghuaXY;//[0]标签  [1]出现位置 [2]比例 [3]第几个动画 [4]出现总帧  [5]偏移量
	int donghuaID=0;//第几段动画
	int donghuaID2=0;//第几帧
	Bitmap[] bitmap_bg;
	Bitmap[][] bitmap_bgdonghua=new Bitmap[4][];
	Bitmap bitmap_name;
	Bitmap[] bitmap_caidan;
	/**
	 * One pressed flag per menu row index, set on ACTION_DOWN and cleared on ACTION_UP. Both menu
	 * levels share it, so in the second level only indexes 0 to 2 are drawn.
	 */
	boolean []anjian_caidan;//menju
	Bitmap bitmap_sina;
	Bitmap bitmap_genxin;
	boolean anjian_sina=false;//menju
	boolean anjian_genxin=false;//menju
	/**
	 * Eighteen rotating light rays drawn behind the menu; paintbg advances each ray's angle every
	 * frame.
	 */
	ShinEffect[] shineeffect=new ShinEffect[18];
	
	//二级界面
	private boolean second_state;
	/**
	 * Second-level labels, drawn in place of the first-level rows; touch handling treats indexes
	 * 0, 1 and 2 as about, sound panel and back.
	 */
	private Bitmap[] second_state_bitmap_caidan;
	/**
	 * Index 0 is the sound icon, 1 is the music icon and 2 is the overlay drawn on top of either
	 * icon while it is muted.
	 */
	private Bitmap[] second_state_bitmap_option;
	/**
	 * Only switched on from the second level, and cleared with it. It opens the sound panel and
	 * adds an 80-unit gap after row 1.
	 */
	private boolean sound_option_state;
	private Bitmap Bitmaptip;
	/**
	 * Reads saved state and rewards, loads assets and chooses between staying on the menu and
	 * jumping to the map. The order matters: save data is loaded before the reward check and
	 * before closeAd and the unlock loop read it.
	 */
	@Override
	public boolean initialize() {
		isloading=0;
		Main.waibu=true;
		huahua=true;
		// isfirst is cleared further down, so sound setup and the reward check run only on the
		// first initialize.
		if(PaopaoApplication.isfirst){
			Main.initsound();
			GameMedia.muteSound(GameData2.sound);
			GameMedia.muteMusic(GameData2.music);
		}
		//地图存档读档
		GameData.initGame();//初始化游戏
		new GameData().loadGame();
		
		if(PaopaoApplication.isfirst){
			GameData2.nowDate=Calendar.getInstance();
			// With a gap of exactly one day the streak counter grows (for example daymun 3 gives
			// reward day 4). Any longer gap restarts at day 1, and a gap of 0 shows no reward.
			long tempd=Library2.daysBetween(GameData2.startDate, GameData2.nowDate);
			if(tempd>0){
				huahua=false;
				int rewardDay;
				if(tempd==1){
					GameData2.daymun++;
					rewardDay=GameData2.daymun;
				}else {
					rewardDay=1;
				}
				jiangli reward=new jiangli(rewardDay);
				GameManager.ChangeModule(reward);
			}
		}
		
		GameSetting.closeAd=GameData.noguanggao;
		//直接破关
		if(GameSetting.openAllLevel){
			for(int i=0;i<GameData.RecordData.length;i++){
				for(int j=0;j<GameData.RecordData[i].length;j++){
					GameData.RecordData[i][j][1]=1;
				}
			}
			for(int i=0;i<GameData.B_speicalbullet.length;i++){
				GameData.B_speicalbullet[i][1]=1;
			}
			GameData.addmoney(1000000);//加钱数
			GameData.addgem(10000000);//加钻石数 
		}
		gameMap2=new GameMap2();
		// Large screens get the layered background, the localized logo and the moving sprites.
		// Other screens use one combined image and no animation.
		if(GameSetting.bigsize){
			bitmap_bg=new Bitmap[4];
			bitmap_bg[1]=GameImage.getImage("gamebegin2/bg3");
			bitmap_bg[2]=GameImage.getImage("gamebegin2/bg4");
			bitmap_bg[3]=GameImage.getImage("gamebegin2/bg5");
			//标签
			bitmap_name =GameImage.getImage("language/"+GameSetting.Language+"/gamebegin2/logo");
			isdonghua=true;
		}else {
			//标签
			bitmap_name=GameImage.getImage("language/bg");
			isdonghua=false;
		}
		//目录
		if( PaopaoApplication.isplayplus){
			bitmap_caidan=new Bitmap[5];
			for(int i=0;i<bitmap_caidan.length-1;i++){
				bitmap_caidan[i]=GameImage.getImage("language/"+GameSetting.Language+"/gamebegin2/cai"+i);
			}
			bitmap_caidan[4]=GameImage.getImage("language/"+GameSetting.Language+"/playplus/scores");
		}else {
			bitmap_caidan=new Bitmap[5];
			for(int i=0;i<bitmap_caidan.length-1;i++){
				bitmap_caidan[i]=GameImage.getImage("language/"+GameSetting.Language+"/gamebegin2/cai"+i);
			}
			bitmap_caidan[4]=GameImage.getImage("language/"+GameSetting.Language+"/option");
		}
		if(isdonghua){
			// paintbg picks frame 0 or 1 of a sheet by the parity of donghuaID2 and pairs sheet
			// [3] with sheet [3]+1. The segments use [3] values of 0 and 2, so all four sheets are
			// needed.
			for(int i=0;i<4;i++){
				bitmap_bgdonghua[i]=GameImage.getAutoSizecutBitmap("gamebegin2/CD"+i, 2, 1, (byte) 0);
			}
			donghuaID=0;
			// Starting at -30 leaves 30 frames of empty sky before the first segment, because
			// paintbg draws sprites only once the counter reaches 0.
			donghuaID2=-30;
			// Rows alternate between a flight segment and a pause row with a tag of 0, which draws
			// nothing but still uses up its frame count ([4] is 10 or 20). The direction sign
			// flips between mirrored pairs of rows.
			int [][]tempxy=new int[12][];
			tempxy[0]=new int[]{1, (int) (412*GameConfig.f_zoom),50, 0, 66, (int) (30*GameConfig.f_zoom)};
			tempxy[1]=new int[]{0, 0, 0, 0, 10, 10};
			tempxy[2]=new int[]{-1, (int) (600*GameConfig.f_zoom), 75, 0, 56, (int) (45*GameConfig.f_zoom)};
			tempxy[3]=new int[]{0, 0, 0, 0, 10, 10};
			tempxy[4]=new int[]{1, GameSetting.GameScreenHeight, 100, 0, 43, (int) (60*GameConfig.f_zoom)};
			tempxy[5]=new int[]{0, 0, 0, 0, 20, 10};
			tempxy[6]=new int[]{-1, GameSetting.GameScreenHeight, 100, 2, 43, (int) (60*GameConfig.f_zoom)};
			tempxy[7]=new int[]{0, 0, 0, 0, 10, 10};
			tempxy[8]=new int[]{1, (int) (600*GameConfig.f_zoom), 75, 2, 56, (int) (45*GameConfig.f_zoom)};
			tempxy[9]=new int[]{0, 0, 0, 0, 10, 10};
			tempxy[10]=new int[]{-1, (int) (412*GameConfig.f_zoom), 50, 2, 66, (int) (30*GameConfig.f_zoom)};
			tempxy[11]=new int[]{0, 0, 0, 0, 10, 10};
			donghuaXY=tempxy;
		}
		anjian_caidan=new boolean[bitmap_caidan.length];
		for(int i=0;i<anjian_caidan.length;i++){
			anjian_caidan[i]=false;
		}
		if(PaopaoApplication.isplayplus){
			bitmap_sina=GameImage.getImage("playplus/sina1");
			bitmap_genxin=GameImage.getImage("playplus/genxin");
		}
		// Ray centre: near the lower left on large screens, and centred at 190 scaled units on
		// small ones.
		int i_x=(int) (110*GameConfig.f_zoom);
		int i_y=(int)(GameSetting.GameScreenHeight-140*GameConfig.f_zoom);
		if(!GameSetting.bigsize){
			i_y=(int) (190*GameConfig.f_zoom);
			i_x= GameSetting.GameScreenWidth/2;
		}
		for(int i=0;i<shineeffect.length;i++){
			shineeffect[i]=new ShinEffect();
			shineeffect[i].x=  i_x;
			shineeffect[i].y=  i_y;
			// 360/18 = 20, so the rays start at 20, 40, … 360 degrees, evenly spaced. Each ray is
			// twice the screen height in diameter so it reaches past the edges.
			shineeffect[i].angle=360/shineeffect.length*(i+1);
			shineeffect[i].w=GameSetting.GameScreenHeight*2;
		}
		if(PaopaoApplication.isplayplus){
			guanggao=0;
		}
		PaopaoApplication.isfirst=false;
		// Marks the ad as opened only once, and not when jumping straight to the map.
		if (PaopaoApplication.isguanggao && GamePause2.isopenad==false && !gotoGamemap2) {
			GamePause2.isopenad=true;
		}
		//直接进入地图
		if (gotoGamemap2) {
			huahua=false;
			GameMap2.returnGamelBegin=true;
			GameManager.ChangeModule(gameMap2);
		}else {
			Main.burstlyAdverting.setBannerType((byte) 1, "YOUR_BURSTLY_APP_ID", "YOUR_BURSTLY_ZONE_ID", 15);
		}
		//设置1 的背景音乐，并初始menuMusicState
		if(!GameManager.b_GamePause){
			GameMedia.playMusic(R.raw.gamebegin, true, true);
			menuMusicState=2;
		}else {
			if(menuMusicState==0){
				menuMusicState=1;
			}
		}
		second_state=false;
		second_state_bitmap_caidan=new Bitmap[3];
		second_state_bitmap_caidan[0]=GameImage.getImage("language/"+GameSetting.Language+"/aboutItem");
		second_state_bitmap_caidan[1]=GameImage.getImage("language/"+GameSetting.Language+"/seting");
		second_state_bitmap_caidan[2]=GameImage.getImage("language/"+GameSetting.Language+"/mainmenu");
		sound_option_state=false;
		second_state_bitmap_option=new Bitmap[3];
		second_state_bitmap_option[0]=GameImage.getImage("gamebegin2/option1");
		second_state_bitmap_option[1]=GameImage.getImage("gamebegin2/option2");
		second_state_bitmap_option[2]=GameImage.getImage("gamebegin2/option0");
		Bitmaptip=GameImage.getImage("shop/tip");
		return false;
	}

	@Override
	public void initwordpic() {
		
	}

	@Override
	public void Release() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back closes the second level (and the sound panel) if it is open; otherwise it raises
		// the exit module. Only Back is reported as handled.
		boolean handled=false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (second_state) {
				GameMedia.playSound(R.raw.stageon, 0);
				second_state=false;
				sound_option_state=false;
			}else {
				GameMedia.playSound(R.raw.stageon, 0);
				GameManager.forbidModule(new GameExitModule(GameExitModule.ExitGame));
			}
			handled=true;
			break;

		default:
			break;
		}
		return handled;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		// Touches are ignored while a loading sequence runs, so no second module switch can begin.
		if(isloading!=0){
			return;
		}
		int x=(int) event.getX();
		int y=(int) event.getY();
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			// This layout must match paint exactly: rows start below the logo (large screens) or
			// 230 scaled units down, at the horizontal centre of the screen.
			int tempX= GameSetting.GameScreenWidth/2;
			int tempY=(int) (20*GameConfig.f_zoom);
			if(GameSetting.bigsize){
				tempY+=((int) (15*GameConfig.f_zoom)+bitmap_name.getHeight());
			}else {
				tempY+=(int) (230*GameConfig.f_zoom);
			}
			//音效二级菜单
			if (sound_option_state) {
				//两个音效按钮的位置
				int sound_y=tempY;
				// The sound panel's top sits below the combined heights of the first two
				// second-level labels.
				sound_y+=second_state_bitmap_caidan[0].getHeight()+second_state_bitmap_caidan[1].getHeight();
				// Panel width is caidan[2]'s width minus 10. Each button is centred in one half:
				// for width 210 and a 60-pixel icon, x = centre - 100 + ((100 - 60) >> 1) = centre
				// - 80.
				int tempx2=tempX-(second_state_bitmap_caidan[2].getWidth()-10)/2+(((second_state_bitmap_caidan[2].getWidth()-10)/2-second_state_bitmap_option[1].getWidth())>>1);
				int tempy2=(int) (sound_y+50*GameConfig.f_zoom);
				// Toggles sound mute and saves it immediately. The music button below is the same,
				// shifted right by half the panel width; both use icon 1's size as their hit box.
				if(Library2.CollisionTest(x, y, tempx2, tempy2, tempx2+second_state_bitmap_option[1].getWidth(), tempy2+second_state_bitmap_option[1].getHeight())){
					GameMedia.muteSound(!GameMedia.getSoundmute());
					GameData2.sound=GameMedia.getSoundmute();
					new GameData2().saveGame();
				}
				tempx2+=(second_state_bitmap_caidan[2].getWidth()-10)/2;
				if(Library2.CollisionTest(x, y, tempx2, tempy2, tempx2+second_state_bitmap_option[1].getWidth(), tempy2+second_state_bitmap_option[1].getHeight())){
					GameMedia.muteMusic(!GameMedia.getMusicmute());
					GameData2.music=GameMedia.getMusicmute();
					new GameData2().saveGame();
				}
			}
			
			// Row step is the first row's height plus a 10-unit gap. Hit boxes always use the five
			// first-level images, even while second-level labels are shown.
			int temph=bitmap_caidan[0].getHeight()+(int) (10*GameConfig.f_zoom);
			for(int i=0;i<bitmap_caidan.length;i++){
				//judge touchbeiben,toucon is true
				if(Library2.CollisionTest(x, y, tempX-bitmap_caidan[i].getWidth()/2, tempY,  tempX+bitmap_caidan[i].getWidth()/2, tempY+bitmap_caidan[i].getHeight())){
					anjian_caidan[i]=true;
						
				}
				tempY+=temph;
				// Matches the gap paint leaves under row 1 so the open sound panel does not
				// overlap later rows.
				if (sound_option_state && i==1) {
					tempY+=(int) (80*GameConfig.f_zoom);
				}
			}
			// These two buttons sit after the last row, starting at the screen centre and going
			// right; only their pressed look is tracked.
			if(PaopaoApplication.isplayplus){
				if(Library2.CollisionTest(x, y, tempX, tempY, tempX+bitmap_sina.getWidth(), tempY+bitmap_sina.getHeight())){
					anjian_sina=true;
				}
				tempX+=bitmap_sina.getWidth()+(int) (10*GameConfig.f_zoom);
				if(Library2.CollisionTest(x, y, tempX, tempY, tempX+bitmap_genxin.getWidth(), tempY+bitmap_genxin.getHeight())){
					anjian_genxin=true;
				}
			}
		}else if (event.getAction()==MotionEvent.ACTION_UP) {
			// A release acts only on a row that was pressed on ACTION_DOWN and is still under the
			// finger, so sliding off a row cancels it.
			int tempX= GameSetting.GameScreenWidth/2;
			int tempY=(int) (20*GameConfig.f_zoom);
			if(GameSetting.bigsize){
				tempY+=((int) (15*GameConfig.f_zoom)+bitmap_name.getHeight());
			}else {
				tempY+=(int) (230*GameConfig.f_zoom);
			}
			int temph=bitmap_caidan[0].getHeight()+(int) (10*GameConfig.f_zoom);
			for(int i=0;i<bitmap_caidan.length;i++){
				//judge touchbeiben,toucon is true
				
				if(anjian_caidan[i]){
					if(Library2.CollisionTest(x, y, tempX-bitmap_caidan[i].getWidth()/2, tempY,  tempX+bitmap_caidan[i].getWidth()/2, tempY+bitmap_caidan[i].getHeight())){
						// First level: 0 map, 1 survival mode, 2 manual, 3 shop, 4 opens the
						// second level. Second level: 0 about, 1 toggles the sound panel, 2 goes
						// back, and 3 and 4 do nothing.
						switch (i) {
						case 0:
							// Early returns clear only this row's flag and skip the reset at the
							// end.
							if (second_state) { // 选择about
								GameMedia.playSound(R.raw.stageon, 0);
								GameManager.ChangeModule(new GameAbout());
								huahua=false;
								Main.burstlyAdverting.closeBanner();	
								anjian_caidan[i]=false;
								return;
							}
							
							GameMedia.playSound(R.raw.stageon, 0);
							GameMap2.returnGamelBegin=true;
							GameManager.ChangeModule(gameMap2);
							huahua=false;
							Main.burstlyAdverting.closeBanner();
							
							break;
						case 1:
							if (second_state) { //选择音效
								GameMedia.playSound(R.raw.stageon, 0);
								anjian_caidan[i]=false;
								if (!sound_option_state) {
									sound_option_state=true;
								}else {
									sound_option_state=false;
								}
								return;
							}
							// The mode is set before the main module starts, and the current save
							// is written before the survival state is initialised.
							GameStageWait.B_mode=GameStageWait.Survival;
							GameManager.ResetToRunModule(new GameMainModule());
							new GameData().saveGame();
							GameData.initSurvivalGame();
							GameMedia.playSound(R.raw.startstage, 0);
							Main.burstlyAdverting.closeBanner();
							break;
						case 2:
							if (second_state) { //second to first
								second_state=false;
								sound_option_state=false;
								anjian_caidan[i]=false;
								GameMedia.playSound(R.raw.stageon, 0);
								return;
							}
							// Only starts the loading sequence; paint shows the overlay and
							// switches to the manual a frame later.
							isloading=1;
							GameMedia.playSound(R.raw.stageon, 0);
							Main.burstlyAdverting.closeBanner();
							break;
						case 3:
							if (second_state) {
								anjian_caidan[i]=false;
								return;
							}
							isloading=3;
							GameMedia.playSound(R.raw.stageon, 0);
							GameSetting.isMenuToShop=true;
							Main.burstlyAdverting.closeBanner();
							break;
						case 4:
							if (second_state) {
								anjian_caidan[i]=false;
								return;
							}
							GameMedia.playSound(R.raw.stageon, 0);
							if (!second_state) {
								second_state=true;
							}
							break;
						default:
							break;
						}
						
					}
				}
				tempY+=temph;
				if (sound_option_state && i==1) {
					tempY+=(int) (80*GameConfig.f_zoom);
				}
			}
			if(PaopaoApplication.isplayplus){
				if(anjian_sina){
					if(Library2.CollisionTest(x, y, tempX, tempY, tempX+bitmap_sina.getWidth(), tempY+bitmap_sina.getHeight())){
						//点击后无操作
					}
				}
				tempX+=bitmap_sina.getWidth()+(int) (10*GameConfig.f_zoom);
				if(anjian_genxin){
					if(Library2.CollisionTest(x, y, tempX, tempY, tempX+bitmap_genxin.getWidth(), tempY+bitmap_genxin.getHeight())){
						//点击后无操作
					}
				}
			}
			// Every pressed flag is cleared after a release, so a missed release cannot leave a
			// row enlarged.
			anjian_sina=false;
			anjian_genxin=false;
			for(int i=0;i<anjian_caidan.length;i++){
				anjian_caidan[i]=false;
			}
		}
	}

	/**
	 * Draws only while huahua is set and the main bitmap for this screen size has not been
	 * recycled. Any exception while drawing is printed, and that frame is abandoned.
	 */
	@Override
	public void paint(Canvas canvas) {
		if(huahua){
			if(GameSetting.bigsize ? !bitmap_bg[1].isRecycled() : !bitmap_name.isRecycled()){
			
				try {
					paintbg(canvas);
					//标签
					int tempX= GameSetting.GameScreenWidth/2;
					int tempY=(int) (20*GameConfig.f_zoom);
					if(GameSetting.bigsize){
						canvas.drawBitmap(bitmap_name, tempX-bitmap_name.getWidth()/2, tempY, null);
						tempY+=((int) (15*GameConfig.f_zoom)+bitmap_name.getHeight());
					}else {
						tempY+=(int) (230*GameConfig.f_zoom);
					}
					//音效二级菜单
					if (sound_option_state) {
						// Dark rounded panel 150 scaled units tall, drawn below the first two
						// labels. The clip covers the whole screen and is undone by restore.
						int sound_y=tempY;
						sound_y+=second_state_bitmap_caidan[0].getHeight()+second_state_bitmap_caidan[1].getHeight();
						canvas.save();
						canvas.clipRect(0, 0, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight);
						Paint paint=new Paint();
						paint.setColor(Color.BLACK);
						paint.setAlpha(100);
						RectF rect=new RectF(tempX-(second_state_bitmap_caidan[2].getWidth()-10)/2, sound_y, tempX-(second_state_bitmap_caidan[2].getWidth()-10)/2+(second_state_bitmap_caidan[2].getWidth()-10), sound_y+(150*GameConfig.f_zoom));
						canvas.drawRoundRect(rect, 10, 10, paint);
						boolean audioState=GameMedia.getSoundmute();
						canvas.drawBitmap(second_state_bitmap_option[0], tempX-(second_state_bitmap_caidan[2].getWidth()-10)/2+(((second_state_bitmap_caidan[2].getWidth()-10)/2-second_state_bitmap_option[0].getWidth())>>1), sound_y+(50*GameConfig.f_zoom), null);
						// The mute state comes from GameMedia at draw time, so the overlay always
						// matches the saved toggles.
						if (audioState) {
							canvas.drawBitmap(second_state_bitmap_option[2], tempX-(second_state_bitmap_caidan[2].getWidth()-10)/2+(((second_state_bitmap_caidan[2].getWidth()-10)/2-second_state_bitmap_option[2].getWidth())>>1), sound_y+(50*GameConfig.f_zoom), null);
						}
						audioState=GameMedia.getMusicmute();
						canvas.drawBitmap(second_state_bitmap_option[1], tempX-(second_state_bitmap_caidan[2].getWidth()-10)/2+(((second_state_bitmap_caidan[2].getWidth()-10)/2-second_state_bitmap_option[1].getWidth())>>1)+(second_state_bitmap_caidan[2].getWidth()-10)/2, sound_y+(50*GameConfig.f_zoom), null);
						if(audioState){
							canvas.drawBitmap(second_state_bitmap_option[2], tempX-(second_state_bitmap_caidan[2].getWidth()-10)/2+(((second_state_bitmap_caidan[2].getWidth()-10)/2-second_state_bitmap_option[2].getWidth())>>1)+(second_state_bitmap_caidan[2].getWidth()-10)/2, sound_y+(50*GameConfig.f_zoom), null);
						}
						
						canvas.restore();
					}
					//目录
					int temph=bitmap_caidan[0].getHeight()+(int) (10*GameConfig.f_zoom);
					if (!second_state) {
						for(int i=0;i<bitmap_caidan.length;i++){
							// A pressed row is drawn at 1.2 scale and moved left and up by 10% of
							// its size, which is half of the 20% growth.
							Library2.drawImage(canvas,bitmap_caidan[i], (tempX-bitmap_caidan[i].getWidth()/2)-(anjian_caidan[i]?(bitmap_caidan[i].getWidth()*0.1f):0f), tempY-(anjian_caidan[i]?(bitmap_caidan[i].getHeight()*0.1f):0f), anjian_caidan[i]?1.2f:1f, anjian_caidan[i]?1.2f:1f, 255, 0, 0, 0);
							tempY+=temph;
						}
					}else {
						for(int i=0;i<second_state_bitmap_caidan.length;i++){
							Library2.drawImage(canvas,second_state_bitmap_caidan[i], (tempX-second_state_bitmap_caidan[i].getWidth()/2)-(anjian_caidan[i]?(second_state_bitmap_caidan[i].getWidth()*0.1f):0f), tempY-(anjian_caidan[i]?(second_state_bitmap_caidan[i].getHeight()*0.1f):0f), anjian_caidan[i]?1.2f:1f, anjian_caidan[i]?1.2f:1f, 255, 0, 0, 0);
							tempY+=temph;
							// Same 80-unit gap as the touch layout, so the panel fits between rows
							// 1 and 2.
							if (sound_option_state && i==1) {
								tempY+=(int) (80*GameConfig.f_zoom);
							}
						}
					}
					
					

					
					if(PaopaoApplication.isplayplus){
						Library2.drawImage(canvas,bitmap_sina, (tempX)-(anjian_sina?(bitmap_sina.getWidth()*0.1f):0f), tempY-(anjian_sina?(bitmap_sina.getHeight()*0.1f):0f), anjian_sina?1.2f:1f, anjian_sina?1.2f:1f, 255, 0, 0, 0);
						tempX+=bitmap_sina.getWidth()+(int) (10*GameConfig.f_zoom);
						Library2.drawImage(canvas,bitmap_genxin, (tempX)-(anjian_genxin?(bitmap_genxin.getWidth()*0.1f):0f), tempY-(anjian_genxin?(bitmap_genxin.getHeight()*0.1f):0f), anjian_genxin?1.2f:1f, anjian_genxin?1.2f:1f, 255, 0, 0, 0);
						
					}
					//加载中
					if(isloading!=0){
						Paint paint=new Paint();
						Library2.paintzhao(canvas, paint,Color.BLACK , 100, 0, 0, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight);
						
						paint.reset();
						
						Rect rect=new Rect();
						paint.setTextSize(35*GameConfig.f_zoom);
						paint.getTextBounds(GameWord.loading2[GameWord.useLanguage], 0, GameWord.loading2[GameWord.useLanguage].length(), rect);
						int tempW=rect.width()+(int) (80*GameConfig.f_zoom);
						int tempH=rect.height()+(int) (40*GameConfig.f_zoom);
						Library2.paintUI(canvas, paint,Bitmaptip ,GameSetting.GameScreenWidth/2-tempW/2, GameSetting.GameScreenHeight/2-tempH/2, tempW , tempH, Color.WHITE);
						Library2.drawString(canvas, paint,GameWord.loading2[GameWord.useLanguage], GameSetting.GameScreenWidth/2-rect.width()/2,GameSetting.GameScreenHeight/2 +rect.height()/2, Color.WHITE, Color.BLACK);
						
						// Odd states step once so the overlay is drawn at least one frame before
						// the switch. State 100 stops any further switch.
						switch (isloading) {
						case 1:
						case 3:
							isloading++;
							break;
						case 2:
							huahua=false;
							isloading=100;
							GameManager.ChangeModule(new GameManual());
							break;
						case 4:
							huahua=false;
							isloading=100;
							GameManager.ChangeModule(new GameShopMent(true));
							break;
						default:
							break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
		}
	}
	
	/**
	 * Draws the gradient, the rays, the background layers and the current sprite segment, and
	 * advances both the ray angles and the animation counters. It therefore moves forward one step
	 * per paint call.
	 */
	public void paintbg(Canvas canvas){
		//背景
		Library2.paintjianbian(canvas, GameSetting.selectBgColor[0][0], GameSetting.selectBgColor[0][1]);
		Paint paint=new Paint();
		for(ShinEffect tempSE:shineeffect){
			paint.setColor(Color.WHITE);
			paint.setAlpha(86);
			RectF  oval3 = new RectF(tempSE.x-tempSE.w/2, tempSE.y-tempSE.w/2, tempSE.x+tempSE.w/2, tempSE.y+tempSE.w/2);
			canvas.drawArc(oval3, tempSE.angle, 10, true, paint);
			
			// Rays turn 2 degrees per frame and wrap above 360, so the angle stays within 1 to
			// 360.
			tempSE.angle+=2;
			if(tempSE.angle>360){
				tempSE.angle-=360;
			}
		}
			//背景１
		if(GameSetting.bigsize){
			canvas.drawBitmap(bitmap_bg[1], GameSetting.GameScreenWidth/2-bitmap_bg[1].getWidth()/2, GameSetting.GameScreenHeight-bitmap_bg[1].getHeight(),null);
		}else {
			canvas.drawBitmap(bitmap_name, GameSetting.GameScreenWidth/2-bitmap_name.getWidth()/2, 0,null);
		}
		// In segments 0 and 10, bg[2] is painted after the sprites and covers them; in every other
		// segment it is painted first, so the sprites appear in front.
		boolean isshu=true;
			//背景１的动画
		if(isdonghua){
			if(donghuaID==0 || donghuaID ==10){
				//不要擦黑点
			}else {
				isshu=false;
				canvas.drawBitmap(bitmap_bg[2], GameSetting.GameScreenWidth/2-bitmap_bg[2].getWidth()/2, 0,null);
			}
			if(donghuaID2>=0){
				// Travel width is the offset plus both scaled sprite widths. For scale 50, two
				// 100-pixel frames and an offset of 30: 30 + 50 + 50 = 130.
				int tempw=donghuaXY[donghuaID][5]+(int)((bitmap_bgdonghua[donghuaXY[donghuaID][3]][(donghuaID2%2)].getWidth()*donghuaXY[donghuaID][2]/100f+bitmap_bgdonghua[donghuaXY[donghuaID][3]+1][(donghuaID2%2)].getWidth()*donghuaXY[donghuaID][2]/100f));
				// Progress runs from 0 to screen width plus travel width over [4] frames. With a
				// width of 800, frame 33 of 66 gives 930*33/66 = 465.
				int tempx=(GameSetting.GameScreenWidth+tempw)*donghuaID2/donghuaXY[donghuaID][4];
				// A positive tag subtracts the travel width, so the pair moves left to right from
				// -tempw to the screen width, drawn with the horizontal scale negated. Each
				// sprite's bottom edge sits on the [1] baseline.
				if(donghuaXY[donghuaID][0]>0){
					tempx-=tempw;
					Library2.drawImage(canvas,bitmap_bgdonghua[donghuaXY[donghuaID][3]+1][(donghuaID2%2)],tempx, donghuaXY[donghuaID][1]-(int)(bitmap_bgdonghua[donghuaXY[donghuaID][3]+1][(donghuaID2%2)].getHeight()*donghuaXY[donghuaID][2]/100f),(float) -donghuaXY[donghuaID][2]/ 100,(float) donghuaXY[donghuaID][2]/ 100, 255, 0, 0, 0);
					Library2.drawImage(canvas,bitmap_bgdonghua[donghuaXY[donghuaID][3]][(donghuaID2%2)],tempx+tempw-(int)(bitmap_bgdonghua[donghuaXY[donghuaID][3]][(donghuaID2%2)].getWidth()*donghuaXY[donghuaID][2]/100f), donghuaXY[donghuaID][1]-(int)(bitmap_bgdonghua[donghuaXY[donghuaID][3]][(donghuaID2%2)].getHeight()*donghuaXY[donghuaID][2]/100f),(float) -donghuaXY[donghuaID][2]/ 100,(float) donghuaXY[donghuaID][2]/ 100, 255, 0, 0, 0);
				}else if (donghuaXY[donghuaID][0]<0) {
					// A negative tag mirrors the position, so the pair moves right to left and is
					// drawn at positive scale.
					tempx=GameSetting.GameScreenWidth-tempx;
					Library2.drawImage(canvas,bitmap_bgdonghua[donghuaXY[donghuaID][3]][(donghuaID2%2)],tempx, donghuaXY[donghuaID][1]-(int)(bitmap_bgdonghua[donghuaXY[donghuaID][3]][(donghuaID2%2)].getHeight()*donghuaXY[donghuaID][2]/100f),(float) donghuaXY[donghuaID][2]/ 100,(float) donghuaXY[donghuaID][2]/ 100, 255, 0, 0, 0);
					Library2.drawImage(canvas,bitmap_bgdonghua[donghuaXY[donghuaID][3]+1][(donghuaID2%2)],tempx+tempw-(int)(bitmap_bgdonghua[donghuaXY[donghuaID][3]+1][(donghuaID2%2)].getWidth()*donghuaXY[donghuaID][2]/100f), donghuaXY[donghuaID][1]-(int)(bitmap_bgdonghua[donghuaXY[donghuaID][3]+1][(donghuaID2%2)].getHeight()*donghuaXY[donghuaID][2]/100f),(float) donghuaXY[donghuaID][2]/ 100,(float) donghuaXY[donghuaID][2]/ 100, 255, 0, 0, 0);
				}
			}
			// Each row lasts [4]+1 frames (0 to [4]) before moving to the next row, and wraps back
			// to row 0 after the last.
			donghuaID2++;
			if(donghuaID2>donghuaXY[donghuaID][4]){
				donghuaID2=0;
				donghuaID++;
				if(donghuaID>=donghuaXY.length){
					donghuaID=0;
				}
			}
			
		}
		if(GameSetting.bigsize){
			if(isshu){
				canvas.drawBitmap(bitmap_bg[2], GameSetting.GameScreenWidth/2-bitmap_bg[2].getWidth()/2, 0,null);
			}
			
			// bg[3] is anchored at the bottom and centred using bg[1]'s width, so it lines up
			// horizontally with the first layer.
			canvas.drawBitmap(bitmap_bg[3], GameSetting.GameScreenWidth/2-bitmap_bg[1].getWidth()/2, GameSetting.GameScreenHeight-bitmap_bg[3].getHeight(),null);
		}
	}

	@Override
	public void run() {
		
	}
}
