/* Stand-in for Audience Network's ad: every ad answers with its placement id. */
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
