/*
 * Creates the RelativeLayout that this package's banner code adds its views to, and attaches it to
 * AdsManager.parentViewGroup so it fills the parent.
 */
package com.solsatra.adsmanager;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AdsContainerCreator implements Runnable {
  @Override
  public void run() {
    // init AdsLayout
    AdsManager.adsLayout = new RelativeLayout(AdsManager.parentViewGroup.getContext());
    // parentViewGroup must be set before this runs.
    AdsManager.parentViewGroup.addView(AdsManager.adsLayout,
                                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }
}
