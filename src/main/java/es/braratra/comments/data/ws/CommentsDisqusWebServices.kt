/*
 * Declares two Retrofit suspend endpoints for Disqus. One posts a user-fields body to a
 * caller-supplied URL and returns a signature response. The other creates a comment on
 * create.json. After DisqusSignResponseDTO.toBO maps the signature response, its pubKey and auth
 * fill the apiKey and remoteAuth arguments of postDisqusComment.
 */
package es.braratra.comments.data.ws

import es.braratra.comments.data.models.DisqusCommentResponseDto
import es.braratra.comments.data.models.DisqusSignResponseDTO
import es.braratra.comments.data.models.DisqusUserFieldDTO
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface CommentsDisqusWebServices {
    /**
     * Every argument, the message text included, is sent URL-encoded in the query string rather
     * than in a request body.
     */
    @POST("create.json")
    suspend fun postDisqusComment(
        @Query("thread") idThread: String,
        @Query("api_key") apiKey: String,
        @Query("remote_auth") remoteAuth: String,
        @Query("message") message: String,
    ): DisqusCommentResponseDto

    @POST
    suspend fun getCommentSign(
        @Url url: String,
        @Header("x-firma-disqus") disqusSign: String,
        @Header("Content-Type") disqusContent: String,
        @Body dataRaw: DisqusUserFieldDTO
    ): DisqusSignResponseDTO
}
