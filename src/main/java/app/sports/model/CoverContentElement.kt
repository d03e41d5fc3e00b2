/*
 * Describes one cover content item by a type string and optional photo, video and audio, compared
 * and hashed on all four fields.
 */
package app.sports.model

class CoverContentElement(
    val elementType: String?,
    val photo: PhotoBO?,
    val video: Video?,
    val audio: AudioBO?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails since its class is null; two elements with the same fields are equal
        // even when every field is null.
        if (other?.javaClass != javaClass) return false

        other as CoverContentElement

        if (elementType != other.elementType) return false
        if (photo != other.photo) return false
        if (video != other.video) return false
        if (audio != other.audio) return false

        return true
    }

    override fun hashCode(): Int {
        // A null elementType is fine and counts as 0. A null media
        // field is fine and counts as 0.
        var result = elementType?.hashCode() ?: 0
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (audio?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Null fields print as null, with elementType shown inside quotes.
        return "CoverContentElementBO(elementType='$elementType', photo=$photo, video=$video, audio=$audio)"
    }


}
