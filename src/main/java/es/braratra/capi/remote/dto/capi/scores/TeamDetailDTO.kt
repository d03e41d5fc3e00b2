package es.braratra.capi.remote.dto.capi.scores

/** A football team's detail: its name and shield (the images' shield when the first is empty). */
data class TeamDetailDTO(val name: String = "", val shield: ImageUrls.Url = ImageUrls.Url(), val images: ImageUrls = ImageUrls())
