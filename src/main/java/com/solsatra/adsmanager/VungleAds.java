/*
 * Bridges the Vungle SDK to native code for interstitial (type 1) and incentivized (type 3) ads.
 * Load calls record each placement in pendingAds, then either report an ad that is already
 * playable or ask the SDK to load it. Show calls send a request event, then play the ad or report
 * an error. SDK callbacks look the placement up in pendingAds to recover its type and app
 * location. Every result goes out through NotifyEvent to the native VungleNotifyEvent. An instance
 * must be constructed before any load, because that creates pendingAds.
 */
package com.solsatra.adsmanager;

import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

import java.util.HashMap;

/**
 * One instance acts as both the ad-event listener and the init listener. All state lives in static
 * fields shared with the static entry points.
 */
class VungleAds implements VungleAdEventListener, VungleInitListener
{
	/**
	 * Maps each Vungle placement to the type and app location of its latest load request, and a
	 * later load for the same placement overwrites the entry. For example,
	 * LoadInterstitial("z1","menu") stores type 1 with menu. A following
	 * LoadIncentivized("z1","shop") replaces it, so later callbacks for z1 report type 3 and shop.
	 */
	static HashMap<String, LocationInfo> pendingAds;
	static VungleAds instance;
	/**
	 * While this is null, load calls only log an error, and CheckAdAvailable returns false, so
	 * both show calls report an error.
	 */
	static VunglePub vunglePub;
	static String sessionId;

	/**
	 * Each new instance replaces pendingAds with an empty map, which drops every recorded
	 * placement.
	 */
	public VungleAds()
	{
		pendingAds = new HashMap<String, LocationInfo>();
	}

	public static void Configure(String appID, final String zoneIDs, final String customID, final boolean canBeSkipped)
	{
		JavaUtils.AdsManagerLogInfo("VungleAds.java", "Configure", "appID = ("+appID+"), zoneIDs = ("+zoneIDs+"), customId = ("+customID+")");

		// Zone IDs are separated by single spaces; two spaces in a row yield an empty entry, so "a
		// b" gives a, an empty string and b.
		final String [] zoneIDsArray = zoneIDs.split(" ");

		// Without a parent view group, nothing is posted and no error is logged. The task is
		// posted so that it runs on the UI thread that owns the view.
		if (AdsManager.parentViewGroup != null)
		{
			AdsManager.parentViewGroup.post(new VungleConfigTask(appID, zoneIDsArray, customID));
			JavaUtils.AdsManagerLogInfo("VungleAds.java", "Configure", "VungleAds SDK version " + VunglePub.VERSION);
		}
	}

	public static void LoadIncentivized(final String sdkLocation, final String adsLocation)
	{
		JavaUtils.AdsManagerLogInfo("VungleAds.java", "LoadIncentivized", "adsLocation = ("+adsLocation+"), sdkLocation = ("+sdkLocation+")");	

		if (vunglePub != null)
		{
			// The entry is stored before the availability check, so onAdAvailabilityUpdate can
			// resolve the placement when the SDK answers the load.
			LocationInfo info = new LocationInfo(adsLocation, sdkLocation, 3);
			pendingAds.put(sdkLocation, info);

			// An ad that is already playable is reported at once instead of being loaded again.
			if (CheckAdAvailable(sdkLocation) == true)
			{
				JavaUtils.AdsManagerLogInfo("VungleAds.java", "LoadIncentivized", "Ad is already loaded");
				JavaUtils.AdsManagerLogInfo("VungleAds.java", "LoadIncentivized", "Notify Event ADS_LOADED");	
				NotifyEvent(3, sdkLocation, 0, 0, 0, "", adsLocation);
			}
			else
			{
				vunglePub.loadAd(sdkLocation);
			}
		}
		else
		{
			JavaUtils.AdsManagerLogError("VungleAds.java", "LoadIncentivized", "VungleAds instance is null");
		}
	}

	public static void ShowIncentivized(final String sdkLocation, final String adsLocation, final String uuid)
	{
		JavaUtils.AdsManagerLogInfo("VungleAds.java", "ShowIncentivized", "sdkLocation = ("+sdkLocation+"), adsLocation = ("+adsLocation+"), uuid = ("+uuid+")");
		
		JavaUtils.AdsManagerLogInfo("VungleAds.java", "ShowIncentivized", "Notify Event ADS_REQUEST");
		// The request event is sent before availability is checked, so every show call sends it,
		// even one that then fails.
		NotifyEvent(3, sdkLocation, 5,  adsLocation);

		if(CheckAdAvailable(sdkLocation) == true)
		{
			// For example, sessionId s1, adsLocation shop and uuid u9 give s1|shop|u9 as the
			// incentivized user id.
			String sid = sessionId + "|" + adsLocation + "|" + uuid;
			JavaUtils.AdsManagerLogInfo("VungleAds.java", "ShowIncentivized", "sid = ("+sid+")");	
			AdConfig config = vunglePub.getGlobalAdConfig();
			config.setIncentivizedUserId(sid);
			vunglePub.playAd(sdkLocation, config);
		}
		else
		{
			JavaUtils.AdsManagerLogInfo("VungleAds.java", "ShowIncentivized", "CheckAdAvailable returned false");
			JavaUtils.AdsManagerLogError("VungleAds.java", "ShowIncentivized", "Notify Event ADS_ERROR");
			NotifyEvent(3, sdkLocation, 2, adsLocation);
		}
	}

	/**
	 * Returns false without querying the SDK when vunglePub is null, and the show methods rely on
	 * this before they dereference it.
	 */
	static public boolean CheckAdAvailable(final String sdkLocation)
	{
		boolean result = false;

		if (vunglePub != null)
		{
			result = vunglePub.isAdPlayable(sdkLocation);

			if (result == false)
				JavaUtils.AdsManagerLogWarning("VungleAds.java", "CheckAdAvailable", "VunglePub isAdPlayable returned false for sdkLocation = ("+sdkLocation+")");
		}

		return result;
	}

	public static void LoadInterstitial(final String sdkLocation, final String adsLocation)
	{
		JavaUtils.AdsManagerLogInfo("VungleAds.java", "LoadInterstitial", "adsLocation = ("+adsLocation+"), sdkLocation = ("+sdkLocation+")");	

		if (vunglePub != null)
		{	
			LocationInfo info = new LocationInfo(adsLocation, sdkLocation, 1);
			pendingAds.put(sdkLocation, info);

			if (CheckAdAvailable(sdkLocation) == true)
			{
				JavaUtils.AdsManagerLogInfo("VungleAds.java", "LoadInterstitial", "Ad is already loaded");
				JavaUtils.AdsManagerLogInfo("VungleAds.java", "LoadInterstitial", "Notify Event ADS_LOADED");	
				NotifyEvent(1, sdkLocation, 0, 0, 0, "", adsLocation);
			}
			else
			{
				vunglePub.loadAd(sdkLocation);
			}
		}
		else
			JavaUtils.AdsManagerLogError("VungleAds.java", "LoadInterstitial", "VungleAds instance is null");
	}

	public static void ShowInterstitial(final String sdkLocation, final String adsLocation)
	{
		JavaUtils.AdsManagerLogInfo("VungleAds.java", "ShowInterstitial", "sdkLocation = ("+sdkLocation+"), adsLocation = ("+adsLocation+")");		

		JavaUtils.AdsManagerLogInfo("VungleAds.java", "ShowInterstitial", "Notify Event ADS_REQUEST");
		NotifyEvent(1, sdkLocation, 5,  adsLocation);

		if (CheckAdAvailable(sdkLocation) == true)
		{
			vunglePub.playAd(sdkLocation, null);
		}
		else
		{
			JavaUtils.AdsManagerLogInfo("VungleAds.java", "ShowInterstitial", "CheckAdAvailable returned false");
			JavaUtils.AdsManagerLogError("VungleAds.java", "ShowInterstitial", "Notify Event ADS_ERROR");
			NotifyEvent(1, sdkLocation, 2, adsLocation);
		}
	}

	public static void HideIncentivized()
	{
		JavaUtils.AdsManagerLogInfo("VungleAds.java", "HideIncentivized", "");
	}

	// Reports whether an ad for the given placement is available.
	@Override
	public void onAdAvailabilityUpdate(final String sdkLocation, final boolean isAdAvailable) 
	{
		String location = sdkLocation;
		
		// A null placement is turned into an empty key, so the log line and the map lookup use the
		// same value.
		if (location == null)
			location = "";
		
		JavaUtils.AdsManagerLogInfo("VungleAds.java", "onAdAvailabilityUpdate", location + " " +  isAdAvailable);

		LocationInfo info = pendingAds.get(location);

		// A placement that never went through a load call is logged and dropped without any event.
		if (info == null)
		{
			JavaUtils.AdsManagerLogError("VungleAds.java", "onAdAvailabilityUpdate", "location == null");
			return;
		}

		if (isAdAvailable == true)
		{
			JavaUtils.AdsManagerLogInfo("VungleAds.java", "onAdAvailabilityUpdate", "Notify Event ADS_LOADED");	
			NotifyEvent(info.type, location, 0, 0, 0, "", info.adsLocation);
		}
		else
		{
			JavaUtils.AdsManagerLogInfo("VungleAds.java", "onAdAvailabilityUpdate", "Notify Event ADS_LOAD_FAILED");	
			// Lack of availability is sent as event 8, with the same zero extras as the loaded
			// case.
			NotifyEvent(info.type, location, 8, 0, 0, "", info.adsLocation);
		}
	}
	
	// Event triggered when the SDK begins playing an ad.
	@Override
	public void onAdStart(final String sdkLocation) 
	{
		String location = sdkLocation;
		
		if (location == null)
			location = "";
		
		LocationInfo info = pendingAds.get(location);

		// An unknown placement still gets an error event, but it is always tagged as type 3 with
		// an empty app location, whatever type was requested.
		if (info == null)
		{
			JavaUtils.AdsManagerLogError("VungleAds.java", "onAdStart", "location == null");
			NotifyEvent(3, location, 2,  "");
			return;
		}

		JavaUtils.AdsManagerLog("VungleAds.java ", "onAdStart", " Notify Event ADS_VIEW");
		NotifyEvent(info.type, location, 1,  info.adsLocation);
	}

	// Event triggered when the ad interaction has finished.
	@Override
	public void onAdEnd(final String sdkLocation, final boolean wasSuccessfulView, final boolean wasCallToActionClicked) 
	{
		String location = sdkLocation;
		
		if (location == null)
			location = "";
		
		LocationInfo info = pendingAds.get(location);
		
		if (info == null)
		{
			JavaUtils.AdsManagerLogError("VungleAds.java", "onAdEnd", "location == null");
			NotifyEvent(3, location, 2,  "");
			return;
		}

		// Only incentivized ads send the reward event; num1 is 0 for a completed view and 1
		// otherwise.
		if (info.type == 3)
		{
			if (wasSuccessfulView == true)
			{
				JavaUtils.AdsManagerLogInfo("VungleAds.java", "onAdEnd", "wasSuccessfulView");
				JavaUtils.AdsManagerLogInfo("VungleAds.java", "onAdEnd", "Notify Event ADS_REWARD");
				NotifyEvent(info.type, location, 6,  0, 0, "", info.adsLocation);
			}
			else
			{
				JavaUtils.AdsManagerLogError("VungleAds.java", "onAdEnd", "wasSuccessfulView == false");
				JavaUtils.AdsManagerLogInfo("VungleAds.java", "onAdEnd", "Notify Event ADS_REWARD");
				NotifyEvent(info.type, location, 6,  1, 0, "", info.adsLocation);

			}
		}
		
		// Events leave in a fixed order: the reward (type 3 only), then a click if the call to
		// action was pressed, then the finished event, which every known placement gets.
		if (wasCallToActionClicked == true)
		{
			JavaUtils.AdsManagerLogInfo("VungleAds.java", "onAdEnd", "wasCallToActionClicked");
			JavaUtils.AdsManagerLogInfo("VungleAds.java", "onAdEnd", "Notify Event ADS_CLICKED");
			NotifyEvent(info.type, location, 3,  info.adsLocation);
		}

		JavaUtils.AdsManagerLogInfo("VungleAds.java", "onAdEnd", "Notify Event ADS_FINISHED");
		NotifyEvent(info.type, info.sdkLocation, 4, info.adsLocation);
	}

	// Event triggered when the SDK was not able to play an ad.
	@Override
	public void onUnableToPlayAd(final String sdkLocation, final String reason) 
	{
		String location = sdkLocation;
		
		if (location == null)
			location = "";
		
		JavaUtils.AdsManagerLogError("VungleAds.java", "onUnableToPlayAd", "Unable to play ad on " + location + "for reason: " + reason);
		
		LocationInfo info = pendingAds.get(location);

		if (info == null)
		{
			JavaUtils.AdsManagerLogError("VungleAds.java", "onAdEnd", "location == null");
			NotifyEvent(3, location, 2,  "");
			return;
		}

		JavaUtils.AdsManagerLogInfo("VungleAds.java", "onUnableToPlayAd", "Notify Event ADS_ERROR");
		NotifyEvent(info.type, location, 2,  info.adsLocation);
	}

	// Event triggered when the SDK is initialized.
	@Override
	public void onSuccess()
	{
		JavaUtils.AdsManagerLogInfo("VungleAds.java", "onSuccess", "VungleAds SDK is now configured");

		JavaUtils.AdsManagerLogInfo("VungleAds.java", "onSuccess", "Notify Event ADS_DID_FINISH_CONFIGURE_MODULE");
		NotifyEvent(3, "", 102, ""); 
	}

	// Event triggered when the SDK initialization failed.
	@Override
	public void onFailure(final Throwable throwable) 
	{
		// Event 103 tells the native side that the SDK was not configured, as FAN.Configure does.
		JavaUtils.AdsManagerLogError("VungleAds.java", "onFailure", " VungleAds SDK configuration failed");
		NotifyEvent(3, "", 103, "");
	}
	
	/**
	 * Short form for events without extras: num1 and num2 are 0, and st is a single space.
	 */
	public static void NotifyEvent(int adsType, String sdkLocation, int eventType, String adsLocation)
	{
		VungleNotifyEvent(adsType, sdkLocation, eventType, 0, 0, " ", adsLocation);
	}

	public static void NotifyEvent(int adsType, String sdkLocation, int eventType, int num1, int num2, String st, String adsLocation)
	{
		VungleNotifyEvent(adsType, sdkLocation, eventType, num1, num2, st, adsLocation);
	}

	public static native void ReportInternalError(int adsType, int errorCode);

	/**
	 * Single exit to native code; both NotifyEvent overloads end here.
	 */
	private static native void VungleNotifyEvent(int adsType, String sdkLocation, int eventType, int num1, int num2, String st, String adsLocation);
}
