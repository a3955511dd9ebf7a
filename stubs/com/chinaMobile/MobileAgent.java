// Stand-in for the unavailable China Mobile analytics SDK: it logs the event and sends nothing.
package com.chinaMobile;

import android.content.Context;
import android.util.Log;

public class MobileAgent
{
	public static void onEvent(Context ctx, String eventId)
	{
		Log.i("MobileAgent", eventId);
	}
}
