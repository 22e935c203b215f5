/*
 * Creates a full-size RelativeLayout from the parent view group's context, stores it in
 * AdsManager.adsLayout and adds it to that parent, so parentViewGroup must be set first.
 */
package com.solsatra.adsmanager;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AddLayoutRunnable implements Runnable
{
    @Override
    public void run()
    {
        AdsManager.adsLayout = new RelativeLayout(AdsManager.parentViewGroup.getContext());
        AdsManager.parentViewGroup.addView(AdsManager.adsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
