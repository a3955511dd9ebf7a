/*
 * Models a rectangular touch button whose (x,y) names one of nine anchor points of its rectangle,
 * chosen by an anchor code from 0 to 8. getRect, getCircleX and getCircleY turn that anchor into
 * bounds and a centre, getTouch hit-tests against those bounds, and compareTo orders buttons by
 * centre y. While pressed, logic() runs a cooldown against the equipped item's cd and clears the
 * press when it ends. setisPressed(true) zeroes the timer, so each press starts a fresh cooldown.
 */
package com.fentera.growaway_mm2;

import android.graphics.Rect;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLibrary;

public class GameButton implements Comparable<GameButton>{
	public int B_frame;
	public int B_stop;
	public int i_angle;
	public int i_organgle;
	public int i_tempangle;
	public float i_r;
	public int i_rlimit;
	int speed=0;
	int x,y;
	int initx;
	int inity;
	int w,h;
	int i_index;
	int B_state=0;
	public boolean b_ispressed=false;
	int anchor;
	int i_time=0;
	public int  alpha=255;
	ColorChange colorChange=new ColorChange();
	public GameButton(int index,int _x,int _y,int _w,int _h,int _anchor){
		x=_x;y=_y;
		initx=x;
		inity=y;
		w=_w;h=_h;anchor=_anchor;
		i_index=index;
		getRect();
	}
	public void setisPressed(boolean _pressed){
		b_ispressed=_pressed;
		if (b_ispressed) {
			i_time=0;
		}
	}
	/**
	 * Anchors 0, 1 and 7 name the left edge, so half the width is added; 2, 3 and 8 name the right
	 * edge, so it is subtracted; 4, 5 and 6 are already centred. Example: anchor 0, x=100, w=40
	 * gives 120.
	 */
	public int getCircleX(){
		int i_tempx=x;
		switch (anchor) {
		case 0:
		case 1:
		case 7:
			i_tempx=i_tempx+w/2;
			break;
		case 2:
		case 3:
		case 8:
			i_tempx=i_tempx-w/2;
			break;
		case 4:
		case 5:
		case 6:
			break;
		default:
			break;
		}
		return i_tempx;
	}
	/**
	 * Anchors 0, 2 and 5 name the top edge, so half the height is added; 1, 3 and 6 name the
	 * bottom edge, so it is subtracted; 4, 7 and 8 are already vertically centred.
	 */
	public int getCircleY(){
		int i_tempy=y;
		switch (anchor) {
		case 0:
		case 2:
		case 5:
			i_tempy=i_tempy+h/2;
			break;
		case 1:
		case 3:
		case 6:
			i_tempy=i_tempy-h/2;
			break;
		case 4:
		case 7:
		case 8:
			break;
		default:
			break;
		}
		return i_tempy;
	}
	/**
	 * Anchor codes: 0 top-left, 1 bottom-left, 2 top-right, 3 bottom-right, 4 centre, 5
	 * top-centre, 6 bottom-centre, 7 left-middle, 8 right-middle. Any other code returns an empty
	 * Rect, so getTouch is then false.
	 */
	public Rect getRect(){
		Rect rect=new Rect();
		int i_tempx=x;
		int i_tempy=y;
		switch (anchor) {
		case 0:
			rect=new Rect(i_tempx, i_tempy, i_tempx+w, i_tempy+h);
			break;
		case 1:
			rect=new Rect(i_tempx, i_tempy-h, i_tempx+w, i_tempy);
			break;
		case 2:
			rect=new Rect(i_tempx-w, i_tempy, i_tempx, i_tempy+h);
			break;
		case 3:
			rect=new Rect(i_tempx-w, i_tempy-h, i_tempx, i_tempy);
			break;
		case 4:
			rect=new Rect(i_tempx-w/2, i_tempy-h/2, i_tempx+w/2, i_tempy+h/2);
			break;
		case 5:
			rect=new Rect(i_tempx-w/2, i_tempy, i_tempx+w/2, i_tempy+h);
			break;
		case 6:
			rect=new Rect(i_tempx-w/2, i_tempy-h, i_tempx+w/2, i_tempy);
			break;
		case 7:
			rect=new Rect(i_tempx, i_tempy-h/2, i_tempx+w, i_tempy+h/2);
			break;
		case 8:
			rect=new Rect(i_tempx-w, i_tempy-h/2, i_tempx, i_tempy+h/2);
			break;
		default:
			break;
		}
		return rect;
	}
	public boolean getTouch(int _x,int _y){
		return getRect().contains(_x, _y);
	}
	public boolean getisPressed(){
		return b_ispressed;
	}

	/**
	 * Cooldown tick while pressed: with cd above zero the overlay top slides from the rect's top down
	 * toward the bottom; once it reaches the bottom the press is released and the timer reset.
	 */
	public void logic(){
		if (b_ispressed) {
			// In Survival mode the press is cleared on the first tick, with no cooldown.
			if (GameStageWait.B_mode==GameStageWait.Survival) {
				b_ispressed=false;
			}else {
				if (GameData.B_equitem[i_index][0]!=-1) {
					// Item_Tornado stops counting while the tornado is active, so its cooldown
					// waits until that effect ends.
					if (GameData.B_equitem[i_index][0]!=ItemData.Item_Tornado||(GameData.B_equitem[i_index][0]==ItemData.Item_Tornado&&GameUnit.instance.B_ItemTornado==0)) 
					{
						i_time++;	
					}
					Rect rect=getRect();
						// A cd of zero or below puts top at bottom, so the press is released on
						// this same tick.
						if (ItemData.cd[GameData.getItemKind(i_index)]<=0) {
							rect.top=rect.bottom;
						} else {
							// Ticks times the sleep time, divided by 1000, is passed with the
							// height and the item's cd to GameLibrary.getPercent, and the result
							// pushes the top down.
							rect.top+=(int)GameLibrary.getPercent(i_time*GameConfig.getSleepTime()/1000,h ,ItemData.cd[GameData.getItemKind(i_index)]);
						}
					if (rect.top>=rect.bottom) {
						b_ispressed=false;
						i_time=0;
					}
				}else {
					// An empty slot (-1) cannot cool down, so the press is simply dropped.
					b_ispressed=false;
				}
			}
		}
	}

	@Override
	public int compareTo(GameButton ogb) {
		// Ascending by centre y, so sorting puts buttons higher on screen first.
		return getCircleY()-ogb.getCircleY();
	}

}
