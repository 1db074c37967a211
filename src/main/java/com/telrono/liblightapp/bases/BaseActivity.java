/*
 * Base for app screens: each registers in RKApplication's activity list on create and is removed
 * on destroy. On resume and pause it reports page start and end to StatsAgent, keyed by its class
 * name.
 */
package com.telrono.liblightapp.bases;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The cast below assumes the application class is RKApplication.
		super.onCreate(savedInstanceState);
		((RKApplication)getApplication()).pushActivity(this);
	}
	@Override
	protected void onDestroy() {
		((RKApplication)getApplication()).popActivity();
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.StatsAgent.onPageEnd(getClass().getName());
		com.analytics.agent.StatsAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.StatsAgent.onPageStart(getClass().getName());
		com.analytics.agent.StatsAgent.onResume(this);
	}
}
