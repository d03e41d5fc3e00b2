package es.braratra.capi.remote.dto.besocy

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The answer of the stories service: its data label and the stories of the carousel. */
@Keep
@JsonClass(generateAdapter = true)
data class StoriesDTO(
    @Json(name = "data") val data: String? = null,
    @Json(name = "stories") val stories: List<StoryDTO?>? = null,
)
