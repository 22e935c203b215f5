/* Stand-in for Vungle's ad event listener. */
package com.vungle.publisher;

public interface VungleAdEventListener {
    void onAdAvailabilityUpdate(String placementReferenceId, boolean isAdAvailable);

    void onAdStart(String placementReferenceId);

    void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onUnableToPlayAd(String placementReferenceId, String reason);
}
