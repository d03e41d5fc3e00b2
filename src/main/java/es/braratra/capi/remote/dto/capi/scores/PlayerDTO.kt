package es.braratra.capi.remote.dto.capi.scores

/** A player of a match's squad: side LOCAL or VISITOR, shirt, position, whether he starts, and his photo. */
data class PlayerDTO(
    val id: String = "",
    val name: Name = Name(),
    val position: String = "",
    val shirtNumber: Int = 0,
    val starter: Boolean = false,
    val side: String = "",
    val profile: Profile = Profile()
) {
    data class Name(val displayName: String = "")
    data class Profile(val images: ImageUrls = ImageUrls())
}
