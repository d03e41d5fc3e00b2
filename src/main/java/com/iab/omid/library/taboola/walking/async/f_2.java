/*
 * Works like e_2, but publishes through the state publisher's b method, and only when the
 * background step returns a non-empty string.
 */
package com.iab.omid.library.taboola.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f_2 extends com.iab.omid.library.taboola.walking.async.a_2 {
    public f_2(b_2.b_3 session, HashSet<String> sessionIds, JSONObject jsonObject, long stopTime) {
        super( session, sessionIds, jsonObject, stopTime);
    }

    @Override
    public String doInBackground(Object... params) {

        // Nothing to publish when the state did not change since the last run
        if ( com.iab.omid.library.taboola.utils.c.h(d, b.a())) {
            // Returning null skips b.a(d), and the isEmpty check in onPostExecute then skips
            // publishing, while the base onPostExecute still runs.
            return null;
        }

        b.a(d);

        return d.toString();
    }

    @Override
    public void onPostExecute(String result) {
        if (!TextUtils.isEmpty(result)) {
            b(result);
        }

        super.onPostExecute(result);
    }

    /**
     * Sends only to sessions whose id is in c_3, and sends nothing when c.c() returns null.
     */
    private void b(final String result) {
        final com.iab.omid.library.taboola.internal.c adSessionContextManager = com.iab.omid.library.taboola.internal.c.c();

        if (adSessionContextManager != null) {
            for (com.iab.omid.library.taboola.adsession.a_2 adSession : adSessionContextManager.b()) {
                if (c_3.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().b(result, e);
                }
            }
        }
    }

}
