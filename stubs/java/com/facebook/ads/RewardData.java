/* Stand-in for Audience Network's reward data: the user and currency a reward is granted to. */
package com.facebook.ads;

public class RewardData {
    final String userId;
    final String currency;

    public RewardData(String userId, String currency) {
        this.userId = userId;
        this.currency = currency;
    }
}
