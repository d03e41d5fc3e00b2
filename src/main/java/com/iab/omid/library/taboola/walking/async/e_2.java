/*
 * Serializes its d field in the background. After execution it hands the string, together with e,
 * to the state publisher's a method of each ad session whose id is in c_3. Sessions come from the
 * object returned by internal c.c(), and nothing is sent when that is null. Publishing happens
 * before the base onPostExecute runs.
 */
package com.iab.omid.library.taboola.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class e_2 extends com.iab.omid.library.taboola.walking.async.a_2 {
    public e_2(b_2.b_3 session, HashSet<String> sessionIds, JSONObject jsonObject, long startTime) {
        super(session, sessionIds, jsonObject, startTime);
    }

    @Override
    public String doInBackground(Object... params) {
        return d.toString();
    }

    @Override
    public void onPostExecute(String result) {
        b(result);
        super.onPostExecute(result);
    }
    private void b(final String result) {
        final com.iab.omid.library.taboola.internal.c adSessionContextManager = com.iab.omid.library.taboola.internal.c.c();

        if (adSessionContextManager != null) {
            for (com.iab.omid.library.taboola.adsession.a_2 adSession : adSessionContextManager.b()) {
                if (c_3.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().a(result, e);
                }
            }
        }
    }
}
