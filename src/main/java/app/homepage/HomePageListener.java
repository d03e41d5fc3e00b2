/*
 * Session callback that also receives home page status changes.
 */
package app.homepage;

import com.cyratra.android.homepage.HOME_PAGE_STATUS;

import ads.omid.SessionCallback;

public interface HomePageListener extends SessionCallback {
    void onStatusChanged(@HOME_PAGE_STATUS int status);
}
