// Stand-in for the unavailable ad SDK wrapper: the members the game calls, showing no ads.
package com.fentera.growaway_mm2;

import android.view.View;

public class BurstlyAdverting
{
	public void init(View gameView, Main activity)
	{
	}

	public void onHide()
	{
	}

	public void bannerExternalEventsPause()
	{
	}

	public void onShow()
	{
	}

	public void onDestroy()
	{
	}

	public void closeBanner()
	{
	}

	public void setBannerType(byte type, String appId, String zoneId, int refreshSec)
	{
	}

	public void showInterstitial(String appId, String zoneId)
	{
	}
}
