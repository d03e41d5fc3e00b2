package com.nordetor.google_ads.ads;

/**
 * Names of the private preferences where PBSDFPPpIDHelper keeps the install identifier.
 */
public final class PBSDFPDEFINES {

    public static final String SP_PREF_SPACE = "pbsdfp_preferences";
    public static final String SP_PREF_UNIQUE_ID = "pbsdfp_unique_id";

    private PBSDFPDEFINES() {
    }
}
