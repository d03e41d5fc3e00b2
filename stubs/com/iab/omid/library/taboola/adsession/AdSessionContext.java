// Stand-in for the ad-measurement SDK's session context (see AdSession.java). As in the SDK, a
// context needs a partner.
package com.iab.omid.library.taboola.adsession;

import android.webkit.WebView;

public class AdSessionContext {
    private AdSessionContext() {
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView,
            String contentUrl, String customReferenceData) {
        if (partner == null) {
            throw new IllegalArgumentException("Partner is null");
        }
        return new AdSessionContext();
    }
}
