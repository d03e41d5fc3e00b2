package com.cyratra.android.utils

import androidx.appcompat.app.AppCompatDelegate

/**
 * Small helpers the app calls by this name: ordering, the stored appearance and a tab's page URL.
 * An instance is the marker DailymotionMapHandler attaches to a player view and the one the
 * network component keeps; nothing reads a member of it.
 */
class c {

    companion object {
        /** Orders two positions (ascending), as the order comparators of menus and lists call it. */
        @JvmStatic
        fun i(first: Int, second: Int): Int = first.compareTo(second)

        /** The stored appearance (DARK_MODE_ENABLED, an AppCompatDelegate night mode) is dark. */
        @JvmStatic
        fun w(mode: Int): Boolean = mode == AppCompatDelegate.MODE_NIGHT_YES

        /**
         * The page URL for a tab whose menu entry gives none: a tab id that is already an address is
         * used as it is; any other id has no page, and its screen is hidden.
         */
        @JvmStatic
        fun q(tabId: String?): String =
            tabId?.takeIf { it.startsWith("https://") || it.startsWith("http://") } ?: ""
    }
}
