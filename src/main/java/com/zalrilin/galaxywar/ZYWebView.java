/*
 * A static field keeps the last activity given to setActivity, replacing the earlier one.
 */
package com.zalrilin.galaxywar;

import android.app.Activity;

/**
 * Keeps the game's activity for the web view.
 */
public class ZYWebView
{
	private static Activity s_activity = null;
	
	public static void setActivity(Activity activity){
		s_activity = activity;
	}
}
