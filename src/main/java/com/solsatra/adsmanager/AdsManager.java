/*
 * Holds the activity, the parent view and the ads layout as static state that the ad helpers read,
 * and the helpers post their UI work to parentViewGroup. Init or SetView must set the view before
 * any ad call that posts to it.
 */
package com.solsatra.adsmanager;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class AdsManager
{
    static String logTag = "AdsManagerLib";
    static ViewGroup parentViewGroup = null;
    static Activity activity = null;

    static RelativeLayout adsLayout = null;

    /******************* Java Methods **************************/
    static void Init(Activity act, ViewGroup pView)
    {
        JavaUtils.AdsManagerLogInfo("AdsManager.java", "Init", "Init AdsManager Java");

        parentViewGroup = pView;
        activity = act;

        // Posting defers adding the layout to the view's UI thread queue.
        parentViewGroup.post(new AddLayoutRunnable());

        JavaUtils.Init();
    }

    static void SetActivity(Activity act)
    {
        activity = act;
        JavaUtils.Init();
    }

    static void SetView(ViewGroup pView)
    {
        parentViewGroup = pView;
        {
            parentViewGroup.post(new AdsContainerCreator());
        }
    }

    static void Pause()
    {
    }

    static void Resume()
    {
    }
}
