package com.solsatra.adsmanager;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

/**
 * This class is used for loading and show native ads from Facebook Audience Network
 */

class NativeFAN
{
    //ad layout that will be added to canvas
    public static RelativeLayout nativeLayout = null;

    //the current native ad loaded
    public static NativeAd nativeAd = null;
    
    static boolean isHidden = false;
    
    
    //the location for the current ad loaded
    public static String sdkLocation = "";


    /**
     * Loads a native ad at the location specified by location
     * @param location - Contains the key used to load the ad
     * @param sdkLocation - Is used to identify the ad in NotifyEvents
     * @return void
     * **/
    public static void LoadNative(String location , String sdkLocation) 
    {
        // Stored before the parentViewGroup check, so it changes even when nothing is loaded.
        // ShowNative() reports under this value.
        NativeFAN.sdkLocation = sdkLocation;
        JavaUtils.AdsManagerLogInfo("NativeFAN.java","LoadNative ","sdkLOcation = (" + location + ")");
        
        if (AdsManager.parentViewGroup != null) 
        {
            // A layout that is already shown is hidden first. Posted runnables run in order, so
            // the hide completes before the load below runs.
            if (nativeLayout != null)
                HideNative();

            AdsManager.parentViewGroup.post(new LoadNativeFANRunnable(location));
        }
    }
    

    /**
     * Shows the ad at position specified and size
     * @param size_x - ad size on X
     * @param size_y - ad size on Y
     * @param pos_x - The X position
     * @param pos_y - The Y position
     * @param layout - The layout from which was called
     * @param customFontLocation - The font of the ad's texts, an asset or file path; "" for the default
     * @return void
     * **/
    public static void ShowNative(int size_x, int size_y, int pos_x, int pos_y, String layout, String customFontLocation) 
    {
        if (AdsManager.parentViewGroup != null) 
        {
            // There is no hidden check here, unlike NativeAdMob. Every request is posted.
            AdsManager.parentViewGroup.post(new ShowNativeFANRunnable(size_x, size_y, pos_x, pos_y, layout, customFontLocation));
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
            AdsManager.parentViewGroup.post(new ChangeNativeFANPositionRunnable(x, y));
        }
    }
    
    
    /**
     * Initializes the native ad and adds it to canvas
     * @return void
     * **/
    public static void ShowNative() 
    {
        JavaUtils.AdsManagerLogInfo("NativeFAN.java","ShowNative","");
        // With no loaded ad nothing is built and no view event is reported.
        if (nativeAd != null) 
        {
            //add the created layout 
            nativeLayout = new RelativeLayout(AdsManager.activity);
            nativeLayout.setLayoutParams(JavaUtils.nativeLayoutParams);
            // nativeView is added without being detached first. It must have no parent yet, or
            // addView throws IllegalStateException.
            nativeLayout.addView(JavaUtils.nativeView);

            if (JavaUtils.hasCloseButton) 
            {
                JavaUtils.AdsManagerLogInfo("NativeFAN.java","ShowNative", "hasCloseButton");
                ViewGroup.LayoutParams params1 = JavaUtils.nativeCloseButton.getLayoutParams();
                // The button keeps its width and height from its current params but is pinned
                // top-right here.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(params1);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                // The copy constructor takes only width and height, so margins are copied
                // explicitly.
                if (params1 instanceof ViewGroup.MarginLayoutParams) 
                {
                    ViewGroup.MarginLayoutParams p=(ViewGroup.MarginLayoutParams)params1;
                    params.setMargins(p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin);
                }

                //Make sure that nativeCloseButton is not already attached to a different parent
                JavaUtils.RemoveViewFromParent(JavaUtils.nativeCloseButton);
                nativeLayout.addView(JavaUtils.nativeCloseButton, params);
                JavaUtils.nativeCloseButton.setOnClickListener(new NativeFANCloseListener());
            }
            
            // Texts are set only when both the asset and the view exist. Views are not registered
            // one by one; the whole nativeView is registered below.
            if (nativeAd.getAdCallToAction() != null && JavaUtils.nativeCallToActionButton != null) 
            {
                JavaUtils.nativeCallToActionButton.setText(nativeAd.getAdCallToAction());
            }
            
            if (nativeAd.getAdTitle() != null && JavaUtils.nativeTitleView != null)
            {
                JavaUtils.nativeTitleView.setText(nativeAd.getAdTitle());
            }
            
            if (nativeAd.getAdBody() != null && JavaUtils.nativeBodyView != null) 
            {
                JavaUtils.nativeBodyView.setText(nativeAd.getAdBody());
            }
            
            // The MediaView binds the ad itself, so nativeMediaView must be a MediaView.
            if (nativeAd.getAdCoverImage() != null && JavaUtils.nativeMediaView != null) 
            {
                ((MediaView) JavaUtils.nativeMediaView).setNativeAd(nativeAd);
            }
            
            if (nativeAd.getAdSocialContext() != null && JavaUtils.nativeSocialContextView != null) 
            {
                JavaUtils.nativeSocialContextView.setText(nativeAd.getAdSocialContext());
            }
            
            // download and show the ad icon
            if (nativeAd.getAdIcon() != null && JavaUtils.nativeIconView != null) 
            {
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), JavaUtils.nativeIconView);
            }
            
            if (JavaUtils.nativeSmallIconView != null) 
            {
                // Cleared first so repeated shows do not stack AdChoices views. The new one goes
                // in at index 0.
                JavaUtils.nativeSmallIconView.removeAllViews();
                AdChoicesView adChoicesView = new AdChoicesView(AdsManager.activity, nativeAd, true);
                JavaUtils.nativeSmallIconView.addView(adChoicesView, 0);
            }
            
            // Registered after all assets are filled in, so clicks and impressions are tracked on
            // the finished view.
            nativeAd.registerViewForInteraction(JavaUtils.nativeView);

            AdsManager.adsLayout.addView(nativeLayout);

            JavaUtils.AdsManagerLog("NativeFAN.java ", "ShowNative"," Notify Event ADS_VIEW");
    
            FAN.NotifyEvent(2, 1, sdkLocation);
        }
    }
    

    /**
     * Hides the native ad
     * @return void
     * **/
    public static void HideNative()
    {
        if (AdsManager.parentViewGroup != null) 
        {
            AdsManager.parentViewGroup.post(new NativeFANHideRunnable());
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
        if (AdsManager.adsLayout != null) 
        {
            AdsManager.adsLayout.removeView(nativeLayout);
        }
        
        if (nativeLayout != null) 
        {
            nativeLayout.removeAllViews();
            nativeLayout = null;
        }
        
        if (nativeAd != null) 
        {
            // Once nativeAd is null, ShowNative() does nothing until a new ad arrives.
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
