/*
 * Describes a sponsor tag's image, link and colors. Every field has a default, so TagsBo() builds
 * an empty, disabled tag.
 */
package myzone.sponsorship.model

data class TagsBo(
    val normalizedName: String = "",
    val enabled: Boolean = false,
    val imageHeight: Int = 0,
    val imageUrl: String = "",
    val imageWidth: Int = 0,
    val targetUrl: String = "",
    val imageAltUrl: String = "",
    val backgroundColor: String = "",
    val backgroundColorAlt: String = ""
)
