// Stand-in for the legacy audience-measurement SDK's entry point (com.comscore.analytics.comScore):
// the served artifact holds only its newer API. It measures nothing and sends nothing; it only
// knows whether the app is in the foreground.
package com.comscore.analytics;

public class comScore {
    private static boolean foreground;

    public static void onEnterForeground() {
        foreground = true;
    }

    public static void onExitForeground() {
        foreground = false;
    }
}
