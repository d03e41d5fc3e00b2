// Stand-in for the ad-measurement SDK copy bundled with the video player SDK
// (com.iab.omid.library.dailymotion), which no registry serves: activation is only a flag, as
// nothing is measured.
package com.iab.omid.library.dailymotion;

import android.content.Context;

public class Omid {
    private static boolean active;

    public static boolean isActive() {
        return active;
    }

    public static void activate(Context context) {
        active = true;
    }
}
