// Stand-in for the ad SDK's banner listener (com.google.android.gms.ads.AdListener): the served ads
// artifact is an older API without LoadAdError, and ad services are not rebuilt. Each method does
// nothing unless overridden; AdManagerAdView calls onAdFailedToLoad, since no ad ever loads.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
