/* Stand-in for Audience Network's AdChoices mark: a plain text view saying "AdChoices". */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    /**
     * Ignores nativeAd and expandable, whereas the real view builds its icon and link from the ad.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
