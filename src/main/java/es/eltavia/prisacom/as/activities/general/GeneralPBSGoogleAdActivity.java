package es.eltavia.prisacom.as.activities.general;

import android.app.ActionBar;

/**
 * The base of the older generation's screens: the section's interstitial and banner of
 * GeneralPBSGoogleInterstitialAndBanner, under the window's action bar.
 */
public class GeneralPBSGoogleAdActivity extends GeneralPBSGoogleInterstitialAndBanner {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
