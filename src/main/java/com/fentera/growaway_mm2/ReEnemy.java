/*
 * Holds one enemy refresh entry, built in one of three ways: from a kind and list, as a timed
 * refresh that sets refreshkind to 1 and stores a y and time limit, or around a GambleRefresh.
 */
package com.fentera.growaway_mm2;

class ReEnemy
{
    byte kind;
    byte list;
    int i_time=0;
    int i_timelimit=1000;
    int y;
    byte refreshkind=0;
    GambleRefresh gambleRefresh;
    public ReEnemy(byte _kind,byte _list)
    {
    	this.kind=_kind;
    	this.list=_list;
    }
    public ReEnemy(byte _kind,byte _location,int _y, int _timelimit)
    {
    	//定时刷新
        refreshkind = 1;
    	this.kind = _kind;
        this.list = _location;
        this.y = _y;
    	this.i_timelimit = _timelimit;
    }
    public ReEnemy(GambleRefresh _gambleRefresh)
    {
    	this.gambleRefresh=_gambleRefresh;
    }
}
