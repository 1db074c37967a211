/*
 * Robolectric tests of start-up: the splash hands over to HomeActivity and starts
 * RKCheckVersionService. The service posts a notification only when the server's version is higher
 * than the app's. checkVersion runs a local HttpServer, so the service's real URL connection
 * reaches it.
 */
package com.telrono.liblightapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.sun.net.httpserver.HttpServer;
import com.telrono.liblightapp.service.RKCheckVersionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashFadesIntoHomeAndAsksForTheVersion() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Drawing the window once starts its animations, and idling the main looper for 2.5
		// seconds lets them finish and trigger the hand-over.
		splash.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		Intent service = null;
		// The service is started from a worker thread running in real time, so the test polls up
		// to 50 times at 100 ms each, five seconds in all.
		for (int i = 0; i < 50 && (service = shadowOf(splash).getNextStartedService()) == null; i++)
			Thread.sleep(100);
		assertEquals(RKCheckVersionService.class.getName(), service.getComponent().getClassName());
	}

	/**
	 * Runs the version check against a server on the address of R.string.version_url that answers
	 * the given text and returns the notifications posted. With no text, the server takes another
	 * port and nothing answers on that address.
	 */
	private static List<Notification> checkVersion(String answer) throws Exception {
		// Port 0 asks the system for any free port, so with no answer nothing listens on 8731 and
		// the service's connection fails.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", answer == null ? 0 : 8731), 0);
		// The handler reads answer only when a request arrives, and a request can arrive only on
		// 8731, where answer is not null.
		server.createContext("/version", exchange -> {
			byte[] body = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			RKCheckVersionService service = Robolectric.buildService(RKCheckVersionService.class).create().startCommand(0, 1).get();
			// Waits up to 100 times 100 ms for IntentService to stop itself, so the notifications
			// are read only after the check has ended.
			for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++)
				Thread.sleep(100);
		} finally {
			// Stopping in finally frees port 8731 for the next call, even if the service throws.
			server.stop(0);
		}
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void newerVersionNotifiesWithTheDownloadUrlForHome() throws Exception {
		// Version 2 notifies while version 1 in the next test does not, which fixes the app's
		// versionCode at 1.
		Notification notification = checkVersion("2\nhttp://127.0.0.1:8731/new.apk\n").get(0);
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://127.0.0.1:8731/new.apk", intent.getStringExtra("url"));
	}

	@Test
	public void sameVersionOrNoServerNotifiesNothing() throws Exception {
		// An equal version posts nothing, because the service requires a strictly greater one.
		assertTrue(checkVersion("1\nhttp://127.0.0.1:8731/new.apk\n").isEmpty());
		assertTrue(checkVersion(null).isEmpty());
	}
}
