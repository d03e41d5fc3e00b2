// Stand-in for the ad-measurement SDK's session (the copy bundled as com.iab.omid.library.taboola),
// which no registry serves. It measures nothing and sends nothing: a session only has an id and
// the state its calls set.
package com.iab.omid.library.taboola.adsession;

import android.view.View;

import java.util.UUID;

public class AdSession {
    private final String adSessionId = UUID.randomUUID().toString();
    private View adView;
    private boolean started;

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        return new AdSession();
    }

    public void registerAdView(View adView) {
        this.adView = adView;
    }

    public void start() {
        started = true;
    }

    public void finish() {
        started = false;
        adView = null;
    }

    public String getAdSessionId() {
        return adSessionId;
    }
}
