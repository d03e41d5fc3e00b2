/*
 * Nullable min, jug and mark strings defaulting to null; toString prints them as SummaryScoreBO.
 */
package app.sport.model

data class SummaryScore(
    val min: String? = null,
    val jug: String? = null,
    val mark: String? = null
) {
    override fun toString(): String = "SummaryScoreBO(min=$min, jug=$jug, mark=$mark)"
}
