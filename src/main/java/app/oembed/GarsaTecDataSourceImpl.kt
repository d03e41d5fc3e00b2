/*
 * Runs a tag search through SearchTagsApi and maps the response to RssContentBO items with
 * toCapiContentBoList and the injected StringFetcher. The domain comes from the key-value store,
 * falling back to a built-in host when the key has no value. The filter list is flattened into one
 * comma-joined tag string. Errors follow the audio source: parse, null, HTTP and I/O failures are
 * logged and become Failure(Unit), and anything else is logged and rethrown.
 */
package app.oembed

import api.remote.SearchTagsApi
import app.fetch.StringFetcher
import app.network.api.FormService
import app.news.mapper.toCapiContentBoList
import app.share.KeyValueStore
import app.sports.model.RssContentBO
import app.util2.Result
import com.squareup.moshi.JsonDataException
import java.io.IOException
import kotlin.KotlinNullPointerException
import logging.Logger
import retrofit2.HttpException

class GarsaTecDataSourceImpl(
    private val api: SearchTagsApi,
    private val config: KeyValueStore,
    private val mapper: StringFetcher
) : FormService {

    /**
     * A null query or type is sent as an empty string.
     */
    override suspend fun submitForm(query: String?, type: String?, filters: List<Any?>): Result<Unit, List<RssContentBO>> {
        val chasmLogTag = "editorial"
        return try {
            val domain = config.getString("DOMAIN_URL_KEY") ?: "news.example"
            // "[a, b]" becomes "a,b"
            val searchFollowUp =
                filters.toString().removePrefix(",")
                    .removeSurrounding("[", "]")
                    .replace(", ", ",")

            val response = api.searchTags(
                project = query.orEmpty(),
                businessUnit = type.orEmpty(),
                domain = domain,
                tag = searchFollowUp
            )

            // Mapping runs inside the try, so a parse or null error raised while mapping is also
            // turned into Failure.
            val mappedResponse = response.toCapiContentBoList(mapper)
            Result.Success(mappedResponse)
        } catch (throwable: Throwable) {
            when (throwable) {
                is JsonDataException, is KotlinNullPointerException -> {
                    Logger.tag(chasmLogTag).error("JsonDataException", throwable)
                    Result.Failure(Unit)
                }
                is HttpException, is IOException -> {
                    Logger.tag(chasmLogTag).error("Request failed", throwable)
                    Result.Failure(Unit)
                }
                else -> {
                    // Cancellation and other unexpected throwables reach the caller after logging.
                    Logger.tag(chasmLogTag).error("Exception", throwable)
                    throw throwable
                }
            }
        }
    }
}
