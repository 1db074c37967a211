/*
 * Stand-in for an analytics service: it sends nothing and only logs the page timings it is given.
 */
package com.analytics.agent;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

public class StatsAgent {
	private static final HashMap<String, Long> pageStarts = new HashMap<String, Long>();

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
		pageStarts.put(page, SystemClock.elapsedRealtime());
	}

	public static void onPageEnd(String page) {
		Long start = pageStarts.remove(page);
		if (start != null)
			Log.i("StatsAgent", page + " shown for " + (SystemClock.elapsedRealtime() - start) + " ms");
	}
}
