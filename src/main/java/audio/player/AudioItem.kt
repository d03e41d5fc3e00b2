/*
 * Holds the data for one playable audio item, with a hand-written hashCode; equals is still
 * generated from the same eight properties, so equal items still hash alike.
 */
package audio.player

data class AudioItem(
    val maxProgress: Int,
    val audioUrl: String,
    val audioId: String,
    val title: String,
    val author: String,
    val description: String,
    val image: String,
    val podcastName: String?
) {
    // audioUrl comes before maxProgress here, unlike the constructor order
    override fun hashCode(): Int {
        var result = audioUrl.hashCode()
        result = 31 * result + maxProgress
        result = 31 * result + audioId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + image.hashCode()
        // A null podcastName adds 0, so items differing only by a null podcast name still combine
        // the same way.
        result = 31 * result + (podcastName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AudioItemVO(audioUrl=$audioUrl, maxProgress=$maxProgress, audioId=$audioId, title=$title, author=$author, description=$description, image=$image, podcastName=$podcastName)"
}
