/*
 * Holds non-null embed html, media and thumbnailUrl strings, with a custom toString label.
 */
package app.sports.model

data class SocialOembed(
    val html: String,
    val media: String,
    val thumbnailUrl: String
) {
    override fun toString(): String {
        return "SocialOembedBo(html=$html, media=$media, thumbnailUrl=$thumbnailUrl)"
    }
}
