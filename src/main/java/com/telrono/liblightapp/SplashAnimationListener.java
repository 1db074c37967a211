/*
 * Ends the splash: when the fade finishes it shows the view, starts HomeActivity and finishes the
 * splash so back does not return to it. Start and repeat events are ignored.
 */
package com.telrono.liblightapp;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
	
	private final View view;

	final SplashActivity activity;
	SplashAnimationListener(SplashActivity activity, View view){
		this.activity = activity;
		this.view = view;
	}
	
	public void onAnimationEnd(Animation animation) {
		this.view.setVisibility(View.VISIBLE);
		Intent intent = new Intent();
		intent.setClass(this.activity, HomeActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		
	}
	
}
