// Stand-in for the header-bidding SDK's metrics settings (see DTBAdRequest.java): a is the
// obfuscated name of its remote-config refresh, which has no server to ask here.
package com.amazon.device.ads;

public class DTBMetricsConfiguration {
    public static void a(DTBMetricsConfiguration configuration) {
    }
}
