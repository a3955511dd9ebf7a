package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;

public class GameUnit extends com.socoGameEngine.Module {
	Bitmap[][] enemy,wingbitmap,ligthmonster;
	Bitmap[][] part;
	Bitmap[] crowbitmap, speeddown, energy;
	Bitmap[] poisoneffectbitmap;
	Bitmap[] turniproot;
	Bitmap[] footpart; //腳部特效part
	Bitmap[] itemFrozen;
	Bitmap[] GambleBitmap;//道具砲彈用
	Bitmap[] itemhtcBitmap;// HTC用
	Bitmap[] SpeedUpbitmap;
	
	
	private void drawenemy(Canvas canvas,EnemyUnit unit) {//繪製怪
		byte tempdir = 1;
		byte tempframe = 0;
		tempframe = (byte) unit.getFrame();
		if (tempframe < 0) {
			// A negative frame encodes a mirrored frame: -1 maps to frame 0 and -3 to frame 2, and
			// tempdir 0 marks the flipped direction passed to getScreenMatrix.
			tempframe = (byte) (-tempframe - 1);
			tempdir = 0;
		}
		Bitmap enemybitmap = null;
		if (GameStageWait.B_mode == 3) {
			// In mode 3 the kind is taken as 90 or higher, and kind minus 90 indexes GambleBitmap;
			// kind 93 uses GambleBitmap[3].
			enemybitmap = GambleBitmap[unit.getKind()-90];
			if(GameSetting.MODE_HTC)   //htc改為用圖片區分
				if (GameStageWait.B_gamblemode < 2 && unit.getKind()==92||unit.getKind()==93) 
					enemybitmap = itemhtcBitmap[GameStageWait.B_gamblemode];

		} else {//做種怪
			// If the bitmap lookup throws, enemybitmap stays null, and the getWidth call below
			// then fails.
			try {
				if(unit.B_realkind == 5&&unit.B_SDGTYPE != 0){
					enemybitmap = ligthmonster[unit.B_SDGTYPE-1][tempframe];
				}else{
					enemybitmap = enemy[unit.getKind()][tempframe];
				}
			}
			 catch (Exception e) {
				 e.printStackTrace();
			}

		}
		// The matrix is built once and shared by the back parts, the wings, the body and the front
		// parts, so every reset or setScale below changes what later draws use.
		Matrix matrix = getScreenMatrix(unit.f_y, unit.f_scalex, tempdir,enemybitmap.getWidth(),enemybitmap.getHeight());
		Paint paint = new Paint();
		paint.setAlpha(unit.alpha);
		paint.setColorFilter(new ColorMatrixColorFilter(unit.colorChange.getColorMatrix()));
		// Back parts are drawn before the body so the body covers them; the front parts are drawn
		// after it.
		drawEnemyPart(canvas, unit, matrix, paint, false);
		
		if (GameStageWait.B_mode == 3 && unit.getKind() < 97) {
			Bitmap[] tempwingbitmap = null;
			switch (unit.getKind()) {
			case 91:
			case 92:
			case 93:
				tempwingbitmap = wingbitmap[0];
				break;
			case 95:
			case 96:
				tempwingbitmap = wingbitmap[1];
				break;
			}
			if (tempwingbitmap != null) {
				// Each wing is drawn twice, once as is and once mirrored with a -1 x scale about
				// its own center, with the two draws using anchors 8 and 7.
				GameLibrary.DrawBitmap(canvas, tempwingbitmap[unit.getFrame()], unit.f_x + unit.fixx, unit.f_y + unit.fixy + unit.floatingy, matrix, 8,paint);
				matrix.setScale(-1, 1, (int) (tempwingbitmap[unit.getFrame()].getWidth() / 2),(int) (tempwingbitmap[unit.getFrame()].getHeight() / 2));
				GameLibrary.DrawBitmap(canvas, tempwingbitmap[unit.getFrame()], unit.f_x + unit.fixx, unit.f_y + unit.fixy + unit.floatingy, matrix, 7, paint);
				// The reset clears the mirror so that only the body rotation applies to the body
				// draw.
				matrix.reset();
			}
		}
		//-------------------------------------------------------------
		matrix.postRotate(unit.i_angle, enemybitmap.getWidth() / 2,unit.B_flystate == 1 || GameStageWait.B_mode == 3 ? enemybitmap.getHeight() / 2 : enemybitmap.getHeight());
        if (unit.f_scalex != 1) 
			canvas.setDrawFilter(GameLibrary.pDrawFilter);
        
        // In state 20 the body is hidden unless b_showappearshadow is set; drawEnemyPart also
        // skips state 20.
        if (unit.getState() != 20 || unit.b_showappearshadow) {
			GameLibrary.DrawBitmap(canvas, enemybitmap, unit.f_x + unit.fixx,// 圖像
					unit.f_y + unit.fixy + unit.floatingy, matrix, GameStageWait.B_mode == 3 ? 4 : 6,paint);
		}
		drawEnemyPart(canvas, unit, matrix, paint, true);
		
		
		// ---------------------------------------------------------------------------------------------
		drawEtSpecial(canvas,unit,paint);//怪物旋風集氣
		//------------------------------------------------------------------
		if (unit.B_speedstate == 2&&unit.hp >0&&unit.TornadoState==0&&!EffectManager.outTime) {//減速
			matrix.reset();
			float tempscale = unit.f_scalex;
			if(unit.B_realkind == 3)
			tempscale *= 1.5f;
			
			// The overlay scales about its bottom center and is raised by i_height times the same
			// scale, so it sits above the head. Real kind 3 gets a 1.5x scale.
			matrix.setScale(tempscale, tempscale, (int)(speeddown[unit.speeddown.B_frame].getWidth() / 2),speeddown[unit.speeddown.B_frame].getHeight());
			GameLibrary.DrawBitmap(canvas,speeddown[unit.speeddown.B_frame],unit.f_x + unit.fixx,
					unit.f_y + unit.fixy  + unit.floatingy - (unit.i_height *tempscale), matrix,
					1, paint);

		}
		if (unit.scare.B_state == 1&&unit.hp >0) {//畏懼
			matrix.reset();
			float tempscale = unit.f_scalex;
			if(unit.B_realkind == 3)
			tempscale *= 1.5f;
			
			matrix.setScale(tempscale, tempscale, (int)(crowbitmap[unit.scare.B_frame].getWidth() / 2),crowbitmap[unit.scare.B_frame].getHeight());
			GameLibrary.DrawBitmap(canvas,crowbitmap[unit.scare.B_frame],unit.f_x + unit.fixx,
					unit.f_y - unit.i_height  + unit.fixy  + (5.0f * GameConfig.f_zoom), matrix,
					4, paint);

		}
//------------------------------------------------------------------<--綁繩
		if (unit.bound.B_state == 1) {
			float tempscalex = unit.f_scalex;
			if(unit.getKind() == 3)
				tempscalex = 2 * unit.f_scalex;
			float tempy = unit.f_y + unit.fixy + 5;
			
			if(unit.getType()==1)
			{
			switch (unit.getKind()) {				
				case 3 :
					tempy = unit.f_y;
					break;
				case 6:
					if(unit.getFrame() == 4){
						tempy = unit.f_y - (35.0f *GameConfig.f_zoom* unit.f_scaley);
						
					}else
						tempy = unit.f_y - (22.0f *GameConfig.f_zoom* unit.f_scaley);
					
					break;
				
			}
			}
			// The pivot always comes from turniproot[0], even when a different frame is drawn. The
			// matrix is not reset first, so it still holds the rotation set above.
			matrix.setScale(tempscalex, tempscalex, (int)(turniproot[0].getWidth() / 2),turniproot[0].getHeight());
			GameLibrary.DrawBitmap(canvas,turniproot[unit.bound.B_frame],unit.f_x + unit.fixx
					, tempy,
					matrix, 6, paint);//綁繩
		}
		//------------------------------------------------------------------<--冰凍
		if (unit.frozen.B_state != 0) {
			matrix.reset();
			float tempscale = unit.f_scalex;
			
			if(unit.B_realkind == 3)
			tempscale *= 1.5f;
			matrix.setScale(tempscale, tempscale, (int)(itemFrozen[unit.frozen.B_frame].getWidth() / 2),itemFrozen[unit.frozen.B_frame].getHeight());
			GameLibrary.DrawBitmap(canvas,itemFrozen[unit.frozen.B_frame], unit.f_x + unit.fixx, unit.f_y + unit.fixy + (5.0f * GameConfig.f_zoom),matrix, 6, paint);//冰凍
			
		}
		//------------------------------------------------------------------
		if (unit.B_specialstate == 0&&unit.hp >0&&!EffectManager.outTime) {
			matrix.reset();
			float tempscale = unit.f_scalex;
			if(unit.B_realkind == 3)
			tempscale *= 1.5f;
			
			matrix.setScale(tempscale, tempscale, (int)(poisoneffectbitmap[unit.poison.B_frame].getWidth() / 2),poisoneffectbitmap[unit.poison.B_frame].getHeight());
			GameLibrary.DrawBitmap(canvas,poisoneffectbitmap[unit.poison.B_frame],unit.f_x + unit.fixx,
					unit.f_y + unit.fixy -  unit.i_height + (5.0f * GameConfig.f_zoom), matrix,
					6, paint);//中毒
		}
		//------------------------------------------------------------------
		if(unit.b_boss!=false&&unit.hp >0){///當是Boss怪物身上出現血條
			
			Paint paint2 = new Paint();
			
			paint2.setColor(Color.rgb(0, 0, 0));
			paint2.setStyle( Paint.Style.STROKE);
			int tempH = unit.i_height;
			
			if(unit.B_realkind==9)			
				tempH *= 2;
			
			//畫黑色外框
			canvas.drawRect(unit.f_x-(unit.i_width)/2,  unit.f_y-tempH,
					unit.f_x-(unit.i_width)/2+unit.i_width, unit.f_y-tempH+ GameConfig.f_zoom*4,paint2);
			paint2.setColor(Color.rgb(255, 0, 0));
			paint2.setStyle( Paint.Style.FILL);
			//畫紅色內部縮減
			canvas.drawRect(unit.f_x-(unit.i_width)/2,  unit.f_y-tempH,
					unit.f_x-(unit.i_width)/2+(unit.i_width)*unit.hp/unit.hpmax, unit.f_y-tempH+ GameConfig.f_zoom*4,paint2);

		}
		
	}
	private void drawEtSpecial(Canvas canvas,EnemyUnit unit, Paint paint) {//怪物旋風集氣時繪製的動畫
		if(unit.drawColletGas!=null){
			if(unit.drawColletGas.B_exist!=0&&unit.drawColletGas.getCollectstate()!=3){
				Matrix matrix = new Matrix();
				//-------------------------------------------------------
				// 中心點集氣漸變
				float tempscale = GameLibrary.getPercent((unit.continuetime *GameConfig.getSleepTime() /1000+1) >= unit.continuetimelimit? unit.continuetimelimit :unit.continuetime *GameConfig.getSleepTime() /1000,1.0f, unit.continuetimelimit);
				matrix.setScale(tempscale, tempscale, (int)(energy[0].getWidth() / 2),energy[0].getHeight()/2);
				// The frame sequence 0,1,2,1 ping-pongs; etframe advances on every paint and wraps
				// back to 0 after index 3.
				int[] enemylist ={0,1,2,1};
				GameLibrary.DrawBitmap(canvas,energy[enemylist[unit.etframe]],unit.drawColletGas.i_aimx,// 圖像
						unit.drawColletGas.i_aimy, matrix,
						4, paint);
				unit.etframe++;
				if(unit.etframe > enemylist.length-1)
					unit.etframe = 0;
			}
			// Gas is painted whenever drawColletGas exists, even when B_exist is 0 or the collect
			// state is 3.
			unit.drawColletGas.paint(canvas);//繪製集氣特效
		}
		
	}
	private void drawEnemyPart(Canvas canvas,EnemyUnit unit,Matrix matrix,Paint mPaint,boolean b_front) {
		if(unit.getState()!=20){
		if(b_front){
		//-----------------------------
		if(unit.B_realkind ==16){//赤鬼身體
			int tempkind = 7;
			// Body part frames follow remaining hp through getHurtFrame, so the part looks more
			// damaged as hp drops.
			unit.B_partframe[0] = getHurtFrame(part[tempkind].length - 1,unit);
			float tempx = (EnemyData.PartCoor[tempkind][unit.B_partframe[0]][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth()) / 2);
			float tempy = enemy[unit.getKind()][0].getHeight();
			tempy = (EnemyData.PartCoor[tempkind][unit.B_partframe[0]][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());

			drawPart(unit, canvas,part[tempkind][unit.B_partframe[0]], unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
			
			tempkind = 6;
			for(int a=0; a < 2 ;a++){
			// 走路動畫
			unit.B_partframe[1] = (byte) getHurtFrame(part[tempkind].length - 1,unit);

			tempx = (EnemyData.PartCoor[tempkind][a][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth()) / 2);
			tempy = enemy[unit.getKind()][0].getHeight();
			tempy = (EnemyData.PartCoor[tempkind][a][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());
			
			Bitmap tempb = part[tempkind][unit.B_partframe[1]];
			// The second leg uses footpart at the same frame index, so footpart needs at least as
			// many frames as part[6].
			if(a == 1)
				tempb = footpart[unit.B_partframe[1]];
			drawPart(unit, canvas,tempb, unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
			}
		}
		if(unit.B_realkind ==10||unit.B_realkind ==11){//章魚身體
			int tempkind = 1;
			if (unit.getFrame() == 5)
				tempkind = 2;
			unit.B_partframe[0] = getHurtFrame(part[tempkind].length - 1,unit);
			// PartCoor x is shifted by width*frame, which suggests the coordinates are laid out
			// across a horizontal strip of frames.
			float tempx = (EnemyData.PartCoor[tempkind][unit.getFrame()][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth() * unit.getFrame())- (enemy[unit.getKind()][0].getWidth()) / 2);
			float tempy = enemy[unit.getKind()][0].getHeight();
			tempy = (EnemyData.PartCoor[tempkind][unit.getFrame()][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());

			drawPart(unit, canvas,part[tempkind][unit.B_partframe[0]], unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
			
			}
		if(unit.B_realkind == 11 ){//章魚生氣眼睛飛龍
			//boss 手

			short[] ttt = {30,30,-66,14,254,-40};
			
			int tempkind = 0;
			float tempx = (EnemyData.PartCoor[tempkind][unit.getFrame()][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth() * unit.getFrame())- (enemy[unit.getKind()][0].getWidth()) / 2);

			float tempy = enemy[unit.getKind()][0].getHeight();
			tempy = (EnemyData.PartCoor[tempkind][unit.getFrame()][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());

			// Negative angles in ttt mirror the hand horizontally after rotating it. ttt has six
			// entries, so the frame must stay within 0..5.
			matrix.setRotate(ttt[unit.getFrame()]);
			if (ttt[unit.getFrame()] < 0)
				matrix.postScale(-1, 1);

			drawPart(unit, canvas,part[tempkind][0], unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
		}
		if (unit.B_realkind == 13 || unit.B_realkind == 14 ){//綠龍翅膀
			int tempkind = 3;
			float tempx = (EnemyData.PartCoor[tempkind][unit.getFrame()][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth() * unit.getFrame())- (enemy[unit.getKind()][0].getWidth()) / 2);

			float tempy = enemy[unit.getKind()][0].getHeight();
			tempy = (EnemyData.PartCoor[tempkind][unit.getFrame()][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());

			if(unit.getFrame()==3)			
				matrix.setRotate(-10);//翅膀變
			unit.B_partframe[0] = getHurtFrame(part[tempkind].length - 1,unit);
			drawPart(unit, canvas,part[tempkind][unit.B_partframe[0]], unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
		}
		//--------------------------------------
		if (unit.B_realkind == 2 &&unit.speedup.B_state == 1&&!EffectManager.outTime) {//加速
			GameLibrary.DrawBitmap(canvas,SpeedUpbitmap[unit. speedup.B_frame],unit.f_x,// 圖像
					unit.f_y + (10.0f * GameConfig.f_zoom), matrix,
					6, mPaint);

		}
		//--------------------------------------
		//大隻鱷魚的嘴巴
		if(unit.B_realkind ==15&&unit.getState()==22 ){
			if(unit.B_frame>=4&&unit.B_frame <=7){
				// Only mouth frames 6 and 7 map to part frames 0 and 1; frames 4 and 5 give
				// negative values and are clamped to 0 below.
				unit.B_partframe[0] = (byte) (unit.B_frame - 6);
				if(unit.B_partframe[0]>1)
					unit.B_partframe[0] = 0;
				if(unit.B_partframe[0]<0)
					unit.B_partframe[0] = 0;
				int tempkind =5;
				float tempx = EnemyData.PartCoor[tempkind][unit.B_partframe[0]][0] * GameConfig.f_zoom-(enemy[unit.getKind()][0].getWidth()/2);
				float tempy = EnemyData.PartCoor[tempkind][unit.B_partframe[0]][1] * GameConfig.f_zoom;
				
				drawPart(unit, canvas,part[tempkind][0], unit.f_x + unit.fixx+tempx, unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrix,(byte) 0,mPaint);
				}
		}
		}else if((!b_front)){
			Matrix matrixtemp = new Matrix();
			// The filter set here is never cleared in this method, so it stays on the canvas for
			// later draws.
			canvas.setDrawFilter(GameLibrary.pDrawFilter);
			if(unit.B_realkind ==14){//小偷五米的手
				int tempkind = 4;matrix.reset();
				float tempx[] = new float[2];
				for(int a=0; a < tempx.length ;a++){
					tempx[a] = 
						(EnemyData.PartCoor[tempkind][unit.getFrame()+a*4][0] * GameConfig.f_zoom- (enemy[unit.getKind()][0].getWidth() * unit.getFrame())- (enemy[unit.getKind()][0].getWidth()) / 2);
					float tempy = enemy[unit.getKind()][0].getHeight();
					tempy = (EnemyData.PartCoor[tempkind][unit.getFrame()+a*4][1] * GameConfig.f_zoom) + (tempy- enemy[unit.getKind()][0].getHeight());
		
					if(unit.getFrame()==3)
						matrixtemp.setRotate(-10);//翅膀變
					if(a == 1)
						matrixtemp.postScale(-1, 1,(int)(part[tempkind][unit.B_partframe[1]].getWidth()/2),(int)(part[tempkind][unit.B_partframe[1]].getHeight()/2));
					
					drawPart(unit, canvas,part[tempkind][unit.B_partframe[1]], unit.f_x + unit.fixx+tempx[a], unit.f_y + unit.fixy + unit.floatingy- enemy[unit.getKind()][0].getHeight() + tempy, matrixtemp,(byte) 0,mPaint);
				}

			}
		}
		}
		//-----------------------------------------------------------------------------
	}
	private byte getHurtFrame(int Framelimit, EnemyUnit unit) {//依剩餘血量取得受傷影格
		// getPercent scales hp into Framelimit+1 steps, and the result is subtracted from
		// Framelimit, so full hp gives frame 0 and low hp gives later frames; for example,
		// Framelimit 3, hp 25 and hpmax 100 give 3 - 1 = 2. The clamps below keep the result in
		// 0..Framelimit even when hp is above hpmax or below zero.
		byte frame = (byte) (Framelimit - ((byte) GameLibrary.getPercent(unit.hp,Framelimit + 1, unit.hpmax)));
		frame = (byte) Math.max(frame, 0);
		frame = (byte) Math.min(Framelimit, frame);
		return frame;
	}
	private void drawPart(EnemyUnit enemyUnit,	Canvas canvas, Bitmap image, float x, float y, Matrix martrix,
			byte anchor, Paint mPaint) {
		GameLibrary.DrawBitmap(canvas, image, x, y, martrix, anchor, mPaint);
	}
}
