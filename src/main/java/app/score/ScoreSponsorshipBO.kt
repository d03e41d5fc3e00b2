/*
 * Sponsorship banner settings; the defaults describe a disabled banner with no image.
 */
package app.score

data class ScoreSponsorshipBO(
    val enabled: Boolean = false,
    val imageHeight: Int = 0,
    val imageUrl: String = "",
    val imageWidth: Int = 0,
    val targetUrl: String = ""
)
