/*
 * Receives share outcomes for BrowserActivity on the thread that created it. Any message hides the
 * loading dialog; what 1 shows a success toast and what -1 a failure toast, while other codes only
 * hide the dialog.
 */
package com.telrono.liblightapp.bases;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShareHandler extends Handler {
	
	final BrowserActivity activity;
	
	ShareHandler(BrowserActivity activity){
		this.activity = activity;
	}
	
	public void handleMessage(Message message) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.hide();
		}
		switch (message.what) {
		case 1:
			// 成功
			Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
			break;
		case -1:
			// 失败
			Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
			break;
		}

		super.handleMessage(message);
	}
}
