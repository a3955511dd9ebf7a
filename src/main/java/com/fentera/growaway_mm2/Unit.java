/*
 * Abstract base for the game's units (players, enemies, scene objects and items), extending
 * ObjectEvent with a type and kind tag, hit points, damage, speed, shooting angle, status fields
 * and the shared state constants. Both constructors finish in init, which stores the kind, the
 * start position and the size, and marks the unit present. Subclasses supply per-frame logic,
 * attack, hurt, death and frame handling. getRect derives a hit box from type, kind, state and
 * scale, and getTouch and paintRect build on it. getKind translates the stored kind for enemies
 * and for one player kind.
 */
package com.fentera.growaway_mm2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

import com.socoGameEngine.GameConfig;

public abstract class Unit extends ObjectEvent{
	/**
	 * Type tags stored in B_type through setType; getRect and getKind branch on these values.
	 */
	public static final byte Player = 0; 
	public static final byte Enemy = 1; 
	public static final byte Object = 2; 
	public static final byte Item = 3;
	
	static final byte B_left = 0;
	static final byte B_right = 1;
	
	byte B_skilleffect = 0;
	
	float f_orgx;
	float f_orgy;
	float fixx;
	/**
	 * Vertical offset added to the hit box in getRect's final branch, which covers enemies and any
	 * type not matched earlier.
	 */
	float fixy;
	
	float i_shootangle;
	boolean b_rebound = true;
	
	float i_angle;
	
	int hpmax;
	ShootBase shootBase;
	
	byte B_dropitemstate;
	
	byte B_dir;
	private byte B_type = 0;
	private byte B_kind = 0;
	/**
	 * Set only by the ShootBase constructor, as a copy of the starting speed.
	 */
	float initspeed;
	byte B_flytimes;
	private int i_index = 0;
	 byte B_hyper;
	 byte B_hyperframe;
	 int i_hypertime;
	 int i_defstate;
	 int i_deftime;
	 float speedmul = 1.5f;

	/** hp **/
    int hp = 10;
    
    
	/** 攻击力. */
	int i_damage = 1;
	
	
	float B_hyperscalex = 1f;
	float B_hyperscaley = 1f;
	int alpha = 255;
	
	/** 异常状态. */
    byte B_specialstate = SpecialState_No;
    static final byte SpecialState_No = -1;

    //中毒
    static final byte SpecialState_Poison = 0;
    //冰冻
    static final byte SpecialState_Frozen = 1;
    byte B_specialeffectstate = WaitInSort;
    static final byte WaitInSort = 0;
    int i_waittime = 0;
    
	/** The b showappearshadow. */
    boolean b_showappearshadow = false;

    //Unit所处区域
    Region region = new Region();
    
	byte B_realkind = 0;
	/**
	 * Leaves shootBase null and f_speed at whatever ObjectEvent starts it with.
	 */
	public Unit(int _kind, float x, float y, int width, int height) {
		super();
		init(_kind, x, y, width, height);
	}
	
	public Unit(ShootBase _shootBase, int _kind, float x, float y, int width, int height, float _speed) {
		super();
		shootBase = _shootBase;
		f_speed = _speed;
		initspeed = _speed;
		init(_kind, x, y, width, height);
	}
	
	/**
	 * B_realkind keeps the kind given here, while setkind can later replace B_kind. Going through
	 * setCoordinates also sets the sort key.
	 */
	private void init(int _kind, float x, float y, int width, int height) {
		B_kind = (byte) _kind;
		B_realkind = (byte) _kind;
		setCoordinates(x, y);
		initx = x;
		inity = y;
		setObjectSize(width, height);
		// 1 marks the unit as present; WordEffect treats B_exist == 0 on its unit as gone.
		B_exist = 1;
	}
	
	public void setObjectSize(int width, int height) {
		i_width = width;
		i_height = height;
	}

	public abstract void logic();

	public abstract float[] geteffectCoordinates();

	/**
	 * Gettouch, 判断是否触摸到.
	 *
	 * @param x 坐标
	 * @param y 坐标
	 * @return the touch
	 */
	public boolean getTouch(int x, int y) {
		// Rect.contains counts the left and top edges but not the right and bottom ones.
		return getRect().contains(x, y);
	}
	
	/**
	 * Each box is centred horizontally on f_x. Scales pass through Math.abs, so a mirrored sprite
	 * (negative scale) still gets a box of positive width.
	 */
	public Rect getRect(){
		Rect rect;
		// A player in state 0 gets a box that stands on f_y and rises by its scaled height times
		// f_zoomy. For example, width 40 at scale 1 spans f_x-20 to f_x+20.
		if (getType()==Player&&getState()==0x00){
			rect = new Rect((int)(f_x - i_width* Math.abs(f_scalex) / 2), 
					(int)(f_y - i_height* Math.abs(f_scaley)* GameSetting.f_zoomy),
					(int)(f_x + i_width* Math.abs(f_scalex) / 2), 
					(int)(f_y)); 		
		}else if (getType()==Player && getState() == Attack){
			// In the Attack state the box is centred on (f_x, f_y) instead of standing on f_y.
			rect = new Rect((int)(f_x - i_width / 2f* Math.abs(f_scalex)), 
				(int)(f_y - i_height / 2f* Math.abs(f_scaley)),
				(int)(f_x + i_width / 2f*Math.abs(f_scalex)), 
				(int)(f_y + i_height / 2f* Math.abs(f_scaley)));

		}else if (getType()==Object){
			// Ketchup and poison fog get boxes centred on their position; other objects keep their
			// bottom edge at f_y.
			if (getKind() == ItemData.Object_KetChup ||getKind() == ItemData.Object_PoisonFog){
				rect = new Rect((int)(f_x - i_width * Math.abs(f_scalex) / 2), 
						(int)(f_y - i_height * Math.abs(f_scaley) / 2),
						(int)(f_x + i_width * Math.abs(f_scalex) / 2), 
						(int)(f_y + i_height * Math.abs(f_scaley) / 2)); 
			}else{
				rect = new Rect((int)(f_x - i_width * Math.abs(f_scalex) / 2), 
						(int)(f_y - i_height * Math.abs(f_scaley) / 2),
						(int)(f_x + i_width * Math.abs(f_scalex) / 2), 
						(int)(f_y)); 
			}
		}else if (getType()==Item){
			// Pickups, and every kind of 30 or more, get an enlarged box: the full scaled size
			// plus 30*f_zoom on each side. Example: width 20, height 20, scale 1, zoom 1 gives x
			// from f_x-50 to f_x+50 and y from f_y-50 to f_y+30.
			if (getKind() == ItemData.Item_Coin||getKind() == ItemData.Item_Gem||getKind() == ItemData.Item_Htc4||getKind() == ItemData.Item_wubao
					||getKind() >= 30){
				rect = new Rect((int)(f_x -( i_width* Math.abs(f_scalex)+30*GameConfig.f_zoom)), 
						(int)(f_y - (i_height* Math.abs(f_scaley)+30*GameConfig.f_zoom)),
						(int)(f_x + (i_width* Math.abs(f_scalex)+30*GameConfig.f_zoom)), 
						(int)(f_y +30*GameConfig.f_zoom)); 
			}else{
				//场景物品
				if (getKind()==ItemData.Item_Tornado){
					// i_width / 2 is integer division done before scaling. The half-extent is
					// therefore about a quarter of the width, and the tornado's top sits an eighth
					// of its height above f_y.
					rect = new Rect((int)(f_x - i_width / 2* Math.abs(f_scalex) / 2), 
							(int)(f_y - i_height / 4* Math.abs(f_scaley) / 2),
							(int)(f_x + i_width / 2* Math.abs(f_scalex) / 2), 
							(int)(f_y)); 
				}else if (getKind()==ItemData.Item_Sunkens || getKind()==ItemData.Item_weaponUnlock || getKind()==ItemData.Item_ScarecrowAttack){
					// The bottom adds i_height / 2 unscaled, so only the top edge follows
					// f_scaley.
					rect = new Rect((int)(f_x - i_width / 2 *Math.abs(f_scalex)), 
							(int)(f_y - i_height / 2* Math.abs(f_scaley)),
							(int)(f_x + i_width / 2 * Math.abs(f_scalex)), 
							(int)(f_y) + i_height / 2);					
				}
				else{
					rect = new Rect((int)(f_x - i_width / 2* Math.abs(f_scalex) / 2), 
							(int)(f_y - i_height / 2* Math.abs(f_scaley) / 2),
							(int)(f_x + i_width / 2* Math.abs(f_scalex) / 2), 
							(int)(f_y)); 
				}
				
			}
	
	
		}else{
			int tempfixy = 0;	
			//普通敌人
			if (getType()==Enemy){
				switch(getKind()){
					// Only enemies whose kind, after the EnemyData lookup, is 6 get this offset:
					// the box bottom is raised by 25*f_zoom*f_scaley.
					case 6:
						tempfixy = (int) (-25* GameConfig.f_zoom* f_scaley); 
						break;
				}
			}
			
			// In mode 3 the box is very tall, reaching twice the scaled height above and below
			// f_y+fixy.
			if (GameStageWait.B_mode == 3){
					rect = new Rect((int)(f_x - i_width* Math.abs(f_scalex) / 2), 
							(int)(f_y+fixy - i_height* Math.abs(f_scaley)*2),
							(int)(f_x + i_width* Math.abs(f_scalex) / 2), 
							(int)(f_y+fixy + i_height* Math.abs(f_scaley)*2)); 
			}else{
					// Otherwise the box is half the scaled width wide. It runs from three quarters
					// of the scaled height above f_y+fixy down to f_y+fixy+tempfixy; width 80 at
					// scale 1 spans f_x-20 to f_x+20.
					rect = new Rect((int)(f_x - i_width * Math.abs(f_scalex) / 4), 
							(int)(f_y+fixy - i_height * Math.abs(f_scaley)*3/4),
							(int)(f_x + i_width * Math.abs(f_scalex) / 4), 
							(int)(f_y+fixy + tempfixy)); 
			}
		}
		return rect;
	}
	/**
	 * Outlines the current hit box in red, creating a new Paint on each call.
	 */
	public void paintRect(Canvas canvas){
		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(getRect(), paint);
	}

	public void setSpeed(float _speed) {
		// Speeds below 1 are raised to 1, so 0.4 becomes 1. The constructor writes f_speed
		// directly and bypasses this floor.
		if (_speed < 1) {
			_speed = 1;
		}
		f_speed = _speed;
	}

	public float getSpeed() {
		return f_speed;
	}
	/**
	 * Gets the 编号.
	 *
	 * @return the 编号
	 */
	public int getIndex(){
		return i_index;
	}
	public void setType(int _type){
		this.B_type=(byte)_type;
	}
	
	public void setIndex(int _index){
		this.i_index=_index;
	}
	public byte getType(){
		return this.B_type;
	}
	
	/**
	 * Enemies report the kind looked up through EnemyData, and a player stored as NutBullet reports
	 * Nut. Everything else returns the raw stored kind.
	 */
	public byte getKind(){
		if (getType()==Enemy){
				return EnemyData.getKind(B_kind);
		}else if (getType() == Player){
			switch (B_kind){
			case PlayerData.NutBullet:
				return PlayerData.Nut;
			}
		}
		return B_kind;
	}
	
	public float getX(){
		return this.f_x;
	}
	
	public float getY(){
		return this.f_y;
	}
	public void setkind(byte _kind){
		B_kind=_kind;
	}
	
	/**
	 * 设置坐标, 并排版.
	 *
	 * @param x 坐标
	 * @param y 坐标
	 */
	public void setCoordinates(float x, float y) {
		f_x = x;
		f_y = y;
		// The sort key follows y. Writing f_x or f_y directly instead of calling this method
		// leaves the sort key behind.
		f_sortkeyword = f_y;
	}
	
	/**
	 * Inits the attack, 初始化攻击.
	 *
	 * @param attackKind the attack kind
	 * @param target the target
	 */
	abstract public void initAtk(byte attackKind, Unit target);

	/**
	 * Inits the hurt, 初始化被攻击.
	 *
	 * @param attacker the attacker
	 */
	abstract public void initHurt(Unit attacker);
	
	/**
	 * Inits the die, 初始化死亡.
	 *
	 * @param dieKind the die kind
	 */
	abstract public void initDie(byte dieKind);
	
	public abstract int getFrame();
	
	/**
	 * Restarts the unit's flight origin at its current position with z at 0. The angle is
	 * normalised by at most one 360 step: 370 becomes 10 and -30 becomes 330, while 360 itself is
	 * kept as is.
	 */
	public void fixangle(float _shootangle){
	    initx = f_x;
	    inity = f_y;
		f_z = 0;
		i_shootangle = _shootangle;
		if (i_shootangle > 360) {
			i_shootangle -= 360;
		} else if (i_shootangle < 0) {
			i_shootangle += 360;
		}
	}
	
	/** 状态. */
    static final byte Reload = 1;             //发射中
	static final byte Charge = 2;	    //充能中
	static final byte Charged = 3;		//充能完成
	static final byte ReadyForAttack = 4;	    //准备攻击中
	static final byte AttackReady = 5;	    //攻击发射准备完成
	static final byte Attack = 6;			//攻击瞬间
	static final byte Disappear = 7;      //消失
	static final byte BigBoom = 8;			//大爆炸
    static final byte ResetQueue = 9;         //重置队列
    static final byte ObjectHurt = 10;  //场景物被攻击状态
    /**
     * NoAllowCharge (12) is declared before SpecialCharge (11); the values are distinct, but they
     * are not in declaration order.
     */
    static final byte NoAllowCharge = 12;

    static final byte SpecialCharge = 11;        //特殊状态（机枪发射等）不能充能

    
	
	/** 敌人状态 */
	public static final byte EnemyAppear = 0x14;		//出现
	static final byte EnemyRun = 0x15;			//移动
	static final byte EnemyAtk = 0x16;			//攻击
	static final byte EnemyDie = 0x17;			//死亡
	static final byte EnemyHurt = 0x18;		//被打中
	static final byte EnemyFly		= 0x19; 	// 飞空
	static final byte EnemyBound	= 0x1b;		// 反弹
	static final byte EnemyStun	= 0x1a;		// 眩晕, 不能被攻击和移动，恢复要时间
	static final byte EnemySkill = 0x1d;	//释放技能
	static final byte EnemySummon = 0x1c;//召唤技能，血量相关
	public static final byte EnemyWait = 0x20;//停止不动，只是为了让弓兵移动一定距离
	static final byte EnemyGambleMove =0x1f;//赌博怪，一会移动一会不移动
	static final byte NoMove = 0x1e;//某些状态不能移动，
	
}
