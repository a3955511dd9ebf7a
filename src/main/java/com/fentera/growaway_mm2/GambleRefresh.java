/*
 * Holds one spawn entry's settings. The int arguments are narrowed to bytes, f_time is drawn at
 * random between time[0] and time[1], and the refresh counter starts at zero against its limit.
 */
package com.fentera.growaway_mm2;

import com.socoGameEngine.GameLibrary;

public class GambleRefresh
{
	byte B_isappear = 0;
	byte B_kind = 0;
	byte B_location = 0;
	byte B_flykind = 0;
	byte B_flyspeedkind = 0;
	byte B_flydir	=0;
	float f_time = 0;
	float f_refreshtime = 0;
	float f_refreshtimelimit = 0;
	
	public GambleRefresh(int _kind,int _location,int _flykind,int _flyspeedkind,int _flydir,float[] time,float _refreshtime)
	{
		B_isappear = 0;
		B_kind = (byte) _kind;
		B_location = (byte) _location;
		B_flykind = (byte) _flykind;
		B_flyspeedkind = (byte) _flyspeedkind;
		B_flydir =(byte) _flydir;
		f_time = GameLibrary.getFloatRandom(time[0], time[1]);
		f_refreshtime = 0;
		f_refreshtimelimit = _refreshtime;
	}
}
