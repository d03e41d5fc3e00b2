/*
 * Loads a tab's news list, records the list's time stamp under the tab title, turns the items into
 * view objects and then probes each item's detail URL. The steps run in a fixed order: fetch the
 * list, save the time stamp, build the items, tag them with the tab, then probe the details. A
 * null result covers a list that was not obtained, has null items or has none. Parse and network
 * errors are swallowed at both fetch steps, while other throwables propagate and end the call.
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

class GetGalleries(
    private val asWebServices: WebServices,
    private val mAsWebServices: ApiDataSource,
    private val authorLocalDataSource: KeyValueStore,
    private val localDataSource: AudioSource,
    private val newsProcessor: NewsTabResolver,
    private val tabLocalDataSource: StringFetcher
) {

    suspend fun execute(tab: TabVO): ResponseValue? {
        // Parsing and network failures give a failed result, anything else is rethrown
        val response = try {
            Result.Success(asWebServices.getNews(tab.url))
        } catch (e: Throwable) {
            when (e) {
                is JsonDataException, is KotlinNullPointerException ->
                    Logger.tag("GetGalleries").error("JsonDataException", e)
                is HttpException, is IOException -> Logger.tag("GetGalleries")
                else -> {
                    Logger.tag("GetGalleries").error("Exception", e)
                    throw e
                }
            }
            Result.Failure(Unit)
        }
        return (com.google.gson.internal.c.getValueOrNull(response) as NewsDTO?)?.let { newsDTO ->
            newsDTO.items?.let { newsBoList ->
                if (newsBoList.isEmpty()) {
                    // An empty list returns before anything is saved, so the stored time stamp for
                    // this tab is left unchanged.
                    return@let null
                }
                localDataSource.sendAudioEvent(TabDataTimeStampBo(tab.title, newsDTO.timeStamp))
                log.Logger.debug("TIMESTAMP SAVENAME %s", tab.title)

                val newsVOList = newsProcessor.buildItems(
                    tab,
                    newsDTO,
                    authorLocalDataSource,
                    tabLocalDataSource
                )

                newsVOList.forEach {
                    it.currentTab = tab
                }

                // Marks whether each news URL can be loaded
                newsVOList.forEach { newsVO ->
                    val newsResponse = try {
                        // Detail requests run one after another, so a list of ten items makes ten
                        // sequential calls before the result is returned.
                        Result.Success(mAsWebServices.getNewsDetail(LinkUtils.treatUrlNews(newsVO.urlNews)))
                    } catch (e: Throwable) {
                        when (e) {
                            is JsonDataException, is KotlinNullPointerException ->
                                Logger.tag("GetGalleries").error("JsonDataException", e)
                            is HttpException, is IOException -> Logger.tag("GetGalleries")
                            else -> {
                                Logger.tag("GetGalleries").error("Exception", e)
                                // Rethrowing here abandons the whole list even though the time
                                // stamp was already saved above.
                                throw e
                            }
                        }
                        Result.Failure(Unit)
                    }
                    // The flag is true only when the detail call reached the Success branch; a
                    // parse or network error marks the item false without removing it.
                    newsVO.correctUrl = newsResponse.isSuccess()
                }

                ResponseValue(newsVOList)
            }
        }
    }

    data class ResponseValue(val news: List<NewsVO>)
}
