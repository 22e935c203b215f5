package com.solsatra.adsmanager;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.ads.metadata.PlayerMetaData;

import java.util.HashMap;

/**
 * This class is used for loading and show interstitial and incentivised ads from Unity Ads
 */

class UnityAdsManager implements IUnityAdsExtendedListener
{
    /**
     * Single listener created in Configure and given to the SDK. All callbacks below run on this
     * instance.
     */
    private static UnityAdsManager m_listener;

    /**
     * Records which kind of show is running so onUnityAdsError knows which ad type to report.
     * Under NO_SHOW no error event is sent.
     */
    private enum UnityState 
    {
        NO_SHOW, 
        SHOW_INTERSTITIAL, 
        SHOW_INCENTIVISED
    }

    private static UnityState m_state;

    // Prefix for the sid string
    private static String m_sidPrefix;

    // Maps Unity placement ids to user defined location ids and ad types
    private static HashMap<String, LocationInfo> m_locationsMap;

    /**
     * Placement of the show in progress. It is empty when none is running.
     */
    private static String m_currentPlacement;

    /**
     * Code of the last error onUnityAdsError received; -3 until one arrives. An error finish
     * reports it.
     */
    private static int m_lastErrorCode = -3;


    /**
     * Called from native, and initializes Unity Ads
     * @param appId - Contains the application ID used assigned to the game
     * @param sidPrefix - Prefix for the sid string
     * @param debugMode - Flag used to set debug mode for Unity Ads
     * @param isTestMode - Flag used to set test mode for Unity Ads
     * @param enableMetaData - The user's consent regarding personalized ads
     * @return void
     * **/
    public static void Configure(String appId, String sidPrefix, boolean debugMode, boolean isTestMode, boolean enableMetaData)
    {
        JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "Configure", "UnityAds SDK version " + UnityAds.getVersion());

        // Set debug mode
        UnityAds.setDebugMode(debugMode);

        if (isTestMode)
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "Configure", "UNITY TEST ADS ENABLED!");

        m_listener = new UnityAdsManager();
        
        // Inform Unity about the status of personalized ads
        MetaData gdprMetaData = new MetaData(AdsManager.activity.getApplicationContext());
        // Consent is committed before initialize, so the SDK has the value from the start.
        gdprMetaData.set("gdpr.consent", enableMetaData);
        gdprMetaData.commit();

        JavaUtils.AdsManagerLog("UnityAdsManager.java", "Configure", "Unity SDK is now informed about the user's choice regarding personalized ads. User consent = " + enableMetaData);

        // Initialize Unity Ads
        UnityAds.initialize(AdsManager.activity, appId, m_listener, isTestMode);
        // Until Configure has run, m_locationsMap is null and both show methods report an error
        // instead of showing.
        m_sidPrefix = sidPrefix;
        m_locationsMap = new HashMap<String, LocationInfo>();
        m_state = UnityState.NO_SHOW;

        m_currentPlacement = "";
    }


    /**
     * Shows the interstitial ad from location
     * @param sdkLocation - Contains the Unity instance used to load the ad
     * @param adsLocation - Contains the location from which is called the ad
     * @return void
     * **/
    public static void ShowInterstitial(String sdkLocation, String adsLocation) 
    {
        JavaUtils.AdsManagerLog("UnityAdsManager.java", "ShowInterstitial", "Notify Event ADS_REQUEST");
        
        // The state codes match the logged names: 5 is request, 0 is loaded and 2 is error. Every
        // call sends the request first, then either loaded or error.
        NotifyEvent(1, 5, adsLocation);
        
        JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "ShowInterstitial", "adsLocation = (" + adsLocation + "), sdkLocation = (" + sdkLocation + ")");
        
        // Readiness is only checked, never loaded here. A placement that is not ready ends in an
        // error event with nothing shown.
        boolean isReady = UnityAds.isReady(sdkLocation);

        if (isReady) 
        {
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "ShowInterstitial", "Notify Event ADS_LOADED");
            NotifyEvent(1, 0, adsLocation);

            if (m_locationsMap != null) 
            {
                // The map is keyed by placement id, so reusing a placement for another location
                // overwrites the entry. Later callbacks then report the newest location.
                if (m_locationsMap.containsKey(sdkLocation)) 
                {
                    JavaUtils.AdsManagerLogWarning("UnityAdsManager.java", "ShowInterstitial", "Placement id " + sdkLocation + " is used for multiple locations. This will generate inconsistencies in callbacks");
                }

                // Ad type 1 is carried into the callbacks for interstitials.
                LocationInfo location = new LocationInfo(adsLocation, sdkLocation, 1);
                
                // save a reference to location info for later calls from Unity Ads
                m_locationsMap.put(sdkLocation, location);
                // State and placement are set before show so the callbacks can find them.
                m_state = UnityState.SHOW_INTERSTITIAL;
                m_currentPlacement = sdkLocation;
                UnityAds.show(AdsManager.activity, sdkLocation);
            }
            else 
            {
                JavaUtils.AdsManagerLogError("UnityAdsManager.java", "ShowInterstitial", "s_locationsMap is null");
                JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "ShowInterstitial", "Notify Event ADS_ERROR");
                NotifyEvent(1, 2, adsLocation);
            }
        }
        else 
        {
            JavaUtils.AdsManagerLogError("UnityAdsManager.java", "ShowInterstitial", "Unity ad not available");
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "ShowInterstitial", "Notify Event ADS_ERROR");
            NotifyEvent(1, 2, adsLocation);
        }
    }


    /**
     * Shows the incentivized ad from location
     * @param sdkLocation - Contains the Unity instance used to load the ad
     * @param adsLocation - Contains the location from which is called the ad
     * @param userID - Used to identify the player server side
     * @return void
     * **/
    public static void ShowIncentivized(String sdkLocation, String adsLocation, String userID) 
    {
        JavaUtils.AdsManagerLog("UnityAdsManager.java", "ShowIncetivized", "Notify Event ADS_REQUEST");
        
        NotifyEvent(3, 5, adsLocation);
        
        JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "ShowIncentivized", "adsLocation = (" + adsLocation + "), sdkLocation = (" + sdkLocation + ")");
        
        boolean isReady = UnityAds.isReady(sdkLocation);

        if (isReady) 
        {
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "ShowIncentivized", "Notify Event ADS_LOADED");
            NotifyEvent(3, 0, adsLocation);

            if (m_locationsMap != null) 
            {
                if (m_locationsMap.containsKey(sdkLocation)) 
                {
                    JavaUtils.AdsManagerLogWarning("UnityAdsManager.java", "ShowIncentivized", "Placement id " + sdkLocation + " is used for multiple locations. This will generate inconsistencies in callbacks");
                }

                LocationInfo location = new LocationInfo(adsLocation, sdkLocation, 3);

                // save a reference to location info for later calls from Unity Ads
                m_locationsMap.put(sdkLocation, location);

                // Parts are joined with '|'. For example, prefix "gl", location "menu" and user
                // "42" give "gl|menu|42". A null userID becomes "null", and a '|' inside any part
                // makes the split ambiguous.
                String sid = m_sidPrefix + "|" + adsLocation + "|" + userID;
                JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "ShowIncentivized", "sid = (" + sid + ")");
                PlayerMetaData playerMetaData = new PlayerMetaData(AdsManager.activity);
                // The server id is committed before show so it applies to this view.
                playerMetaData.setServerId(sid);
                playerMetaData.commit();

                m_currentPlacement = sdkLocation;

                m_state = UnityState.SHOW_INCENTIVISED;
                UnityAds.show(AdsManager.activity, sdkLocation);
            }
            else 
            {
                JavaUtils.AdsManagerLogError("UnityAdsManager.java", "ShowIncentivized", "s_locationsMap is null");
                JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "ShowIncentivized", "Notify Event ADS_ERROR");
                NotifyEvent(3, 2, adsLocation);
            }
        } 
        else 
        {
            // Only the incentivised path reports an internal error when the ad is not ready.
            ReportInternalError(3, 11111);
            
            JavaUtils.AdsManagerLogError("UnityAdsManager.java", "ShowIncentivized", "Unity ad not available");
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "ShowIncentivized", "Notify Event ADS_ERROR");
            
            NotifyEvent(3, 2, adsLocation);
        }
    }


    /**
     * Called from AdsManager, checks if a Unity ad is available
     * @param sdkLocation - Contains the Unity instance used to load the ad
     * @param adType - The ad type
     * @return true if the ad has been loaded, false otherwise
     * **/
    public static boolean CheckAdAvailable(String sdkLocation, int adType) 
    {
        // adType is ignored, because readiness is decided per placement only.
        boolean retVal = UnityAds.isReady(sdkLocation);
        
        if (!retVal) 
        {
            JavaUtils.AdsManagerLogWarning("UnityAdsManager.java", "CheckAdAvailable", "UnityAds isReady returned false for sdkLocation = (" + sdkLocation + ")");
        }
        
        return retVal;
    }


    @Override
    public void onUnityAdsReady(String placementId) 
    {
        JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "onUnityAdsReady", "" + placementId);
    }


    @Override
    public void onUnityAdsStart(String placementId) 
    {
        // An unknown placement is reported as an incentivised view with an empty location.
        LocationInfo location = m_locationsMap.get(placementId);
        
        if(location == null)
        {
            JavaUtils.AdsManagerLogError("UnityAdsManager.java", "onUnityAdsStart","location NULL");
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "onUnityAdsStart", "Notify Event ADS_VIEW");
            NotifyEvent(3, 1, "");
        }
        else
        {
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "onUnityAdsStart", "Notify Event ADS_VIEW");
            NotifyEvent(location.type, 1, location.adsLocation);
        }
    }


    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) 
    {
        LocationInfo location = m_locationsMap.get(placementId);
        // State is cleared before branching, so an onUnityAdsError after the finish sends no
        // event.
        m_state = UnityState.NO_SHOW;
        m_currentPlacement = "";
        
        if(location == null)
        {
            JavaUtils.AdsManagerLogError("UnityAdsManager.java", "onUnityAdsFinish", "location == null");
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java ", "onUnityAdsFinish", "Notify Event ADS_ERROR");
            NotifyEvent(3, 2, m_lastErrorCode, 0, "", "");
        }
        else
        {
            // For incentivised ads the reward event (6) always comes before finished (4). Its
            // value is 0 when completed and 1 when skipped.
            if (finishState == UnityAds.FinishState.COMPLETED) 
            {
                JavaUtils.AdsManagerLogInfo("UnityAdsManager.java ", "onUnityAdsFinish", "FinishState.COMPLETED");
                
                if (location.type == 3) 
                {
                    JavaUtils.AdsManagerLogInfo("UnityAdsManager.java ", "onUnityAdsFinish", "Notify Event ADS_REWARD");
                    NotifyEvent(location.type, 6, 0, 0, "", location.adsLocation);
                }
                
                JavaUtils.AdsManagerLogInfo("UnityAdsManager.java ", "onUnityAdsFinish", "Notify Event ADS_FINISHED");
                NotifyEvent(location.type, 4, location.adsLocation);
            }
            else if (finishState == UnityAds.FinishState.ERROR) 
            {
                JavaUtils.AdsManagerLogError("UnityAdsManager.java", "onUnityAdsFinish", "FinishState.ERROR");
                JavaUtils.AdsManagerLogInfo("UnityAdsManager.java ", "onUnityAdsFinish", "Notify Event ADS_ERROR");
                NotifyEvent(location.type, 2, m_lastErrorCode, 0, "", location.adsLocation);
            }
            else if (finishState == UnityAds.FinishState.SKIPPED) 
            {
                JavaUtils.AdsManagerLogError("UnityAdsManager.java", "onUnityAdsFinish", "FinishState.SKIPPED");
                
                if (location.type == 3) 
                {
                    JavaUtils.AdsManagerLogInfo("UnityAdsManager.java ", "onUnityAdsFinish", "Notify Event ADS_REWARD");
                    NotifyEvent(3, 6, 1, 0, "", location.adsLocation);
                }
                
                JavaUtils.AdsManagerLogInfo("UnityAdsManager.java ", "onUnityAdsFinish", "Notify Event ADS_FINISHED");
                NotifyEvent(location.type, 4, location.adsLocation);
            }
        }
    }


    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) 
    {
        JavaUtils.AdsManagerLogError("UnityAdsManager.java ", "onUnityAdsError", "UnityAds error code " + error + " and message " + message);
        m_lastErrorCode = error.ordinal();
        
        // The error code sent is the enum ordinal, so it follows the order of the SDK's
        // UnityAdsError constants.
        if (m_state == UnityState.SHOW_INTERSTITIAL) 
        {
            ReportInternalError(1, error.ordinal());
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java ", "onUnityAdsError", "Notify Event ADS_ERROR");
            
            // The placement is looked up by m_currentPlacement, because this callback has no
            // placement id.
            LocationInfo location = m_locationsMap.get(m_currentPlacement);
            NotifyEvent(location.type, 2, error.ordinal(), location.adsLocation);
        }
        else if (m_state == UnityState.SHOW_INCENTIVISED) 
        {
            ReportInternalError(3, error.ordinal());
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java ", "onUnityAdsError", "Notify Event ADS_ERROR");
            
            LocationInfo location = m_locationsMap.get(m_currentPlacement);
            NotifyEvent(location.type, 2, error.ordinal(), location.adsLocation);
        }
    }


    @Override
    public void onUnityAdsClick(String placementId) 
    {
        LocationInfo location = m_locationsMap.get(placementId);
        
        if(location == null)
        {
            JavaUtils.AdsManagerLogError("UnityAdsManager.java", "onUnityAdsClick","location NULL");
            JavaUtils.AdsManagerLogInfo("UnityAdsManager.java", "onUnityAdsClick", "Notify Event ADS_CLICKED");
            NotifyEvent(3, 3, "");
        }
        else
        {
            JavaUtils.AdsManagerLog("UnityAdsManager.java", "onUnityAdsClick", "Notify Event ADS_CLICKED");
            NotifyEvent(location.type, 3, location.adsLocation);
        }
    }

    /**
     * Placement state changes are ignored.
     */
    @Override
    public void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {

    }


    /**
     * Empty function that does nothing
     * @return void
     * **/
    public static void onPause() 
    {
    }


    /**
     * Empty function that does nothing
     * @return void
     * **/
    public static void onResume() 
    {
    }


    /**
     * Notifies a Unity Ads event to AdsManager class - Will call UnityAdsNotifyEvent
     * @param adType - The ad type
     * @param state - The state of the ad
     * @param location - The location from which the ad was called
     * @return void
     * **/
    public static void NotifyEvent(int adType, int state, String location)
    {
        // The shorter overloads fill in value 0, eventValue 0 and an empty eventTag.
        UnityAdsNotifyEvent(adType, state, 0, 0, "", location);
    }


    /**
     * Notifies a Unity Ads event to AdsManager class - Will call UnityAdsNotifyEvent
     * @param adType - The ad type
     * @param state - The state of the ad
     * @param value - Additional param
     * @param location - The location from which the ad was called
     * @return void
     * **/
    public static void NotifyEvent(int adType, int state, int value, String location)
    {
        UnityAdsNotifyEvent(adType, state, value, 0, "", location);
    }


    /**
     * Notifies a Unity Ads event to AdsManager class - Will call UnityAdsNotifyEvent
     * @param adType - The ad type
     * @param state - The state of the ad
     * @param value - Additional param (possible error code)
     * @param eventValue - Additional param
     * @param eventTag - Additional param
     * @param location - The location from which the ad was called
     * @return void
     * **/
    public static void NotifyEvent(int adType, int state, int value, int eventValue, String eventTag, String location)
    {
        UnityAdsNotifyEvent(adType, state, value, eventValue, eventTag, location);
    }


    /**
     * Native callback that notifies a Unity Ads event
     * @param adType - The ad type
     * @param state - The state of the ad
     * @param value - Additional param (possible error code)
     * @param eventValue - Additional param
     * @param eventTag - Additional param
     * @param location - The location from which the ad was called
     * @return void
     * **/
    private static native void UnityAdsNotifyEvent(int adType, int state, int value, int eventValue, String eventTag, String location);


    /**
     * Native callback that reports an internal error
     * @param adType - The ad type
     * @param error - The error code
     * @return void
     * **/
    public static native void ReportInternalError(int adType, int error);
}
