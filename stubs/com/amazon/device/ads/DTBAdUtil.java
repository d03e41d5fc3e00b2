// Stand-in for the header-bidding SDK's request helper (see DTBAdRequest.java): a bid response holds
// no targeting here, so the ad request starts empty.
package com.amazon.device.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class DTBAdUtil {
    public static AdManagerAdRequest.Builder createAdManagerAdRequestBuilder(DTBAdResponse response) {
        return new AdManagerAdRequest.Builder();
    }
}
