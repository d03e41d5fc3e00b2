package es.braratra.data.network.response.team

import androidx.annotation.Keep

/**
 * data is null when the response has no team body.
 */
@Keep
data class TeamResponse(
    val data: Data?
)

@Keep
data class Data(
    val color: String?,
    val images: Images?,
    val name: Name?,
    val publicId: String?
)

@Keep
data class Name(
    val abbr: String?,
    val known: String?
)

@Keep
data class Images(
    val size_large: String?
)
