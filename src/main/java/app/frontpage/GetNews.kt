/*
 * Loads a tab's news list, records its time stamp under the tab title and builds view objects, the
 * same way GetGalleries does but without probing detail URLs. When the first item has no image,
 * its full detail is fetched and rebuilt so the lead item can be replaced by a richer one. Every
 * item is finally tagged with the requesting tab, and the list fetch handles errors and null
 * results as GetGalleries does.
 */
package app.frontpage

import com.squareup.moshi.JsonDataException
import app.data.TabDataTimeStampBo
import es.braratra.sdosproject.data.dto.news.NewsDTO
import es.braratra.sdosproject.data.vo.news.TabVO
import app.fetch.StringFetcher
import app.interop.LinkUtils
import kotlin.KotlinNullPointerException
import logging.Logger
import app.newsdetail.model.NewsVO
import app.news.NewsTabResolver
import retrofit2.HttpException
import api.ApiDataSource
import api.WebServices
import app.share.KeyValueStore
import audio.source.AudioSource
import util.Result
import java.io.IOException

class GetNews(
    private val mAsWebServices: WebServices,
    private val asJsonpWebServices: ApiDataSource,
    private val authorLocalDataSource: KeyValueStore,
    private val localDataSource: AudioSource,
    private val newsProcessor: NewsTabResolver,
    private val tabLocalDataSource: StringFetcher
) {

    suspend fun execute(tab: TabVO): ResponseValue? {
        // Parsing and network failures give a failed result, anything else is rethrown
        val response = try {
            Result.Success(mAsWebServices.getNews(tab.url))
        } catch (e: Throwable) {
            when (e) {
                is JsonDataException, is KotlinNullPointerException ->
                    Logger.tag("GetNews").error("JsonDataException", e)
                is HttpException, is IOException -> Logger.tag("GetNews")
                else -> {
                    Logger.tag("GetNews").error("Exception", e)
                    throw e
                }
            }
            Result.Failure(Unit)
        }
        return (com.google.gson.internal.c.getValueOrNull(response) as NewsDTO?)?.let { newsDTO ->
            newsDTO.items?.let { newsBoList ->
                if (newsBoList.isEmpty()) {
                    return@let null
                }
                localDataSource.sendAudioEvent(TabDataTimeStampBo(tab.title, newsDTO.timeStamp))
                log.Logger.debug(
                    "TIMESTAMP SAVENAME %s :: %s",
                    tab.title,
                    tab.url
                )
                val newsVOList = newsProcessor.buildItems(
                        tab,
                        newsDTO,
                        authorLocalDataSource,
                        tabLocalDataSource
                    )
                // Without an image, the first news is replaced by its full data
                val firstNew = newsVOList[0]
                // Both a null and an empty image URL trigger the detail fetch; an item with any
                // image is kept as built.
                if (firstNew.imageUrl.isNullOrEmpty()) {
                    var configX: List<NewsVO> = ArrayList()
                    try {
                        // Retrofit's Call.execute() runs the request on the calling thread, and
                        // body() gives null for an unsuccessful HTTP response, which leaves
                        // configX empty.
                        val newsFull = asJsonpWebServices.getNewsDetailCall(
                            url = LinkUtils.treatUrlNews(
                                firstNew.urlNews
                            )
                        ).execute().body()

                        if (newsFull != null) {
                            // currentTab comes from buildItems at this point, because the loop
                            // assigning the requesting tab runs later; a missing one is replaced
                            // by an rss news tab used only for building.
                            val currentTab = firstNew.currentTab ?: TabVO().apply {
                                type = "rss"
                                section = "news"
                            }
                            configX = newsProcessor.buildItems(
                                currentTab,
                                newsFull,
                                authorLocalDataSource,
                                tabLocalDataSource
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception here is logged and ignored, so the original first item
                        // stays in place.
                        log.Logger.error(e, "processor error")
                    }
                    // Only the first rebuilt item is used: if the detail yields three items, index
                    // 0 gets the first and the other two are dropped.
                    newsVOList[0] = if (configX.isNotEmpty()) configX[0] else firstNew
                }
                // This overwrites the fallback tab too, so every returned item refers to the
                // requesting tab.
                newsVOList.forEach {
                    it.currentTab = tab
                }

                return@let ResponseValue(newsVOList)
            }
        }
    }

    data class ResponseValue(val news: List<NewsVO>)
}
