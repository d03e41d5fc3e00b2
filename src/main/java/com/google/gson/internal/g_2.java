package com.google.gson.internal;

import java.util.Locale;

import app.interop.HashUtils;

/**
 * Builds the picture of a signed-in user from the e-mail of the session (the menu's user header).
 * Only the member the menu calls.
 */
public final class g_2 {

    private g_2() {
    }

    /** The user's photo URL, keyed by the MD5 of the trimmed lower-case e-mail; empty without an e-mail. */
    public static String a(String email) {
        if (email == null || email.trim().isEmpty()) {
            return "";
        }
        return "https://img.example/avatar/" + HashUtils.md5Hex(email.trim().toLowerCase(Locale.ROOT));
    }
}
