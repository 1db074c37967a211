package com.telrono.liblightapp.widgets;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

/**
 * A web view that reports each touch to its gesture listener: a swipe up as code 3, a swipe down
 * as code 4, and a touch that moves less than the touch slop as idle.
 */
public class CustomWebView extends WebView {
	private WebEventListener gestureListener;
	private float downY;

	public CustomWebView(Context context) {
		super(context);
	}

	public void setGestureListener(WebEventListener gestureListener) {
		this.gestureListener = gestureListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureListener != null) {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				downY = event.getY();
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				float distance = event.getY() - downY;
				if (Math.abs(distance) < ViewConfiguration.get(getContext()).getScaledTouchSlop())
					gestureListener.onIdle();
				else
					gestureListener.onGesture(distance < 0 ? 3 : 4);
			}
		}
		return super.onTouchEvent(event);
	}
}
