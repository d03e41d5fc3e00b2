/*
 * Builds OMID ad sessions for a WebView whose HTML content defines the creative type, the
 * impression type and event ownership through JavaScript, and finishes the session stored in the
 * adSession field. The partner field feeds the session context and must be set before
 * createSession is called.
 */
package ads.omid;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.iab.omid.library.taboola.adsession.AdSession;
import com.iab.omid.library.taboola.adsession.AdSessionConfiguration;
import com.iab.omid.library.taboola.adsession.AdSessionContext;
import com.iab.omid.library.taboola.adsession.CreativeType;
import com.iab.omid.library.taboola.adsession.ImpressionType;
import com.iab.omid.library.taboola.adsession.Owner;
import com.iab.omid.library.taboola.adsession.Partner;
import com.cyratra.android.utils.d;

/**
 * Creates and finishes OMID ad sessions for web views.
 */
public final class OmidSessionManager {

    public Partner partner = null;
    public AdSession adSession = null;
    public boolean started = false;

    /**
     * Builds the context from partner and the view, with empty strings for the two remaining
     * arguments. It then creates the session, registers the same view as its ad view and starts
     * it, in that order.
     */
    @Nullable
    public final AdSession createSession(WebView mediaContent) {
        AdSession adSession = null;
        try {
            AdSessionContext context = AdSessionContext.createHtmlAdSessionContext(partner, mediaContent, "", "");
            AdSessionConfiguration config = AdSessionConfiguration
                    .createAdSessionConfiguration(CreativeType.DEFINED_BY_JAVASCRIPT, ImpressionType.DEFINED_BY_JAVASCRIPT,
                            Owner.JAVASCRIPT, Owner.JAVASCRIPT, false);
            adSession = AdSession.createAdSession(config, context);

            adSession.registerAdView(mediaContent);
            adSession.start();

            d.f("a", "create AdSession: " + adSession.getAdSessionId());
        } catch (IllegalArgumentException e) {
            // On an IllegalArgumentException from any step the method still returns normally: null
            // if the failure came before createAdSession returned, otherwise the session that was
            // already built.
            d.h("a", e.getMessage(), e);
        }

        return adSession;
    }

    /**
     * Finishes the stored session at most once. The field is cleared afterwards, so a second call,
     * or a call with nothing stored, does nothing.
     */
    public final void finishSession() {
        if (adSession != null) {
            d.f("a", "finish AdSession: " + adSession.getAdSessionId());
            adSession.finish();
            adSession = null;
        }
    }
}
