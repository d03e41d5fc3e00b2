// Stand-in for the older ad SDK's interstitial (see com/google/android/gms/ads/AdListener.java): it
// never loads an ad, so there is never one to show.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

public class PublisherInterstitialAd {
    public PublisherInterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
