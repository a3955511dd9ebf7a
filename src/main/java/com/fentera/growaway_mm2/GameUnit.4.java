package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameMedia;

import java.util.ArrayList;

public class GameUnit extends com.socoGameEngine.Module {
	
	Bitmap[][] bulletbitmap;
    ShootBase shootBase;
    EffectManager effectManager;
    ArrayList<Unit> units;
    ArrayList<DrawBullet> drawBullets;
   // The messages
    public static int i_survivalwave =0;
    private float i_gambletime;
    private float i_gambletimelimit;
    private int i_wave,i_wavelimit,i_aimmoney;
    int i_money,i_gem,i_gametime,survivalscore;
    ArrayList<GambleDropMoney> gambledrop;
    int coinx,coiny,gemx,gemy,htcx,htcy;

    // the images
    private Bitmap teachpic,teachbgBitmap;
    private int showpicmovex;
    Bitmap gamepause,waveBitmap,scoreBitmap;
    Bitmap Hourglass;
    Bitmap[] numberBitmaps;
    Bitmap[][] gamblenumber;
    Bitmap[] timeslot;
    Bitmap[] itembitmap,itemcoinBitmap,itemgemBitmap,itemhtcBitmap,itemMinesBitmap,liwubitmap;
    Bitmap[] itemBurnedBitmap,itemScarecrowbitmap,itemThunderBitmap,itemTornado,itemsunkensbitmap;
    private Bitmap[] recoverbitmap;
    char[] Numberchars;
    // the items
    Paint showrectPaint;   
    Rect showRect;
    Item item = new Item();
  
    static int B_yanhuatime = -1;
    
    GameButton pausebutton;

    // the fix line position
    int fixlinex,fixliney;

  
    int i_GameTimeLimit;
    public byte B_automoney;
    byte B_showweapon;

    private Bitmap[] weaponunlockbitmap;

	
	@Override
	public void paint(Canvas canvas) {
		
		 
        // Each unit's list position is stored with setIndex before sorting, so after the sort
        // getIndex maps a sorted entry back to the object in units; the sort reorders only this
        // copy, never units itself.
        Unit[] tempunit = new Unit[units.size()];
        int j = units.size();
        int i;
        for (i = 0; i < j; i++) {
            units.get(i).setIndex(i);
            tempunit[i] = (Unit) units.get(i);
        }
        // Everything below walks the sorted copy, so draw order within each layer follows the
        // order quick_sort gives; an empty units list yields a zero-length array and all layer
        // loops are skipped.
        tempunit = (Unit[]) Library.quick_sort(tempunit, 0, tempunit.length - 1);
        
        // First layer: ground items (B_isground 1) and ground objects (B_ground 1) go down before
        // shadows, bullets and characters, so those are painted on top of them.
        for(i = 0; i < tempunit.length; i++)
        {
        	if(tempunit[i].B_exist == 0)
        	{
        		continue;
        	}
        	
        
        	
        	if(tempunit[i].getType() == 3){
        		ItemUse _itemUse = (ItemUse)units.get(tempunit[i].getIndex());
        		
        		if(_itemUse.B_isground == 1){
        			drawItem(canvas,_itemUse);
        		}
        		
        	}else if(tempunit[i].getType() == 2){
             ObjectUnit objectUnit = (ObjectUnit) units.get(tempunit[i]
                     .getIndex());
	             
	             if (objectUnit.B_ground == 1) {
	                 drawObject(canvas, objectUnit);
	             }
        	}
        }
		
        
        // Shadows are drawn after the ground layer and before bullets and characters, so a shadow
        // covers the ground but never the unit casting it.
        drawshadow(canvas);

        // 画子弹
        drawBullet(canvas);
        
        // 画地面以上的怪物
        
        
        int atkid = -1;
       
        // Middle layer: enemies, raised items (B_isground 0), raised objects and players, except
        // kind 9 players and players in state 4 or 5.
        for (i = 0; i < tempunit.length; i++) {
        	if(tempunit[i].B_exist == 0)
        	{
        		continue;
        	}
        
        	if (tempunit[i].getType() == 1) {
                drawenemy(canvas, (EnemyUnit) units
                        .get(tempunit[i].getIndex()));
                
            } else if(tempunit[i].getType() == 3){
                ItemUse _itemUse = (ItemUse)units.get(tempunit[i].getIndex());
                
                if(_itemUse.B_isground == 0){
                	
                   
                	drawItem(canvas,_itemUse);
                }
            }else if (tempunit[i].getType() == 0
            		&& tempunit[i].getKind() != 9
            		&& tempunit[i].getState()!=5
                    && tempunit[i].getState()!=4) {
            	
            	drawPlayer(canvas, (PlayerUnit) units.get(tempunit[i]
                        .getIndex()));
            		
                
            }else if(tempunit[i].getType() == 2){ 
            	
            		
                	ObjectUnit objectUnit = (ObjectUnit) units.get(tempunit[i]
                           .getIndex());
                    
                   
                    if (objectUnit.B_ground == 0) {
                    	
                       drawObject(canvas,objectUnit);
                       
                    }
              
             }
        	// A player in state 4 or 5 is not drawn here; its sorted position is kept so it can be
        	// painted after the special area and the bottom-layer shoot and effect passes. Only
        	// the last such player in sorted order is kept.
        	if(tempunit[i].getType() == 0 
        			&&(tempunit[i].getState()==5||
        					tempunit[i].getState()==4)){
        		
        		atkid =i;
        	}
        }
        
       
     	
       // draw the special area
     	
     	drawSpecial(canvas);
     	
     	shootBase.paint(canvas, false);
     	effectManager.paint(canvas, false);
     	
     	
     	 // Drawn after the special area and the non-top shoot and effect passes, so this player
     	 // sits above them but below the top layer.
     	 if(atkid !=-1){
     		 drawPlayer(canvas, (PlayerUnit) units.get(tempunit[atkid]
                     .getIndex()));
     	 }

        // draw the top layer units
        for (i = 0; i < tempunit.length; i++) {
        	if(tempunit[i].B_exist == 0)
        	{
        		continue;
        	}
        
        
            if (tempunit[i].getType() == 0 && tempunit[i].getKind() == 9) {
            	
            	drawPlayer(canvas, (PlayerUnit) units.get(tempunit[i].getIndex()));
            	
            }else if(tempunit[i].getType() == 2){
            
            	
                 
                 // Cast straight from the sorted entry, unlike the other layers, which look the
                 // object up through getIndex.
                 ObjectUnit objectUnit = (ObjectUnit) tempunit[i];
                 
                 if (objectUnit.B_ground == 2) {
                	 drawObject(canvas,objectUnit);
                	
                 }
            }
        }
     	
        shootBase.paint(canvas, true);
        effectManager.paint(canvas, true);
       
        
        
       
        // HUD elements follow every unit layer so they are never covered by units.
        drawItemUse(canvas);
        
        
       // the time block
        drawtime(canvas);
        
        drawShowRect(canvas);
        
        drawShowPic(canvas);
       
        // the pause button
        GameLibrary.DrawBitmap(canvas, gamepause, pausebutton.x, pausebutton.y, null, pausebutton.anchor, null);
        
        // if it's gambling mode, draw the gambling money
        if(GameStageWait.B_mode == 3){
        	drawGambleDropMoney(canvas);
        }      
        
        // While B_automoney is 2 the whole screen is filled white, hiding everything drawn before
        // this point; only later draws stay visible.
        if(B_automoney == 2){
        	canvas.drawRGB(255, 255, 255);
        }
       
        // Items with B_isground 2 are drawn after the white fill, so they stay visible even while
        // it is active.
        for(i = 0; i < tempunit.length; i++)
        {
        	if(tempunit[i].B_exist == 0)
        	{
        		continue;
        	}
        	
        	if(tempunit[i].getType() == 3){
        		ItemUse _itemUse = (ItemUse)units.get(tempunit[i].getIndex());
        		
        	
        		if(_itemUse.B_isground ==2){
        			drawItem(canvas,_itemUse);
        		}
        		
        	}
        
        }
        
        if(GameStageWait.B_mode != 3){
	        drawItem(canvas);
        }

       
        
        // jiaoxue counts down one per frame, and each frame it is above zero a translucent black
        // overlay covers the screen.
        if(GameShowKeyPic.jiaoxue >0){
        	GameShowKeyPic.jiaoxue--;
        	Paint paint = new Paint();
        	Library2.paintzhao(canvas,paint, Color.BLACK, 100, 0, 0, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight);
        }
        
        
        // B_yanhuatime counts frames from 0; at every fifth frame a sound plays and one firework
        // is added at a random spot. Past 100 it resets to -1 and stops; the reset happens before
        // the modulo test, so frame 101 adds nothing.
        if(B_yanhuatime > -1){
        	B_yanhuatime++;
        	if(B_yanhuatime>100){
        		B_yanhuatime = -1;
        	}
        	if(B_yanhuatime%5 ==0){
        		GameMedia.playSound(R.raw.shock, 0);
        		GameYanHua.addyanhua(-1, 60, GameLibrary.getIntRandom(0, GameSetting.GameScreenWidth), GameLibrary.getIntRandom(0, GameSetting.GameScreenHeight), (int)(30*GameConfig.f_zoom), (int)(30*GameConfig.f_zoom), 20, false);
        	}
        }
        
        // Every firework slot is painted, then advanced; a slot is cleared once updatayanhua
        // returns true, freeing it for later fireworks.
        for(i=0;i<GameYanHua.yanhua.length;i++){
	        if(GameYanHua.yanhua[i] !=null){
	        	GameYanHua.paintyanhua(canvas, GameYanHua.yanhua[i], 0xFFFFFF, -1, 4, true);
	        }
        	if(GameYanHua.yanhua[i] !=null&& GameYanHua.updatayanhua(GameYanHua.yanhua[i])){
        		GameYanHua.yanhua[i]=null;
        	}
        }
    
		
	}// end paint
    
  
	private void drawshadow(Canvas canvas) {
		// 画有影子的人物
		int j = units.size();
		int i;
		for (i = 0; i < j; i++) {
			Unit tempunit = (Unit) units.get(i);
			// A unit casts a shadow if it is: a type 0 unit with B_realkind 10; a type 0 unit
			// standing at its initial y and not in state 6; a type 3 unit of kind 7 or 15; or a
			// type 1 unit not in state 25 whose state is not 20 unless b_showappearshadow is set.
			if ((tempunit.getType() == 0 && tempunit.B_realkind==10)
					|| (tempunit.getType() == 0
							&& tempunit.inity == tempunit.getY() && tempunit
							.getState() != 6)
					|| (tempunit.getType() == 3 && (tempunit.getKind() == 7
							|| tempunit.getKind() == 15))
					|| (tempunit.getType() == 1
							&& (tempunit.getState() != 20 || tempunit.b_showappearshadow)
							&& tempunit.getState() != 25)) {
				// 画人物影子
				if (tempunit.getType() == 1) {
					EnemyUnit eUnit = (EnemyUnit) tempunit;
					// Enemies with TornadoState 2 cast no shadow even when the conditions above
					// hold.
					if (eUnit.TornadoState != 2) {
						drawshadow(canvas, tempunit);
					}
				} else {
					drawshadow(canvas, tempunit);
				}
			}
		}// end for
	}// end method
	 
    // Draw the bullet
    private void drawBullet(Canvas canvas) {
        int j = drawBullets.size();
        for (int i = 0; i < j; i++) {
            DrawBullet _drawBullet = drawBullets.get(i);
            // Bullet types other than 0 and 1 pass null bitmaps to paint.
            Bitmap[] bitmaps = null;
            switch (_drawBullet.B_type) {
                case 0:
                    bitmaps = bulletbitmap[0];
                    break;
                case 1:
                    bitmaps = bulletbitmap[1];
                    break;
            }
            _drawBullet.paint(canvas, bitmaps);
        }
    }
	
    // Draw the gambling money
    private void drawGambleDropMoney(Canvas canvas){
    	
    	 int j = gambledrop.size();
         for (int i = 0; i < j; i++) {
             GambleDropMoney _gambleDropMoney = gambledrop.get(i);
             
             _gambleDropMoney.paint(canvas, gamblenumber);
             
         }
    	
    }
    
    // Draw the pic on the middle
  
    private void drawShowPic(Canvas canvas){
    	
    	// The translate is applied between save and restore, so showpicmovex offsets only the
    	// teaching pictures and not the HUD drawn after them.
    	canvas.save();
    	canvas.translate(showpicmovex, 0);
    	if(teachbgBitmap!=null){
    		GameLibrary.DrawBitmap(canvas, teachbgBitmap, GameSetting.GameScreenWidth/2, GameSetting.GameScreenHeight/2, null, 6, null);
    	}
    	if( teachpic!=null){
			GameLibrary.DrawBitmap(canvas, teachpic, GameSetting.GameScreenWidth/2, GameSetting.GameScreenHeight/2, null, 4, null);
		
		 }
    	canvas.restore();
    }
    
    // Draw the show rectangle if there is one
    private void drawShowRect(Canvas canvas){
    	if(showRect!=null){
    		canvas.drawRect(showRect, showrectPaint);
    	}
    }
    
    // Draw the fix lines through fixlinex and fixliney
    private void drawFixLine(Canvas canvas){
    	
    	// Nothing is drawn while both coordinates are 0, so 0,0 serves as the off state.
    	if(fixlinex !=0 ||fixliney !=0){
    		Paint paint = new Paint();
    		paint.setColor(0xffff0000);
            canvas.drawLine(fixlinex,0,fixlinex,GameSetting.GameScreenHeight, paint);
            canvas.drawLine(0,fixliney,GameSetting.GameScreenWidth,fixliney, paint);
    	}
    	
    }
    
    //draw the time slot
    private void drawtime(Canvas canvas){

    	//draw different value according to the normal and gambling mode
    	int temp, temptime;
    	
    	// temp is computed but never read in this method.
    	if(i_wave==0){
    		temp =0;
    	}else{
    		temp = i_wave+1;
    	}
    	
         temp = Math.min(i_wavelimit, temp);
         // The slider moves from the right end of the bar toward the left as i_wave approaches
         // i_wavelimit; at i_wave 0 it sits half a bar width right of screen centre.
         temptime = (int) (((GameSetting.GameScreenWidth) >> 1) + timeslot[0].getWidth()/2 - GameLibrary.getPercent(i_wave, timeslot[0].getWidth(), i_wavelimit));
    	
    	
    	if(GameStageWait.B_mode == 3){
    		// In mode 3 the slider tracks elapsed gamble time against its limit instead of waves.
    		temptime = (int) (((GameSetting.GameScreenWidth) >> 1) + timeslot[0].getWidth()/2 - GameLibrary.getPercent(i_gambletime, timeslot[0].getWidth(), i_gambletimelimit));
    	}
    	
    	
    	float tempx = 0;
    	if(GameStageWait.B_mode != 1){
    		
        	// Outside mode 3 the bar and slider are shifted 30 scaled units to the right.
        	if(GameStageWait.B_mode != 3){
        		tempx = 30.0F* GameConfig.f_zoom;
        	}
        	
        	if(GameStageWait.B_mode != 2){
        		for(int i = 0; i < 2; i++){
                    // Draw the wave slot
                    canvas.save();
                    
                    // Only the second bar image is clipped, from the slider to the bar's right
                    // end, so the filled part shrinks as the slider moves left.
                    if(i == 1){
                    	canvas.clipRect(temptime+tempx, (int) (GameConfig.GameScreen_Height - 30.0F* GameConfig.f_zoom), 
                        		(GameSetting.GameScreenWidth >> 1) + tempx + timeslot[i].getWidth()/2,
                        		(int) (GameConfig.GameScreen_Height - 30.0F* GameConfig.f_zoom+ timeslot[i].getHeight()));
                    }
                    
                    GameLibrary.DrawBitmap(canvas, timeslot[i], (GameSetting.GameScreenWidth >> 1) + tempx, (int) (GameConfig.GameScreen_Height - 30.0F* GameConfig.f_zoom), null, 5, null);

                    canvas.restore();
                    
                }
                //if normal mode,draw the slider
               GameLibrary.DrawBitmap(canvas, timeslot[2], temptime + tempx, (int) (GameConfig.GameScreen_Height - 30.0F* GameConfig.f_zoom), null, 4, null);
                
        	}
        

	        	drawMoney(canvas);
	        
	        if(GameStageWait.B_mode != 3){
		        drawTimeSlot(canvas);
	        }
	        
    	} else if(GameStageWait.B_mode ==1){
    		
    		drawLv(canvas);
    	}
    	
   
    	
    }
    

    //draw the hourglass and the remaining time in the left bottom
    private void drawTimeSlot(Canvas canvas){

        int tempx = 0; 
        int tempy = (int)(-6.0F * GameConfig.f_zoom);
               
        GameLibrary.DrawBitmap(canvas, Hourglass, tempx, GameSetting.GameScreenHeight+tempy, null, 1, null);
       
        // Remaining seconds equal the limit minus elapsed frames times the frame sleep in ms over
        // 1000. For example, a limit of 180, 1500 frames and a 40 ms sleep give 180 - 60 = 120,
        // shown as 02:00.
        int tempgametime = i_GameTimeLimit - (i_gametime * GameConfig.getSleepTime()/1000);
        
        // Clamped so the display never shows negative time.
        if(tempgametime < 0){
        	tempgametime = 0;
        }

        
    
        int m = tempgametime/ 60;

        int s = tempgametime - m * 60;
        

        // The string always starts with "0", so minutes of 10 or more appear with three digits,
        // e.g. 012:05.
        String timeString = new StringBuilder("0").append(m).append(":").append(s < 10 ? "0" + s : s).toString();
        GameLibrary.DrawNumber(canvas, numberBitmaps, Hourglass.getWidth()+tempx, tempy + (GameSetting.GameScreenHeight - 5.0F* GameConfig.f_zoom)
        , GameData.chars, timeString, null, (byte) 1, 0);
        
    }
    
    private void drawLv(Canvas canvas){
    	
    	
    
    	int tempx = (int) (coinx - 50.0F* GameConfig.f_zoom);
    	int tempy = (int) (coiny + 5.0F* GameConfig.f_zoom) ;
    	
		GameLibrary.DrawBitmap(canvas, waveBitmap, tempx, tempy, null, 2, null);
		
		GameLibrary.DrawBitmap(canvas, scoreBitmap, tempx, (int) (tempy+40.0F* GameConfig.f_zoom), null, 2, null);
		
		String timeString = String.valueOf(i_survivalwave);
		Paint paint = new Paint();
		GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), (int)( coiny+3.0F* GameConfig.f_zoom), Numberchars, timeString, paint , (byte) 2, 0);
		
		// The score shown is survivalscore divided by 7 with integer division.
		timeString = String.valueOf(survivalscore/7);
		GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), (int)( gemy+3.0F* GameConfig.f_zoom), Numberchars, timeString, paint , (byte) 2, 0);
	
		Matrix matrix = new Matrix();
		// Shown totals are capped at 99999 so at most five digits are drawn.
		timeString = String.valueOf(Math.min(99999, i_gem + GameData.getGem()));
		GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), htcy, GameData.chars, timeString, paint ,(byte) 2, 0);


        matrix.setScale(0.5f, 0.5f, itemgemBitmap[0].getWidth()/2,
        		itemgemBitmap[0].getHeight()/2);

        // The gem icon's x is set left of the number's width, which is counted as the width of
        // numberBitmaps[8] times the digit count.
        gemx = GameSetting.GameScreenWidth -numberBitmaps[8].getWidth()*timeString.length()-2;
        GameLibrary.DrawBitmap(canvas, itemgemBitmap[0], (int) (gemx-2.0F* GameConfig.f_zoom), (int)(htcy-8.0F* GameConfig.f_zoom), matrix, 2, null);
    	
  
    	
    }
    
    private void drawMoney(Canvas canvas){
    	
    	 if(GameStageWait.B_mode == 3){
    		 // In gamble mode the displayed money eases toward i_aimmoney. The step is about ten
    		 // elevenths of the gap plus 1, so it always moves at least 1 and never overshoots
    		 // because of the clamps. For example, a gap of 110 gives a step of 101.
    		 int tempmoney = Math.abs(i_aimmoney - i_money)/11*10+1;
    		 if(i_money < i_aimmoney){
    			 i_money += tempmoney;
    			 if(i_money > i_aimmoney){
    				 i_money = i_aimmoney;
    			 }
    		 }else if(i_money > i_aimmoney){
    			 i_money -= tempmoney;
    			 if(i_money < i_aimmoney){
    				 i_money = i_aimmoney;
    			 }
    		 }
    	 }
    
    	 String timeString = String.valueOf(Math.min(99999, i_money + GameData.getMoney()));
         Paint paint = new Paint();
         GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), coiny, GameData.chars, timeString, paint ,(byte) 2, 0);


         Matrix matrix = new Matrix();
         
         matrix.setScale(0.5f, 0.5f, itemcoinBitmap[0].getWidth()/2,
         itemcoinBitmap[0].getHeight()/2);
       
           
        // coinx is written back here and read by drawLv, so the coin icon moves left as the number
        // gets longer.
        coinx = GameSetting.GameScreenWidth -numberBitmaps[8].getWidth()*timeString.length()-2;
         GameLibrary.DrawBitmap(canvas, itemcoinBitmap[0], coinx, (int)(coiny-11.0F* GameConfig.f_zoom), matrix, 2, null);
         
         if(GameStageWait.B_mode != 3){
        	timeString = String.valueOf(Math.min(99999, i_gem + GameData.getGem()));
 		  GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), gemy, GameData.chars, timeString, paint ,(byte) 2, 0);


          matrix.setScale(0.5f, 0.5f, itemgemBitmap[0].getWidth()/2,
         itemgemBitmap[0].getHeight()/2);

          gemx = GameSetting.GameScreenWidth -numberBitmaps[8].getWidth()*timeString.length()-2;
          GameLibrary.DrawBitmap(canvas, itemgemBitmap[0], (int) (gemx-2.0F* GameConfig.f_zoom), (int)(gemy-8.0F* GameConfig.f_zoom), matrix, 2, null);
         	
         	
         }
         
         
         
         if (GameSetting.MODE_HTC&&GameStageWait.B_mode != 3) {

         	timeString = String.valueOf(GameData.i_htccoin);
               

             GameLibrary.DrawNumber(canvas, numberBitmaps, (int) (GameSetting.GameScreenWidth -2.0F* GameConfig.f_zoom), htcy, GameData.chars, timeString, paint ,(byte) 2, 0);

             // Unlike the coin and gem icons, this scale pivots on 0.7 of the bitmap size, not on
             // half of it.
             matrix.setScale(0.7f, 0.7f, itemhtcBitmap[3].getWidth()*0.7f,
             itemhtcBitmap[3].getHeight()*0.7f);

             htcx = GameSetting.GameScreenWidth -numberBitmaps[8].getWidth()*timeString.length()-2;
             GameLibrary.DrawBitmap(canvas, itemhtcBitmap[3], (int) (htcx-2.0F* GameConfig.f_zoom), (int)(htcy-14.0F* GameConfig.f_zoom), matrix, 2, null);
            
         }

    }

	// Draw the itemuse's background
    private void drawItemUseBg(Canvas canvas) {

		if (item.dropstate != 0) {
		}
	}
    
	// Draw the items that are being used
		private void drawItem(Canvas canvas,ItemUse itemUse) {
				Paint paint = new Paint();
				paint.setAlpha(itemUse.alpha);
				Bitmap[] bitmap = null;
				byte anchor = 6;
				switch (itemUse.getKind()) {
					case 0:
						bitmap = itemThunderBitmap;
						break;
					case 3:
						bitmap = itemMinesBitmap;
						break;
					case 6:
						bitmap = itemsunkensbitmap;
						anchor = 4;
						break;
				case 12:
					bitmap = itemBurnedBitmap;
					anchor = 4;
					break;
					case 13:
					bitmap = itemcoinBitmap;
					break;
					case 18:
					case 19:
					case 20:
					case 21:
						bitmap = itemhtcBitmap;
						break;
					case 14:
						bitmap = itemgemBitmap;
						break;
					case 10:
					case 16:
						bitmap = recoverbitmap;
						break;

                    case 15:
                        bitmap = itemScarecrowbitmap;
						break;

                    case 7:
						bitmap =  itemTornado;
						break;
					case 17:
						
						bitmap =  weaponunlockbitmap;
	                    anchor = 4;
	                   
	                    // A moving weapon-unlock item shows once: with B_showweapon at 1 it marks
	                    // itself as shown and moves the flag to 2, so later frames skip this.
	                    if( itemUse.b_move && B_showweapon == 1){
	                    	itemUse.b_showover = true;
	                    	B_showweapon = 2;
	                    }
	                    
						break;
					case 28:
						
						bitmap =  liwubitmap;
	                   
	                   
						break;
				}
				
				paint.setColorFilter(new ColorMatrixColorFilter(itemUse.colorChange.getColorMatrix()));
					
				paint.setAlpha(itemUse.alpha);
				
				// Kinds 30 and up index itembitmap at kind minus 30 and ignore the kind-specific
				// bitmaps, anchor and scale.
				if(itemUse.getKind() >= 30){
					
					GameLibrary.DrawBitmap(canvas, itembitmap[itemUse.getKind()-30],
							itemUse.f_x + itemUse.fixx,
							itemUse.f_y, null, 6, paint);
					
				}else{
					Matrix matrix = new Matrix();
					// Anchor 4 items scale about their centre; the others scale about their bottom
					// centre, so they grow upward from the ground.
					if (anchor == 4) {
						matrix.setScale(itemUse.f_scalex, itemUse.f_scaley,
								bitmap[itemUse.getFrame()].getWidth() / 2,
								bitmap[itemUse.getFrame()].getHeight() / 2);
					} else {
						matrix.setScale(itemUse.f_scalex, itemUse.f_scaley,
								bitmap[itemUse.getFrame()].getWidth() / 2,
								bitmap[itemUse.getFrame()].getHeight());
					}
					canvas.setDrawFilter(GameLibrary.pDrawFilter);
					GameLibrary.DrawBitmap(canvas,
							bitmap[itemUse.getFrame()], itemUse.f_x
									+ itemUse.fixx,
									itemUse.f_y+ (itemUse.getKind()==7?0:itemUse.fixy), matrix, anchor,
							paint);
				}

			}
		
	
	
}
