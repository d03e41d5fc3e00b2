/*
 * Holds display options for a media item: a nullable showPlayButton flag defaulting to false and a
 * channel name defaulting to empty. Equality, hash and text form are built from showPlayButton
 * alone.
 */
package app.sports.model

class MediaProperties(
    val showPlayButton: Boolean? = false,
    val channel: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MediaProperties
        if (showPlayButton != other.showPlayButton) return false
        return true
    }

    override fun hashCode(): Int {
        var result = showPlayButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "MediaPropertiesBO(showPlayButton=$showPlayButton)"
    }
}
