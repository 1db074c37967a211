/*
 * Backs a list of saved pages: addItems appends rows and refreshes the list, and getView shows
 * each row's title. Recycled row views are reused through a tag that caches their title TextView.
 */
package com.telrono.liblightapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrono.liblightapp.model.CollectItem;

import java.util.ArrayList;

class CollectAdapter extends BaseAdapter {
	
	final CollectActivity activity;

	public CollectAdapter(CollectActivity activity,Context context) {
		this.activity = activity;
		this.context = context;
		this.items = new ArrayList<CollectItem>();
	}

	private Context context;
	private ArrayList<CollectItem> items;

	/**
	 * Appends rather than replaces, so passing the same rows twice lists them twice;
	 * notifyDataSetChanged makes the list redraw.
	 */
	public void addItems(ArrayList<CollectItem> list) {
		this.items.addAll(list);
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * The id is just the position, so it does not follow an item if the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is given; its title TextView is stored as
		// the tag so later reuses skip findViewById.
		if (convertView == null) {
			convertView = View.inflate(this.context, R.layout.layout_lvitem_collect, null);
			TextView titleView = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(titleView);
		}
		TextView titleView = (TextView) convertView.getTag();
		titleView.setText(this.items.get(position).getTitle());
		return convertView;
	}
}
