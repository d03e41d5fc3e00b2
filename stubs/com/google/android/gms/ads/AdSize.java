// Stand-in for the ad SDK's ad size (see AdListener.java): the one size the code asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize FLUID = new AdSize();
}
