package es.braratra.capi.remote.dto.capi.scores

/** Image links of a player or team: a photo url and the team's shield. */
data class ImageUrls(val url: String = "", val shield: Url = Url()) {
    data class Url(val url: String = "")
}
