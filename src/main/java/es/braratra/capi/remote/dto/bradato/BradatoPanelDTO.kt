package es.braratra.capi.remote.dto.bradato

import com.google.gson.annotations.SerializedName

/**
 * A page of a Bradato panel as the comments service (OuteskupSimple) answers it: the thread's
 * message count, its messages, the authors' profiles keyed by user id and the thread profiles
 * keyed by "_" plus a message id.
 */
data class BradatoPanelDTO(
    @SerializedName("numMessages") val totalMessages: Int,
    @SerializedName("messages") val messages: List<BradatoMessageDTO>,
    @SerializedName("userProfiles") val profiles: Map<String, BradatoUserProfileDTO>?,
    @SerializedName("threadProfiles") val threads: Map<String, ThreadDTO>?
)
