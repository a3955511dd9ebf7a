/*
 * A unit of the Object type, such as a root, a poison fog or a ketchup splat, that GameUnit
 * updates every tick. logic() first runs deflogic, which moves fixy up and down and plays a hurt
 * effect. It then fades the object out in the Disappear state, flashes red in ObjectHurt, and runs
 * the timing for each kind. The root's frame and lifetime follow GameUnit's shared totalhp rather
 * than the unit's own hp.
 */
package com.fentera.growaway_mm2;

import android.graphics.Rect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;

public class ObjectUnit extends Unit
{
	/**该单位被哪个单位所打***/
	EnemyUnit unit;
	int red=0;
	int indextile=0;
	byte B_defstate=0;
	byte B_defhp=0;
	byte B_deftype=0;
	byte B_defmovestate=0;
	byte B_deftime=0;
	byte B_defhurtstate=0;
	byte B_effecttime=0;
	public int defalpha;
	byte B_ground = 0;
	int i_existtimelimit=0;
	float f_defscale;
	
	public ObjectUnit(byte Kind, float x, float y,int width,int height,int _ground)
	{
		// No shootBase is passed; init() may still set B_ground for a root.
		super(null,Kind, x, y, width, height,0);
		B_ground = (byte) _ground;
		init();
	}

	public ObjectUnit(ShootBase shootBase, int kind, float x, float y, int width, int height) 
	{
		super(shootBase,kind, x, y, width, height,0);
		init();
	}
	/**
	 * Object_Root has 40 hp and stands on the ground; Object_PoisonFog disappears after about 3
	 * seconds. hpmax takes whatever hp is at this point.
	 */
	private void init() 
	{
		setType(Unit.Object);
		
		colorChange =new ColorChange();
		i_damage=0;
		if(getKind()==ItemData.Object_Root)
		{
			hp=40;
			B_ground = 1;
		}
		if(getKind()==ItemData.Object_PoisonFog)
			i_existtimelimit=3;
		
		hpmax=hp;
		
	}

	@Override
	public void initDie(byte type) 
	{
	}

	@Override
	public int getFrame() 
	{
		if(getKind()==ItemData.Object_Root)
		{
			B_frame=(byte) (3-(byte) GameLibrary.getPercent(GameUnit.instance.i_totalhp, 4, GameUnit.instance.i_totalhpMax));
			B_frame=Math.max(B_frame, 0);
			B_frame=Math.min(3, B_frame);
			if(GameUnit.instance.i_totalhp==0)
			{
				B_frame=3;
			}
		}
		return B_frame;
	}

	@Override
	public void logic()
	{
		if(getKind()==ItemData.Object_Root)
		{
			if(GameUnit.instance.i_totalhp==0)
			{
				setState(Disappear);
			}
		}
		
		deflogic();
		switch(getState())
		{
		case Disappear:
			// From 255, alpha reaches -15 after nine ticks, and the object then stops existing.
			alpha-=30;
			if(alpha<=0)
				B_exist=0;
			break;
		case ObjectHurt:
			// red is applied before being lowered: 255, 205, …, 5 are shown over six ticks, then
			// it clamps to 0 and the state returns to 0.
			colorChange.setRed(red);
			red-=50;
			if(red<=0)
			{
				red=0;
				setState((byte)0);
			}
			break;
		}
		if(getKind()==ItemData.Object_PoisonFog)
		{
			// The test is a strict greater-than on whole seconds, so the fog lasts until the
			// elapsed time reaches 4 seconds.
			if(i_time*GameConfig.getSleepTime()/1000>i_existtimelimit)
			{
				B_exist=0;
			}
			else
			{
				i_time++;
				if(i_time%12==0)
				{
					int tempnum=5;
					int tempr=(int) (GameConfig.f_zoom*(GameLibrary.getIntRandom(0, 10)+30));
					// B_frame cycles from 0 to 4, so successive puffs step around the fog in 72°
					// steps, each jittered by up to ±15°, at a radius of 30 to 40 zoomed pixels.
					int tempangle=360/tempnum*(B_frame+1)+GameLibrary.getIntRandom(-15, 15);
					int tempx=(int) (f_x+GameLibrary.cos(tempangle,tempr));
					int tempy=(int) (f_y+GameLibrary.sin(tempangle,tempr));
					GameUnit.instance.effectManager.addEffect(this, EffectManager.B_EFFECTTYPEPoisonFog,	tempx, tempy);
					B_frame++;
					if(B_frame>tempnum-1)
					{
						B_frame=0;
					}
				}
			}
		}
		else if(getKind() == ItemData.Object_KetChup)
		{
			if(getState() != Disappear)
			{
				// Object_KetChup plays frames 0 to 2, one every 6 frames, then holds frame 2 for
				// about 8 seconds before fading out. i_time is not reset between the two phases.
				if(B_frame<2)
				{
					if(i_time>5)
					{
						B_frame++;
						if(B_frame>2)
							B_frame=2;
						i_time=0;
					}
					else
					{
						i_time++;
					}
					
				}
				if(B_frame==2)
				{
					if(i_time*GameConfig.getSleepTime()/1000>=8)
					{
						setState(Disappear);
					}
					else
					{
						i_time++;
					}
				}
				
			}
		}
	}
	
	/**
	 * The bob runs only while B_defstate is neither 0 nor 2: every fourth tick fixy steps by 1,
	 * rising until it passes 5, clamping to 5, then falling back to 0.
	 */
	private void deflogic()
	{
		if(B_defstate!=0)
		{
			if(B_defstate!=2)
			{
				if(B_deftime>2)
				{
					if(B_defmovestate==0)
					{
						if(fixy>5)
						{
							B_defmovestate=1;
							fixy=5;
						}
						else
						{
							fixy+=1;
						}
					}
					else if(B_defmovestate==1)
					{
						if(fixy<=0)
						{
							B_defmovestate=0;
							fixy=0;
						}
						else
						{
							fixy-=1;
						}
					}
					B_deftime=0;
				}
				else
				{
					B_deftime++;
				}
			}
			// The hurt effect steps on every other tick, growing the scale by 0.2 and dropping
			// defalpha by 12. Starting from 180 it ends after 15 steps, then resets and clears
			// B_defstate 2.
			if(B_defhurtstate==1)
			{
				if(B_effecttime>0)
				{
					f_defscale+=0.2;
					defalpha-=12;
					if(defalpha<=0)
					{
						defalpha=180;
						f_defscale=0;
						B_defhurtstate=0;
						if(B_defstate==2)
							B_defstate=0;
					}
					B_effecttime=0;
				}
				else
				{
					B_effecttime++;
				}
			}
		}
		
	}

	@Override
	public float[] geteffectCoordinates()
	{
		return null;
	}

	@Override
	public void initAtk(byte type, Unit unit)
	{
		
	}

	@Override
	public void initHurt(Unit _unit)
	{
		// The cast requires the attacker to be an EnemyUnit.
		unit=(EnemyUnit) _unit;
		setState(ObjectHurt);
		red=255;
	}
	
	public boolean contains(float x, float y)
	{
		// The bounds are inclusive on all four edges of getRect().
		Rect rect=getRect();
		if(x >= rect.left && x <= rect.right
				&& y >= rect.top && y <= rect.bottom)
		{
			return true;
		}
		return false;
	}

}
