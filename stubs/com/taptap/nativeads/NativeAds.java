// Stand-in for the TapTap native-ads SDK (com.taptap.nativeads), which no registry serves: it gets
// no native ad, so each request reports that to its listener on the main thread, as the SDK reports
// its results.
package com.taptap.nativeads;

import android.os.Handler;
import android.os.Looper;

import com.taptap.nativeads.listener.NativeAdsItemsListener;

import java.util.ArrayList;

public class NativeAds {
    public static void getNativeItems(String section, NativeAdsItemsListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onItemsReceivedErrorListener(new ArrayList<>(), "No native ads for " + section));
    }
}
