/*
 * Shows an in-game help manual with a catalog page, a plant grid, an enemy grid and one
 * description page for each plant or enemy. ManualIndex holds the current page. paint draws that
 * page, and the touch and back-key handlers move between pages. Bitmaps are loaded in initialize
 * and freed in Release, except the description pictures, which paint loads one at a time on
 * demand. Each grid cell index i points to player[i] or enemy[i], and unlock flags from GameData
 * decide whether a cell shows its portrait or the lock picture and whether it reacts to touch.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;

public class GameManual extends com.socoGameEngine.Module {

	Bitmap[] bitmap_bg;// 个别模块背景图
	Bitmap[] bitmap_icon;
	Bitmap[] bitmap_player_icon;//植物头像
	Bitmap[] bitmap_player_text;//植物文字
	Bitmap[] bitmap_enemy_icon;//僵尸头像
	Bitmap[] bitmap_enemy_text;//僵尸文字
	/**
	 * Ids of the listed plants and enemies, in grid order. Their lengths of 9 and 15 fill the 3x3
	 * plant grid and every 4x4 enemy cell but the last.
	 */
	byte player[] = { 0, 1, 2, 3, 6, 4, 5, 8, 7 },
			enemy[] = { 0, 2, 10, 3, 7, 1, 4, 11, 9, 13, 15, 5, 14, 12, 16 };
	/**
	 * The anjian arrays are pressed flags, set on ACTION_DOWN and cleared on ACTION_UP. The iskai
	 * arrays are unlock flags, filled once in initialize and indexed like player and enemy.
	 */
	boolean anjian_player_icon[], anjian_enemy_icon[],  iskaiplayer[], iskaienemy[];
	/**
	 * Set when a description page opens, so that paint skips drawing on the first frame that finds
	 * the text bitmap loaded.
	 */
	boolean diyizhen = false;
	/**
	 * Eighteen rotating white wedges drawn behind every page.
	 */
	ShinEffect shineeffect[] = new ShinEffect[18];
	boolean anjian_back = false;// 退出按键
	/**
	 * Page state: 0 catalog, 1 plant grid, 2 one plant, 3 enemy grid, 4 one enemy.
	 */
	byte ManualIndex=0; //在帮助菜单的那个子项目
	/**
	 * Grid cell index of the plant or enemy shown on page 2 or 4.
	 */
	byte ManualIndex2=0; //子项目的哪一个
	/**
	 * Scale of the description picture, grown each frame up to 1.
	 */
	float textsize=0.1f;//做字有笔划慢慢显出来
	boolean anjian_icon[] = new boolean[2];// 目录页“植物、僵尸”按键

	public GameManual() {

	}

	@Override
	public void initwordpic() {

	}

	@Override
	public boolean initialize() {
		// 装入背景和返回按键的位图
		bitmap_bg = new Bitmap[3];
		// Index 0 of bitmap_bg is never filled; index 1 is the bottom backdrop and index 2 the
		// back button.
		bitmap_bg[1] = GameImage.getImage("bg");
		bitmap_bg[2] = GameImage.getImage("back");

		bitmap_icon=new Bitmap[6];
		bitmap_icon[0]=GameImage.getImage("equipment2/kuang2");//头像框背景
		bitmap_icon[1]=GameImage.getImage("gamemanual/icon2");//选择“植物、僵尸”按建
		bitmap_icon[2]=GameImage.getImage("gamemanual/icon1");
		bitmap_icon[3]=GameImage.getImage("language/"+GameSetting.Language+"/help0/veggies");
		bitmap_icon[4]=GameImage.getImage("language/"+GameSetting.Language+"/help0/enemy");
		// Drawn at a cell's top-left corner in place of the portrait when the entry is locked.
		bitmap_icon[5]=GameImage.getImage("equipment2/suo");//未解锁
		//植物分页的按键
		bitmap_player_icon=new Bitmap[player.length];
		anjian_player_icon=new boolean[player.length];
		bitmap_player_text=new Bitmap[player.length];
		for(int i=0;i<player.length;i++){
			// Icon path uses the id minus one, so player[1]=1 loads "equipment2/p0".
			bitmap_player_icon[i]=GameImage.getImage("equipment2/p"+(player[i]-1));
			anjian_player_icon[i]=false;
		}
		//僵尸分页的按建
		bitmap_enemy_icon=new Bitmap[enemy.length];
		// Description pictures stay null here and are loaded lazily by paint.
		bitmap_enemy_text=new Bitmap[enemy.length];
		anjian_enemy_icon=new boolean[enemy.length];
		for(int i=0;i<enemy.length;i++){
			bitmap_enemy_icon[i]=GameImage.getImage("gamemanual/E"+enemy[i]);
			anjian_enemy_icon[i]=false;
		}
		anjian_back = false;

		// 此处初始化各个变量的值
		int centerX = (int) (110 * GameConfig.f_zoom);
		int centerY = (int) (GameSetting.GameScreenHeight - 100 * GameConfig.f_zoom);
		// All wedges share one centre near the bottom-left corner.
		for (int i = 0; i < shineeffect.length; i++) {
			shineeffect[i] = new ShinEffect();
			shineeffect[i].x = centerX;
			shineeffect[i].y = centerY;
			// Spaces the wedges evenly: 360/18 = 20, so start angles run 20, 40, … 360.
			shineeffect[i].angle = 360 / shineeffect.length * (i + 1);
			// w is the side of the square the arc is drawn in, so each wedge's radius equals the
			// screen height.
			shineeffect[i].w = GameSetting.GameScreenHeight * 2;
		}
		ManualIndex=0;
		ManualIndex2=0;
		//哪个植物僵尸图开
		iskaiplayer=new boolean[player.length];
		iskaienemy=new boolean[enemy.length];
		for(int i=0;i<iskaiplayer.length;i++){
			// The id in player is the plant's row in B_speicalbullet.
			iskaiplayer[i]=GameData.B_speicalbullet[player[i]][1]!=0;
		}
		for(int i=0;i<iskaienemy.length;i++){
			// Enemy ids are looked up by value in column 0 of B_EnemyManual. An id with no row
			// stays locked, because new boolean arrays start false.
			int iz= getfind(enemy[i], GameData.B_EnemyManual);
			if(iz>-1){
				iskaienemy[i]=GameData.B_EnemyManual[iz][1]!=0;
			}
		}
		return false;
	}
	/**
	 * 
	 * @param target
	 *            要找的值
	 * @param temparr
	 *            数组
	 * @return 返回出以个值出现的地方，如果没有，返回-1；
	 */
	public int getfind(int target, byte temparr[][]) {
		// Linear scan that returns the first row whose column 0 equals target, or -1 for no match
		// or an empty array; every row needs at least one element.
		int index = -1;
		for (int i = 0; i < temparr.length; i++) {
			if (temparr[i][0] == target) {
				index = i;
				break;

			}
		}
		return index;

	}
	@Override
	public void run() {

	}

	// 此函数在退出Module时会被调用
	@Override
	public void Release() {

		GameImage.delImage(bitmap_icon[1]);
		GameImage.delImage(bitmap_icon[2]);
		GameImage.delImage(bitmap_icon[3]);
		GameImage.delImage(bitmap_icon[4]);
		bitmap_icon=null;
		for(int i=0;i<bitmap_player_text.length;i++){
			if(bitmap_player_text[i]!=null){
				GameImage.delImage(bitmap_player_text[i]);
			}
		}
		bitmap_player_text=null;
		for(int i=0;i<enemy.length;i++){
			GameImage.delImage(bitmap_enemy_icon[i]);
		}
		bitmap_enemy_icon=null;
		for(int i=0;i<bitmap_enemy_text.length;i++){
			if(bitmap_enemy_text[i]!=null){
				GameImage.delImage(bitmap_enemy_text[i]);
			}
		}
		bitmap_enemy_text=null;
		shineeffect=null;
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		boolean handled = false;
		// Returns true only for the back key, which mirrors the on-screen back button: pages 1 and
		// 3 go to 0, page 2 goes to 1, page 4 goes to 3.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handled = true;
			GameMedia.playSound(R.raw.stageon, 0);
			switch (ManualIndex) {
			case 0://目录按键
			{
				// Leaving from the catalog resets two GameBegin2 flags, calls
				// GameManager.ChangeModule with null and resets the advert banner held by Main.
				GameBegin2.isloading = 0;
				GameBegin2.huahua =true;
				GameManager.ChangeModule(null);
				Main.burstlyAdverting.closeBanner();
				Main.burstlyAdverting.setBannerType((byte)1, "YOUR_BURSTLY_PUBLISHER_ID",
						"YOUR_BURSTLY_ZONE_ID",15);
			}
				break;
			case 1://植物
			{
				ManualIndex = 0;
			}
				break;
			case 2://每个植物
			{
				ManualIndex = 1;
			}
				break;
			case 3://僵尸
			{
				ManualIndex = 0;
			}
			break;
		case 4://每个僵尸
		{
			ManualIndex = 3;
		}
			break;
			default:
				break;
			}

		}
		return handled;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {

		int x = (int) event.getX();
		int y = (int) event.getY();

		int tempx, tempy, tempw, temph;
		// A press marks a button only when it is hit and, in grids, only when unlocked. The action
		// runs on ACTION_UP only if the same button is still under the finger, so a drag off a
		// button cancels it.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (ManualIndex) {
			case 0://目录菜单
				// Centres two buttons of width W with a 30*zoom gap: on an 800-wide screen with
				// W=200 and zoom 1, x = (800-400-30)/2 = 185, and the second button starts at
				// 185+230 = 415.
				tempx = (GameSetting.GameScreenWidth - bitmap_icon[1].getWidth() * 2 - (int) (30 * GameConfig.f_zoom)) / 2;
				tempy = GameSetting.GameScreenHeight / 2 - bitmap_icon[1].getHeight() - (int) (10 * GameConfig.f_zoom);
				if(Library2.CollisionTest(x, y, tempx, tempy, tempx+bitmap_icon[1].getWidth(), tempy+bitmap_icon[1].getHeight())){
					anjian_icon[0]=true;
				}
				tempx += bitmap_icon[1].getWidth() + (int) (30 * GameConfig.f_zoom);
				if(Library2.CollisionTest(x, y, tempx, tempy, tempx+bitmap_icon[2].getWidth(), tempy+bitmap_icon[2].getHeight())){
					anjian_icon[1]=true;
				}
				break;
			case 1://选择植物
			{
				// Grid top sits 70*zoom below the 140*zoom header band that paint draws. These
				// numbers must match paint and the ACTION_UP branch.
				tempy = (int) (140 * GameConfig.f_zoom);
				tempy+=(int)(70*GameConfig.f_zoom);
				tempw=bitmap_icon[0].getWidth()+(int)(20*GameConfig.f_zoom);
				temph=bitmap_icon[0].getHeight()+(int)(20*GameConfig.f_zoom);
				// Cells are the frame size plus a 20*zoom margin, and three of them are centred on
				// the screen. The hit box covers only the frame, not the margin.
				tempx=(GameSetting.GameScreenWidth - tempw*3)/2;
				for(int iy=0;iy<3;iy++){
					for(int ix=0;ix<3;ix++){
						if(iskaiplayer[iy*3+ix]){
							if(Library2.CollisionTest(x, y, tempx+tempw*ix, tempy+temph*iy, tempw*ix+tempx+bitmap_icon[0].getWidth(), temph*iy+tempy+bitmap_icon[0].getHeight())){
								anjian_player_icon[iy*3+ix]=true;
							}
						}
					}
				}
			}
				break;
			case 3://选择僵尸
			{
				tempy = (int) (80 * GameConfig.f_zoom);
				tempy+=(int)(70*GameConfig.f_zoom);
				tempw=bitmap_icon[0].getWidth()+(int)(5*GameConfig.f_zoom);
				temph=bitmap_icon[0].getHeight()+(int)(5*GameConfig.f_zoom);
				// Four cells of frame size plus 5*zoom are centred horizontally, below an 80*zoom
				// header band.
				tempx=(GameSetting.GameScreenWidth - tempw*4)/2;
				for(int iy=0;iy<4;iy++){
					for(int ix=0;ix<4;ix++){
						// The 4x4 grid has 16 slots but only 15 enemies, so the last slot is
						// skipped.
						if(iy*4+ix<iskaienemy.length){
							if(iskaienemy[iy*4+ix]){
								if(Library2.CollisionTest(x, y, tempx+tempw*ix, tempy+temph*iy, tempw*ix+tempx+bitmap_icon[0].getWidth(), temph*iy+tempy+bitmap_icon[0].getHeight())){
									anjian_enemy_icon[iy*4+ix]=true;
								}
							}
						}
					}
				}
			}
				break;
			}
			// 返回按键
			if (Library2.CollisionTest(x, y,
					(int) (5 * GameConfig.f_zoom),
					GameSetting.GameScreenHeight - bitmap_bg[2].getHeight()
					- (int) (5 * GameConfig.f_zoom), (int) (5 * GameConfig.f_zoom)
					+ bitmap_bg[2].getWidth(), GameSetting.GameScreenHeight
							- bitmap_bg[2].getHeight()
							- (int) (5 * GameConfig.f_zoom)
							+ bitmap_bg[2].getHeight())) {
				anjian_back = true;
			}

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// 主菜单界面谈起手指时
			switch (ManualIndex) {
			case 0://目录子菜单
			{
				tempx = (GameSetting.GameScreenWidth - bitmap_icon[1].getWidth() * 2 - (int) (30 * GameConfig.f_zoom)) / 2;
				tempy = GameSetting.GameScreenHeight / 2-bitmap_icon[1].getHeight()-(int)(10*GameConfig.f_zoom);
				if(anjian_icon[0]){
					if(Library2.CollisionTest(x, y, tempx, tempy, tempx+bitmap_icon[1].getWidth(), tempy+bitmap_icon[1].getHeight())){
						//植物
						ManualIndex=1;
						GameMedia.playSound(R.raw.stageon,0);
					}
				}
				tempx+=(bitmap_icon[1].getWidth()+(int) (30 * GameConfig.f_zoom));
				if(anjian_icon[1]){
					if(Library2.CollisionTest(x, y, tempx, tempy, tempx+bitmap_icon[2].getWidth(), tempy+bitmap_icon[2].getHeight())){
						//僵尸
						ManualIndex=3;
						GameMedia.playSound(R.raw.stageon,0);
					}
				}
				anjian_icon[0]=false;
				anjian_icon[1]=false;
			}
				break;
			case 1://植物选择每个植物
			{
				tempy = (int) (140 * GameConfig.f_zoom);
				tempy+=(int)(70*GameConfig.f_zoom);
				tempw=bitmap_icon[0].getWidth()+(int)(20*GameConfig.f_zoom);
				temph=bitmap_icon[0].getHeight()+(int)(20*GameConfig.f_zoom);
				tempx=(GameSetting.GameScreenWidth - tempw*3)/2;
				for(int iy=0;iy<3;iy++){
					for(int ix=0;ix<3;ix++){
						// Acting only on a pressed cell keeps locked cells inert, since
						// ACTION_DOWN never marks them.
						if(anjian_player_icon[iy*3+ix]){
							if(Library2.CollisionTest(x, y, tempx+tempw*ix, tempy+temph*iy, tempw*ix+tempx+bitmap_icon[0].getWidth(), temph*iy+tempy+bitmap_icon[0].getHeight())){
								// Opening a description sets textsize to 0.2 and diyizhen, so the
								// text grows in from a small size.
								ManualIndex2=(byte)(iy*3+ix);
								ManualIndex=2;
								textsize=0.2f;
								diyizhen=true;
								GameMedia.playSound(R.raw.stageon,0);
							}
						}
						// Cleared for every cell, so a release anywhere drops all pressed states.
						anjian_player_icon[iy*3+ix]=false;
					}
				}
			}
				break;
			case 3://僵尸 选择每个僵尸
			{
				tempy = (int) (80 * GameConfig.f_zoom);
				tempy+=(int)(70*GameConfig.f_zoom);
				tempw=bitmap_icon[0].getWidth()+(int)(5*GameConfig.f_zoom);
				temph=bitmap_icon[0].getHeight()+(int)(5*GameConfig.f_zoom);
				tempx=(GameSetting.GameScreenWidth - tempw*4)/2;
				for(int iy=0;iy<4;iy++){
					for(int ix=0;ix<4;ix++){
						if(iy*4+ix<iskaienemy.length){
							if(anjian_enemy_icon[iy*4+ix]){
								if(Library2.CollisionTest(x, y, tempx+tempw*ix, tempy+temph*iy, tempw*ix+tempx+bitmap_icon[0].getWidth(), temph*iy+tempy+bitmap_icon[0].getHeight())){
									ManualIndex2=(byte)(iy*4+ix);
									ManualIndex=4;
									textsize=0.2f;
									diyizhen=true;
									GameMedia.playSound(R.raw.stageon,0);
								}
							}
							anjian_enemy_icon[iy*4+ix]=false;
						}
					}
				}
			}
				break;
			}

		
			// Back acts only when both the press and the release fall on the button. The target
			// page depends on ManualIndex in the same way as onKeyUp.
			if(anjian_back){
				//点击返回按键是，根据这个确定返回到哪儿
				if(Library2.CollisionTest(x, y,
						(int) (5 * GameConfig.f_zoom),
						GameSetting.GameScreenHeight - bitmap_bg[2].getHeight()
						- (int) (5 * GameConfig.f_zoom),
						(int) (5 * GameConfig.f_zoom) +bitmap_bg[2].getWidth() ,
						GameSetting.GameScreenHeight-bitmap_bg[2].getHeight()-
						(int) (5 * GameConfig.f_zoom)+bitmap_bg[2].getHeight()
						)){
					GameMedia.playSound(R.raw.stageon, 0);
					switch (ManualIndex) {
					case 0://目录
					{
						GameBegin2.isloading = 0;
						GameBegin2.huahua =true;
						GameManager.ChangeModule(null);
						Main.burstlyAdverting.closeBanner();
						Main.burstlyAdverting.setBannerType((byte)1, "YOUR_BURSTLY_PUBLISHER_ID",
								"YOUR_BURSTLY_ZONE_ID",15);
					}
						break;
					case 1://植物
					{
						ManualIndex = 0;
					}
						break;
					case 2://每个植物
					{
						ManualIndex = 1;
					}
						break;
					case 3://僵尸
					{
						ManualIndex = 0;
					}
					break;
				case 4://每个僵尸
				{
					ManualIndex = 3;
				}
					break;
				default:
					break;
					}
					
					
					
				}
			}
			
			// Cleared on every release, whether or not the button fired.
			anjian_back = false;
		}

	}

	@Override
	public void paint(Canvas canvas) {
		// Draw order is gradient, wedges, bottom backdrop, page content, back button, so the back
		// button sits on top of everything.
		Paint paint = new Paint();
		Library2.paintjianbian(canvas, GameSetting.selectBgColor[0][0],
				GameSetting.selectBgColor[0][1]);
		int tempx, tempy,tempw,temph;
		for (ShinEffect se : shineeffect) {
			paint.setColor(Color.WHITE);
			paint.setAlpha(86);
			RectF rec = new RectF(se.x - se.w / 2, se.y - se.w / 2, se.x + se.w
					/ 2, se.y + se.w / 2);
			canvas.drawArc(rec, se.angle, 10, true, paint);
			// Each frame turns every wedge by 2 degrees, wrapping once past 360 so the angle stays
			// in range.
			se.angle += 2;
			if (se.angle > 360)
				se.angle -= 360;
		}
		// Backdrop is anchored to the bottom edge.
		canvas.drawBitmap(bitmap_bg[1], 0, GameSetting.GameScreenHeight
				- bitmap_bg[1].getHeight(), null);

		switch (ManualIndex) {
		case 0://第一目录列表
		{
			tempx = (GameSetting.GameScreenWidth - bitmap_icon[1].getWidth() * 2 - (int) (30 * GameConfig.f_zoom)) / 2;
			tempy = GameSetting.GameScreenHeight / 2-bitmap_icon[1].getHeight()-(int)(10*GameConfig.f_zoom);
			// A pressed button is drawn at 1.2 scale and shifted left and up by 10% of its size.
			// The extra 20% is split on both sides, so the button grows about its centre.
			Library2.drawImage(canvas, bitmap_icon[1],
					tempx-(int)(anjian_icon[0]?bitmap_icon[1].getWidth()*0.1:0),
					tempy-(int)(anjian_icon[0]?bitmap_icon[1].getHeight()*0.1:0),
					anjian_icon[0]?1.2f:1f, anjian_icon[0]?1.2f:1f, 255,0,0,0);
					// The label is centred on the button's bottom edge.
					Library2.drawImage(canvas, bitmap_icon[3], bitmap_icon[1].getWidth()/2+tempx-bitmap_icon[3].getWidth()/2-(int)(anjian_icon[0]?bitmap_icon[1].getWidth()*0.1:0),
							bitmap_icon[1].getHeight()+tempy-(bitmap_icon[3].getHeight()/2), anjian_icon[0]?1.2f:1f, anjian_icon[0]?1.2f:1f, 255,0,0,0);
			tempx+=(bitmap_icon[1].getWidth() + (int) (30 * GameConfig.f_zoom));
			Library2.drawImage(canvas, bitmap_icon[2],
					tempx-(int)(anjian_icon[1]?bitmap_icon[1].getWidth()*0.1:0),
					tempy-(int)(anjian_icon[1]?bitmap_icon[1].getHeight()*0.1:0),
					anjian_icon[1]?1.2f:1f, anjian_icon[1]?1.2f:1f, 255,0,0,0);
					Library2.drawImage(canvas, bitmap_icon[4], bitmap_icon[2].getWidth()/2+tempx-bitmap_icon[4].getWidth()/2-(int)(anjian_icon[1]?bitmap_icon[2].getWidth()*0.1:0),
							bitmap_icon[2].getHeight()+tempy-(bitmap_icon[4].getHeight()/2), anjian_icon[1]?1.2f:1f, anjian_icon[1]?1.2f:1f, 255,0,0,0);
		}
			break;
		case 1://每个植物的选择页
		{
			tempy = (int) (140 * GameConfig.f_zoom);
			// Dark header band 52*zoom tall, with the title centred 26*zoom down, in its middle.
			Library2.paintzhao(canvas, paint, Color.BLACK, 100, 0, tempy, GameSetting.GameScreenWidth, tempy+(int) (52 * GameConfig.f_zoom));
			canvas.drawBitmap(bitmap_icon[3], GameSetting.GameScreenWidth/2-bitmap_icon[3].getWidth()/2, (int) (26 * GameConfig.f_zoom)+tempy-(bitmap_icon[3].getHeight()/2), null);
			
			tempy+=(int)(70*GameConfig.f_zoom);
			
			tempw=bitmap_icon[0].getWidth()+(int)(20*GameConfig.f_zoom);
			temph=bitmap_icon[0].getHeight()+(int)(20*GameConfig.f_zoom);
			tempx=(GameSetting.GameScreenWidth - tempw*3)/2;
			for(int iy=0;iy<3;iy++){
				for(int ix=0;ix<3;ix++){
					Library2.drawImage(canvas, bitmap_icon[0], tempw*ix+tempx-(anjian_player_icon[iy*3+ix]?bitmap_icon[0].getWidth()*0.1f:0), temph*iy+tempy-(anjian_player_icon[iy*3+ix]?bitmap_icon[0].getHeight()*0.1f:0),
							anjian_player_icon[iy*3+ix]?1.2f:1f, anjian_player_icon[iy*3+ix]?1.2f:1f, 255,0,0,0);
					if(iskaiplayer[iy*3+ix]){
						Library2.drawImage(canvas, bitmap_player_icon[iy*3+ix], tempw*ix+tempx+bitmap_icon[0].getWidth()/2-bitmap_player_icon[iy*3+ix].getWidth()/2-(anjian_player_icon[iy*3+ix]?bitmap_player_icon[iy*3+ix].getWidth()*0.1f:0),
								temph*iy+tempy+bitmap_icon[0].getHeight()/2-bitmap_player_icon[iy*3+ix].getHeight()/2-(anjian_player_icon[iy*3+ix]?bitmap_player_icon[iy*3+ix].getHeight()*0.1f:0), 
								anjian_player_icon[iy*3+ix]?1.2f:1f, anjian_player_icon[iy*3+ix]?1.2f:1f, 255,0,0,0);
					}else{
						// The lock picture is drawn unscaled and is not centred in the frame.
						canvas.drawBitmap(bitmap_icon[5], tempw*ix+tempx, temph*iy+tempy, null);
					}
				}
			}
		}
			break;
		case 2: //针对某个植物的页面
		{
			//绘制这个页面
			if(bitmap_player_text[ManualIndex2]!=null){
				// The text bitmap is non-null at this point, so the load branch below has already
				// run on an earlier frame, or the picture was still cached from the last visit.
				if(diyizhen){
					//第一次不显出来
					diyizhen=false;
				}else{
					// Centres the scaled picture, raised 10*zoom. The picture is drawn at 0.2,
					// 0.5, 0.8, then 1.1 clamped to 1.
					int itx=(int)(GameSetting.GameScreenWidth/2-bitmap_player_text[ManualIndex2].getWidth()*textsize/2f);
					int ity=(int)(GameSetting.GameScreenHeight/2-bitmap_player_text[ManualIndex2].getHeight()*textsize/2f-(int)(10*GameConfig.f_zoom));
					Library2.drawImage(canvas, bitmap_player_text[ManualIndex2], itx, ity, textsize, textsize, 255,0,0,0);
					textsize+=0.3f;
					if(textsize>1){
						textsize=1;
					}
				}
			}else{
				// Only one description picture is kept at a time: loading one frees every other
				// loaded picture. The new one is first drawn on a later frame.
				bitmap_player_text[ManualIndex2]=GameImage.getImage("language/"+GameSetting.Language+"/help0/player/"+player[ManualIndex2]);
				//把其他释放
				for(int i=0;i<bitmap_player_text.length;i++){
					if(bitmap_player_text[i]!=null&&ManualIndex2!=i){
						GameImage.delImage(bitmap_player_text[i]);
						bitmap_player_text[i]=null;
					}
				}
			}
		}
			break;
		case 3://僵尸选择页面
		{
			tempy = (int) (80 * GameConfig.f_zoom);
			Library2.paintzhao(canvas, paint, Color.BLACK, 100, 0, tempy, GameSetting.GameScreenWidth, tempy+(int) (52 * GameConfig.f_zoom));
			canvas.drawBitmap(bitmap_icon[4], GameSetting.GameScreenWidth/2-bitmap_icon[4].getWidth()/2, (int) (26 * GameConfig.f_zoom)+tempy-(bitmap_icon[4].getHeight()/2), null);
			
			tempy+=(int)(70*GameConfig.f_zoom);
			tempw=bitmap_icon[0].getWidth()+(int)(5*GameConfig.f_zoom);
			temph=bitmap_icon[0].getHeight()+(int)(5*GameConfig.f_zoom);
			tempx=(GameSetting.GameScreenWidth - tempw*4)/2;
			for(int iy=0;iy<4;iy++){
				for(int ix=0;ix<4;ix++){
					if(iy*4+ix<iskaienemy.length){
						// Slots past enemy.length are neither framed nor drawn.
						Library2.drawImage(canvas, bitmap_icon[0], tempw*ix+tempx-(anjian_enemy_icon[iy*4+ix]?bitmap_icon[0].getWidth()*0.1f:0), temph*iy+tempy-(anjian_enemy_icon[iy*4+ix]?bitmap_icon[0].getHeight()*0.1f:0),
								anjian_enemy_icon[iy*4+ix]?1.2f:1f, anjian_enemy_icon[iy*4+ix]?1.2f:1f, 255,0,0,0);
						if(iskaienemy[iy*4+ix]){
							Library2.drawImage(canvas, bitmap_enemy_icon[iy*4+ix], tempw*ix+tempx+bitmap_icon[0].getWidth()/2-bitmap_enemy_icon[iy*4+ix].getWidth()/2-(anjian_enemy_icon[iy*4+ix]?bitmap_enemy_icon[iy*4+ix].getWidth()*0.1f:0),
									temph*iy+tempy+bitmap_icon[0].getHeight()/2-bitmap_enemy_icon[iy*4+ix].getHeight()/2-(anjian_enemy_icon[iy*4+ix]?bitmap_enemy_icon[iy*4+ix].getHeight()*0.1f:0), 
									anjian_enemy_icon[iy*4+ix]?1.2f:1f, anjian_enemy_icon[iy*4+ix]?1.2f:1f, 255,0,0,0);
						}else{
							canvas.drawBitmap(bitmap_icon[5], tempw*ix+tempx, temph*iy+tempy, null);
						}
					}
					
				}
			}
		}
			break;
		case 4://对于僵尸的描述
		{
			//绘制这个页面
			if(bitmap_enemy_text[ManualIndex2]!=null){
				if(diyizhen){
					//第一次不显出来
					diyizhen=false;
				}else{
					int itx=(int)(GameSetting.GameScreenWidth/2-bitmap_enemy_text[ManualIndex2].getWidth()*textsize/2f);
					int ity=(int)(GameSetting.GameScreenHeight/2-bitmap_enemy_text[ManualIndex2].getHeight()*textsize/2f-(int)(10*GameConfig.f_zoom));
					Library2.drawImage(canvas, bitmap_enemy_text[ManualIndex2], itx, ity, textsize, textsize, 255,0,0,0);
					textsize+=0.3f;
					if(textsize>1){
						textsize=1;
					}
				}
			}else{
				bitmap_enemy_text[ManualIndex2]=GameImage.getImage("language/"+GameSetting.Language+"/help0/enemy/"+enemy[ManualIndex2]);
				//把其他释放
				for(int i=0;i<bitmap_enemy_text.length;i++){
					if(bitmap_enemy_text[i]!=null&&ManualIndex2!=i){
						GameImage.delImage(bitmap_enemy_text[i]);
						bitmap_enemy_text[i]=null;
					}
				}
				
			}
		}
			break;
		}

		// Back button at 5*zoom from the left and bottom edges, enlarged about its centre while
		// pressed, as the catalog buttons are.
		Library2.drawImage(
				canvas,
				bitmap_bg[2],
				5 * GameConfig.f_zoom
						- (anjian_back ? bitmap_bg[2].getWidth() * 0.1f : 0f),
				GameSetting.GameScreenHeight
						- bitmap_bg[2].getHeight()
						- 5
						* GameConfig.f_zoom
						- (anjian_back ? bitmap_bg[2].getHeight() * 0.1f
								: 0f),
				anjian_back ? 1.2f : 1f, anjian_back ? 1.2f : 1f, 255, 0, 0, 0);
	}

}
