package com.solsatra.adsmanager;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

/**
 * This class is used for loading and show native ads from AdMob
 */

class NativeAdMob
{
    //ad layout that will be added to canvas
    public static RelativeLayout adLayout = null;
    //the current content ad loaded
    public static NativeContentAd contentAd = null;
    //listener of the current request
    public static NativeAdMobListener adListener = null;
    
    //is true if currently loading a native ad
    static boolean isLoading = false;
    
    //is true if call ShowNative was received from native.
    static boolean isShowRequested = false;
    
    //is true if HideNative was called
    public static boolean isHidden = false;
    
    //the location for the current ad loaded
    public static String sdkLocation = "";
    

    /**
     * Loads a native ad at the location specified by location
     * @param location - Contains the key used to load the ad
     * @param sdkLocation - Is used to identify the ad in NotifyEvents
     * @return void
     * **/
    public static void LoadNative(String location, String sdkLocation)
    {
        JavaUtils.AdsManagerLogInfo("NativeAdMob.java","LoadNative","sdkLocation = (" + location + ")");
    
        // Stored before the parentViewGroup check, so it changes even when no load is started.
        // ShowContentAdView reports its view event under this value.
        NativeAdMob.sdkLocation = sdkLocation;
    
        if (AdsManager.parentViewGroup != null) 
        {
            if(adLayout != null)
            {
                HideNative();
            }
        
            adListener = new NativeAdMobListener();
            // Runs on the UI thread of parentViewGroup. Posted runnables run in order, so any hide
            // posted just above runs before this load.
            AdsManager.parentViewGroup.post(new AdMobLoadRunnable(location));
            isLoading = true;
            // Cleared so that a ShowNative call made for the previous ad does not carry over to
            // this one.
            isShowRequested = false;
            isHidden = false;
        }
    }
    

    /**
     * Shows the ad at position specified and size
     * @param size_x - ad size on X
     * @param size_y - ad size on Y
     * @param pos_x - The X position
     * @param pos_y - The Y position
     * @param layout - The layout from which was called
     * @return void
     * **/
    public static void ShowNative(int size_x, int size_y, int pos_x, int pos_y, String layout)
    {
        JavaUtils.AdsManagerLogInfo("NativeAdMob.java","ShowNative","size_x = (" + size_x + "), size_y = (" + size_y + "), pos_x = (" + pos_x + "), pos_y =(" + pos_y + "), layout = (" + layout + ")");
    
        if (AdsManager.parentViewGroup != null) 
        {
            // The request is recorded even while hidden. Only posting the show step depends on
            // isHidden.
            isShowRequested = true;
        
            if(!isHidden)
            {
                AdsManager.parentViewGroup.post(new ShowNativeAdMobRunnable(size_x, size_y, pos_x, pos_y, layout));
            }
        }
    }
    
    
    /**
     * Sets the ad position on the screen
     * @param x - The X position
     * @param y - The Y position
     * @return void
     * **/
    public static void ChangeNative(int x, int y)
    {
        if (AdsManager.parentViewGroup != null) 
        {
            AdsManager.parentViewGroup.post(new ChangeNativeAdMobPositionRunnable(x, y));
        }
    }
    

    /**
     * Initializes the native ad
     * @return void
     * **/
    public static void ShowContentAdView()
    {
        JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowContentAdView", "");
        
        // With no loaded content ad nothing is built and no view event is reported.
        if (contentAd != null) 
        {
            //add the created layout
            adLayout = new RelativeLayout(AdsManager.activity);
            adLayout.setLayoutParams(JavaUtils.nativeLayoutParams);

            if (JavaUtils.hasCloseButton) 
            {
                JavaUtils.AdsManagerLogInfo("NativeAdMob.java ", "ShowContentAdView"," hasCloseButton");
                
                ViewGroup.LayoutParams params1 = JavaUtils.nativeCloseButton.getLayoutParams();
                // Built from the button's current params so its width and height carry over. The
                // rules pin it to the top-left corner.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(params1);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                
                // The copy constructor takes only width and height, so margins are copied here
                // when the old params have them.
                if (params1 instanceof ViewGroup.MarginLayoutParams) 
                {
                    ViewGroup.MarginLayoutParams p=(ViewGroup.MarginLayoutParams)params1;
                    params.setMargins(p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin);
                }
                
                //Make sure that nativeCloseButton is not already attached to a different parent
                JavaUtils.RemoveViewFromParent(JavaUtils.nativeCloseButton);
                adLayout.addView(JavaUtils.nativeCloseButton, params);
                JavaUtils.nativeCloseButton.setOnClickListener(new NativeAdMobCloseListener());
            }

            // JavaUtils.nativeView must be a NativeContentAdView or this cast throws
            // ClassCastException.
            NativeContentAdView unifiedContentAdView = (NativeContentAdView) JavaUtils.nativeView;

            // Each asset is filled in and registered only when the ad supplies it and the layout
            // has a matching view. Missing pairs are skipped without notice.
            if (contentAd.getCallToAction() != null && JavaUtils.nativeCallToActionButton != null) 
            {
                JavaUtils.nativeCallToActionButton.setText(contentAd.getCallToAction());
                unifiedContentAdView.setCallToActionView(JavaUtils.nativeCallToActionButton);
            }
            
            if (contentAd.getBody() != null && JavaUtils.nativeBodyView != null)
            {
                JavaUtils.nativeBodyView.setText(contentAd.getBody());
                unifiedContentAdView.setBodyView(JavaUtils.nativeBodyView);
            }
            
            if (contentAd.getHeadline() != null && JavaUtils.nativeTitleView != null) 
            {
                JavaUtils.nativeTitleView.setText(contentAd.getHeadline());
                unifiedContentAdView.setHeadlineView(JavaUtils.nativeTitleView);
            }
            
            if (contentAd.getLogo() != null && JavaUtils.nativeIconView != null) 
            {
                JavaUtils.nativeIconView.setImageDrawable(contentAd.getLogo().getDrawable());
                unifiedContentAdView.setLogoView(JavaUtils.nativeIconView);
            }
            
            if (contentAd.getImages() != null && JavaUtils.nativeMediaView != null)
            {
                List<NativeAd.Image> images = contentAd.getImages();
                
                // Only the first image is shown. The image view is still registered when the list
                // is empty.
                if(images != null && images.size() > 0)
                {
                    ((ImageView) JavaUtils.nativeMediaView).setImageDrawable(images.get(0).getDrawable());
                }
                
                unifiedContentAdView.setImageView(JavaUtils.nativeMediaView);
            }
            
            if (contentAd.getAdvertiser() != null && JavaUtils.nativeSocialContextView != null)
            {
                JavaUtils.nativeSocialContextView.setText(contentAd.getAdvertiser());
                unifiedContentAdView.setAdvertiserView(JavaUtils.nativeSocialContextView);
            }
            
            // Bound after every asset view is assigned, so the ad view already holds them when the
            // ad is attached.
            unifiedContentAdView.setNativeAd(contentAd);
            adLayout.addView(unifiedContentAdView);
            
            AdsManager.parentViewGroup.addView(adLayout);
            
            // notify SDK ad was shown
            AdMob.NotifyEvent(2, 1, 0, sdkLocation);
            
            JavaUtils.AdsManagerLogInfo("NativeAdMob.java", "ShowContentAdView", "Notify Event ADS_VIEW");
        }
    }
    
    
    /**
     * Hides the native ad
     * @return void
     * **/
    public static void HideNative()
    {
        // native ad was hidden so set this flag to stop showing it after loading is finished
        isHidden = true;
    
        JavaUtils.AdsManagerLog("NativeAdMob.java", "HideNative", "");
        
        // The flag above is set even without a parent view. The actual hide runs later on the UI
        // thread.
        if(AdsManager.parentViewGroup != null) 
        {
            AdsManager.parentViewGroup.post(new NativeAdMobHideRunnable());
        }
    }
    
    
    /**
     * Destroys the native ad
     * @return void
     * **/
    public static void DistroyNative()
    {
        // Runs directly rather than posted, so it must be called on the UI thread because it
        // changes views.
        if(AdsManager.parentViewGroup != null) 
        {
            AdsManager.parentViewGroup.removeView(adLayout);
        }
        
        if(adLayout != null)
        {
            adLayout.removeAllViews();
            adLayout = null;
        }
        
        if(contentAd != null)
        {
            // Once contentAd is null, ShowContentAdView does nothing until a new ad arrives.
            contentAd.destroy();
            contentAd = null;
        }
        
        // Only isLoading is reset. isShowRequested and isHidden keep their values.
        isLoading = false;
    }
}
