/*
 * Shows an EditText filled with the given url, all of it selected, at the top of the parent as a
 * focusable popup. The go button and editor actions both go through onClick, which trims the text,
 * closes the popup and opens the url only when something is left. Closing the popup by any route
 * calls onDismiss, which asks the listener to show the toolbar again, so a listener must be set
 * before the popup is shown.
 */
package com.telrono.liblightapp.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telrono.liblightapp.R;
import com.telrono.liblightapp.util.StringUtils;

/**
 * Url entry at the top of the parent view. The go button or the keyboard's go key opens what was
 * entered, unless it is empty.
 */
public class UrlInputPopup extends PopupWindow implements View.OnClickListener,
		TextView.OnEditorActionListener, PopupWindow.OnDismissListener {
	private final View parent;
	private final EditText urlEdit;
	private BackPressCallback listener;

	public UrlInputPopup(Context context, View parent) {
		super(View.inflate(context, R.layout.layout_url_input, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.parent = parent;
		urlEdit = (EditText) getContentView().findViewById(R.id.et_url);
		urlEdit.setOnEditorActionListener(this);
		getContentView().findViewById(R.id.btn_go).setOnClickListener(this);
		setOnDismissListener(this);
	}

	public void setListener(BackPressCallback listener) {
		this.listener = listener;
	}

	public void show(String url) {
		urlEdit.setText(url);
		urlEdit.selectAll();
		showAtLocation(parent, Gravity.TOP, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// The text is read before dismiss; for example, " " trims to empty and opens nothing.
		String url = urlEdit.getText().toString().trim();
		dismiss();
		if (!StringUtils.isEmpty(url))
			listener.openUrl(url);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Every editor action is handled and consumed, whatever its actionId.
		onClick(v);
		return true;
	}

	@Override
	public void onDismiss() {
		listener.onShowToolBar();
	}
}
