// Stand-in for the Ogury ad SDK's thumbnail custom event (see com/ogury/sdk/Ogury.java): a is the
// obfuscated name of its show step, which has no ad to show.
package com.ogury.mobileads;

import android.content.Context;

public class OguryThumbnailAdCustomEvent {
    public static void a(OguryThumbnailAdCustomEvent event, Object params, Context context) {
    }
}
