/*
 * Stand-in for Baidu's ad view, an ad service that can't be had here: it serves no ad and tells
 * its listener so.
 */
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setListener(AdViewListener listener) {
		listener.onAdFailed("no ad service");
	}
}
