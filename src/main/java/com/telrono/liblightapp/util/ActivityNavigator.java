/*
 * Starts the given activity class from the calling activity with a plain explicit intent.
 */
package com.telrono.liblightapp.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {

	public static void open(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}
}
