/*
 * Routes every IronSource SDK log line to JavaUtils info logging and ignores its tag and level, so
 * SDK errors also appear at info level.
 */
package com.solsatra.adsmanager;

import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

final class IronSourceLogListener implements LogListener
{
	@Override
	public void onLog(IronSourceLogger.IronSourceTag tag, String message, int level)
	{
		JavaUtils.AdsManagerLogInfo("IronSourceAds.java ", "IronSourceInternalLog ", message);
	}
}
