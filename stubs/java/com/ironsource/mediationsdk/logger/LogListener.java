/* Stand-in for ironSource's log listener: hears the SDK's own log lines. */
package com.ironsource.mediationsdk.logger;

public interface LogListener {
    void onLog(IronSourceLogger.IronSourceTag tag, String message, int level);
}
