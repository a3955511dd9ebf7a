/*
 * Runs a gem-shop screen that shows six numbered packs (ids 23 to 28) on three shelves, a
 * description panel, the player's money and gem totals and a buy button. initialize loads the
 * bitmaps and lays out the buttons, and must run before paint or touch handling because both read
 * those buttons and bitmaps. A touch selects a pack, which reloads its text, and the buy button
 * then opens MMActivity with a pay button id worked out from the pack id. Each frame paint draws
 * rotating light rays, the background, the shelves, the scrolling text and any coin or gem drops,
 * while run moves and removes those drops. The selection lives in the static B_select, so it
 * carries over to the next instance of this screen.
 */
package com.fentera.growaway_mm2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fentera.mm.MMActivity;
import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.MainActivity;
import com.socoGameEngine.TextBox;

import java.util.ArrayList;

public class GameGemShopMent extends com.socoGameEngine.Module {
	/**
	 * Light rays fanned around one point near the lower left; initialize sets their angles and
	 * paint turns them.
	 */
	ShinEffect[] shineeffect = new ShinEffect[18];
	Bitmap bg2bitmap,bg3bitmap,framebgbitmap,boxbitmap,pengbitmap,exitbitmap, buybitmap,cabinetbitmap,cabinetbitmap2,labelbitmap,lightbitmap,saleBitmap,tishiBitmap,tipbitmap;
	Bitmap[] itembitmap,moneyiconbitmap,gemiconbitmap,numberbitmap,talkbitmap,htciconbitmap;
	/**
	 * Loaded when the object is built; the 15 frames line up one to one with the 15 glyphs in
	 * numberchars.
	 */
	Bitmap[] moneynumberbitmap = GameImage.getAutoSizecutBitmap("item/num1", 15, 1,(byte)0);
	GameButton[] itemButton;
	GameButton exitbutton,buybutton;
	
	/**
	 * Index into itemButton rather than a pack id, with -1 meaning nothing is selected; being
	 * static, it outlives Release and is read again by the next initialize through inittext.
	 */
	public static byte B_select = -1;
	TextBox textBox = new TextBox();
	/**
	 * True from an ACTION_DOWN on the exit button until the next ACTION_UP; while set, paint draws
	 * the exit icon enlarged.
	 */
	boolean anjian_back = false;	
	/**
	 * numberchars maps the 15 frames of moneynumberbitmap and chars maps the 13 frames of
	 * shop/number; chars holds '.' and '$' so prices such as "$5.0" and the "---" placeholder can
	 * be drawn.
	 */
	char[] numberchars = {'0','1','2','3','4','5','6','7','8','9','/','-','+','*',':'},chars = {'0','1','2','3','4','5','6','7','8','9','-','.','$'};
	 byte[] B_shoplist ={23,24,25,26,27,28};
	 
	/**
	 * Maps a pack id to its price by looking up the matching baoshiN position in the local table,
	 * e.g. 25 gives position 2, so 5.0. For ids 25 to 29 it also stores that position in baoshi as
	 * a side effect, and any other id returns 0.
	 */
	public float getPrice(int kind)
	{
		float[] i_ItemPrice = {1,2,5,1,3,5,3};
		float temp = 0.0f;
		switch(kind)
		{
		case 23:
			temp = i_ItemPrice[baoshi1];
			break;
		case 24:
			temp = i_ItemPrice[baoshi2];
			break;
		case 25:
			temp = i_ItemPrice[baoshi3];
			baoshi = baoshi3;
			break;
		case 26:
			baoshi = baoshi4;
			temp = i_ItemPrice[baoshi4];
			break;
		case 27:	
			baoshi = baoshi5;
			temp = i_ItemPrice[baoshi5];
			break;
		case 28:	
			baoshi = baoshi6;
			temp = i_ItemPrice[baoshi6];
			break;
			case 29:	
				baoshi = baoshi7;
				temp = i_ItemPrice[baoshi7];
				break;
		}
		return temp;
	}
	/**
	 * Maps a pack id to a gem amount through the same baoshiN positions, e.g. 26 uses position 3
	 * and gives 1000. Id 29 uses noguanggao as the index, so 10 while it is 0, and ids without a
	 * case, 28 among them, give 0.
	 */
	public int getgem(int kind)
	{
		int[] i_ItemPrice = {10,25,70,1000,2500};
		int temp = 0;
		switch(kind)
		{
		case 23:
			temp = i_ItemPrice[baoshi1];
			break;
		case 24:
			temp = i_ItemPrice[baoshi2];
			break;
		case 25:
			temp = i_ItemPrice[baoshi3];
			break;
		case 26:
			temp = i_ItemPrice[baoshi4];
			break;
		case 27:	
			temp = i_ItemPrice[baoshi5];
			break;
		case 29:	
			temp = i_ItemPrice[noguanggao];
			break;
		}
		return temp;
	}
	private int i_movetime ,i_movex;
	Bitmap[] tishilibao;
	private int gapx1;
	@Override
	public void Release() {
		// Frees the item images through GameImage and drops the other references; static B_select
		// is left as it is.
		shineeffect = null;
		for (int i = 0; i < itembitmap.length; i++) {
			GameImage.delImage(itembitmap[i]);
		}
		GameImage.delImage(tishiBitmap);
		tishiBitmap = null;
		itembitmap = null;
		itemButton = null;
		buybutton = null;
		textBox = null;
		
		bg3bitmap = null;
		bg2bitmap = null;
	}
	byte B_lv = 0;
	@Override
	public boolean initialize() {
		// initwordpic has to run first because buybutton below reads buybitmap's size, and
		// initsell resets B_shoplist before the buttons are built from it.
		initwordpic();
		initsell();
		bg3bitmap = GameImage.getImage("bg3");
		bg2bitmap = GameImage.getImage("bg2");
		// Shared centre of every ray: 110 scaled pixels from the left edge and 100 scaled pixels
		// above the bottom.
		int i_x = (int)(110*GameConfig.f_zoom),i_y = (int)(GameSetting.GameScreenHeight-100*GameConfig.f_zoom);
		for(int i=0;i<shineeffect.length;i++)
		{
			shineeffect[i] = new ShinEffect();
			shineeffect[i].x = i_x;
			shineeffect[i].y = i_y;
			// 360/18 is 20 in integer maths, so the rays start at 20, 40, ... 360 degrees, evenly
			// spaced.
			shineeffect[i].angle=360/shineeffect.length*(i+1);
			shineeffect[i].w = GameSetting.GameScreenHeight*2;
		}
		anjian_back = false;
		tishiBitmap = GameImage.getImage("language/"+GameSetting.Language+"/011");
		exitbitmap = GameImage.getImage("back");
		framebgbitmap = GameImage.getImage("shop/framebg");
		boxbitmap =  GameImage.getImage("shop/box");
		
		cabinetbitmap = GameImage.getImage("shop/kuang");cabinetbitmap2 = GameImage.getImage("shop/kuang6");
		pengbitmap = GameImage.getImage("shop/peng");
		labelbitmap = GameImage.getImage("shop/biaojia");
		lightbitmap = GameImage.getImage("equipment2/light");
		numberbitmap = GameImage.getAutoSizecutBitmap("shop/number", chars.length, 1,(byte)0);
		tipbitmap =  GameImage.getImage("shop/shou");
		exitbutton = new GameButton(0,-3,GameSetting.GameScreenHeight+ 5,exitbitmap.getWidth(), exitbitmap.getHeight(),1);
		
		String itemString = "gemshop/baoshi";
		// Only the last three packs have a second image, so tishilibao[i-3] is filled for i = 3,
		// 4, 5 from the "_2" variant of the same file.
		itembitmap =new Bitmap[6];tishilibao = new Bitmap[3];
		for (int i = 0; i < itembitmap.length; i++) {
			itembitmap[i] =GameImage.getImage(itemString+ (i + 1)) ;
			if(i>2)tishilibao[i-3]=GameImage.getImage(itemString+ (i + 1) + "_2");
		}
		
		moneyiconbitmap = GameImage.getAutoSizecutBitmap("function/moneyicon", 4, 1,(byte)0);
		gemiconbitmap = GameImage.getAutoSizecutBitmap("function/gem", 4, 1,(byte)0);
		talkbitmap = GameImage.getNolimitAutoSizeImage("shop/kuang");
		int tempnum =3,tempnum1 =2;
		itemButton = new GameButton[B_shoplist.length];
		 // y is the bottom of the description panel and the top line for the buy area; itemy, 100
		 // scaled pixels below it, is the top of the first shelf.
		 y = (int) (GameSetting.GameScreenHeight-(framebgbitmap.getHeight()+401*GameConfig.f_zoom) + 48*GameConfig.f_zoom);
		// Column spacing for a three-wide row; gapx1 uses the same width split into two columns,
		// and gapy is one shelf height plus 20 scaled pixels.
		gapx = (int)((cabinetbitmap.getWidth()+433*GameConfig.f_zoom-80*GameConfig.f_zoom)/tempnum);
		gapx1 = (int)((cabinetbitmap.getWidth()+433*GameConfig.f_zoom-80*GameConfig.f_zoom)/tempnum1);
		gapy = (int) (cabinetbitmap.getHeight()+20*GameConfig.f_zoom );	
		itemy=(int) (y+100*GameConfig.f_zoom);
		for (int i = 0; i < itemButton.length; i++) {
			
		if(i<=2)
			itemButton[i] = new GameButton(B_shoplist[i], (GameSetting.GameScreenWidth>>1)-gapx*tempnum/2 + gapx/2+ (i % tempnum) * gapx , (int)(itemy+cabinetbitmap.getHeight() - (pianYiY+35) * GameConfig.f_zoom +(i / tempnum) * gapy), itembitmap[0].getWidth(), itembitmap[0].getHeight()*2,6);
			switch(i)
			{
			case 3:		
				// The lower packs sit one or two shelf heights down, and their touch width grows
				// by half a side image so it also covers that image.
				itemButton[i] = new GameButton(B_shoplist[i], (int)((GameSetting.GameScreenWidth>>1)-gapx1+itembitmap[0].getWidth()+20*GameConfig.f_zoom) , (int)(itemy+cabinetbitmap.getHeight() + gapy - (pianYiY+35) * GameConfig.f_zoom), itembitmap[0].getWidth()+tishilibao[0].getWidth()/2, itembitmap[0].getHeight()*2,6);
				break;
			case 4:		
				itemButton[i] = new GameButton(B_shoplist[i], (GameSetting.GameScreenWidth>>1)-gapx1*0 +itembitmap[0].getWidth() , (int)(itemy+cabinetbitmap.getHeight() + gapy - (pianYiY+35) * GameConfig.f_zoom), itembitmap[0].getWidth()+tishilibao[0].getWidth()/2, itembitmap[0].getHeight()*2,6);
				break;
			case 5:		
				itemButton[i] = new GameButton(B_shoplist[i], (int)((GameSetting.GameScreenWidth>>1)-gapx1+itembitmap[0].getWidth()+20*GameConfig.f_zoom) , (int)(itemy+cabinetbitmap.getHeight() + gapy *2 - (pianYiY+35) * GameConfig.f_zoom), itembitmap[0].getWidth()+tishilibao[0].getWidth()/2, itembitmap[0].getHeight()*2,6);
				break;
			case 6:
				itemButton[i] = new GameButton(B_shoplist[i], (GameSetting.GameScreenWidth>>1)-gapx1*0+itembitmap[0].getWidth() , (int)(itemy+cabinetbitmap.getHeight() + gapy *2  - (pianYiY+35) * GameConfig.f_zoom), itembitmap[0].getWidth()+tishilibao[0].getWidth()/2, itembitmap[0].getHeight()*2,6);
				break;
			case 7:
				itemButton[i] = new GameButton(B_shoplist[i], (GameSetting.GameScreenWidth>>1)-gapx1*0+itembitmap[0].getWidth() , (int)(itemy+cabinetbitmap.getHeight() + gapy *2  - (pianYiY+35) * GameConfig.f_zoom), itembitmap[0].getWidth()+tishilibao[0].getWidth()/2, itembitmap[0].getHeight()*2,6);
				break;
			}
			
			 
		}	
		// Buy button placed from the box x (tempx) and the panel line y, with the same vertical
		// offset pianYiY that drawbg uses.
		buybutton = new GameButton(0, (int) (tempx + 30 * GameConfig.f_zoom),(int)(y - pianYiY * GameConfig.f_zoom),buybitmap.getWidth(), buybitmap.getHeight(), 7);
         textBox.setBoxSize((int) (200 * GameConfig.f_zoom -20), (int) (200*GameConfig.f_zoom));
		textBox.setDefaultColor(Color.WHITE);
		textBox.setTextSize((int) (22*GameConfig.f_zoom));
		// Needs itemButton to be built already, because a selection kept from a previous visit
		// indexes it.
		inittext();
		return false;
	}
    private void initsell(){
    	B_shoplist = new byte[]{23,24,25,26,27,28};
    }
	private void inittext(){
		GameWord gameWord = new GameWord();
		// With nothing selected it shows the general shop text; otherwise it shows the text for
		// the pack id less 23, so 0 to 5.
		if(B_select == -1)
			textBox.setString(gameWord.Shop2[GameWord.useLanguage]);
		else
			textBox.setString(gameWord.ItemWord2[GameWord.useLanguage][itemButton[B_select].i_index-23]);
		// Puts the scroll start one box height below the top, so scrolling text begins at the
		// panel's bottom edge.
		iPage = (int) -(200 * GameConfig.f_zoom);
	}

	@Override
	public void initwordpic() {
		buybitmap = GameImage.getImage("language/"+GameSetting.Language+"/buy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean consumed = false;
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back key leaves the shop the same way the exit button does: sound, clear the module
			// and set GameShopMent.huahua.
			GameMedia.playSound(R.raw.stageon, 0);
			GameManager.ChangeModule(null);
			GameShopMent.huahua = true;
			consumed = true;
		}
		return consumed;
	}
	byte noguanggao = 0;
	int baoshi=0;
	ArrayList<MoneyDrop> moneyDrops = new ArrayList<MoneyDrop>();
	@Override
	public void onTouchEvent(MotionEvent mEvent) {
		int x = (int) mEvent.getX();
		int y = (int) mEvent.getY();
		// Press handling: the exit button only arms anjian_back, and leaving waits for a release
		// inside it. A pack press changes the selection and text only when a different pack is
		// hit.
		if (mEvent.getAction() == MotionEvent.ACTION_DOWN) {
			if(exitbutton.getTouch(x, y)){
				anjian_back = true;
			}else{
				for (int i = 0; i < itemButton.length; i++) {
					if (itemButton[i].getTouch(x, y)) 
					{
						if(i!=B_select)
						{
							B_select = (byte) i;
							inittext();
							GameMedia.playSound(R.raw.startstage, 0);
						}
					}
				}
			}
			// Checked on every press, so tapping buy with a pack already selected starts the
			// payment screen.
			if(B_select != -1 && buybutton.getTouch(x, y) && getPrice(itemButton[B_select].i_index) != -1){
				// Packs 23..28 are ordered through the purchase screen's buttons pay1..pay6.
				Intent intent = new Intent(MainActivity.instance, MMActivity.class);
				intent.putExtra("pay", R.id.pay1 + itemButton[B_select].i_index - 23);
				MainActivity.instance.startActivity(intent);
			}
		}else if(mEvent.getAction()==MotionEvent.ACTION_UP)
		{
		  // Leaves only if the press started on the exit button and the finger lifts inside it;
		  // any release clears the armed state.
		  if(anjian_back&&exitbutton.getTouch(x, y)){
				GameMedia.playSound(R.raw.stageon, 0);
				GameManager.ChangeModule(null);
				GameShopMent.huahua = true;
          }
		  anjian_back = false;
		}
	}
	int	iPage;
	int y;
	@Override
	public void paint(Canvas canvas) {
		Library2.paintjianbian(canvas, Color.argb(255,15,20,79), Color.argb(255,50,90,154));
		Paint paint = new Paint();
		for(ShinEffect _shinEffect:shineeffect)
		{
			paint.setColor(Color.WHITE);
			paint.setAlpha(86);
			// Square around the ray centre with side w, twice the screen height, so each 10-degree
			// wedge reaches past the screen edges.
			RectF oval3 = new RectF(_shinEffect.x-_shinEffect.w/2,_shinEffect.y-_shinEffect.w/2,_shinEffect.x+_shinEffect.w/2,_shinEffect.y+_shinEffect.w/2);
			canvas.drawArc(oval3, _shinEffect.angle, 10, true, paint);
			// Each ray advances 2 degrees per frame and wraps back once it passes 360.
			_shinEffect.angle+=2;
			if(_shinEffect.angle>360) _shinEffect.angle-=360;
		}
		drawbg(canvas);
		drawMoney(canvas);
		drawcabinet(canvas);
		drawText(canvas);
		// While pressed, the icon is scaled 1.2 and moved up and left by 10% of its size, which
		// keeps the larger icon centred where the normal one was.
		Library2.drawImage(canvas,exitbitmap,
				exitbutton.x-(anjian_back ? exitbitmap.getWidth()*0.1f:0),
				 exitbutton.y - exitbitmap.getHeight()-(anjian_back ? exitbitmap.getHeight()*0.1f:0),anjian_back ? 1.2f:1.0f, anjian_back ? 1.2f:1.0f, 255,0,0,0);
		   for (MoneyDrop _moneyDrop:moneyDrops) {
			   if(!_moneyDrop.b_exist)continue;
     	 		Bitmap _bitmap = moneyiconbitmap[_moneyDrop.B_frame];
     			// B_kind 1 draws a gem frame and any other kind a coin frame; both use B_frame,
     			// which run advances.
     			if(_moneyDrop.B_kind==1) _bitmap = gemiconbitmap[_moneyDrop.B_frame];
     	 		GameLibrary.DrawBitmap(canvas, _bitmap, _moneyDrop.x,_moneyDrop.y, null, 4, null);
     		 }
	}
    
	
	private void drawText(Canvas canvas) {
		  // The panel covers the right half of the screen and is 200 scaled pixels tall, with its
		  // bottom edge on y; drawing is clipped to a 200 by 200 scaled square.
		  int width = (int) ((GameSetting.GameScreenWidth >> 1) - 30 * GameConfig.f_zoom);
		  int height =(int) (200*GameConfig.f_zoom);
		 int fixx =(int)( (GameSetting.GameScreenWidth >> 1) + 20 * GameConfig.f_zoom);
		  GameLibrary.paintUI(canvas,talkbitmap[0], fixx,y, width, height,1, 0,null);
		  GameLibrary.DrawBitmap(canvas, talkbitmap[1], fixx+3, y-height/2, null, 8, null);
	  	  canvas.save();
		  canvas.clipRect(fixx, y-200 * GameConfig.f_zoom, fixx + 200 * GameConfig.f_zoom, y);
			  // long text scrolls upwards and restarts below the box
			  if(textBox.page() > 1){
				  // iPage grows by 2 per frame and the text is drawn at top - iPage. At zoom 1 it
				  // starts at -200, so the text top begins at y, the bottom edge, moves up and
				  // restarts once it has risen 10 pixels past its own height.
				  iPage += 2;
				  if (iPage > textBox.height() + 10)
					  iPage = (int) -(200 * GameConfig.f_zoom);
				  textBox.paintText(canvas, (int)( fixx+ 10 +  (200 * GameConfig.f_zoom/2) - textBox.width/2), y -(int) (200 * GameConfig.f_zoom) - iPage);
			  }else{
				  // Text that fits on one page is centred vertically in the panel and does not
				  // scroll.
				  textBox.paintText(canvas, (int)( fixx+ 10+ (200 * GameConfig.f_zoom/2) - textBox.width/2),(int)(y -  height/2 - textBox.height()/2f));
			  }	
		  canvas.restore();
	  }
	private void drawMoney(Canvas canvas) {
		int coinx = (int) (10 * GameConfig.f_zoom), coiny = (int) (10 * GameConfig.f_zoom);
		String amountString = String.valueOf(GameData.getMoney());
		Paint paint = new Paint();
		// Money total is drawn to the right of the coin icon and vertically centred on it, 10
		// scaled pixels in from the top-left corner.
		GameLibrary.DrawNumber(canvas, moneynumberbitmap, moneyiconbitmap[0].getWidth() + coinx +  10 * GameConfig.f_zoom, moneyiconbitmap[0].getHeight() / 2 + coiny, numberchars, amountString, paint, (byte)7, 0);
		Matrix matrix = new Matrix();
		GameLibrary.DrawBitmap(canvas, moneyiconbitmap[0], coinx, coiny, matrix, 0, null);
	    amountString = String.valueOf(GameData.getGem());
	    // Gem icon placed so its right edge ends 10 scaled pixels left of the screen centre, with
	    // its number following to the right.
	    coinx = (int) (((GameSetting.GameScreenWidth >> 1)-10 * GameConfig.f_zoom - gemiconbitmap[0].getWidth()));
		GameLibrary.DrawNumber(canvas, moneynumberbitmap,(int)( gemiconbitmap[0].getWidth() + coinx + 10 * GameConfig.f_zoom), gemiconbitmap[0].getHeight() / 2 + coiny, numberchars, amountString, paint, (byte)7, 0);
		GameLibrary.DrawBitmap(canvas, gemiconbitmap[0], coinx, coiny, matrix, 0, null);
	}
	 private void drawcabinet(Canvas canvas) 
		{
		 
			for (int i = 0; i < 3; i++) {
				int shelfWidth = (int) (456 * GameConfig.f_zoom);
			 	int tempx = GameSetting.GameScreenWidth / 2  - shelfWidth / 2;
				int tempy =(int) (pianYiY * GameConfig.f_zoom);
 				// Each shelf is 456 scaled pixels wide and centred: a mirrored end piece on the
 				// left, middle tiles while they fit before the right end, then an unmirrored end
 				// piece flush with the right edge.
 				Library2.drawImage(canvas,cabinetbitmap, tempx, itemy + gapy * i - tempy,-1f, 1f, 255,0,0,0);
 				tempx += cabinetbitmap.getWidth();
 				while(tempx < GameSetting.GameScreenWidth / 2 + shelfWidth / 2 - cabinetbitmap.getWidth()){
 					Library2.drawImage(canvas,cabinetbitmap2, tempx, itemy + gapy * i - tempy,1f, 1f, 255,0,0,0);
 					tempx +=  cabinetbitmap2.getWidth();
 				}
 				tempx = GameSetting.GameScreenWidth / 2 + shelfWidth / 2 -cabinetbitmap.getWidth();
 				Library2.drawImage(canvas,cabinetbitmap, tempx, itemy + gapy * i - tempy,1f, 1f, 255,0,0,0);
 			}
			canvas.save();
 			Matrix matrix = new Matrix();
			 Paint paint = new Paint();
		  canvas.setDrawFilter(GameLibrary.pDrawFilter);
			int tempfixy =(int)( 10*GameConfig.f_zoom);
			for (int i = 0; i < itemButton.length; i++) {
				if(i==B_select){
					// Glow behind the selected pack, scaled 1.5 about its bottom centre so it
					// spreads upward around the item.
					matrix.reset();matrix.setScale(1.5f, 1.5F, lightbitmap.getWidth() / 2, lightbitmap.getHeight());
	 				GameLibrary.DrawBitmap(canvas, lightbitmap, itemButton[i].x, itemButton[i].y, matrix, itemButton[i].anchor, null);
	 			}	
				  matrix.reset();
				  int fixx =0;
				  switch(itemButton[i].i_index){
				    case 0:	case 1:fixx = (int) (-10*GameConfig.f_zoom);break;
				    case 2:	fixx = (int) (-5*GameConfig.f_zoom);break;					
				  }
				  // the selected item bobs up and down
				  if(i==B_select){
					  // i_r moves by one per frame between 0 and 5, and floatstate holds the
					  // direction; packs that are not selected snap back to 0.
					  if(floatstate==0){
						  itemButton[i].i_r+=1;
						  if(itemButton[i].i_r>5){
							  itemButton[i].i_r = 5;
							  floatstate=1;
						  }
					  }	else{
						  itemButton[i].i_r-=1;
						  if(itemButton[i].i_r<0){
							  itemButton[i].i_r = 0;
							  floatstate=0;
						  }
					  }
				  }else itemButton[i].i_r=0;
				Log.e("jure jure jure ",Integer.toString(i));
 				GameLibrary.DrawBitmap(canvas, itembitmap[itemButton[i].i_index-23], itemButton[i].x+fixx, itemButton[i].y-itemButton[i].i_r, null, itemButton[i].anchor, paint);
 				Library2.drawImage(canvas, labelbitmap, itemButton[i].x-labelbitmap.getWidth()/2-labelbitmap.getWidth()/10,
 						itemButton[i].y -labelbitmap.getHeight()/3,1.3f,1f, 255,0,0,0);
 				
 				if(i>2){
					canvas.drawBitmap(tishilibao[i-3],itemButton[i].x+20*GameConfig.f_zoom,itemButton[i].y-itemButton[i].h, null);
				}
				String tempString = "---";
 				// Prices print as "$" plus the float text, e.g. 5 gives "$5.0"; the "---" text
 				// stays only when getPrice returns -1.
 				float price =  getPrice(itemButton[i].i_index); 
				if(price!=-1)
 	 			tempString = "$" + String.valueOf(Math.abs(price));
 				GameLibrary.DrawNumber(canvas, numberbitmap, itemButton[i].x, itemButton[i].y + tempfixy, chars, tempString, null, (byte)4, 0);
			}
 			canvas.restore();
		}

	  private void drawbg(Canvas canvas) {
			// One more tile than whole tiles fit covers the width and the top quarter of the height.
			for (int j = 0; j <=  (GameSetting.GameScreenHeight / 4) / bg2bitmap.getHeight(); j++) {
				for (int i = 0; i <=  GameSetting.GameScreenWidth / bg2bitmap.getWidth(); i++) {
					Library2.drawImage(canvas,bg2bitmap,  i * bg2bitmap.getWidth(),
							j * bg2bitmap.getHeight(),1f, 1f, 255,0,0,0);
				}
			}
			Library2.drawImage(canvas,bg3bitmap, 0,0,1f, 1f, 255,0,0,0);
			Library2.drawImage(canvas,bg3bitmap,GameSetting.GameScreenWidth-bg3bitmap.getWidth(), 0,-1f, 1f, 255,0,0,0);
 	            Paint paint = new Paint();
 	            paint.setColor(Color.rgb(116,55,16));
 	            // Brown fill from the buy-area line, pianYiY scaled pixels above y, down to the
 	            // bottom; the frame strip is then tiled across the same line.
 	            canvas.drawRect(0, y -pianYiY * GameConfig.f_zoom, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight,  paint);
			for (int i = 0; i <= GameSetting.GameScreenWidth / framebgbitmap.getWidth(); i++) {
 				GameLibrary.DrawBitmap(canvas, framebgbitmap, i * framebgbitmap.getWidth(),
 						(y -pianYiY * GameConfig.f_zoom), null, 0, null);
			}
  			for (int i = 0; i <= GameSetting.GameScreenWidth / pengbitmap.getWidth(); i++) {
  				GameLibrary.DrawBitmap(canvas, pengbitmap, i * pengbitmap.getWidth(), 0, null, 0, null);
  			}  
				drawbox(canvas);
				GameLibrary.DrawBitmap(canvas, buybitmap, buybutton.x, buybutton.y, null, buybutton.anchor, null);
				// The pointer hand shows only with a selection. i_movex steps 0, 1, 2, 3 and back
				// to 0, one step every fourth frame, so the hand nudges right over a 16-frame
				// cycle.
				if(B_select!=-1) Library2.drawImage(canvas, tipbitmap,buybutton.x-buybitmap.getWidth()+i_movex,(int) (buybutton.y+buybitmap.getHeight()/2-40*GameConfig.f_zoom),-1f, 1f, 255,0,0,0);
		 		if(i_movetime>2){
		 			if(i_movex>2)i_movex=0;
		 			else i_movex+=1;
		 			i_movetime=0;
		 		}else i_movetime+=1;
	  	    }
			private void drawbox(Canvas canvas) {
				// Box drawn centred at tempx less pianYiX, on the same raised line as the buy
				// area, so it sits beside the buy button.
				GameLibrary.DrawBitmap(canvas, boxbitmap,tempx-pianYiX * GameConfig.f_zoom, y-pianYiY * GameConfig.f_zoom, null, 4, null);
   				byte B_selectkind = -1;
 				if(B_select!=-1) B_selectkind = (byte) itemButton[B_select].i_index;
 				if(B_selectkind!=-1){
 					// Pack ids other than 29 become image indexes 0 to 5.
 					if(B_selectkind!=29)
 					B_selectkind-=23;
 				 		int fixx = 0;
 				   // Id 29 is drawn with the sixth image, and only while GameData.noguanggao is
 				   // false; every other selected pack is drawn with its own image.
 				   if( B_selectkind!=29||(B_selectkind==29&&!GameData.noguanggao)){
 				 	   if(B_selectkind==29)
 						 GameLibrary.DrawBitmap(canvas, itembitmap[5], tempx+fixx-pianYiX * GameConfig.f_zoom, y-10-pianYiY * GameConfig.f_zoom, null, 6, null);
 					   else
 						 GameLibrary.DrawBitmap(canvas, itembitmap[B_selectkind], tempx+fixx-pianYiX * GameConfig.f_zoom, y-10-pianYiY * GameConfig.f_zoom, null, 6, null);
 				  }
 				}  
			}
	 @Override	
	 public void run() {		
		 for (MoneyDrop _moneyDrop:moneyDrops) {
       		 if(!_moneyDrop.b_exist){
       			// Removes at most one dead drop per call and stops there, because changing the
       			// list inside the for-each loop would make the next step of the loop throw.
       			moneyDrops.remove(_moneyDrop);
       			 break;
       		 }
       		 // The animation frame advances on every third call, since i_time counts 0, 1, 2, and
       		 // wraps to 0 after B_framelimit - 1.
       		 if (_moneyDrop.i_time>1) {
    			 _moneyDrop.B_frame++;
					if (_moneyDrop.B_frame>_moneyDrop.B_framelimit-1) {
		        		 _moneyDrop.B_frame = 0;
					}
        		_moneyDrop.i_time = 0;
    		}else _moneyDrop.i_time++;
        	 
			// Speeding fall: y gains the speed, then the speed grows by 1. A drop that starts at
			// speed 0 falls 0+1+...+10 = 55 pixels over 11 calls and then dies once the speed
			// passes 10.
			_moneyDrop.y+=_moneyDrop.f_speed;
			_moneyDrop.f_speed++;
			if(_moneyDrop.f_speed>10)
				{
				_moneyDrop.b_exist= false;
       		 }
		 }
	 }
	 /**
	  * Table positions 0 to 6 that getPrice and getgem use for pack ids 23 to 29.
	  */
	 byte baoshi1=0,baoshi2=1,baoshi3=2,baoshi4=3,baoshi5=4,baoshi6=5,baoshi7=6;
	private int gapx,gapy,itemy;
	int floatstate=0;
	/**
	 * Offsets in unscaled pixels, multiplied by f_zoom wherever used; pianYiY raises the buy area
	 * and shelves, pianYiX moves the box left.
	 */
	int pianYiX = 50;
	int pianYiY = 150;
	/**
	 * Set from the screen width when the object is built: one quarter of the width plus 10 scaled
	 * pixels, the x used for the box and the buy button.
	 */
	int tempx=(int) ( (GameSetting.GameScreenWidth>>2) +( 10*GameConfig.f_zoom));
}
