/*
 * Stand-in for the camera scanner view, which needs a camera that can't be had here. A frame comes
 * in as a Bitmap through onFrame and is decoded with zxing's core; while scanning is started (a()
 * until b()), the decoded text goes to the listener. c() and d() stand for the light on and off.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CaptureView extends View {
	private f listener;
	private boolean scanning;

	public CaptureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScanedListener(f listener) {
		this.listener = listener;
	}

	public void a() {
		scanning = true;
	}

	public void b() {
		scanning = false;
	}

	public void c() {
		Log.i("CaptureView", "light on");
	}

	public void d() {
		Log.i("CaptureView", "light off");
	}

	public void onFrame(Bitmap frame) {
		if (!scanning)
			return;
		int width = frame.getWidth();
		int height = frame.getHeight();
		int[] pixels = new int[width * height];
		frame.getPixels(pixels, 0, width, 0, 0, width, height);
		try {
			listener.a(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(width, height, pixels)))).getText());
		} catch (NotFoundException e) {
			// No code in this frame: the next one is tried.
		}
	}
}
