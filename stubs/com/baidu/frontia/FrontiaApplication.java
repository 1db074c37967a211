/*
 * Stand-in for Baidu Frontia, a cloud service that can't be had here: it sets up nothing.
 */
package com.baidu.frontia;

import android.content.Context;

public class FrontiaApplication {

	public static void initFrontiaApplication(Context context) {
	}
}
