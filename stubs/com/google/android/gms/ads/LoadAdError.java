// Stand-in for the ad SDK's load error (see AdListener.java): what the ad stand-ins report, as no
// ad is ever served.
package com.google.android.gms.ads;

public class LoadAdError {
    /** The ad SDK's code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
