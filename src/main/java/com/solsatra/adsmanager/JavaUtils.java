/*
 * Holds the screen metrics and layout state shared by the ad formats, all in static fields. Init
 * reads the display, derives density, a phone-or-tablet class and a scale factor, then builds the
 * banner and native-ad layout params from them. Banner placement flows from
 * SetBannerPositionAndAnchor through SetupLayoutParams into layoutParams, and ApplyCorrection then
 * scales and shifts a view against its anchor. Native ads flow from SetNativeSettings, which
 * inflates a named layout and finds its parts, into nativeLayoutParams. Each setter rebuilds the
 * params it affects, and logging goes through four native methods.
 */
package com.solsatra.adsmanager;

import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsatra.android.library.R;

class JavaUtils {

    /**
     * Rebuilt by SetupLayoutParams; it always holds a RelativeLayout.LayoutParams, though declared
     * as the base type.
     */
    static ViewGroup.LayoutParams layoutParams = null;
    static RelativeLayout.LayoutParams nativeLayoutParams = null;

    static View nativeView = null;

    /**
     * Picks the banner size in SetupBannerDimensions; it stays true, giving the phone size, until
     * Init runs with an activity.
     */
    static boolean isPhone = true;

    static int bannerWidth = 0;
    static int bannerHeight = 0;
    static int bannerX = 0;
    static int bannerY = 0;
    /**
     * The default 3 selects the bottom-centre rules in SetupLayoutParams.
     */
    static int bannerAnchor = 3;

    static float density = 1;

    static int nativeX = 0;
    static int nativeY = 0;
    static int nativeWidth = 0;
    static int nativeHeight = 0;
    static String nativeLayoutName = null;
    static int screenWidth = 0;
    static int screenHeight = 0;
    static int screenDpi = DisplayMetrics.DENSITY_DEFAULT;

    static float screenHeightDp = 1;
    static float screenWidthDp = 1;
    /**
     * Ratio of the configuration's dp size to the dp size computed from physical dpi;
     * ApplyCorrection scales banner views by it.
     */
    static float scaleFactor = 1;

    static ImageView nativeIconView = null;
    static FrameLayout nativeSmallIconView = null;
    static TextView nativeTitleView = null;
    static TextView nativeBodyView = null;
    static TextView nativeSocialContextView = null;
    static Button nativeCallToActionButton = null;
    static View nativeMediaView = null;
    static Button nativeCloseButton = null;

    static boolean hasCloseButton = false;

    static Typeface customFont = null;

    static void Init() {
        if (AdsManager.activity != null) {
            Display display = AdsManager.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            density = displayMetrics.density;
            screenDpi = displayMetrics.densityDpi;

            // getRealSize reports the full physical display; releases below KitKat use the older
            // width and height calls instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Point metrics = new Point();
                display.getRealSize(metrics);
                screenWidth = metrics.x;
                screenHeight = metrics.y;
            } else {
                //Only getWidth and getHeight have been deprecated
                screenWidth = display.getWidth();
                screenHeight = display.getHeight();
            }


            // Physical size comes from the real dpi: 1080x1920 px at 440 dpi gives about 2.45 by
            // 4.36 inches, a squared sum near 25.1, so a phone. 1600x2560 px at 320 dpi gives 5 by
            // 8 inches, a sum of 89, so not a phone. The 48 limit matches a diagonal of about 6.9
            // inches.
            float widthInches = screenWidth / displayMetrics.xdpi;
            float heightInches = screenHeight / displayMetrics.ydpi;

            // Squared diagonal below 48 square inches counts as a phone
            isPhone = (widthInches * widthInches) + (heightInches * heightInches) < 48.0f;

            // Converts inches to dp at 160 dp per inch, e.g. 2.45 inches gives about 393 dp.
            screenWidthDp = widthInches * 160;
            screenHeightDp = heightInches * 160;


            // The configuration gives dp as an int and dividing by the float dp yields the factor,
            // e.g. 411 / 392.7 ≈ 1.047.
            if(AdsManager.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                scaleFactor = AdsManager.activity.getResources().getConfiguration().screenHeightDp /  screenHeightDp; //In landscape the Scaling is done by height.
            else
                scaleFactor = AdsManager.activity.getResources().getConfiguration().screenWidthDp /  screenWidthDp;
        }
        // Runs even without an activity, so the params are then built from the defaults: density 1
        // and the phone size of 320 by 50 px.
        SetupLayoutParams();
        SetupNativeLayoutParams();
    }

    static void ResetNativeSettings() {
        nativeX = 0;
        nativeY = 0;
        nativeWidth = 0;
        nativeHeight = 0;
        nativeLayoutName = "";
        nativeIconView = null;
        nativeSmallIconView = null;
        nativeTitleView = null;
        nativeBodyView = null;
        nativeSocialContextView = null;
        nativeCallToActionButton = null;
        nativeMediaView = null;
        nativeCloseButton = null;
        customFont = null;

        hasCloseButton = false;
    }

    /**
     * Only replaces nativeLayoutParams; no view is updated here.
     */
    static void ChangeNativePosition(int posX, int posY) {
        nativeX = posX;
        nativeY = posY;
        SetupNativeLayoutParams();
    }

    static boolean SetNativeSettings(int width, int height, int posX, int posY, String layoutName, String customFontLocation) {
        // Clears views, font and close-button flag from any previous layout first, so a part
        // missing from the new layout stays null instead of stale.
        ResetNativeSettings();

        nativeX = posX;
        nativeY = posY;
        nativeWidth = width;
        nativeHeight = height;
        nativeLayoutName = layoutName;

        // Load custom font
        if (!"".equals(customFontLocation)) {
            try {
                customFont = Typeface.createFromAsset(AdsManager.activity.getResources().getAssets(), customFontLocation);
            } catch (Exception e){
                JavaUtils.AdsManagerLogInfo("JavaUtils.java", "SetNativeSettings", "Custom font loading failed using createFromAsset");
                try{
                    customFont = Typeface.createFromFile(customFontLocation);
                } catch (Exception exception) {
                    JavaUtils.AdsManagerLogInfo("JavaUtils.java", "SetNativeSettings", "Custom font loading failed using createFromFile");
                }
            }
        }


        // getIdentifier returns 0 when the app package has no layout of that name, which leads to
        // the false return below.
        int resId =  AdsManager.activity.getResources().getIdentifier(nativeLayoutName, "layout", AdsManager.activity.getPackageName());
        if(resId != 0) {
            // Inflated against parentViewGroup to get its layout params, but attachToRoot is
            // false, so the view is not added to it here.
            nativeView = AdsManager.activity.getLayoutInflater().inflate(resId,AdsManager.parentViewGroup,false);
            // These name lookups only decide whether to search for each part; the search itself
            // uses the library's R.id constants.
            int idNativeIcon = AdsManager.activity.getResources().getIdentifier("native_ad_icon", "id", AdsManager.activity.getPackageName());
            int idNativeSmallIcon = AdsManager.activity.getResources().getIdentifier("native_ad_small_icon", "id", AdsManager.activity.getPackageName());
            int idNativeTitle = AdsManager.activity.getResources().getIdentifier("native_ad_title", "id", AdsManager.activity.getPackageName());
            int idNativeBody = AdsManager.activity.getResources().getIdentifier("native_ad_body", "id", AdsManager.activity.getPackageName());
            int idNativeSocial = AdsManager.activity.getResources().getIdentifier("native_ad_social_context", "id", AdsManager.activity.getPackageName());
            int idNativeCallToAction = AdsManager.activity.getResources().getIdentifier("native_ad_call_to_action", "id", AdsManager.activity.getPackageName());
            int idNativeMedia = AdsManager.activity.getResources().getIdentifier("native_ad_media", "id", AdsManager.activity.getPackageName());
            int idCloseButton = AdsManager.activity.getResources().getIdentifier("close_button", "id", AdsManager.activity.getPackageName());

            if(idNativeIcon != 0 )
                nativeIconView = (ImageView) nativeView.findViewById(R.id.native_ad_icon);

            if(idNativeSmallIcon != 0)
                nativeSmallIconView = (FrameLayout) nativeView.findViewById(R.id.native_ad_small_icon);

            if(idNativeTitle != 0) {
                nativeTitleView = (TextView) nativeView.findViewById(R.id.native_ad_title);
                if (nativeTitleView != null)
                    nativeTitleView.setTypeface(customFont);
            }

            if(idNativeBody != 0) {
                nativeBodyView = (TextView) nativeView.findViewById(R.id.native_ad_body);
                if (nativeBodyView != null)
                    nativeBodyView.setTypeface(customFont);
            }

            if(idNativeSocial != 0)
                nativeSocialContextView = (TextView) nativeView.findViewById(R.id.native_ad_social_context);

            if(idNativeCallToAction != 0) {
                nativeCallToActionButton = (Button) nativeView.findViewById(R.id.native_ad_call_to_action);
                if (nativeCallToActionButton != null)
                    nativeCallToActionButton.setTypeface(customFont);
            }

            if(idNativeMedia != 0)
                nativeMediaView = nativeView.findViewById(R.id.native_ad_media);

            // hasCloseButton becomes true only when the inflated view actually contains the
            // button, not merely when the id exists.
            if(idCloseButton != 0) {
                nativeCloseButton = (Button) nativeView.findViewById(R.id.close_button);
                if (nativeCloseButton != null)
                    hasCloseButton = true;
            }

            SetupNativeLayoutParams();

            return true;
        } else {
            JavaUtils.AdsManagerLogError("JavaUtils.java", "SetNativeSetting ", String.format("Layout %s was not found. Check AdsManager_config", nativeLayoutName));
            return false;
        }
    }

    static void SetupNativeLayoutParams() {
        nativeLayoutParams = new RelativeLayout.LayoutParams(nativeWidth, nativeHeight);
        nativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        nativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // Only the upper bound is clamped, keeping the right and bottom edges on screen: screen
        // width 1080, width 600 and nativeX 700 give min(700, 480) = 480. A negative position, or
        // a view larger than the screen, gives a negative margin.
        int finalPosX = Math.min(nativeX, screenWidth - nativeWidth);
        int finalPosY = Math.min(nativeY, screenHeight - nativeHeight);

        nativeLayoutParams.setMargins(finalPosX, finalPosY, 0, 0);
    }

    static void SetBannerPositionAndAnchor(int posX, int posY, int anchor) {
        bannerX = posX;
        bannerY = posY;
        bannerAnchor = anchor;

        SetupLayoutParams();
    }

    static void SetupLayoutParams() {
        // The banner size is refreshed first, so the new params use the current density and device
        // class.
        SetupBannerDimensions();

        // Defaults to bottom centre, which also covers any anchor outside 0 to 8 because the
        // switch has no default branch.
        int [] bannerRules = {RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_BOTTOM};

        switch(bannerAnchor)
        {
            case 0:
                bannerRules[0] = RelativeLayout.ALIGN_PARENT_TOP;
                bannerRules[1] = RelativeLayout.ALIGN_PARENT_LEFT;
                break;
            case 1:
                bannerRules[0] = RelativeLayout.ALIGN_PARENT_TOP;
                bannerRules[1] = RelativeLayout.ALIGN_PARENT_RIGHT;
                break;
            case 2:
                bannerRules[0] = RelativeLayout.ALIGN_PARENT_TOP;
                bannerRules[1] = RelativeLayout.CENTER_HORIZONTAL;
                break;
            case 3:
                bannerRules[0] = RelativeLayout.CENTER_HORIZONTAL;
                bannerRules[1] = RelativeLayout.ALIGN_PARENT_BOTTOM;
                break;
            case 4:
                bannerRules[0] = RelativeLayout.ALIGN_PARENT_LEFT;
                bannerRules[1] = RelativeLayout.ALIGN_PARENT_BOTTOM;
                break;
            case 5:
                bannerRules[0] = RelativeLayout.ALIGN_PARENT_RIGHT;
                bannerRules[1] = RelativeLayout.ALIGN_PARENT_BOTTOM;
                break;
            case 6:
                bannerRules[0] = RelativeLayout.CENTER_VERTICAL;
                bannerRules[1] = RelativeLayout.ALIGN_PARENT_RIGHT;
                break;
            case 7:
                bannerRules[0] = RelativeLayout.CENTER_VERTICAL;
                bannerRules[1] = RelativeLayout.ALIGN_PARENT_LEFT;
                break;
            case 8:
                bannerRules[0] = RelativeLayout.CENTER_VERTICAL;
                bannerRules[1] = RelativeLayout.CENTER_HORIZONTAL;
                break;
        }

        // Non-negative offsets become left and top margins, and negative ones become right and
        // bottom margins of their absolute value: bannerX -20 and bannerY 30 give margins (0, 30,
        // 20, 0).
        layoutParams = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
        ((RelativeLayout.LayoutParams)layoutParams).addRule(bannerRules[0]);
        ((RelativeLayout.LayoutParams)layoutParams).addRule(bannerRules[1]);

        ((RelativeLayout.LayoutParams)layoutParams).setMargins(bannerX >= 0 ? bannerX : 0, bannerY >= 0 ? bannerY : 0,
                bannerX < 0 ? -bannerX : 0, bannerY < 0 ? -bannerY : 0 );

    }
    static void ApplyCorrection(View view) {
        // Applied only from Android M on; older releases leave the view unscaled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Scaling pivots on the view's centre by default, so each side moves by half the size
            // change, and translating by that half keeps the anchored edges in place. For example,
            // width 960 and factor 0.9 shrink the view by 96 px, so anchor 0 shifts it left by 48.
            float translationX = ((bannerWidth * (1 - scaleFactor)) / 2);
            float translationY = ((bannerHeight * (1 - scaleFactor)) / 2);
            switch (bannerAnchor) {
                case 0:
                    view.setTranslationX(-translationX);
                    view.setTranslationY(-translationY);
                    break;
                case 1: // TOP_RIGHT
                    view.setTranslationX(translationX);
                    view.setTranslationY(-translationY);
                    break;
                case 2: // TOP_MIDDLE
                    view.setTranslationX(0);
                    view.setTranslationY(-translationY);
                    break;
                case 3: // BOTTOM_MIDDLE
                    view.setTranslationX(0);
                    view.setTranslationY(translationY);
                    break;
                case 4: // BOTTOM_LEFT
                    view.setTranslationX(-translationX);
                    view.setTranslationY(translationY);
                    break;
                case 5: // BOTTOM_RIGHT
                    view.setTranslationX(translationX);
                    view.setTranslationY(translationY);
                    break;
                case 6: // CENTER_RIGHT
                    view.setTranslationX(translationX);
                    view.setTranslationY(0);
                    break;
                case 7: // CENTER_LEFT
                    view.setTranslationX(-translationX);
                    view.setTranslationY(0);
                    break;
                case 8: // CENTER_MIDDLE
                    view.setTranslationX(0);
                    view.setTranslationY(0);
                    break;
            }
        }
    }

    static void SetupBannerDimensions() {
        if(isPhone)
        {
            // Converts 320 by 50 dp for phones and 728 by 90 dp otherwise to px, truncated:
            // density 2.75 gives 880 by 137.
            bannerWidth = (int) (density * 320);
            bannerHeight = (int) (density * 50);
        } else {
            bannerWidth = (int) (density * 728);
            bannerHeight = (int) (density * 90);
        }

        JavaUtils.AdsManagerLog("JavaUtils.java ", " SetupBannerDimensions ", " width=" + bannerWidth + " height=" + bannerHeight);
    }

    static void RemoveViewFromParent(View view) {
        ViewParent parentView = view.getParent();
        // A view with no parent fails the instanceof test, so nothing happens.
        if (parentView instanceof ViewManager)
            ((ViewManager) parentView).removeView(view);
    }

    static int GetBannerWidth() {
        // Computed lazily when Init has not set the size yet; a stored 0 counts as unset.
        if(bannerWidth == 0) {
            SetupBannerDimensions();
        }
        return bannerWidth;
    }

    static int GetBannerHeight() {
        if(bannerHeight == 0) {
            SetupBannerDimensions();
        }
        return bannerHeight;
    }

    static int DipToPx(int dip){
        // Multiplies before dividing to keep integer precision: 50 dip at 420 dpi gives 21000 /
        // 160 = 131 px.
        return dip*screenDpi/DisplayMetrics.DENSITY_DEFAULT ;
    }

    static void LogAdvertisingId() {
        if(AdsManager.activity != null) {
            // Runs on its own thread, and only when an activity exists.
            new LogAdvertisingIdThread().start();
        }
    }

    /**
     * Implemented natively through JNI; logging in these files goes through these four methods.
     */
    static native void AdsManagerLog(String fileName, String methodName, String message);
    static native void AdsManagerLogError(String fileName, String methodName, String message);
    static native void AdsManagerLogWarning(String fileName, String methodName, String message);
    static native void AdsManagerLogInfo(String fileName, String methodName, String message);
}
