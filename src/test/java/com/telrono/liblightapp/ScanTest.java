/*
 * Robolectric tests for ScanActivity. A QR code decoded from a frame opens its url in
 * SubPageActivity, but only while the activity is resumed. The flash button and the volume keys
 * switch the light, and the exit button finishes the activity.
 */
package com.telrono.liblightapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.Button;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.CaptureView;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	/**
	 * Encodes the text into a 200 by 200 BitMatrix and turns each module into a black or white
	 * pixel.
	 */
	private static Bitmap qrCode(String text) throws Exception {
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		int[] pixels = new int[200 * 200];
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = matrix.get(i % 200, i / 200) ? Color.BLACK : Color.WHITE;
		return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void codeScannedOpensItsUrlOnlyWhileScanning() throws Exception {
		ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class).setup();
		CaptureView view = (CaptureView) scan.get().findViewById(R.id.scanview);
		view.onFrame(qrCode("http://a.cn/"));
		Intent intent = shadowOf(scan.get()).getNextStartedActivity();
		assertEquals(SubPageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://a.cn/", intent.getStringExtra("url"));
		// Once paused, a frame holding another code must start nothing.
		scan.pause();
		view.onFrame(qrCode("http://b.cn/"));
		assertNull(shadowOf(scan.get()).getNextStartedActivity());
	}

	@Test
	public void lightFollowsTheButtonAndVolumeKeys() {
		ScanActivity scan = Robolectric.setupActivity(ScanActivity.class);
		Button flash = (Button) scan.findViewById(R.id.btn_flash);
		flash.performClick();
		// The button label names the next action: 关灯 while the light is on, 开灯 while it is off.
		assertEquals("关灯", flash.getText().toString());
		// Returning true shows that the activity consumes the volume key itself.
		assertTrue(scan.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertEquals("开灯", flash.getText().toString());
		assertTrue(scan.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		flash.performClick();
		assertEquals("开灯", flash.getText().toString());
		scan.findViewById(R.id.btn_exit).performClick();
		assertTrue(scan.isFinishing());
	}
}
