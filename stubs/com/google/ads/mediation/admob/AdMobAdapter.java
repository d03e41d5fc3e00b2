// Stand-in for the ad SDK's mediation adapter class (see com/google/android/gms/ads/AdListener.java):
// the code only names it as the key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
