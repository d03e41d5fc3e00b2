// Stand-in for the header-bidding SDK's task helper (com.amazon.aps, not served; see
// com/amazon/device/ads/DTBAdRequest.java): the stand-in runs no SDK task, so d, the obfuscated
// name of its result hand-over, has nothing to hand on.
package com.amazon.aps.shared.util;

public class ApsAsyncUtil {
    public interface ApsExecutionListener {
    }

    public static void d(ApsExecutionListener listener, ApsResult result, Object extra) {
    }
}
