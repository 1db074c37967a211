/*
 * Stand-in for the listener of Baidu's ad view.
 */
package com.baidu.mobads;

public interface AdViewListener {
	void onAdFailed(String reason);
}
