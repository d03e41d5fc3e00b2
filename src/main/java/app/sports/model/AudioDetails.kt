/*
 * Holds audio metadata whose properties are all non-null with defaults, so a no-argument instance
 * is valid and hashing needs no null checks.
 */
package app.sports.model

class AudioDetails(
    val audioUrl: String = "",
    val audioId: String = "",
    val title: String = "",
    val author: String = "",
    val description: String = "",
    val image: String = "",
    val duration: Int = 0
) {
    /**
     * Compares all seven properties, checking duration second so the order matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioDetails) return false

        if (audioUrl != other.audioUrl) return false
        if (duration != other.duration) return false
        if (audioId != other.audioId) return false
        if (title != other.title) return false
        if (author != other.author) return false
        if (description != other.description) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // The order here mirrors equals, not the constructor; reordering these steps keeps equals
        // and hashCode consistent but changes the hash values, and duration enters as a raw Int.
        var result = audioUrl.hashCode()
        result = 31 * result + duration
        result = 31 * result + audioId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    /**
     * The output is labelled AudioDetailsBO rather than with the class name, so log searches must
     * use that text.
     */
    override fun toString(): String {
        return "AudioDetailsBO(audioUrl=$audioUrl, duration=$duration, audioId=$audioId, title=$title, author=$author, description=$description, image=$image)"
    }
}
