/*
 * Static helpers that each fill a fresh DisplayMetrics from the default display of the activity
 * held in BBAndroidGame._androidGame and return one field: the density DPI, the logical density
 * scale, the height in pixels or the width in pixels.
 */
package com.dalsanex.handi.taunton;

import android.util.DisplayMetrics;

class DPIStuff
{
	public static int GetAndroid_Dpi() {
	    DisplayMetrics metrics = new DisplayMetrics();
	    BBAndroidGame._androidGame._activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    return metrics.densityDpi;
	}

	public static float GetAndroid_LogicalDpi() {
	    DisplayMetrics metrics = new DisplayMetrics();
	    BBAndroidGame._androidGame._activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    // density is a scale factor relative to 160 dpi, so a 320 dpi screen gives 2.0, while
	    // GetAndroid_Dpi returns the raw 320.
	    return metrics.density;
	}
	
	public static int GetAndroid_heightPixels(){
	    DisplayMetrics metrics = new DisplayMetrics();
	    BBAndroidGame._androidGame._activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    return metrics.heightPixels;
	}
	
	public static int GetAndroid_widthPixels(){
	    DisplayMetrics metrics = new DisplayMetrics();
	    BBAndroidGame._androidGame._activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    return metrics.widthPixels;
	}
}
