/*
 * Exposes the library's content provider under this app's package. Each callback, from onCreate
 * through query, delete, getType, insert and update, passes its arguments unchanged to the library
 * superclass and returns its result, so all the behaviour lives there.
 */
package com.quaratra.android.ANMP.GloftBOHM;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class KeyProvider extends com.solsatra.android.library.KeyProvider {
	public boolean onCreate() {
		return super.onCreate();
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return super.query(uri, projection, selection, selectionArgs, sortOrder);
	}

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return super.delete(uri, selection, selectionArgs);
	}

	public String getType(Uri uri) {
		return super.getType(uri);
	}

	public Uri insert(Uri uri, ContentValues values) {
		return super.insert(uri, values);
	}

	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return super.update(uri, values, selection, selectionArgs);
	}
}
