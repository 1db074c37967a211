package com.telrono.liblightapp.widgets;

/**
 * The url entry: an address entered opens; leaving the entry, by back or otherwise, shows the
 * toolbar again.
 */
public interface BackPressCallback {
	void openUrl(String pageUrl);

	void onShowToolBar();
}
