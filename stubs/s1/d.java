// Stand-in for the audience-measurement SDK's agent (not served): built with the app's context,
// the user's consent, the URL of the SDK's configuration and the media id; a(contentId, properties)
// reports an impression. The measurement service is not rebuilt, so nothing is reported.
package s1;

import android.content.Context;

import java.util.HashMap;

public final class d {
    public d(Context context, boolean consent, String configUrl, String mediaId) {
    }

    public void a(String contentId, HashMap<String, Object> customProperties) {
    }
}
