package es.braratra.comments.data.models

import com.google.gson.annotations.SerializedName

/**
 * The answer of OuteskupSimple: a page of messages of one thread, the thread profiles keyed by
 * "_" plus the message they answer (with each message's answer count), and the authors' profiles
 * keyed by user id. Timestamps are in seconds; deleted is 1 for a deleted message.
 */
data class CommentsDto(
    @SerializedName("numMessages") val numMessages: Int,
    @SerializedName("messages") val messages: List<MessageDto>,
    @SerializedName("threadProfiles") val threadProfiles: Map<String, ThreadProfileDto>,
    @SerializedName("userProfiles") val userProfiles: Map<String, UserProfileDto>,
) {
    data class MessageDto(
        @SerializedName("idMsg") val idMsg: String,
        @SerializedName("idMsgReply") val idMsgReply: String,
        @SerializedName("userOrigin") val userOrigin: String,
        @SerializedName("tsMessage") val tsMessage: Long,
        @SerializedName("content") val content: String,
        @SerializedName("deleted") val deleted: Int,
    )

    data class ThreadProfileDto(
        @SerializedName("mgsResponse") val mgsResponse: Map<String, MessageDto>?,
        @SerializedName("numAnswers") val numAnswers: Map<String, Int>?,
    )

    data class UserProfileDto(
        @SerializedName("pathPhoto") val pathPhoto: String?,
        @SerializedName("name") val name: String,
        @SerializedName("surname") val surname: String,
    )
}
