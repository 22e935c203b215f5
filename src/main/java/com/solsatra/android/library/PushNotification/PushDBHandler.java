/*
 * Wraps one SQLiteOpenHelper over two tables: endpoint tokens keyed by token, and alarms keyed by
 * alarm id. open must run before any other method, since they all use the database it stores.
 * backup copies the database file itself byte for byte.
 */
package com.solsatra.android.library.PushNotification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The push database: the push service's tokens and the saved local push alarms.
 */
public class PushDBHandler
{
	static final String DATABASE_NAME = "push_notification.db";
	static final String TABLE_ENDPOINTS = "pn_endpoints";
	static final String TABLE_ALARMS = "pn_alarms";
	static final String TOKEN = "pn_token";
	static final String ALARM_ID = "pn_alarm_id";
	static final String ALARM_TIME = "pn_alarm_time";
	static final String ALARM_CONTENT = "pn_alarm_content";

	private final Context context;
	private final SQLiteOpenHelper helper;
	/**
	 * This stays null until open runs, and every query or write made before that throws
	 * NullPointerException.
	 */
	private SQLiteDatabase db;

	public PushDBHandler(Context context)
	{
		this.context = context;
		helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1)
		{
			@Override public void onCreate(SQLiteDatabase db)
			{
				// This is version 1 with an empty onUpgrade, so a new version number would leave
				// these tables unchanged.
				db.execSQL("CREATE TABLE " + TABLE_ENDPOINTS + " (" + TOKEN + " TEXT PRIMARY KEY)");
				db.execSQL("CREATE TABLE " + TABLE_ALARMS + " (" + ALARM_ID + " TEXT PRIMARY KEY, " + ALARM_TIME + " INTEGER, " + ALARM_CONTENT + " TEXT)");
			}

			@Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
			{
			}
		};
	}

	public void open()
	{
		db = helper.getWritableDatabase();
	}

	void addEndpoint(String token)
	{
		ContentValues values = new ContentValues();
		values.put(TOKEN, token);
		// CONFLICT_IGNORE makes a token seen a second time a no-op, with no error and no duplicate
		// row.
		db.insertWithOnConflict(TABLE_ENDPOINTS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	/** Deletes the saved alarms whose column holds the value. */
	public void deletePNRecord(String column, String value)
	{
		// The column name goes into the SQL text and the value is bound. Example:
		// deletePNRecord(ALARM_ID, "a1") runs "pn_alarm_id = ?" with "a1". A column not in the
		// alarms table makes SQLite fail.
		db.delete(TABLE_ALARMS, column + " = ?", new String[] {value});
	}

	/** The saved alarm of that id, or every saved alarm for a null id: id, time, content (JSON). */
	Cursor getAlarms(String alarmId)
	{
		return db.query(TABLE_ALARMS, new String[] {ALARM_ID, ALARM_TIME, ALARM_CONTENT},
			alarmId == null ? null : ALARM_ID + " = ?", alarmId == null ? null : new String[] {alarmId}, null, null, null);
	}

	/** Copies the database file beside itself, to DATABASE_NAME.bak. */
	void backup()
	{
		File file = context.getDatabasePath(DATABASE_NAME);
		try
		{
			InputStream in = new FileInputStream(file);
			OutputStream out = new FileOutputStream(file.getPath() + ".bak");
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the file. The loop also stops on 0, which
			// FileInputStream gives only for an empty buffer.
			for (int n; (n = in.read(buffer)) > 0; )
				out.write(buffer, 0, n);
			in.close();
			out.close();
		}
		catch (IOException e)
		{
		}
	}
}
