/*
 * Keeps a list of live activities so exitApp can finish them all before ending the process.
 * BaseActivity pushes and pops entries, and pushing a HomeActivity first clears the list.
 */
package com.telrono.liblightapp.bases;

import android.app.Activity;
import android.app.Application;

import com.baidu.frontia.FrontiaApplication;
import com.telrono.liblightapp.HomeActivity;

import java.util.ArrayList;

public class RKApplication extends Application {

	private ArrayList<Activity> activityStack;

	/**
	 * Removes the last entry, whichever activity is being destroyed; an empty list is left as is.
	 */
	public void popActivity() {
		if (this.activityStack.size() > 0)
			this.activityStack.remove(this.activityStack.size() - 1);
	}

	public void pushActivity(Activity activity) {
		if ((activity instanceof HomeActivity))
			this.activityStack.clear();
		this.activityStack.add(activity);
	}
	
	public void exitApp() {

		// Each pass removes the current last entry, so activities finish from the top down; an
		// exception for one is printed and the rest still finish.
		for(int pos = activityStack.size() - 1;pos >= 0;pos--){
			try {
				Activity activity = activityStack.remove(activityStack.size() - 1);
				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		System.exit(0);
	}

	public void onCreate() {
		super.onCreate();
		FrontiaApplication.initFrontiaApplication(this);
		// Created here, which Android runs before any activity starts and pushes itself.
		this.activityStack = new ArrayList<Activity>();
	}
}
