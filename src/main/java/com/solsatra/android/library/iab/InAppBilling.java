/*
 * Declares four static native methods that return strings. Each is linked when first called, so
 * the native library must be loaded by then.
 */
package com.solsatra.android.library.iab;

/**
 * The game library's hidden strings and the store key, kept in native code.
 */
public class InAppBilling
{
	public static native String a(int group, int index);
	public static native String b(int group, String value, int index, String key);
	public static native String gk();
	public static native String getString(int group, int index);
}
