/*
 * Wraps a single CustomWebView, created in the constructor so it exists before any setter runs.
 * Page calls go straight through to it. getWebView exposes the inner view so that callers can
 * attach gesture listeners and clients.
 */
package com.telrono.liblightapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Holds one CustomWebView, passes page calls on to it and tells its title listener each title.
 */
public class LIBWebView extends FrameLayout {
	private final CustomWebView webView;
	private WebEventListener titleListener;

	public LIBWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		webView = new CustomWebView(context);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				// The listener is read when each title arrives, so it can be set after
				// construction; titles that arrive before it is set are dropped.
				if (titleListener != null)
					titleListener.onReceivedTitle(title);
			}
		});
		addView(webView);
	}

	public CustomWebView getWebView() {
		return webView;
	}

	public void setOnReceivedTitleListener(WebEventListener titleListener) {
		this.titleListener = titleListener;
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	public void reload() {
		webView.reload();
	}

	public boolean canGoBack() {
		return webView.canGoBack();
	}

	public void goBack() {
		webView.goBack();
	}
}
