// Stand-in for the older ad SDK's ad request (see com/google/android/gms/ads/AdListener.java): no ad
// server is asked.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    PublisherAdRequest(Builder builder) {
    }

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
