package es.braratra.capi.remote.dto.capi.scores

/** A basketball team's detail: its full and short names and shield. */
data class BasketTeamDetailDTO(val names: Names? = null, val shield: ImageUrls.Url = ImageUrls.Url(), val images: ImageUrls = ImageUrls()) {
    data class Names(val fullName: String = "", val shortName: String = "")
}
