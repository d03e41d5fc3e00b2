// Stand-in for the ad-measurement SDK's creative type (see AdSession.java).
package com.iab.omid.library.taboola.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT
}
