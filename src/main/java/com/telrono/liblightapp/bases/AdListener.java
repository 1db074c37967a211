package com.telrono.liblightapp.bases;

import android.view.View;

import com.baidu.mobads.AdViewListener;
import com.telrono.liblightapp.R;

/**
 * Hides the ad panel when no ad can be shown, so it takes no room from the page.
 */
class AdListener implements AdViewListener {

	final BrowserActivity activity;

	AdListener(BrowserActivity activity) {
		this.activity = activity;
	}

	public void onAdFailed(String reason) {
		activity.findViewById(R.id.ad).setVisibility(View.GONE);
	}
}
