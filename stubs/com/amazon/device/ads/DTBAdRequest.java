// Stand-in for the header-bidding SDK's bid request (com.amazon.device.ads), which no registry
// serves. No bid server is reached: each load reports a failure (no bid) to its callback on the
// main thread, as the SDK reports its results. b is the obfuscated name of an SDK-internal task
// that has nothing to do here.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public void setSizes(DTBAdSize... sizes) {
        this.sizes.clear();
        this.sizes.addAll(Arrays.asList(sizes));
    }

    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new AdError("No bid.")));
    }

    public static void b(DTBAdRequest request) {
    }
}
