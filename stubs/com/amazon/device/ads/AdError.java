// Stand-in for the header-bidding SDK's error (see DTBAdRequest.java).
package com.amazon.device.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }
}
