package es.braratra.capi.remote.dto.bradato

import com.google.gson.annotations.SerializedName

/** One message of a Bradato panel; timestamp is in seconds, deleted and anonymous are "1" when set. */
data class BradatoMessageDTO(
    @SerializedName("idMsg") val id: String?,
    @SerializedName("userOrigin") val authorId: String,
    @SerializedName("tsMessage") val timestamp: Long?,
    @SerializedName("content") val content: String?,
    @SerializedName("deleted") val deleted: String?,
    @SerializedName("anonymous") val anonymous: String?
)
