package com.cyratra.android.listeners;

/** Stand-in for the recommendations SDK's click listener: a unit with no items calls it never. */
public abstract class TBLClassicListener {
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic,
            String customData) {
        return true;
    }
}
