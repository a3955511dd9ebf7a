/*
 * Scrolls horizontally with page snapping: the owner feeds finger x to onDown, onMove and onUP and
 * calls run() once a frame, and x holds the offset. While the finger is down, x chases it by at
 * most speed per frame. After release, x slides to a node, either the page picked by a quick swipe
 * or the nearest one, and may wobble once on arrival. Without widths there are no nodes, and x
 * just follows the finger.
 */
package com.fentera.growaway_mm2;

import com.socoGameEngine.GameConfig;

public class Tuodong
{
	int x;//屏幕的坐标
	//记录功能
	int DownX;//按下的坐标
	int[] jiedian;//各个节点
	int jiege;//节点的距离
	int speed=55;//快速滑动的基本速度
	int gotopage;//滑动到与差值很接近到这个页去
	int speed2=10;//滑到目的地时的速度
	int MoveX;//当前移动的位置
	int DownX_oge;//按下时的原始坐标
	int movefast=10;//在一次按下后 距离按下的坐标改变即为有效快速拖动的级别
	int guanxing=0;//滑行一点点的惯性
	boolean anxia=false;
	boolean youxiao=false;//有效本次判断是否是滑动的标记
	int page;

	void init(int jiege,int W[])//初始化 主要知道各个节点在哪
	{
		this.jiege=jiege;
		x=0;
		DownX=-1;
		MoveX=-1;
		gotopage=-1;
		DownX_oge=-1;
		movefast=10;
		guanxing=0;
		anxia=false;
		youxiao=false;
		if(W!=null)
		{
			jiedian=new int[W.length];
			jiedian[0]=0;
			for(int i=1;i<jiedian.length;i++)
				jiedian[i]=jiedian[i-1]-jiege-W[i-1];
			speed=(int)(65*GameConfig.f_zoom);
		}
		else
		{
			speed=9999;
			jiedian=null;
		}
	}
	void run()
	{
		if(movefast>-1)movefast--;
		if(anxia)//若按下
		{
			// DownX trails the finger, so DownX - MoveX is the drag still to apply; each frame
			// applies at most speed of it.
			if(DownX>MoveX)
			{
				int temp=Math.min(speed,DownX-MoveX);//快速拖动的速度
				x-=temp;
				DownX-=temp;
			}
			else if(DownX<MoveX)
			{
				int temp=Math.min(speed,MoveX-DownX);//快速拖动的速度
				x+=temp;
				DownX+=temp;
			}
		}
		else
		{
			if(guanxing!=0)//荡了一下
			{
				// The six steps sum to zero, so the wobble ends where it began; positive guanxing
				// walks the table with +=, negative with -=.
				int temp[]={-5,-3,-1,2,3,4};
				if(guanxing>0)
				{
					x+=temp[6-guanxing];
					guanxing--;
				}
				else
				{
					x-=temp[guanxing+6];
					guanxing++;
				}
			}
			else
			{
				if(jiedian!=null)
				{
					int temp;
					if(gotopage>-1)temp=gotopage;
					else temp=zhaozuijin();
					temp=jiedian[temp];
					// The step is the smallest of speed2, 50 * f_zoom and the remaining gap, so x
					// lands exactly on the node.
					if(x>temp)
					{
						int temp2=Math.min(
								Math.min(speed2,(int)(50*GameConfig.f_zoom))
								,x-temp
						);//拖动的速度
						x-=temp2;
						// The wobble starts only if speed2 is above 50 in raw units when x
						// arrives.
						if(x==temp&&speed2>50&&guanxing==0)guanxing=6;
					}
					else if(x<temp)
					{
						int temp2=Math.min(
								Math.min(speed2,(int)(50*GameConfig.f_zoom))
								,temp-x
						);//拖动的速度
						x+=temp2;
						if(x==temp&&speed2>50&&guanxing==0)guanxing=-6;
					}
					else
					{
						gotopage=-1;
					}
					// speed2 grows by 12 * f_zoom per frame until it reaches 80 * f_zoom, and each
					// release resets it to 10 * f_zoom.
					if(speed2<80*GameConfig.f_zoom)
						speed2+=12*GameConfig.f_zoom;
				}
				
			}
		}
	}
	/**
	 * Returns the index of the node nearest x; on a tie the first one wins, and without nodes it is 0.
	 */
	int zhaozuijin()
	{
		int nearest=0;
		int tempcha=9999;
		for(int i=0;jiedian!=null&&i<jiedian.length;i++)
		{
			if(Math.abs(jiedian[i]-x)<tempcha)
			{
				tempcha=Math.abs(jiedian[i]-x);
				nearest=i;
			}
		}
		return nearest;
	}
	//是否有效的滑动
	boolean isyouxiao()
	{
		return youxiao;
	}
	//判断到第几页了 手指滑动时的页面有时还没更新到想要的
	int getpage()
	{
		return page;
	}
	void onDown(int X)
	{
		anxia=true;
		DownX=X;
		MoveX=X;
		// movefast then drops by one per run(), so a release within eight frames can count as a
		// quick swipe.
		movefast=8;
		DownX_oge=X;
		gotopage=-1;
		youxiao=true;
	}
	void onMove(int X)
	{
		if(anxia)//若按下
		{
			MoveX=X;
			// youxiao stays true only while the finger keeps within 35 * f_zoom of where it went
			// down.
			if(Math.abs(DownX_oge-X)>35*GameConfig.f_zoom)youxiao=false;
		}
	}
	void onUP(int X)
	{
		if(anxia)
		{
			speed2=(int)(10*GameConfig.f_zoom);
			guanxing=0;
			anxia=false;
			DownX=-1;
			MoveX=-1;
			// On a quick swipe, the target is the nearest node moved one page toward the swipe,
			// clamped to the ends; a finger moving left (DownX_oge > X) gives the next index.
			if(jiedian!=null&&movefast>0&&Math.abs(DownX_oge-X)>35*GameConfig.f_zoom)//快速滑动
			{
				gotopage=zhaozuijin();
				if(DownX_oge>X)
				{
					if(gotopage<jiedian.length-1)
						gotopage++;
				}
				else
				{
					if(gotopage>0)
						gotopage--;
				}
			}
			if(gotopage!=-1)page=gotopage;
			else
			{
				page=zhaozuijin();
			}
		}
	}
}
