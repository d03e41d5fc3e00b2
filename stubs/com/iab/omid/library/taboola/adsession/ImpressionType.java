// Stand-in for the ad-measurement SDK's impression type (see AdSession.java).
package com.iab.omid.library.taboola.adsession;

public enum ImpressionType {
    DEFINED_BY_JAVASCRIPT
}
