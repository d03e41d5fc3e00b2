/*
 * Nullable current and total meter counts; toString prints them as MetersBO.
 */
package app.sport.model

data class Meters(
    val current: Int?,
    val total: Int?
) {
    override fun toString(): String = "MetersBO(current=$current, total=$total)"
}
