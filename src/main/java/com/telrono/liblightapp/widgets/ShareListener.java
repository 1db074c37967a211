/*
 * Receives the share platform the user picked.
 */
package com.telrono.liblightapp.widgets;

public interface ShareListener {
	void onShare(ShareType shareType);
}
