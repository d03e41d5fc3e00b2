// Stand-in for the Ogury ad SDK's banner size (see com/ogury/sdk/Ogury.java): a width and a height
// in dp.
package com.ogury.ed;

public class OguryBannerAdSize {
    private final int width;
    private final int height;

    public OguryBannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
