package es.braratra.biwenger.remote.dto

import com.squareup.moshi.JsonClass

/** The results service's answer for a day: one entry per competition, each of its sport's type. */
@JsonClass(generateAdapter = true)
data class DataResultsDTO(
    val results: List<ResultDTO> = emptyList()
)
