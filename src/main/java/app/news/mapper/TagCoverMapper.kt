/*
 * Maps a tag response into an RssParent holding one content item per news entry.
 */
package app.news.mapper

import app.fetch.StringFetcher as ContentFetcher
import app.sports.model.RssParent
import es.braratra.capi.remote.dto.capi.CapiTagResponseDTO

/**
 * Items are mapped one after another in list order, each suspending on the fetcher; null news
 * gives an empty parent.
 */
suspend fun CapiTagResponseDTO.toTagCoverParent(fetcher: ContentFetcher): RssParent =
    RssParent(news?.map { it.toCapiContentBO(fetcher) } ?: emptyList())
