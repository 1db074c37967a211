package com.telrono.liblightapp.bases;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Hands a share's end to ShareHandler on the main thread: 1 for done, -1 for an error, 0 for a
 * cancel.
 */
class ShareActionListener implements PlatformActionListener {

	final BrowserActivity activity;

	ShareActionListener(BrowserActivity activity) {
		this.activity = activity;
	}

	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		activity.handler.sendEmptyMessage(1);
	}

	public void onError(Platform platform, int action, Throwable error) {
		activity.handler.sendEmptyMessage(-1);
	}

	public void onCancel(Platform platform, int action) {
		activity.handler.sendEmptyMessage(0);
	}
}
