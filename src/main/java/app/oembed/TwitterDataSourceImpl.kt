/*
 * Fetches a Twitter oembed payload for a URL and a theme through OembedThemeApi and wraps the
 * converted response in Result.Success. Errors are handled as in the TikTok source: JSON and null
 * errors are logged and become Failure(Unit), HTTP and IO errors fail silently, and anything else
 * is logged and rethrown.
 */
package app.oembed

import com.google.gson.internal.d
import com.squareup.moshi.JsonDataException
import com.cyratra.android.utils.c
import java.io.IOException
import logging.Logger
import app.sports.model.SocialOembed
import api.remote.OembedThemeApi
import app.util2.Result
import retrofit2.HttpException
import app.network.api.PagedService

internal class TwitterDataSourceImpl(
  private val remoteApi: OembedThemeApi
) : PagedService {
  override suspend fun fetchPage(url: String, theme: Int): Result<Unit, SocialOembed> = try {
    // When c.w(theme) holds, "dark" is sent as the theme; otherwise an empty string is sent.
    Result.Success(
      d.q(
        remoteApi.fetchOembedWithTheme(
          url,
          if (c.w(theme)) "dark" else ""
        )
      )
    )
  } catch (e: Throwable) {
    when (e) {
      is JsonDataException,
      is KotlinNullPointerException -> Logger.logger("twitteroembed").log(
        "JsonDataException",
        e
      ).let { Result.Failure(Unit) }

      is HttpException,
      is IOException -> Logger.logger("twitteroembed").let { Result.Failure(Unit) }

      else -> Logger.logger("twitteroembed").log(
        "Exception",
        e
      ).let { throw e }
    }
  }
}
