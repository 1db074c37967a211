package com.telrono.liblightapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.telrono.liblightapp.widgets.LIBWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start, with Robolectric as the phone: `mvn -q test -Dtest=Launcher`. It launches the
 * manifest's launcher activity and draws each screen once so its animations run, then starts every
 * activity and service the app asks for, printing the screen shown, the url a page loaded and each
 * notification posted.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication phone = shadowOf(app);
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (next != null) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
			ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
			System.out.println("screen: " + activity.getClass().getSimpleName() + (activity.isFinishing() ? ", finished" : ""));
			LIBWebView page = (LIBWebView) activity.findViewById(R.id.libwebview);
			if (page != null)
				System.out.println("page loaded: " + shadowOf(page.getWebView()).getLastLoadedUrl());
			// Worker threads, such as the splash's start-up task, run in real time.
			Thread.sleep(1000);
			for (Intent intent; (intent = phone.getNextStartedService()) != null;)
				runService(intent);
			next = phone.getNextStartedActivity();
		}
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification notification : shadowOf(notifications).getAllNotifications())
			System.out.println("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)
					+ ", opens " + shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("url"));
	}

	private void runService(Intent intent) throws Exception {
		Service service = Robolectric.buildService(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
				.create().startCommand(0, 1).get();
		System.out.println("service: " + service.getClass().getSimpleName());
		for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++)
			Thread.sleep(100);
	}
}
