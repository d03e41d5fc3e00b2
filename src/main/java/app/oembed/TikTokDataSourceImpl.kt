/*
 * Fetches a TikTok oembed payload for a URL through OembedApi, converts the response with d.q and
 * wraps it in Result.Success. JSON data and null errors are logged and become Failure(Unit). HTTP
 * and IO errors become Failure without any log entry. Every other throwable is logged and
 * rethrown.
 */
package app.oembed

import com.google.gson.internal.d
import com.squareup.moshi.JsonDataException
import java.io.IOException
import logging.Logger
import app.sports.model.SocialOembed
import api.remote.OembedApi
import app.util2.Result
import retrofit2.HttpException
import app.network.api.LatestService

internal class TikTokDataSourceImpl(
  private val fetchTikTokOembed: OembedApi
) : LatestService {
  override suspend fun fetchLatest(url: String): Result<Unit, SocialOembed> = try {
    Result.Success(d.q(fetchTikTokOembed.fetchOembed(url)))
  } catch (e: Throwable) {
    // Catching Throwable also catches coroutine cancellation, which lands in the else branch and
    // is rethrown rather than swallowed.
    when (e) {
      is JsonDataException,
      is KotlinNullPointerException -> Logger.logger("tiktokoembed").log(
        "JsonDataException",
        e
      ).let { Result.Failure(Unit) }

      is HttpException,
      is IOException -> Logger.logger("tiktokoembed").let { Result.Failure(Unit) }

      else -> Logger.logger("tiktokoembed").log(
        "Exception",
        e
      ).let { throw e }
    }
  }
}
