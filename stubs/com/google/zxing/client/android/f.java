/*
 * Stand-in for the scan listener of the camera scanner view: a(text) gets each decoded text.
 */
package com.google.zxing.client.android;

public interface f {
	void a(String text);
}
