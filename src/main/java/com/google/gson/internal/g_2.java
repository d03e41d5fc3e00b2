package com.google.gson.internal;

import java.util.Locale;

import app.interop.HashUtils;

/**
 * Builds the picture of a signed-in user from the e-mail of the session (the menu's user header).
 * Only the member the menu calls. An instance is the Data Matrix writer's (com.cyratra.android.utils.i_2)
 * Base 256 encoder; the writer's ASCII encoder never switches to it, so it only hands back to ASCII.
 */
public final class g_2 implements g9.c {

    @Override
    public void b(g9.d context) {
        context.g = 0;
    }

    /** The user's photo URL, keyed by the MD5 of the trimmed lower-case e-mail; empty without an e-mail. */
    public static String a(String email) {
        if (email == null || email.trim().isEmpty()) {
            return "";
        }
        return "https://img.example/avatar/" + HashUtils.md5Hex(email.trim().toLowerCase(Locale.ROOT));
    }
}
