// Stand-in for the header-bidding SDK's bid callback (see DTBAdRequest.java).
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError adError);

    void onSuccess(DTBAdResponse dtbAdResponse);
}
