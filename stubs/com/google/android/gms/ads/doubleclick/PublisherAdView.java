// Stand-in for the older ad SDK's banner view (see com/google/android/gms/ads/AdListener.java): an
// empty view that shows no ad.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

public class PublisherAdView extends FrameLayout {
    public PublisherAdView(Context context) {
        super(context);
    }

    public void destroy() {
    }
}
