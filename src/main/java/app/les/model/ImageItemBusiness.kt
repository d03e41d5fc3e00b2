/*
 * Describes one image by source, alt text, caption, photographer and agency, each optional and
 * null by default.
 */
package app.les.model

data class ImageItemBusiness(
    val src: String? = null,
    val alt: String? = null,
    val caption: String? = null,
    val photographer: String? = null,
    val agency: String? = null
)
