/*
 * Sealed model of sponsorship rows. Every subclass shares viewType 1 and by default the id
 * "sponsorship".
 */
package app.article

sealed class SponsorshipItem(
    open val id: String = "sponsorship",
) {
    val viewType: Int = 1

    data class SponsorshipContent(
        override val id: String = "sponsorship",
        val imageHeight: Int,
        val imageUrl: String,
        val targetUrl: String,
        val backgroundColor: String,
    ) : SponsorshipItem(id = id)
}
