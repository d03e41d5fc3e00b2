// Stand-in for the header-bidding SDK's task result (see ApsAsyncUtil.java).
package com.amazon.aps.shared.util;

public class ApsResult {
}
