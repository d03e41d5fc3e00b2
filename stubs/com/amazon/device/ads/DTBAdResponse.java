// Stand-in for the header-bidding SDK's bid response (see DTBAdRequest.java); the stand-in never
// gets a bid, so nothing creates one.
package com.amazon.device.ads;

public class DTBAdResponse {
}
