package es.braratra.comments.data.models

import com.google.gson.annotations.SerializedName

/**
 * The answer of Ineskup: the id the server gave the message and its status ("OK" published,
 * "PENDING" held for moderation, anything else refused).
 */
data class PostedCommentDto(
    @SerializedName("idMsg") val idMsg: String?,
    @SerializedName("status") val status: String?,
)
