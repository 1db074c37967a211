/*
 * MoreMenu calls exactly one of these after it has closed itself.
 */
package com.telrono.liblightapp.widgets;

/**
 * The more-menu's items.
 */
public interface ActivityCallback {
	void onHome();

	void onShowCollects();

	void onOpenInBrowser();

	void onExit();
}
