/* Stand-in for ironSource's logger: the tag a log line comes under. */
package com.ironsource.mediationsdk.logger;

public final class IronSourceLogger {
    /**
     * ironSource's real enum has more tags, CALLBACK and NETWORK among them.
     */
    public enum IronSourceTag {
        API
    }

    private IronSourceLogger() {
    }
}
