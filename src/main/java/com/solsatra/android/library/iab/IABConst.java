/*
 * Integer constants for purchase statuses, log directions and log severity levels.
 */
package com.solsatra.android.library.iab;

public class IABConst
{
	/**
	 * Positive values are successful outcomes and negative values are failures or reversals.
	 */
	public static final int STS_DELIVERED_TO_PROFILE = 3;

	public static final int STS_RESTORED = 2;
	public static final int STS_PURCHASED = 1;
	public static final int STS_ERROR_PENDING = -1;

	public static final int STS_ERROR_PAYMENT_CANCELLED = -2;
	public static final int STS_ERROR_FAIL = -3;
	public static final int STS_REVOKED= -4;

	/**
	 * Log status codes, numbered 1 through 4.
	 */
	public static final int IAP_LOG_STATUS_SEND = 1;
	public static final int IAP_LOG_STATUS_RECEIVE = 2;
	public static final int IAP_LOG_STATUS_ERROR = 3;
	public static final int IAP_LOG_STATUS_INFO = 4;

	/**
	 * Log severity codes, rising from fatal at 0 to verbose at 5.
	 */
	public static final int IAP_LOG_TYPE_FATAL = 0;
	public static final int IAP_LOG_TYPE_ERROR = 1;
	public static final int IAP_LOG_TYPE_WARNING = 2;
	public static final int IAP_LOG_TYPE_INFO = 3;
	public static final int IAP_LOG_TYPE_DEBUG = 4;
	public static final int IAP_LOG_TYPE_VERBOSE = 5;
}
