/*
 * Runs the splash's startup work off the main thread, starting the version service and
 * initializing push; nothing is delivered back.
 */
package com.telrono.liblightapp;

import android.os.AsyncTask;

import com.telrono.liblightapp.push.PushManager;

class SplashInitTask extends AsyncTask<Void, Void, Void> {
	
	final SplashActivity activity;
	SplashInitTask(SplashActivity activity){
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		
		activity.startVersionService();
		PushManager.init(activity);
		
		return null;
	}
	
	
}
