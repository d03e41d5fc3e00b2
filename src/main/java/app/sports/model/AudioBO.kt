package app.sports.model

data class AudioBO(
    val image: PhotoInfoBO?,
    val audioId: String?,
    val podcastName: String?
) {
    /**
     * Uses the same fields as the generated equals, but throws if image or audioId is null.
     */
    override fun hashCode(): Int {
        var result = image!!.hashCode()
        result = 31 * result + audioId!!.hashCode()
        result = 31 * result + (podcastName?.hashCode() ?: 0)
        return result
    }
}
