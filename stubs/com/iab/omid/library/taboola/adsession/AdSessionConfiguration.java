// Stand-in for the ad-measurement SDK's session configuration (see AdSession.java).
package com.iab.omid.library.taboola.adsession;

public class AdSessionConfiguration {
    private AdSessionConfiguration() {
    }

    /**
     * Ignores every argument and returns an empty configuration, while the SDK keeps the values
     * and rejects a null creative type.
     */
    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
            ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner,
            boolean isolateVerificationScripts) {
        return new AdSessionConfiguration();
    }
}
