package com.telrono.liblightapp.widgets;

/**
 * The toolbar's buttons. Its share button calls onShare with the platform picked.
 */
public interface ToolBarListener extends ShareListener {
	void onRefresh();

	void onCollect();

	void onMore();
}
