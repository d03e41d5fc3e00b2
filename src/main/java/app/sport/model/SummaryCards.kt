/*
 * Nullable card summary fields defaulting to null; like SummaryScore, but adds playerInfoLink.
 */
package app.sport.model

data class SummaryCards(
    val min: String? = null,
    val jug: String? = null,
    val playerInfoLink: String? = null,
    val mark: String? = null,
) {
    override fun toString(): String =
        "SummaryCardsBO(min=$min, jug=$jug, playerInfoLink=$playerInfoLink, mark=$mark)"
}
