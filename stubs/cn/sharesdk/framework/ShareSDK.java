/*
 * Stand-in for ShareSDK, an outside SDK for sign-in social services that no registry serves.
 * It keeps one Platform a name; none of them reaches a network.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	public static void initSDK(Context context) {
	}

	public static void stopSDK() {
		platforms.clear();
	}

	public static Platform getPlatform(Context context, String name) {
		if (!platforms.containsKey(name))
			platforms.put(name, new Platform());
		return platforms.get(name);
	}
}
