// Stand-in for the native-ads SDK's listener (see com/taptap/nativeads/NativeAds.java).
package com.taptap.nativeads.listener;

import java.util.List;

public interface NativeAdsItemsListener {
    void onItemsReceivedListener(List<?> items);

    void onItemsReceivedErrorListener(List<?> items, String message);
}
