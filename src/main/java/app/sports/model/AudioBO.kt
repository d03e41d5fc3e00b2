package app.sports.model

data class AudioBO(
    val image: PhotoInfoBO?,
    val audioId: String?,
    val podcastName: String?
) {
    /**
     * Uses the same fields as the generated equals, treating null fields as 0.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (audioId?.hashCode() ?: 0)
        result = 31 * result + (podcastName?.hashCode() ?: 0)
        return result
    }
}
