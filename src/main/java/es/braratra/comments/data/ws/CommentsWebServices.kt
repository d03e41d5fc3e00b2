/*
 * Declares Retrofit GET endpoints for posting a comment and fetching a page of comments. Private
 * constants supply default query values, so callers pass only the parts that change.
 */
package es.braratra.comments.data.ws

import es.braratra.comments.data.models.CommentsDto
import es.braratra.comments.data.models.PostedCommentDto
import retrofit2.http.GET
import retrofit2.http.Query

private const val JSON_FORMAT = "json_extended"
private const val THREAD = "2"
/**
 * Page size is sent as the nummsg text value, so each page request asks for 50 messages.
 */
private const val COMMENTS_PER_PAGE = "50"

interface CommentsWebServices {
    /**
     * Posting goes through a GET, so the message is URL-encoded into the query string. When format
     * is left out, json_extended is used.
     */
    @GET("Ineskup")
    suspend fun ineskup(
        @Query(value = "id") userId: String,
        @Query(value = "c") action: String,
        @Query(value = "x") commentId: String,
        @Query(value = "m") message: String,
        @Query(value = "f") format: String = JSON_FORMAT,
    ): PostedCommentDto

    /**
     * Retrofit omits a query parameter whose value is null, so fromMsg is sent only when a caller
     * supplies it.
     */
    @GET("OuteskupSimple")
    suspend fun outeskupSimple(
        @Query(value = "msg") msgId: String,
        @Query(value = "p") page: Int,
        @Query(value = "fromMsg") fromMsg: String? = null,
        @Query(value = "th") th: String = THREAD,
        @Query(value = "nummsg") numMsg: String = COMMENTS_PER_PAGE
    ): CommentsDto
}
