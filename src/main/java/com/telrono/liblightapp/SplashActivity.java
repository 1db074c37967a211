/*
 * Launch screen: it starts the share and stats SDKs, runs SplashInitTask in the background and
 * fades in a full-screen image over 2000 ms. SplashAnimationListener then opens HomeActivity and
 * finishes this screen.
 */
package com.telrono.liblightapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import cn.sharesdk.framework.ShareSDK;

import com.analytics.agent.StatsAgent;
import com.telrono.liblightapp.service.RKCheckVersionService;

public class SplashActivity extends Activity{
	private View createSplashView(){
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setImageResource(R.drawable.splash);
		return imageView;
	}
	/**
	 * Left empty so back is ignored while the splash runs.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShareSDK.initSDK(this);
		StatsAgent.setDebugMode(false);
		StatsAgent.init(this);
		
		// Started before the view is set, so version checking and push setup proceed while the
		// fade plays.
		new SplashInitTask(this).execute();
		
		View launchView = createSplashView();
		setContentView(launchView);
		
		AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
		alphaAnimation.setDuration(2000);

		alphaAnimation.setAnimationListener(new SplashAnimationListener(this, launchView));

		// Stays invisible until SplashAnimationListener.onAnimationEnd makes it visible.
		launchView.setVisibility(View.INVISIBLE);
		launchView.startAnimation(alphaAnimation);
	}
	
	/**
	 * Package-private so SplashInitTask can call it from its background method.
	 */
	final void startVersionService(){
		Intent intentService = new Intent(this,RKCheckVersionService.class);
		startService(intentService);
	}
	
	
	
	
	
	
	
}
