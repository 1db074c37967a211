package com.telrono.liblightapp.push;

import android.content.Context;

public class PushManager {

	/**
	 * Starts this app's work with the push service.
	 */
	public static void init(Context context) {
		com.baidu.android.pushservice.PushManager.startWork(context.getApplicationContext());
	}
}
