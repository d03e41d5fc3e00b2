// Stand-in for the ad SDK's ad request (see com/google/android/gms/ads/AdListener.java): holds what
// the builder was given; no ad server is asked.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdManagerAdRequest {
    private final String contentUrl;
    private final String publisherProvidedId;
    private final Map<String, String> customTargeting;
    private final Map<Class<?>, Bundle> networkExtras;

    AdManagerAdRequest(Builder builder) {
        contentUrl = builder.contentUrl;
        publisherProvidedId = builder.publisherProvidedId;
        customTargeting = new LinkedHashMap<>(builder.customTargeting);
        networkExtras = new LinkedHashMap<>(builder.networkExtras);
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private String contentUrl;
        private String publisherProvidedId;
        private final Map<String, String> customTargeting = new LinkedHashMap<>();
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        /**
         * Takes any value, null included, while the ad SDK rejects a null or empty content URL and
         * one over 512 characters.
         */
        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setPublisherProvidedId(String publisherProvidedId) {
            this.publisherProvidedId = publisherProvidedId;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
