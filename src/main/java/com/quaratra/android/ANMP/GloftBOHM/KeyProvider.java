package com.quaratra.android.ANMP.GloftBOHM;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Every override only forwards to the library base class, so behaviour for any URI, selection or
 * null argument is whatever that class does.
 */
public class KeyProvider extends com.solsatra.android.library.KeyProvider {
	public boolean onCreate() {
		return super.onCreate();
	}

	public Cursor query(Uri uri, String[] strings, String string, String[] strings1, String string1) {
		return super.query(uri, strings, string, strings1, string1);
	}

	public int delete(Uri uri, String string, String[] strings) {
		return super.delete(uri, string, strings);
	}

	public String getType(Uri uri) {
		return super.getType(uri);
	}

	public Uri insert(Uri uri, ContentValues cv) {
		return super.insert(uri, cv);
	}

	public int update(Uri uri, ContentValues cv, String string, String[] strings) {
		return super.update(uri, cv, string, strings);
	}
}
