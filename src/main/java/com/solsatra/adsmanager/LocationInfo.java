/*
 * Holds one ad request's three values, set once by the constructor and read straight from
 * package-private final fields.
 */
package com.solsatra.adsmanager;

/**
 * Where an ad was asked for: the game's location, the network's placement and the ad type, as
 * UnityAdsManager and VungleAds read them.
 */
class LocationInfo
{
    final String adsLocation;
    final String sdkLocation;
    final int type;

    LocationInfo(String adsLocation, String sdkLocation, int adType)
    {
        this.adsLocation = adsLocation;
        this.sdkLocation = sdkLocation;
        this.type = adType;
    }
}
