/*
 * Stand-in for a ShareSDK platform. A share reaches no network: the platform keeps the params it
 * was given in `shared`, where a run can read them, and tells its listener the share is done.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_SHARE = 9;
	public ShareParams shared;
	private PlatformActionListener listener;

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		shared = params;
		if (listener != null)
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
	}

	public static class ShareParams {
		public String title;
		public String titleUrl;
		public String text;
		public String site;
		public String siteUrl;
		public String url;
		public int shareType;
		public Bitmap imageData;
	}
}
