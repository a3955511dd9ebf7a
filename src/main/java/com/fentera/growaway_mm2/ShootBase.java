/*
 * Runs a pull-and-release launcher: a pad hung by two ropes between two pillars. While the pad is
 * in STATE_PULL, move aims it from a touch point, setting its angle, rope length and power;
 * initBanPressed releases it into STATE_UP, saves that power as the shoot power and starts a press
 * cooldown. Each frame, run pulls the pad back to its rest point and bounces it in STATE_SHOCK
 * with shrinking swings. It then leaves the pad in STATE_WAIT or STATE_READYOVER. refreshrope
 * keeps the rope ends on the rotated pad, and paint draws either the pillars with their ropes or
 * the shadowed pad.
 */
package com.fentera.growaway_mm2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameLibrary;

public class ShootBase extends ObjectEvent {
    /*********************const**************************/
    static float ShootLimit;
    /**
     * Values for the pad's state: move acts during PULL, initBanPressed turns PULL into UP, and
     * run turns UP into SHOCK and then SHOCK into WAIT or READYOVER.
     */
    static final byte STATE_WAIT=0;
    static final byte STATE_READY=1;
    static final byte STATE_READYOVER=2;
    static final byte STATE_PULL=3;
    static final byte STATE_UP=4;
    static final byte STATE_SHOCK=5;
    /*********************const**************************/
    Bitmap[] pillarsbitmap,padbitmap;
    ObjectEvent pad;
    ObjectEvent[] rope;
    Rect rect;
    /**
     * In degrees; move clamps it to 15..165, and run resets it to 90 once the pad settles.
     */
    float shootangle = 90;
    private float shootpower=0;
    /**
     * While aiming, this is the GameLibrary.getPercent value of the rope length, never below 2;
     * during UP it is reused as the per-frame retract step.
     */
    float power = 0;
    /**
     * Bounds the bounce: half of ropelimitlength at release, then cut down on every swing until it
     * reaches 0.
     */
    int powerlimit=100;
    short ropelength,ropelimitlength;
    byte i_shocktime=0;
    byte B_shockstate=0;
    int i_shockangle=90;
    float i_shockspeed=0;
    byte B_frame=0;
    byte B_ReloadState=0;
    byte shootbasePowerState=0;//充能状态
    private int i_bantime;
    public byte B_canpressed=0;
    float speedmul=1;
    float[] move={-1,-1},tempmove={move[0],move[1]};
    byte B_reload = 0;
    byte B_waittime = 0;
    //底座高光
    private int B_lightState;
    private int i_brightness;
    ColorChange colorChange;
    public ShootBase(float x, float y) {
        super(x, y);
        // The pad rests 40 zoomed pixels above the base point.
        float justedy=-40*GameConfig.f_zoom;
        pad=new ObjectEvent(x,y+justedy);
    	pad.setState(STATE_WAIT);
    	rope=new ObjectEvent[4];
    	// There is one row per shootbase level, so GameData.B_shootbaseLv must be 0..2; each row
    	// holds four x,y pairs for rope[0..3].
    	int[][] coordinate={{8,24,18,24,11,51,11,6},{8,27,22,27,11,51,11,6},{26,28,18,28,11,51,11,6}};
    	// The loop steps i by 2, which gives i=0,2,4,6 and fills rope[0] to rope[3]; paint uses
    	// rope[0] and rope[1] as pillar anchors, and refreshrope overwrites rope[2] and rope[3].
    	for(int i=0;i<coordinate[GameData.B_shootbaseLv].length;i+=2)
    	{
    		rope[i/2]=new ObjectEvent(coordinate[GameData.B_shootbaseLv][i]*GameConfig.f_zoom,coordinate[GameData.B_shootbaseLv][i+1]*GameConfig.f_zoom);
    	}
    	// Must run before the next calls, which read padbitmap.
    	initpic();
    	colorChange=new ColorChange();
    	
    	// The x values match, so this is the vertical gap from the pad to 70 zoomed pixels above
    	// the screen bottom, less half the pad width. For example, height 800, pad y 500 and pad
    	// width 60 give 700-500=200, so ShootLimit becomes 40.
    	ropelimitlength= (short)GameLibrary.sqrtValue(x,y+justedy,x,GameSetting.GameScreenHeight-70*GameConfig.f_zoom-padbitmap[0].getWidth()/2);
        ShootLimit=ropelimitlength/5;
        // Places the rope ends before the first paint.
        refreshrope();
    }
    private void initpic() {
		String fileName="GameBg/dg"+GameData.B_shootbaseLv;
		pillarsbitmap=GameImage.getAutoSizecutBitmap(fileName,2,1,(byte)0);
		padbitmap=GameImage.getNolimitAutoSizeImage(fileName+"_");
	}
    public void paint(Canvas canvas,boolean showpad) {
    	// Half of this value places each pillar on either side of pad.initx.
    	float height=padbitmap[0].getHeight()-15*GameConfig.f_zoom;
    	Paint paint=new Paint();
    	//底座高光
    	paint.setColorFilter(new ColorMatrixColorFilter(colorChange.getColorMatrix()));
        // The two modes are separate passes: one draws the pillars and black ropes, the other
        // draws the shadow and the pad.
        if(!showpad)
        {
        	Matrix matrix = new Matrix();
        	GameLibrary.DrawBitmap(canvas,pillarsbitmap[0], pad.initx-height/2,pad.inity, matrix, 8,paint);
        	GameLibrary.DrawBitmap(canvas,pillarsbitmap[1], height/2+pad.initx, pad.inity,matrix, 7,paint);
        	paint.setColor(Color.BLACK);
        	paint.setStrokeWidth(5*GameConfig.f_zoom);
        	float bottomxadd=0;
    		if (GameData.B_shootbaseLv == 2) {
    			bottomxadd=13*GameConfig.f_zoomx;//由于图片变长，导致绳子减短
			}
        	// Each rope runs from a pillar anchor offset by rope[0] or rope[1] to the pad's
        	// top-left corner plus the rotated rope[2] or rope[3] point.
        	canvas.drawLine(pad.initx-height/2-pillarsbitmap[0].getWidth()+rope[0].f_x-bottomxadd, pad.inity-pillarsbitmap[0].getHeight()/2+rope[0].f_y, pad.f_x-padbitmap[0].getWidth()/2+rope[2].f_x, pad.f_y-padbitmap[0].getHeight()/2+rope[2].f_y, paint);
            canvas.drawLine((pad.initx+height/2+rope[1].f_x), (pad.inity-pillarsbitmap[0].getHeight()/2+rope[1].f_y), pad.f_x-padbitmap[0].getWidth()/2+rope[3].f_x, pad.f_y-padbitmap[0].getHeight()/2+rope[3].f_y, paint);
        }
        else
        {
    	    Matrix m = new Matrix();
    		int fixy=(int) (10*GameConfig.f_zoom+padbitmap[0].getHeight()/2);
        	GameLibrary.DrawBitmap(canvas, GameUnit.instance.shadowBitmap,pad.f_x-GameUnit.instance.shadowBitmap.getWidth()/2, pad.f_y+fixy-GameUnit.instance.shadowBitmap.getHeight()/2, m,0,paint);
    		float angle=shootangle;
    		if(pad.getState()==STATE_SHOCK)
    			angle=i_shockangle;
    		// Rotates about the bitmap centre, using the bounce angle during SHOCK.
    		m.setRotate(angle, padbitmap[B_frame].getWidth()/2, padbitmap[B_frame].getHeight()/2);
    		GameLibrary.DrawBitmap(canvas, padbitmap[B_frame],pad.f_x-padbitmap[B_frame].getWidth()/2, pad.f_y-padbitmap[B_frame].getHeight()/2, m,0,paint);
		}
        
    }

    
	 public boolean getTouch(int x, int y) {
    	// The hit box is wider than the pad: plus or minus the pad height horizontally, and from
    	// two pad widths above to one below.
    	rect=new Rect((int)(pad.f_x-padbitmap[0].getHeight()),(int)(pad.f_y-padbitmap[0].getWidth()*2),(int)(pad.f_x+padbitmap[0].getHeight()),(int)(pad.f_y+padbitmap[0].getWidth()));
        return rect.contains(x,y);
    }
    public void move(float x, float y) {
    	float tempangle=GameLibrary.getAngle(pad.initx, pad.inity-padbitmap[0].getHeight(), x, y);
     
    	// Angles of 270 or more become 10, and the clamp below lifts that to 15; angles from 180
    	// to 270 fall to 165.
    	tempangle=(tempangle>=270)?10:tempangle;
    	tempangle=Math.min(165, tempangle);
    	tempangle=Math.max(15,tempangle);
    	shootangle=tempangle;
        ropelength = (short) GameLibrary.sqrtValue(pad.initx, pad.inity, x, y);
        // Capping the rope length keeps the pad within reach of its pull limit.
        if (ropelength > ropelimitlength) {
            ropelength=ropelimitlength;
        }
        power=Math.max(2, GameLibrary.getPercent(ropelength, 100,ropelimitlength));
        // With ropelimitlength 200 this gives 100; the max keeps it at 1 or more for tiny lengths.
        powerlimit=Math.max(1, (ropelimitlength/2));
       
        pad.f_x = pad.initx + GameLibrary.cos(shootangle, ropelength);
        pad.f_y = pad.inity + GameLibrary.sin(shootangle, ropelength);
        refreshrope();
    }
    public void refreshrope()
    {
    	// Frame 1, the reload image, is used only while B_ReloadState is 1; each frame has its own
    	// local attachment points.
    	B_frame=(byte) ((B_ReloadState==1)?1:0);
    	switch(B_frame)
        {
            case 1:
            	rope[2].initx = 12 * GameConfig.f_zoom;
            	rope[2].inity = 50 * GameConfig.f_zoom;
            	rope[3].initx = 12 *GameConfig.f_zoom;
            	rope[3].inity = 7 * GameConfig.f_zoom;
                break;
            default:
            	rope[2].initx = 11*GameConfig.f_zoom;
            	rope[2].inity = 51*GameConfig.f_zoom;
            	rope[3].initx = 11*GameConfig.f_zoom;
            	rope[3].inity = 6*GameConfig.f_zoom;
                break;
        }

        // Local rope points are rotated about the pad bitmap centre, so paint can add them to the
        // pad's top-left corner.
        float[] Coordinates=GameLibrary.getRotateCoordinates(((pad.getState() == STATE_SHOCK)? i_shockangle:shootangle), rope[2].initx, rope[2].inity, padbitmap[B_frame].getWidth() / 2, padbitmap[B_frame].getHeight() / 2);
        rope[2].f_x = Coordinates[0];
        rope[2].f_y = Coordinates[1];
        Coordinates=GameLibrary.getRotateCoordinates(((pad.getState() == STATE_SHOCK)? i_shockangle:shootangle), rope[3].initx, rope[3].inity, padbitmap[B_frame].getWidth() / 2, padbitmap[B_frame].getHeight() / 2);
        rope[3].f_x = Coordinates[0];
        rope[3].f_y = Coordinates[1];
    }
    public void initBanPressed()
    {
    	B_canpressed=1;
        i_bantime=0;
        if(pad.getState()==STATE_PULL)
        {
        	pad.setState(STATE_UP);	
        	// The saved power outlives power itself, which run reuses and then zeroes.
        	setShootpower(power);
        }
    } 	
   public void run()
   {
	   //发射时间间隔
	   if(B_canpressed==1)
	   {
		   i_bantime++;
		   // The ban lifts after about two seconds; at 50 ms per frame that is frame 40.
		   if(i_bantime*GameConfig.getSleepTime()/1000>=2)
		   {		   
		    i_bantime=0;
		    B_canpressed=0;
		   }
	   }
	   //底座充能时发亮
	   if(power==100&&pad.getState() == STATE_PULL&&GameStageWait.B_mode!=3)
	   {	
		   if (this.shootbasePowerState!=2) {
			  this.shootbasePowerState=1;
			  if (B_lightState==0) {
				i_brightness+=shootbasePowerState==2?20:10;
				if (i_brightness>=100) {
					i_brightness=100;
					B_lightState=1;
				}
			  }else if (B_lightState==1) {
				i_brightness-=shootbasePowerState==2?20:10;
				if (i_brightness<=0) {
					i_brightness=0;
					B_lightState=0;
				}
			  }
		   }else {
			   i_brightness=0;
		   }	   
	   }else{
		   i_brightness=0;
		   B_lightState=0;
		   this.shootbasePowerState=0;
	   }
	   colorChange.setBrightness(i_brightness);
	   if(pad.getState() == STATE_UP)
	   {
           // The rope shrinks by a step that grows 35*zoom per frame, so the pad accelerates. For
           // example, with power 50 and rope 150 at zoom 1: 150→100, then 100→15, then below 0,
           // which starts SHOCK.
           ropelength-= power;
           power+=35*GameConfig.f_zoom;
           if (ropelength <= 0) {
           	ropelength=0;
           	power=0;
           	B_reload=1;
           	pad.setState(STATE_SHOCK);
           	i_shockspeed=10*speedmul;
           	i_shocktime=0;
           	B_shockstate=0;
           	B_waittime=0;
           	i_shockangle=90;
           }
           pad.f_x = pad.initx + GameLibrary.cos(shootangle, ropelength);
           pad.f_y = pad.inity + GameLibrary.sin(shootangle, ropelength);
	   }
	   else if(pad.getState() == STATE_SHOCK)
	   {
		   if (B_shockstate==0) {
			   // The rope extends until it passes half of powerlimit, then clamps there and turns
			   // back.
			   ropelength+= (i_shockspeed+speedmul);
			   if (ropelength>powerlimit/2) {
				   ropelength=(short) (powerlimit/2);
				   B_shockstate=1;  
				   i_shockspeed/=2;
				   // Dividing while powerlimit is an int truncates it; this lets it reach 0 and
				   // end the bounce.
				   powerlimit/=(2*speedmul);
			   }
		   }
		   else if(B_shockstate==1)
		   {
			   ropelength-= (i_shockspeed+speedmul);
			   if (ropelength<=0) {
				   ropelength=0;
				   // With speedmul 1 and powerlimit 100, the peaks run 50, 12, 3 and 0; once
				   // powerlimit is 0 the pad waits three more frames.
				   if (powerlimit==0) {
					   if (B_waittime>2) {
						   B_waittime=0;
						   shootangle= 90;
						   // A weak shot, below ShootLimit, goes to READYOVER with the reload
						   // frame; otherwise the pad goes back to WAIT.
						   if (getShootPower()<ShootLimit) {
							   pad.setState(STATE_READYOVER);
							   B_ReloadState=1;
						   }
						   else
							   pad.setState(STATE_WAIT);
					   }
					   else
					   {
						   B_waittime++;
					   }
				   }
				   else
				   {
					   i_shockspeed/=2;
					   B_shockstate=0;
					   powerlimit=(int) ((powerlimit/2)*(speedmul));
					   i_shocktime++;
				   }
				   
           	 }
		   }
            pad.f_x = pad.initx + GameLibrary.cos(i_shockangle, ropelength);
            pad.f_y = pad.inity + GameLibrary.sin(i_shockangle, ropelength);
	   }
	   // Rope ends are recomputed here only while the pad moves on its own; during PULL, move does
	   // it.
	   if((pad.getState() == STATE_UP||pad.getState() == STATE_SHOCK)&&pad.getState() != STATE_PULL)
	   {		    	
           refreshrope();
	   }
   }
   public float getShootPower()
   {
	   // Floors the saved power at 1.
	   return (this.shootpower<1)?1:shootpower;
   }
   public void setShootpower(float power)
   {
	   this.shootpower=power;
   }
}
