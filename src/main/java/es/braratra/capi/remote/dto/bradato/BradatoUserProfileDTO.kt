package es.braratra.capi.remote.dto.bradato

import com.google.gson.annotations.SerializedName

/** The profile of a message's author. */
data class BradatoUserProfileDTO(
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("pathPhoto") val avatarUrl: String?
)
