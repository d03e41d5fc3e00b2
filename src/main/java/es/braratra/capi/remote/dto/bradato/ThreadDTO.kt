package es.braratra.capi.remote.dto.bradato

import com.google.gson.annotations.SerializedName

/** A thread profile: the answer count of each message, keyed by "_" plus the message id. */
data class ThreadDTO(
    @SerializedName("numAnswers") val childCounts: Map<String, Int>?
)
