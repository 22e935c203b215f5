/* Stand-in for Vungle's ad config: the user id a rewarded view is credited to. */
package com.vungle.publisher;

public class AdConfig {
    String incentivizedUserId;

    public void setIncentivizedUserId(String incentivizedUserId) {
        this.incentivizedUserId = incentivizedUserId;
    }
}
