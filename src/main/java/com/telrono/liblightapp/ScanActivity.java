/*
 * Hosts a CaptureView and registers itself as the view's listener. It calls a() on resume and b()
 * on pause, and lets the volume keys or a button call c() or d() while flashOn and the button
 * label follow. a(String) opens the received string as a page in SubPageActivity.
 */
package com.telrono.liblightapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.zxing.client.android.CaptureView;
import com.google.zxing.client.android.f;
import com.telrono.liblightapp.bases.BaseActivity;

public class ScanActivity extends BaseActivity implements View.OnClickListener,f{
	private CaptureView captureView;
	private Button flashButton;
	/**
	 * Records whether c() or d() was called last, so the button knows which one to call next.
	 */
	private boolean flashOn = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_scaned);
		captureView = (CaptureView) findViewById(R.id.scanview);
		captureView.setOnScanedListener(this);
		
		flashButton = (Button) findViewById(R.id.btn_flash);
		flashButton.setOnClickListener(this);
		
		findViewById(R.id.btn_exit).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		captureView.a();
	}

	@Override
	public void onPause() {
		captureView.b();
		super.onPause();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume down always calls c() and volume up always calls d(), setting flashOn directly
		// rather than toggling it; returning true consumes those keys, and any other key goes to
		// super.
		if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
			captureView.c();//开灯
			flashOn = true;
			flashButton.setText("关灯");
		}else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
			captureView.d();//关灯
			flashOn = false;
			flashButton.setText("开灯");
		}
		else
			return super.onKeyDown(keyCode, event);
		
		return true;
	}

	@Override
	public void a(String url) {
		Intent intent = new Intent();
		intent.setClass(this, SubPageActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.btn_exit){
			finish();
		}else if(id == R.id.btn_flash){
			// Chooses by flashOn before flipping it, so two presses call c() and then d().
			if(!flashOn){
				captureView.c();
				flashButton.setText("关灯");
			}else{
				captureView.d();
				flashButton.setText("开灯");
			}
			flashOn = !flashOn;
		}
	}

	
	
	
}
