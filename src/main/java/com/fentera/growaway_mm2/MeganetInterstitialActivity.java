/*
 * An Activity subclass with no behaviour of its own.
 */
package com.fentera.growaway_mm2;

import android.app.Activity;

public class MeganetInterstitialActivity extends Activity
{
}
