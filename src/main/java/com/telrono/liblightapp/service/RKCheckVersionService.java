package com.telrono.liblightapp.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.telrono.liblightapp.HomeActivity;
import com.telrono.liblightapp.R;
import com.telrono.liblightapp.util.AppInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Asks the update server (R.string.version_url) for the newest version: a text whose first line is
 * its versionCode and whose second is the download address. A version newer than the app's posts a
 * notification that hands the address to HomeActivity as its "url". IntentService runs this on a
 * worker thread and stops itself when done.
 */
public class RKCheckVersionService extends IntentService {

	public RKCheckVersionService() {
		super("RKCheckVersionService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			URLConnection connection = new URL(getString(R.string.version_url)).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			int versionCode = Integer.parseInt(reader.readLine().trim());
			String downloadUrl = reader.readLine();
			reader.close();
			if (versionCode > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode
					&& downloadUrl != null)
				notifyNewVersion(downloadUrl.trim());
		} catch (Exception e) {
			// An unreachable server or an answer that is no version posts nothing.
			Log.w("RKCheckVersionService", "no version check: " + e);
		}
	}

	private void notifyNewVersion(String downloadUrl) {
		Intent intent = new Intent(this, HomeActivity.class);
		intent.putExtra("url", downloadUrl);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(AppInfo.getAppName(this))
				.setContentText("发现新版本，点击下载")
				.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
				.setAutoCancel(true)
				.build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, notification);
	}
}
