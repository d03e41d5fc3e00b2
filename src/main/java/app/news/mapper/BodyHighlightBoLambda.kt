package app.news.mapper

import enums.ContentType
import app.sports.model.NewsElement
import es.braratra.capi.remote.dto.capi.NewsContentDTO

/**
 * Conjunto de extension sobre un [List] de [NewsContentDTO] que permite obtener el contenido indicado como [ContentItem]
 */

/**
 * Filtra y transforma a [ContentItem] el objeto que contiene el Body o el Highlight de una noticia
 */
suspend fun List<NewsContentDTO>.bodyHighlightBoLambda(filterByHighlight: Boolean): List<NewsElement> {
    // Only the first content of the requested type is taken; the flag picks HIGHLIGHT over BODY.
    val body = find {
        if (filterByHighlight) {
            it.type == ContentType.HIGHLIGHT
        } else {
            it.type == ContentType.BODY
        }
    }
    // With no match or no elements, the result is empty.
    return body?.elements?.toBo(filterByHighlight) ?: emptyList()
}
