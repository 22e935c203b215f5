/*
 * Reads and writes single string values in a named private SharedPreferences file, reached through
 * the library's application context.
 */
package com.solsatra.android.library.iab.utils;

import android.content.Context;

import com.solsatra.android.library.AndroidLibrary;

/**
 * The billing helpers' context and their values kept in shared preferences.
 */
public class SUtils
{
	public static Context getContext()
	{
		return AndroidLibrary.getApplicationContext();
	}

	public static String getPreferenceString(String key, String prefsName)
	{
		// A missing key reads as an empty string, so callers can't tell it apart from a stored
		// empty value.
		return getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void setPreference(String key, String value, String prefsName)
	{
		// commit() writes synchronously, so the value is saved before this returns.
		getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
