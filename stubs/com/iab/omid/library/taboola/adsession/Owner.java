// Stand-in for the ad-measurement SDK's event owner (see AdSession.java).
package com.iab.omid.library.taboola.adsession;

public enum Owner {
    JAVASCRIPT
}
