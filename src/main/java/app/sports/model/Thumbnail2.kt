/*
 * Holds an image reference as a MIME type and a URI; Meta and ThumbnailPhoto nest it, and their
 * equality rests on these two fields.
 */
package app.sports.model

class Thumbnail2(
    val mimeType: String,
    val uri: String
) {


    /**
     * Both strings must match exactly, so the same uri with a different mimeType is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Thumbnail2) return false
        if (mimeType != other.mimeType) return false
        if (uri != other.uri) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mimeType.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThumbnailBo(mimeType=$mimeType, uri=$uri)"
    }
}
