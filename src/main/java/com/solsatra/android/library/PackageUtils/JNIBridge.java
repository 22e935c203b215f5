/*
 * Declares native entry points into the game's library for start-up, display size and density,
 * pause, resume, and a Wi-Fi scan result passed as a status and a string.
 */
package com.solsatra.android.library.PackageUtils;

/**
 * Calls into the game's native library, loaded by AndroidLibrary.Create before any of these.
 */
public class JNIBridge
{
	public static native void NativeInit();
	public static native void NativeSetDisplayInfo(int width, int height, float xdpi, float ydpi);
	public static native void NativeOnPause();
	public static native void NativeOnResume();
	public static native void SetWifiScannerResult(int status, String result);
}
