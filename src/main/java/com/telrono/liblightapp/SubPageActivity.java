/*
 * Browser page opened for links and scans. Back first walks the web view's history and only leaves
 * the screen once there is none; home and new pages behave as in HomeActivity.
 */
package com.telrono.liblightapp;

import android.content.Intent;
import android.os.Bundle;

import com.telrono.liblightapp.bases.BrowserActivity;
import com.telrono.liblightapp.util.ActivityNavigator;

public class SubPageActivity extends BrowserActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onBackPressed() {
		if(webView.canGoBack()){
			webView.goBack();
		}else
			super.onBackPressed();
	}

	@Override
	public void openSplash() {
		ActivityNavigator.open(this,SplashActivity.class);
	}

	@Override
	public Intent newPageIntent() {
		return new Intent(this, SubPageActivity.class);
	}
	
}
