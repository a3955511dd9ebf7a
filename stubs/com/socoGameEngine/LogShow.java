// Stand-in for the unavailable socoGameEngine: the engine's log switch.
package com.socoGameEngine;

public class LogShow
{
	public static boolean SHOWLOG;
}
