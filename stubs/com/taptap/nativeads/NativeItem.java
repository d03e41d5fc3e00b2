// Stand-in for the native-ads SDK's item (see NativeAds.java): only its image info is named.
package com.taptap.nativeads;

public class NativeItem {
    public static class NativeImage {
        public static class NativeImageInfo {
            private final String url;

            public NativeImageInfo(String url) {
                this.url = url;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
