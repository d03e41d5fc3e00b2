/*
 * Loads a news detail by id from the remote API and maps it to NewsDetailBO, turning expected
 * failures into Result.Failure(Unit). Both methods share the same error mapping: JsonDataException
 * and KotlinNullPointerException are logged and fail, HTTP and I/O errors fail, and any other
 * Throwable is logged and rethrown. fetchLegal uses the primary endpoint and fetchNotice the
 * fallback one, and neither calls the other.
 */
package app.oembed

import api.remote.NewsDetailApi
import app.fetch.StringFetcher
import app.network.api.LegalService
import app.news.mapper.toNewsDetail
import app.sports.model.NewsDetailBO
import app.util2.Result
import com.squareup.moshi.JsonDataException
import logging.Logger
import java.io.IOException

internal class NewsDetailDataSourceImpl(
    private val newsDetailService: NewsDetailApi,
    private val dispatcher: StringFetcher
) : LegalService {

    override suspend fun fetchLegal(id: String): Result<Unit, NewsDetailBO> =
        try {
            val data = newsDetailService.fetchNewsDetail(id)
            // The mapping runs inside the try, so whatever toNewsDetail throws is sorted by the
            // same when as a network error.
            Result.Success(data.toNewsDetail())
        } catch (ex: Throwable) {
            // Because Throwable is caught, a coroutine CancellationException fits none of the
            // listed types and reaches else, where it is rethrown.
            when (ex) {
                is JsonDataException, is KotlinNullPointerException -> {
                    Logger.withTag("NewsDetailDataSource")
                        .log("JsonDataException", ex)

                    Result.Failure(Unit)
                }

                is retrofit2.HttpException, is IOException -> {
                    Logger.withTag("NewsDetailDataSource")

                    Result.Failure(Unit)

                }

                else -> {
                    Logger.withTag("NewsDetailDataSource")
                        .log("Exception", ex)
                    throw ex
                }
            }
        }

    override suspend fun fetchNotice(id: String): Result<Unit, NewsDetailBO> {
        return try {
            // Same handling as fetchLegal; only the endpoint differs.
            val data = newsDetailService.fetchNewsDetailFallback(id)
            Result.Success(data.toNewsDetail())
        } catch (ex: Throwable) {
            when (ex) {
                is JsonDataException, is KotlinNullPointerException -> {
                    Logger.withTag("NewsDetailDataSource")
                        .log("JsonDataException", ex)

                    Result.Failure(Unit)
                }

                is retrofit2.HttpException, is IOException -> {
                    Logger.withTag("NewsDetailDataSource")

                    Result.Failure(Unit)

                }

                else -> {
                    Logger.withTag("NewsDetailDataSource")
                        .log("Exception", ex)
                    throw ex
                }
            }
        }
    }


}
