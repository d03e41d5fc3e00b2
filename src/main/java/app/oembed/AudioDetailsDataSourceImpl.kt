/*
 * Fetches audio details for one id reference from a fixed search endpoint and maps the first
 * returned item into an AudioDetails. Parse and null errors, and HTTP or I/O errors, are logged
 * and turned into Failure(Unit). Any other throwable is logged and rethrown, and that includes
 * coroutine cancellation.
 */
package app.oembed

import android.text.Html
import api.remote.AudioApi
import app.network.api.SearchService
import app.sports.model.AudioDetails
import app.util2.Result
import com.squareup.moshi.JsonDataException
import es.braratra.capi.remote.dto.audio.AudioDetailsDTO
import java.io.IOException
import kotlin.KotlinNullPointerException
import logging.Logger
import retrofit2.HttpException

class AudioDetailsDataSourceImpl(private val api: AudioApi) : SearchService {

    override suspend fun fetchDetails(idRef: String): Result<Unit, AudioDetails?> {
        val chasmLogTag = "audioDetails"
        return try {
            // Success can carry null, because the mapper returns null when data is null or empty.
            Result.Success(api.fetchAudioDetails("https://api.news.example/api/v1/search/paper/audio/idref/$idRef").mapAudioDetails())
        } catch (throwable: Throwable) {
            when (throwable) {
                is JsonDataException, is KotlinNullPointerException -> {
                    // KotlinNullPointerException is logged under the same "JsonDataException"
                    // label.
                    Logger.tag(chasmLogTag).error("JsonDataException", throwable)
                    Result.Failure(Unit)
                }
                is HttpException, is IOException -> {
                    Logger.tag(chasmLogTag).error("Request failed", throwable)
                    Result.Failure(Unit)
                }
                else -> {
                    Logger.tag(chasmLogTag).error("Exception", throwable)
                    throw throwable
                }
            }
        }
    }

    /**
     * Only the first data entry is used, and any later entries are ignored.
     */
    private fun AudioDetailsDTO.mapAudioDetails(): AudioDetails? {
        val firstData = this.data?.firstOrNull() ?: return null
        // The audio asset is the first one whose content type contains "audio"; assets with a null
        // contentType never match.
        val firstAsset = firstData.assets?.firstOrNull { it.contentType?.contains("audio") == true }
        // The image is picked separately from the same asset list, so one asset may serve as
        // neither, either or both.
        val firstImage = firstData.assets?.firstOrNull { it.type?.value == "SQUARE_IMG" }
        // Missing fields become "" or a duration of 0; the served seconds become the player's
        // milliseconds. The fourth field is always "", and the headline HTML is reduced to plain text.
        return AudioDetails(
            firstAsset?.urls?.firstOrNull()?.url ?: "",
            firstData.id ?: "",
            firstData.shareUrl ?: "",
            "",
            Html.fromHtml(firstData.headline ?: "", Html.FROM_HTML_MODE_LEGACY).toString(),
            firstImage?.urls?.firstOrNull()?.url ?: "",
            (firstData.duration ?: 0) * 1000
        )
    }
}
