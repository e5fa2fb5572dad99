/*
 * Builds the app's SQLite schema: a single phones table holding name and phone as text. The
 * platform's open helper creates it on first open.
 */
package com.demo.pb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDBHelper extends SQLiteOpenHelper {

	public MyDBHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// An integer primary key on _id makes inserts that omit it get increasing ids, so ordering
		// by _id follows insertion order.
		db.execSQL("create table phones(_id integer primary key, name text, phone text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// MainActivity.VERSION is 1, so there is no older table to migrate.
	}
}
