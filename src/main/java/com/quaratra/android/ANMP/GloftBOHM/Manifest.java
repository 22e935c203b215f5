/*
 * Holds two custom permission name strings as compile-time constants in a nested permission class.
 */
package com.quaratra.android.ANMP.GloftBOHM;

public final class Manifest {
	public static final class permission {
		public static final String ACCESS_SHARED_DATA="wgshare.permission.ACCESS_SHARED_DATA";
		public static final String C2D_MESSAGE="com.solsatra.android.library.permission.C2D_MESSAGE";
	}
}
