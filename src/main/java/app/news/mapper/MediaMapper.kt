/*
 * Turns raw content DTOs into Video values. One path pulls the first link out of an embedded HTML
 * snippet. The other picks an external or internal source from a video DTO. Neither function keeps
 * state, so they can be called in any order.
 */
package app.news.mapper

import app.sports.model.Video
import es.braratra.capi.remote.dto.capi.NewsElementDTO
import es.braratra.capi.remote.dto.capi.VideoDTO
import util.toUri
import java.util.regex.Pattern

fun NewsElementDTO.HtmlExtension.toHtmlBlock(): Video.ExternalVideoSource {
    // The lazy match runs from the first "http" up to the nearest double quote, and that quote is
    // part of the match.
    val pattern = Pattern.compile("(http.*?\")")

    val htmlSrc = html.orEmpty()
    val matcher = pattern.matcher(htmlSrc)
    var url = ""

    // With no match the url stays empty, and the result is still returned with wideScreen false.
    if (matcher.find(0)) {
        url = matcher.group().dropLast(1)
    }

    return Video.ExternalVideoSource(false, url)
}

/**
 * A non-null externalUrl always wins; all other fields are then ignored. In both branches
 * wideScreen is true only for the exact orientation "vertical".
 */
fun VideoDTO.toVideo(): Video =
    if (externalUrl != null) {
        Video.ExternalVideoSource(
            wideScreen = additionalProperties?.orientation == "vertical",
            url = externalUrl
        )
    }
    else {
        // Width and height come only from the first stream, and are 0 when there are no streams.
        Video.InternalVideoSource(
            wideScreen = additionalProperties?.orientation == "vertical",
            hdImgUrl = photo?.toUri(),
            title = title.orEmpty(),
            authorName = author.orEmpty(),
            image = imageUrl,
            width = streams?.firstOrNull()?.width ?: 0,
            height = streams?.firstOrNull()?.height ?: 0,
            mediaId = mediaId.orEmpty(),
            sdVideoUrl = sdVideoUrl,
            hdVideoUrl = hdVideoUrl
        )
    }
