/*
 * Lists the collected pages in a plain ListView backed by CollectAdapter, and opens the url of a
 * tapped row in a new SubPageActivity. The adapter and click listener are attached before
 * CollectLoader runs. onCreate already runs on the UI thread, so runOnUiThread runs the loader at
 * once rather than queuing it.
 */
package com.telrono.liblightapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telrono.liblightapp.bases.BaseActivity;
import com.telrono.liblightapp.model.CollectItem;

import java.util.ArrayList;

/**
 * The collected pages. A tap on a row opens its url as a new SubPageActivity.
 */
public class CollectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	CollectAdapter adapter;
	ArrayList<CollectItem> collects;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		setContentView(listView);
		adapter = new CollectAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		runOnUiThread(new CollectLoader(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, SubPageActivity.class);
		// The list has no header rows, so the click position is the adapter's item index.
		intent.putExtra("url", ((CollectItem) adapter.getItem(position)).getUrl());
		startActivity(intent);
	}
}
