/*
 * Built from layout_more_menu, with every direct child of that layout wired as a click target.
 * show places the popup at the bottom of the parent. A click first dismisses the popup, then
 * dispatches by view id to the ActivityCallback, so setListener must be called before any item is
 * clicked.
 */
package com.telrono.liblightapp.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telrono.liblightapp.R;

/**
 * A row of items at the bottom of the parent view; an item closes the menu and calls its listener.
 */
public class MoreMenu extends PopupWindow implements View.OnClickListener {
	private final View parent;
	private ActivityCallback listener;

	public MoreMenu(Context context, View parent) {
		// The last argument makes the popup focusable, so it receives touches and the back key
		// while shown.
		super(View.inflate(context, R.layout.layout_more_menu, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.parent = parent;
		ViewGroup items = (ViewGroup) getContentView();
		for (int i = 0; i < items.getChildCount(); i++)
			items.getChildAt(i).setOnClickListener(this);
	}

	public void setListener(ActivityCallback listener) {
		this.listener = listener;
	}

	public void show() {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// Dismissing first means the menu is already closed when the callback opens another
		// screen.
		dismiss();
		int id = v.getId();
		// A child whose id matches none of the four only closes the menu.
		if (id == R.id.menu_home)
			listener.onHome();
		else if (id == R.id.menu_collects)
			listener.onShowCollects();
		else if (id == R.id.menu_browser)
			listener.onOpenInBrowser();
		else if (id == R.id.menu_exit)
			listener.onExit();
	}
}
