/* Stand-in for Google Mobile Ads' AdMob adapter: the key under which a request carries its extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
