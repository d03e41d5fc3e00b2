// Stand-in for the Ogury ad SDK's thumbnail ad for the ad-manager SDK (see com/ogury/sdk/Ogury.java):
// it holds the unit and size it is given and shows no ad.
package com.ogury.mobileads;

import android.content.Context;

public class OguryThumbnailAdForGoogle {
    private final String adUnitId;
    private final Integer width;
    private final Integer height;

    public OguryThumbnailAdForGoogle(Context context, String adUnitId, Integer width, Integer height) {
        this.adUnitId = adUnitId;
        this.width = width;
        this.height = height;
    }
}
