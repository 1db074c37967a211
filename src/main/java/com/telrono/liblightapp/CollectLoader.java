package com.telrono.liblightapp;

import android.widget.Toast;

import com.telrono.liblightapp.database.CollectDbHelper;

class CollectLoader implements Runnable {
	
	final CollectActivity activity;

	CollectLoader(CollectActivity activity) {
		this.activity = activity;
	}

	/**
	 * Touches the adapter and shows a toast, so it has to run on the main thread.
	 */
	public void run() {
		this.activity.collects = CollectDbHelper.listCollects(this.activity);
		this.activity.adapter.addItems(this.activity.collects);
		// The toast is shown only when the table has no rows.
		if (this.activity.collects.size() == 0)
			Toast.makeText(this.activity, "暂无收藏", Toast.LENGTH_LONG).show();
	}
}
