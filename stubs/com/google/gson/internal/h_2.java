package com.google.gson.internal;

import java.util.Locale;

/**
 * Stand-in for an R8-merged holder that the shipped build placed in Gson's package: a is the locale the user
 * picked, or null for the default one.
 */
public final class h_2 {
    public static Locale a;

    private h_2() {
    }
}
