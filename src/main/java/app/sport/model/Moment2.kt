/*
 * Nullable elapsed seconds, time value and period label; toString prints them as MomentBO.
 */
package app.sport.model

data class Moment2(
    val elapsedSeconds: Long?,
    val time: Long?,
    val period: String?,
) {
    override fun toString(): String =
        "MomentBO(elapsedSeconds=$elapsedSeconds, time=$time, period=$period)"
}
