package com.solsatra.adsmanager;

/**
 * Where an ad was asked for: the game's location, the network's placement and the ad type.
 * UnityAdsManager reads m_adsLocation and m_adType; VungleAds reads adsLocation, sdkLocation and
 * type. Both name the values given here.
 */
class LocationInfo
{
    final String adsLocation;
    final String sdkLocation;
    final int type;

    final String m_adsLocation;
    final int m_adType;

    LocationInfo(String adsLocation, String sdkLocation, int adType)
    {
        this.adsLocation = adsLocation;
        this.sdkLocation = sdkLocation;
        this.type = adType;
        this.m_adsLocation = adsLocation;
        this.m_adType = adType;
    }
}
