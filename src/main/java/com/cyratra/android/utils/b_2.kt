package com.cyratra.android.utils

import app.sports.model.ArticleType

/** The news detail's conversions that its mapper calls under this name. */
object b_2 {
    /** The article type of a genre: the subtype's (cronica, album…) when it names one, else the genre's; UNKNOWN otherwise. */
    @JvmStatic
    fun o(genreName: String, genreSubtype: String?): ArticleType =
        ArticleType.values().firstOrNull { it.label.isNotEmpty() && it.label == genreSubtype }
            ?: ArticleType.values().firstOrNull { it.label.isNotEmpty() && it.label == genreName }
            ?: ArticleType.UNKNOWN
}
