/*
 * Once inflation ends, every direct child of the toolbar becomes a click target, and each click is
 * routed by id to the ToolBarListener. The share button instead shows a platform picker as a popup
 * at the bottom of the container. The picker is built on first use, and the position of the tapped
 * button among its siblings selects the ShareType. setCallBack must be called before any click,
 * and setContainer before share is used.
 */
package com.telrono.liblightapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telrono.liblightapp.R;

/**
 * The bottom bar of buttons declared inside it in the layout: refresh, collect, share and more.
 * Share first lets the user pick a platform over the container.
 */
public class RKWebToolBar extends LinearLayout implements View.OnClickListener {
	private ToolBarListener callBack;
	private View container;
	private PopupWindow sharePicker;

	public RKWebToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The child buttons exist only after inflation finishes, so they are wired here rather than in
	 * the constructor.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setOnClickListener(this);
	}

	public void setCallBack(ToolBarListener callBack) {
		this.callBack = callBack;
	}

	public void setContainer(View container) {
		this.container = container;
	}

	public void setToolBarVisible(boolean visible) {
		setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setCollectButtonEnable(boolean enable) {
		findViewById(R.id.btn_collect).setEnabled(enable);
	}

	private void showSharePicker() {
		// The picker is inflated once and kept, and later shares reuse the same popup.
		if (sharePicker == null) {
			ViewGroup platforms = (ViewGroup) inflate(getContext(), R.layout.layout_share_picker, null);
			for (int i = 0; i < platforms.getChildCount(); i++)
				platforms.getChildAt(i).setOnClickListener(this);
			sharePicker = new PopupWindow(platforms, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
		}
		sharePicker.showAtLocation(container, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_refresh)
			callBack.onRefresh();
		else if (id == R.id.btn_collect)
			callBack.onCollect();
		else if (id == R.id.btn_share)
			showSharePicker();
		else if (id == R.id.btn_more)
			callBack.onMore();
		else {
			// A platform button of the share picker.
			sharePicker.dismiss();
			// The button's index is the enum ordinal: the first picker button gives TYPE_SINA and
			// the third gives TYPE_QZONE. The picker must therefore have no more buttons than
			// ShareType has values.
			callBack.onShare(ShareType.values()[((ViewGroup) v.getParent()).indexOfChild(v)]);
		}
	}
}
