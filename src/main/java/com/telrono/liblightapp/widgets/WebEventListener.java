package com.telrono.liblightapp.widgets;

/**
 * What the web view reports: a swipe as a gesture code (3 up, 4 down), a touch that ends without
 * one as idle, and each page title.
 */
public interface WebEventListener {
	void onGesture(int gesture);

	void onIdle();

	void onReceivedTitle(String title);
}
