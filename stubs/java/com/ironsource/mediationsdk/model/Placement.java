/* Stand-in for ironSource's placement: the name a rewarded video was shown under. */
package com.ironsource.mediationsdk.model;

public class Placement {
    /**
     * Only the name is kept; ironSource's Placement also carries a reward name and amount.
     */
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return placementName;
    }
}
