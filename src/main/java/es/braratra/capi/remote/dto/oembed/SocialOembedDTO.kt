package es.braratra.capi.remote.dto.oembed

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An oEmbed answer (Twitter, Instagram, TikTok, YouTube): the embed markup, the network that serves it and
 * its thumbnail. All three are required: Moshi's adapter (SocialOembedDTOJsonAdapter) fails an answer that
 * lacks one with a JsonDataException, which the oEmbed data sources make a failure of that embed.
 */
@JsonClass(generateAdapter = true)
data class SocialOembedDTO(
    @SerializedName("html")
    @Json(name = "html")
    val html: String,
    @SerializedName("provider_name")
    @Json(name = "provider_name")
    val media: String,
    @SerializedName("thumbnail_url")
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
)
