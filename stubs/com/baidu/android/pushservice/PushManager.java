/*
 * Stand-in for Baidu's push service, a server that can't be had here: it only logs the start.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {

	public static void startWork(Context context) {
		Log.i("PushManager", "push work started for " + context.getPackageName());
	}
}
