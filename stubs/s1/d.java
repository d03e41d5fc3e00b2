// Stand-in for the streaming audience-measurement SDK's agent (not served; renamed in the shipped
// build): built with the context, the consent, the config URL and the media id; a(contentId,
// properties) is an impression, which this stand-in measures nowhere.
package s1;

import android.content.Context;

import java.util.Map;

public final class d {
    public final boolean optIn;
    public final String configUrl;
    public final String mediaId;

    public d(Context context, boolean optIn, String configUrl, String mediaId) {
        this.optIn = optIn;
        this.configUrl = configUrl;
        this.mediaId = mediaId;
    }

    public void a(String contentId, Map<String, Object> customProperties) {
    }
}
