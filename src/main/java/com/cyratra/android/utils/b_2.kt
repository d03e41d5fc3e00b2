package com.cyratra.android.utils

import app.model.SubSectionType
import app.sports.model.ArticleType
import es.braratra.sdosproject.data.dto.frontpage.DataDTO
import es.braratra.sdosproject.data.dto.frontpage.DataVO

/** The conversions that the news detail's mapper and the cover's navigator call under this name. */
object b_2 {
    /** The article type of a genre: the subtype's (cronica, album…) when it names one, else the genre's; UNKNOWN otherwise. */
    @JvmStatic
    fun o(genreName: String, genreSubtype: String?): ArticleType =
        ArticleType.values().firstOrNull { it.label.isNotEmpty() && it.label == genreSubtype }
            ?: ArticleType.values().firstOrNull { it.label.isNotEmpty() && it.label == genreName }
            ?: ArticleType.UNKNOWN

    /** The view a tab's view type names (frontpage, videos, calendar…), in any letter case; null when it names none. */
    @JvmStatic
    fun A(viewType: String?): SubSectionType? =
        SubSectionType.values().firstOrNull { it.name.equals(viewType, ignoreCase = true) }

    /** A front-page scoreboard's match data as the app shows it; null stays null. */
    @JvmStatic
    fun z(data: DataDTO?): DataVO? = data?.let { DataVO(it.status, it.startTime) }
}
