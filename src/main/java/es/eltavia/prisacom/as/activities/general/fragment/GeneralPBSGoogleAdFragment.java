package es.eltavia.prisacom.as.activities.general.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.nordetor.google_ads.ads.PBSDFPAdDAO;

import es.eltavia.prisacom.as.R;
import es.eltavia.prisacom.as.dao.reader.RemoteDataDAO;

/**
 * The base of the older generation's section fragments: shows the banner of the fragment's ad
 * section in its "publiContent" view. A fragment shown inside the front page (isFromFrontpage)
 * leaves the page's tracking to its host.
 */
public class GeneralPBSGoogleAdFragment extends Fragment implements PBSDFPAdDAO.AdDAOBannerListener {

    protected boolean isFromFrontpage = false;

    /** A fragment whose pages ask for their own banner clears this before its first resume. */
    public boolean needToCallAdsOnResume = true;

    private PublisherAdView banner;

    @Override
    public void onResume() {
        super.onResume();
        if (needToCallAdsOnResume) {
            callToAds();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PBSDFPAdDAO.getInstance(getActivity()).removeBannerListener(this);
        onHideBanner();
    }

    public String getAdSection() {
        return null;
    }

    /** A new banner for the page now shown. */
    public void callToBannerAction() {
        callToAds();
    }

    public void callToAds() {
        callToAds(getAdSection());
    }

    public void callToAds(String section) {
        onHideBanner();
        PBSDFPAdDAO.getInstance(getActivity()).addBannerListener(this);
        banner = PBSDFPAdDAO.getInstance(getActivity()).createBanner(section,
                RemoteDataDAO.getInstance(getActivity()).getGeneralSettings().getAdsSettings().getPrefix());
    }

    private ViewGroup publiContent() {
        View view = getView();
        return view != null ? (ViewGroup) view.findViewById(R.id.publiContent) : null;
    }

    /** The host shows an interstitial over this fragment. */
    public void onShowInterstitial() {
    }

    @Override
    public void onShowBanner() {
        ViewGroup content = publiContent();
        if (banner != null && content != null && banner.getParent() == null) {
            content.addView(banner);
        }
    }

    @Override
    public void onHideBanner() {
        if (banner != null) {
            if (banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            banner.destroy();
            banner = null;
        }
    }

    @Override
    public void onAlertBanner(String data) {
    }
}
