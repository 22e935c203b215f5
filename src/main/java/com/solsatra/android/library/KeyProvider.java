/*
 * A SQLite table with unique keys is created the first time the database opens. query, update and
 * delete use the caller's selection, narrowed to one _id when the URI has a row segment, and
 * insert replaces any row with the same key.
 */
package com.solsatra.android.library;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Shares key and value rows with the maker's other apps through this provider's content URI
 * (content://&lt;authority&gt;/keys), guarded by the permission the manifest gives it. A row URI
 * (.../keys/N, as insert returns it) addresses that row alone.
 */
public class KeyProvider extends ContentProvider
{
	public static final String TABLE = "keys";
	public static final String KEY = "key";
	public static final String VALUE = "value";

	private SQLiteOpenHelper helper;

	public boolean onCreate()
	{
		// This is version 1 with an empty onUpgrade, so raising the version number would leave the
		// old table as it is.
		helper = new SQLiteOpenHelper(getContext(), "keyprovider.db", null, 1)
		{
			public void onCreate(SQLiteDatabase db)
			{
				// UNIQUE on key lets insert's CONFLICT_REPLACE delete the old row for that key and
				// add the new one with a fresh _id, rather than keeping two rows.
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY + " TEXT UNIQUE, " + VALUE + " TEXT)");
			}

			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
			{
			}
		};
		// The database file opens lazily at the first query or write, not here.
		return true;
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		return helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
	}

	public String getType(Uri uri)
	{
		return (isRow(uri) ? "vnd.android.cursor.item/vnd." : "vnd.android.cursor.dir/vnd.") + uri.getAuthority() + "." + TABLE;
	}

	private static boolean isRow(Uri uri)
	{
		// This counts the path segments after the authority: /keys is one and /keys/5 is two, so
		// any deeper path counts as a row URI.
		return uri.getPathSegments().size() > 1;
	}

	private static String where(Uri uri, String selection)
	{
		// Example: selection "key = ?" on /keys/5 becomes "(key = ?) AND (_id = ?)". A null
		// selection gives "_id = ?" alone.
		return isRow(uri) ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
	}

	private static String[] args(Uri uri, String[] selectionArgs)
	{
		// The row id is appended after the caller's arguments, matching where's placeholder order.
		// For /keys/5 with args {"a"}, the result is {"a", "5"}.
		return isRow(uri) ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {uri.getLastPathSegment()}) : selectionArgs;
	}

	public Uri insert(Uri uri, ContentValues values)
	{
		long id = helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		// insertWithOnConflict returns -1 on failure, which maps to null. Otherwise the new id is
		// appended to the URI the caller passed.
		return id < 0 ? null : ContentUris.withAppendedId(uri, id);
	}

	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		return helper.getWritableDatabase().update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
	}

	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		return helper.getWritableDatabase().delete(TABLE, where(uri, selection), args(uri, selectionArgs));
	}
}
