/*
 * Pairs a Thumbnail2 image reference with a description text; equality and hash cover both, and
 * the thumbnail part defers to Thumbnail2's own comparison of mimeType and uri.
 */
package app.sports.model

class Meta(val thumbnail: Thumbnail2, val description: String) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Meta) return false
        if (thumbnail != other.thumbnail) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        var result = thumbnail.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "MetaBo(thumbnail=$thumbnail, description=$description)"
    }


}
