/*
 * Decides whether a tab's cached data is stale by comparing the time stamp stored locally for that
 * tab with the one in a freshly fetched front page. It returns null, meaning no decision, when no
 * stored entry exists or no page time stamp is obtained.
 */
package app.frontpage

import com.squareup.moshi.JsonDataException
import es.braratra.sdosproject.data.dto.frontpage.FrontPageDTO
import kotlin.KotlinNullPointerException
import logging.Logger
import retrofit2.HttpException
import api.WebServices
import audio.source.AudioSource
import util.Result
import java.io.IOException

class GetFrontPageTimeStamp(
    private val asWebServices: WebServices,
    private val localDataSource: AudioSource
) {

    suspend fun execute(frontPageUrl: String, tabId: String): ResponseValue? {
        // Without a stored entry there is nothing to compare, so no network call is made.
        val tabTimeStampBo = localDataSource.fetchAudio(tabId) ?: return null
        val timeStamp = tabTimeStampBo.timeStamp

        // Parsing and network failures give a failed result, anything else is rethrown
        val response = try {
            Result.Success(asWebServices.getFrontPage(frontPageUrl))
        } catch (e: Throwable) {
            when (e) {
                is JsonDataException, is KotlinNullPointerException ->
                    Logger.tag("GetFrontPageTimeStamp").error("JsonDataException", e)
                is HttpException, is IOException -> Logger.tag("GetFrontPageTimeStamp")
                else -> {
                    Logger.tag("GetFrontPageTimeStamp").error("Exception", e)
                    throw e
                }
            }
            Result.Failure(Unit)
        }
        val result = com.google.gson.internal.c.getValueOrNull(response) as FrontPageDTO?
        result?.timeStamp?.let {
            // Any inequality asks for a reload, so an older page time stamp also gives true.
            return ResponseValue(it != timeStamp)
        }
        return null
    }

    data class ResponseValue(val mustReloadData: Boolean)

}
