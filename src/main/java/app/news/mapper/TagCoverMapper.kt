package app.news.mapper

import data.ContentFetcher
import app.sports.model.RssParent
import es.braratra.capi.remote.dto.capi.CapiTagResponseDTO

/**
 * Null news gives an empty parent; items are fetched one after another, keeping their order.
 */
suspend fun CapiTagResponseDTO.toTagCoverParent(fetcher: ContentFetcher): RssParent =
    RssParent(news?.map { it.toRssContentBO(fetcher) } ?: emptyList())
