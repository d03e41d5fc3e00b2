// Stand-in for the Ogury ad SDK (com.ogury.*), which no registry serves: starting it loads nothing,
// and its ads report no fill.
package com.ogury.sdk;

public class Ogury {
    public static void start(OguryConfiguration configuration) {
    }
}
