/*
 * Nullable total and current lap counts; toString prints them as LapsBO.
 */
package app.sport.model

data class Laps(
    val total: Long?,
    val current: Long?,
) {
    override fun toString(): String = "LapsBO(total=$total, current=$current)"
}
