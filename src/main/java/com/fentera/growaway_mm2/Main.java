/*
 * Game activity that sets up the engine and forwards lifecycle events. start() fixes a 480x800
 * design size, starts the engine with the loading screen, and derives zoom factors from the real
 * screen size. It then replaces the design size with the real one, attaches the game view and the
 * ad object, loads saved data and chooses the first module. The pause, resume and destroy hooks
 * pass visibility changes on to the ads, and run() clears the sound buffer every 16 ticks.
 */
package com.fentera.growaway_mm2;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Build;
import android.view.KeyEvent;
import android.view.Menu;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLogo;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.LogShow;
import com.socoGameEngine.MainActivity;

public class Main extends MainActivity
{
	
	LoadingMoudule loadingMoudule=new LoadingMoudule();
	Dialog ddDialog = null;
	int backstate=0;
	int i_time=0;
	static String ddddString="";
	public static BurstlyAdverting burstlyAdverting;

	public Main()
	{
		
	}
	 public static void initsound()
	    {
	    	GameMedia.loadSounds(new int[]{R.raw.light,R.raw.boom,R.raw.buy,R.raw.changeitem,R.raw.click,R.raw.diemetal,
	    			R.raw.dienormal,R.raw.dropitem,R.raw.droppickup,R.raw.enemyatk,R.raw.fly,R.raw.getreward,R.raw.hurt,R.raw.hyper,
	    			R.raw.icebreak,R.raw.jump,R.raw.ice,R.raw.putitem,R.raw.reload,R.raw.shock,R.raw.shoot,R.raw.skill,
	    			R.raw.stageoff,R.raw.stageon,R.raw.stonedie,R.raw.summon,R.raw.timeup,R.raw.touch,R.raw.touchwall,R.raw.wind,
	    			R.raw.hyperboom,R.raw.fire,R.raw.gotoequip,R.raw.startstage,R.raw.atk,R.raw.die,R.raw.eat,R.raw.equip,R.raw.gamblelose,R.raw.gamblereward,
	    			R.raw.gamblewin,R.raw.ketchup,R.raw.result,R.raw.stun,R.raw.winding,R.raw.fog,R.raw.recover,R.raw.scare,R.raw.intoground,R.raw.weatherlight,
	    			R.raw.charge,R.raw.kapian});
	    	
	    }
	    
		@Override
		public void start()
		{
			
			
			GameSetting.Language="zh";
		
			GameWord.useLanguage=0;
			
			waibu=false;
			if(GameSetting.isFlurry){
				if(!GameSetting.isandroidJishu){
					
				}
			}
			if(!PaopaoApplication.iswangluojiance){
			}
			
			GameSetting.GameScreenWidth=480;
			GameSetting.GameScreenHeight=800;
			// initGame gets the 480x800 design size; the engine's real screen size is read back
			// afterwards.
			MainActivity.initGame(this,loadingMoudule, 0,GameSetting.GameScreenWidth, GameSetting.GameScreenHeight);
			

			// On API level 12 the usable height is cut by 45 before the zoom factors are computed.
			if (Build.VERSION.SDK_INT == 12) {
				GameConfig.GameScreen_Height-=45;
			}
			  
			GameConfig.b_showMemory=false;
			GameConfig.b_PngRead=true;
			
			GameManager.setAnti(false);
			LogShow.SHOWLOG=false;//设置控制台LOG日志打印开关
			// The zoom factors must be taken before the design size is overwritten: a 720x1280
			// screen gives f_zoomx = 720/480 = 1.5.
			GameSetting.f_zoomx=(float)GameConfig.GameScreen_Width/GameSetting.GameScreenWidth;
			GameSetting.f_zoomy=(float)GameConfig.GameScreen_Height/GameSetting.GameScreenHeight;
			GameSetting.GameScreenWidth = GameConfig.GameScreen_Width;
			GameSetting.GameScreenHeight = GameConfig.GameScreen_Height;
			
			System.out.println("clpqy:"+"GameConfig.f_zoom="+GameConfig.f_zoom+"GameSetting.f_zoomx="+GameSetting.f_zoomx
			+" GameSetting.f_zoomy="+GameSetting.f_zoomy+ " GameScreen_Width="+GameConfig.GameScreen_Width+" GameScreen_Height="+GameConfig.GameScreen_Height);
			
			if(PaopaoApplication.isxinlang){
				
			}
			setContentView(GameManager.getGameManager());
	        
	         // The hooks below call methods on burstlyAdverting, so start() has to run before
	         // them.
	         burstlyAdverting = new BurstlyAdverting();
	         burstlyAdverting.init(GameManager.getGameManager(),this);
	         
			if(GameSetting.b_logo)
			{

				new GameData2().loadGame();
			
	
				// Shows the logo and then GameBegin2, unless isplayplus and the saved tishi flag
				// are both set, in which case GameMianze comes first.
				if (!PaopaoApplication.isplayplus || !GameData2.tishi) 
				{ 
					GameBegin2.gotoGamemap2=false;
					GameManager.ChangeModule( new GameLogo(new GameBegin2() ));
				}
				else
					GameManager.ChangeModule(new GameMianze());	
					
			}
			
			if(GameSetting.isIAP){
				
			}
			// Shuffles the loading-tip order that LoadingMoudule cycles through.
			Library2.RandomArray(LoadingMoudule.tipindex,20);
		}

		@Override
		public boolean Pause()
		{
			burstlyAdverting.onHide();
			// Pushes the pause module only when no pause state is active and no load is running.
			if((GamePause2.B_Pausestate==0)&&(GameManager.getLoadState()==0))
			{
				burstlyAdverting.bannerExternalEventsPause();
				GameManager.forbidModule(new GamePause2(GamePause2.B_MobilePause));
			}
			return false;
		}

		@Override
		public boolean Resume()
		{
			if(GameSetting.eaAbout)
			{
				GameMedia.resumeMusic();
				GameSetting.eaAbout=false;
			}
			burstlyAdverting.onShow();
			// Restarts the menu music once when menuMusicState is 1, setting it to 2 so it is not
			// restarted again.
			if(GameBegin2.menuMusicState==1)
			{
				GameMedia.playMusic2(R.raw.gamebegin, true,true);
				GameBegin2.menuMusicState=2;
				return true;
			}
			return false;
		}

		@Override
		public void Destory()
		{
			burstlyAdverting.onDestroy();
		}

		@Override
		public void ConfigurationChanged(Configuration newConfig)
		{
		}

		@Override
		public void receiveMessage(int message)
		{
			
			GameHandler.receiveMessage(message);
		}

		@Override
		public void run()
		{
			i_time++;
			// i_time resets once it passes 15, so the buffer is cleared every 16 calls.
			if(i_time>15)
			{
				GameMedia.clearBuffer();
				i_time=0;
			}
		}
		
		@Override
		public boolean keyDown(int keycode, KeyEvent event)
		{
			return false;
		}

		@Override
		public boolean keyUp(int keycode, KeyEvent event)
		{
			backstate=0;
			return false;
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu){
			return false;
		}
		
		public void gotoMenu()
		{
			
		}
		
		public void openGameModel(String gameModel)
		{
			
		}
		
}
