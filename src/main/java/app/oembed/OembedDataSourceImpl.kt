/*
 * Fetches oEmbed data for a social post URL and wraps the converted response in Result, so callers
 * get Failure(Unit) instead of an exception for parse, HTTP and I/O errors. loadUser queries the
 * post endpoint and updateUser the Instagram one. Both pass the same access_token and share the
 * same error mapping. Any other Throwable is logged under the genericoembed tag and rethrown.
 */
package app.oembed

import api.remote.OembedPostApi
import app.network.api.UserService
import app.sports.model.SocialOembed
import app.util2.Result
import com.google.gson.internal.d
import com.squareup.moshi.JsonDataException
import logging.Logger
import java.io.IOException

internal class OembedDataSourceImpl(
    private val oembedService: OembedPostApi
) : UserService {

    override suspend fun loadUser(url: String): Result<Unit, SocialOembed> =
        try {
            val data = oembedService.fetchOembedPost(
                url = url,
                access_token = "YOUR_FACEBOOK_APP_ID|YOUR_CLIENT_TOKEN"
            )
            // The conversion by d.q sits inside the try, so anything it throws goes through the
            // when below.
            Result.Success(d.q(data))
        } catch (ex: Throwable) {
            when (ex) {
                is JsonDataException, is KotlinNullPointerException -> {
                    Logger.withTag("genericoembed")
                        .log("JsonDataException", ex)

                    Result.Failure(Unit)
                }

                is retrofit2.HttpException, is IOException -> {
                    Logger.withTag("genericoembed")

                    Result.Failure(Unit)

                }

                else -> {
                    Logger.withTag("genericoembed")
                        .log("Exception", ex)
                    throw ex
                }
            }
        }

    /**
     * Same handling as loadUser but calls the Instagram endpoint.
     */
    override suspend fun updateUser(url: String): Result<Unit, SocialOembed> {
        return try {
            val data = oembedService.fetchInstagramOembed(
                url = url,
                access_token = "YOUR_FACEBOOK_APP_ID|YOUR_CLIENT_TOKEN"
            )
            Result.Success(d.q(data))
        } catch (ex: Throwable) {
            // CancellationException matches none of these types, so it falls to else and is
            // rethrown, and coroutine cancellation still propagates.
            when (ex) {
                is JsonDataException, is KotlinNullPointerException -> {
                    Logger.withTag("genericoembed")
                        .log("JsonDataException", ex)

                    Result.Failure(Unit)
                }

                is retrofit2.HttpException, is IOException -> {
                    Logger.withTag("genericoembed")

                    Result.Failure(Unit)

                }

                else -> {
                    Logger.withTag("genericoembed")
                        .log("Exception", ex)
                    throw ex
                }
            }
        }
    }
}
