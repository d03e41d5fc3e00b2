/*
 * Fetches a news item's detail, maps the first returned item to a NewsVO and, for blog items, adds
 * the author image. Exceptions are logged and give a null return; missing data gives
 * ResponseValue(null).
 */
package app.frontpage

import com.google.gson.internal.c
import app.util2.result
import app.fetch.StringFetcher
import app.interop.LinkUtils
import logging.Logger
import app.news.NewsTabResolver
import app.news3.NewsTabProvider
import app.newsdetail.model.NewsVO
import app.share.KeyValueStore
import api.ApiDataSource

class NewsDetailUseCase(
    private val mAsWebServices: ApiDataSource,
    private val voMapper: KeyValueStore,
    private val blogRepository: StringFetcher,
    private val newsMapper: NewsTabResolver,
    private val videoMapper: NewsTabProvider) {

    data class RequestValues(val newsVO: NewsVO)
    data class ResponseValue(val news: NewsVO?)

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    suspend fun execute(requestValues: RequestValues): ResponseValue? {
        try {
            val requestNews = requestValues.newsVO
            requestNews.urlNews?.let { url ->
                val tag = "GetNewsDetailInfo"
                // A null here ends with an empty response rather than a null one.
                val newsResponse = c.getValueOrNull(result(tag) { mAsWebServices.getNewsDetail(LinkUtils.treatUrlNews(url)) })
                    ?: return ResponseValue(null)
                // The request's format overrides the first item's format before mapping; an empty
                // items list throws and ends in the catch's null return.
                requestNews.newsFormatEnum?.let { format -> newsResponse.items[0].newsFormat = format }

                val currentTab = requestNews.currentTab
                // A set tab picks the tab builder, which also gets the blog fetcher; otherwise the
                // list builder runs. Only the first built item is kept.
                val newsVO = if (currentTab != null)
                    newsMapper.buildItems(currentTab, newsResponse, voMapper, blogRepository).firstOrNull() as NewsVO?
                else
                    videoMapper.buildNewsList(newsResponse, voMapper).firstOrNull() as NewsVO?
                newsVO?.let { value ->
                    if (newsResponse.items[0].section == "blogs") {
                        // Blog items get an author image looked up by authorIds, with an empty
                        // string when they are null.
                        val imageAuthorUrl = blogRepository.fetch(value.authorIds ?: "")
                        value.imageAuthor = imageAuthorUrl
                    }
                    return ResponseValue(value)
                }
            }
            return ResponseValue(null)
        } catch (exception: Exception) {
            Logger.logException(exception)
            return null
        }
    }
}
