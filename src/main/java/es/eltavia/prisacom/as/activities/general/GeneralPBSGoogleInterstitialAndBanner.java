/*
 * Base activity that drives a publisher interstitial and then a banner through PBSDFPAdDAO
 * listener callbacks. The first resume calls callToAds, which stores the ad section from
 * getAdSection and requests the interstitial. When the interstitial is hidden, the banner is
 * requested with that same section and is added to the publiContent container once it is ready.
 * Flags record which listeners must be re-attached on resume, and a pause detaches both listeners
 * and destroys the banner, unless the pause was caused by the interstitial itself.
 */
package es.eltavia.prisacom.as.activities.general;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.nordetor.google_ads.ads.PBSDFPAdDAO;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;

public class GeneralPBSGoogleInterstitialAndBanner extends FragmentActivity implements PBSDFPAdDAO.AdDAOInterstitialListener, PBSDFPAdDAO.AdDAOBannerListener {

    // Main Google ad component for this activity
    private PublisherAdView banner;
    private PublisherInterstitialAd interstitial;

    /**
     * Starts true so the first onResume requests ads; it is cleared before the call, so later
     * resumes only re-attach listeners.
     */
    public boolean needToCallAdsOnResume = true;

    public boolean needIntestitialListenerResumed = false;
    public boolean needBannerListenerResumed = false;

    /**
     * Set while the interstitial is on screen, so the pause the interstitial causes keeps the
     * listeners attached.
     */
    private boolean showingInterstitial = false;

    private String section = null;

    @Override public void onResume() {

        super.onResume();

        if (needIntestitialListenerResumed) {
            PBSDFPAdDAO.getInstance(this).addInterstitialListener(this);
        }

        if (needBannerListenerResumed) {
            // The banner is destroyed on pause, so a resume that still needs one requests a new
            // banner.
            if (banner == null) {
                callToBannerAction();
            } else {
                PBSDFPAdDAO.getInstance(this).addBannerListener(this);
            }
        }

        if (needToCallAdsOnResume) {
            needToCallAdsOnResume = false;
            callToAds();
        }

    }

    @Override public void onPause() {

        super.onPause();

        if (!showingInterstitial) {
            PBSDFPAdDAO.getInstance(this).removeBannerListener(this);
            PBSDFPAdDAO.getInstance(this).removeInterstitialListener(this);

            if (banner != null) {
                if (banner.getParent() != null) {
                    ((ViewGroup) banner.getParent()).removeView(banner);
                }
                banner.destroy();
                banner = null;
            }
        } else {
            // Only this one pause is skipped; the next pause tears everything down normally.
            showingInterstitial = false;
        }

    }

    public void callToAds() {

        if (banner != null) {
            ((ViewGroup) findViewById(R.id.publiContent)).removeView(banner);
            banner.destroy();
        }

        // The stored section is reused by callToBannerAction, so a banner requested before any
        // callToAds gets a null section.
        section = getAdSection();

        PBSDFPAdDAO.getInstance(this).addInterstitialListener(this);
        needIntestitialListenerResumed = true;
        interstitial = PBSDFPAdDAO.getInstance(this).createInterstitial(section,RemoteDataDAO.getInstance(this)
                .getGeneralSettings().getAdsSettings().getPrefix()
        );

    }

    public String getAdSection () {
        return "";
    }

    @Override public void onShowInterstitial () {
        // Only a loaded interstitial is shown; if it has not loaded, nothing happens and the flag
        // stays false.
        if (interstitial != null && interstitial.isLoaded()) {
            // If there is an Interstitial ad set...
            showingInterstitial = true;
            interstitial.show();
        }
    }

    public void callToBannerAction() {

        if (banner != null) {
            ((ViewGroup) findViewById(R.id.publiContent)).removeView(banner);
            banner.destroy();
        }

        PBSDFPAdDAO.getInstance(this).addBannerListener(this);
        needBannerListenerResumed = true;
        banner = PBSDFPAdDAO.getInstance(this).createBanner(section, RemoteDataDAO.getInstance(this).getGeneralSettings().getAdsSettings().getPrefix());

    }

    @Override public void onHideInterstitial() {

        PBSDFPAdDAO.getInstance(this).removeInterstitialListener(this);
        // Clearing the flag stops onResume from re-attaching the interstitial listener once it has
        // finished.
        needIntestitialListenerResumed = false;
        if (interstitial != null) {
            interstitial = null;
        }
        // Once the interstitial is gone, request the banner
        callToBannerAction();

    }

    @Override public void onAlertInterstitial(String data) {

    }

    @Override public void onShowBanner() {

        if (banner != null) {
            // A view can have only one parent, so the banner is detached before being added to
            // publiContent.
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            ((ViewGroup) findViewById(R.id.publiContent)).addView(banner);
        }

    }

    @Override public void onHideBanner() {

        if (banner != null) {
            ((ViewGroup) findViewById(R.id.publiContent)).removeView(banner);

            banner.destroy();
            banner = null;

            // Clearing the flag stops onResume from requesting a new banner after this one was
            // hidden.
            needBannerListenerResumed = false;
            PBSDFPAdDAO.getInstance(this).removeBannerListener(this);
        }

    }

    @Override public void onAlertBanner(String data) {

    }

}
