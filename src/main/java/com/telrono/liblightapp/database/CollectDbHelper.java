/*
 * Stores saved pages in the SQLite table Tcollect through one lazily created helper. addCollect
 * skips a page whose url is already stored and otherwise inserts it, toasting either way.
 * listCollects reads every row back as CollectItems. Each call opens the database and closes it
 * before returning.
 */
package com.telrono.liblightapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.telrono.liblightapp.model.CollectItem;

import java.util.ArrayList;

public class CollectDbHelper extends SQLiteOpenHelper {
	public static CollectDbHelper instance;

	private CollectDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public static boolean addCollect(Context context,
			CollectItem item) {
		boolean result = true;
		SQLiteDatabase db = getInstance(context)
				.getWritableDatabase();
		// String.valueOf turns a null url into the text "null" for the match.
		Cursor cursor = db
				.rawQuery("select * from Tcollect where url = ?",
						new String[] { String.valueOf(item.getUrl()) });

		// A duplicate returns true with nothing inserted; otherwise the result is whether insert
		// returned a row id other than -1.
		if (cursor.getCount() > 0) {
			Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
			db.close();
		} else {
			ContentValues values = new ContentValues();
			values.put("title", item.getTitle());
			values.put("url", item.getUrl());
			values.put("imgpath", item.getImgPath());
			long rowId = db.insert("Tcollect", null,
					values);
			db.close();
			Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
			result = rowId != -1L;
		}
		cursor.close();
		return result;
	}

	public static CollectDbHelper getInstance(Context context) {
		// Created with the first caller's context; contexts passed later are ignored.
		if (instance == null)
			instance = new CollectDbHelper(context, "rkdbhelper.db", null,
					1);
		return instance;
	}

	public static ArrayList<CollectItem> listCollects(Context context) {
		SQLiteDatabase db = getInstance(context)
				.getReadableDatabase();
		Cursor cursor = db.query("Tcollect", null, null,
				null, null, null, null);
		ArrayList<CollectItem> list = new ArrayList<CollectItem>();
		// An empty table yields an empty list. Columns are read by index 0 to 3, following the
		// create statement's order cid, title, url, imgpath.
		while (cursor.moveToNext()) {
			CollectItem item = new CollectItem();
			item.setId(cursor.getInt(0));
			item.setTitle(cursor.getString(1));
			item.setUrl(cursor.getString(2));
			item.setImgPath(cursor.getString(3));
			list.add(item);
		}
		cursor.close();
		db.close();
		return list;
	}

	public void onCreate(SQLiteDatabase db) {
		db
				.execSQL("create table if not exists Tcollect(cid INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,url TEXT,imgpath TEXT)");
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// Upgrading drops the table, so every saved row is lost before it is recreated.
		db.execSQL("drop table Tcollect");
		onCreate(db);
	}
}
