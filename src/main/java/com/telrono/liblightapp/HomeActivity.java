/*
 * Root browser screen: back needs a double press to exit, links open in SubPageActivity, home
 * reopens the splash, and ShareSDK is stopped when this screen is destroyed.
 */
package com.telrono.liblightapp;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.framework.ShareSDK;

import com.telrono.liblightapp.bases.BrowserActivity;
import com.telrono.liblightapp.util.ActivityNavigator;

public class HomeActivity extends BrowserActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onBackPressed() {
		// The first press shows a toast; a second press within 2000 ms finishes and ends the
		// process.
		exitOnDoubleBack();
	}

	@Override
	public void openSplash() {
		ActivityNavigator.open(this,SplashActivity.class);
	}

	@Override
	public Intent newPageIntent() {
		return new Intent(this, SubPageActivity.class);
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK();
		super.onDestroy();
	}
	
}
