/*
 * A single instance per process, kept on the application context, builds a section's ads and
 * passes their load state to two lists of listeners. Callers register listeners, then call
 * createInterstitial or createBanner. Each of those builds its ad, attaches an AdListener whose
 * events all run one notify step, starts a load with a request that has no targeting, and returns
 * the ad. The notify step tells every listener registered at that moment to show or hide, judging
 * by the ad's current state rather than by which event fired.
 */
package com.nordetor.google_ads.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;

/**
 * Creates the interstitial and banner of a section (ad unit prefix + "/" + section) and tells the
 * registered listeners whether each is there to show: an ad that is loaded is shown, one that is
 * not is hidden, so that the interstitial hands over to the banner.
 */
public final class PBSDFPAdDAO {

    /** Told when a section's interstitial can be shown or is gone. */
    public interface AdDAOInterstitialListener {
        void onShowInterstitial();

        void onHideInterstitial();

        void onAlertInterstitial(String data);
    }

    /** Told when a section's banner can be shown or is gone. */
    public interface AdDAOBannerListener {
        void onShowBanner();

        void onHideBanner();

        void onAlertBanner(String data);
    }

    /**
     * Made by the first getInstance call; later calls return it and ignore the context they pass.
     */
    private static PBSDFPAdDAO instance;

    private final Context context;
    private final ArrayList<AdDAOInterstitialListener> interstitialListeners = new ArrayList<>();
    private final ArrayList<AdDAOBannerListener> bannerListeners = new ArrayList<>();

    private PBSDFPAdDAO(Context context) {
        // Holding the application context rather than the caller's keeps the singleton from
        // holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized PBSDFPAdDAO getInstance(Context context) {
        if (instance == null) {
            instance = new PBSDFPAdDAO(context);
        }
        return instance;
    }

    /** The ad unit of a section: the prefix, then the section when there is one. */
    public static String adUnit(String section, String prefix) {
        String base = prefix != null ? prefix : "";
        // For example, section "futbol" with prefix "/123" gives "/123/futbol", a null prefix
        // gives "/futbol", and a null or empty section gives the prefix alone.
        return section == null || section.isEmpty() ? base : base + "/" + section;
    }

    public void addInterstitialListener(AdDAOInterstitialListener listener) {
        // The check keeps one listener from being told twice for a single event.
        if (!interstitialListeners.contains(listener)) interstitialListeners.add(listener);
    }

    public void removeInterstitialListener(AdDAOInterstitialListener listener) {
        interstitialListeners.remove(listener);
    }

    public void addBannerListener(AdDAOBannerListener listener) {
        if (!bannerListeners.contains(listener)) bannerListeners.add(listener);
    }

    public void removeBannerListener(AdDAOBannerListener listener) {
        bannerListeners.remove(listener);
    }

    public PublisherInterstitialAd createInterstitial(String section, String prefix) {
        final PublisherInterstitialAd interstitial = new PublisherInterstitialAd(context);
        interstitial.setAdUnitId(adUnit(section, prefix));
        final Runnable notify = () -> {
            // Iterating over a copy lets a listener remove itself from inside its own callback.
            for (AdDAOInterstitialListener listener : new ArrayList<>(interstitialListeners)) {
                if (interstitial.isLoaded()) listener.onShowInterstitial();
                else listener.onHideInterstitial();
            }
        };
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                notify.run();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                notify.run();
            }

            @Override
            public void onAdClosed() {
                notify.run();
            }
        });
        // The load starts here, so a listener must be registered before this call to hear its
        // first result.
        interstitial.loadAd(new PublisherAdRequest.Builder().build());
        return interstitial;
    }

    public PublisherAdView createBanner(String section, String prefix) {
        final PublisherAdView banner = new PublisherAdView(context);
        banner.setTag(adUnit(section, prefix));
        banner.setAdUnitId(adUnit(section, prefix));
        banner.setAdSizes(AdSize.BANNER);
        final Runnable notify = () -> {
            for (AdDAOBannerListener listener : new ArrayList<>(bannerListeners)) {
                // A banner counts as showing when its ad view holds a child view.
                if (banner.getChildCount() > 0) listener.onShowBanner();
                else listener.onHideBanner();
            }
        };
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                notify.run();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                notify.run();
            }
        });
        banner.loadAd(new PublisherAdRequest.Builder().build());
        return banner;
    }
}
