package com.telrono.liblightapp.bases;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A link clicked in the page opens as a new page through openUrl.
 */
class BrowserWebViewClient extends WebViewClient {

	final BrowserActivity activity;

	BrowserWebViewClient(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.openUrl(url);
		return true;
	}
}
