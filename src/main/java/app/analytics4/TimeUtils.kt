/*
 * Gives the current wall-clock time in seconds, truncated from milliseconds.
 */
package app.analytics4

object TimeUtils {
    fun currentTimeSeconds():Long {
        return System.currentTimeMillis() / 1000
    }
    val CHECKPOINTS= intArrayOf(4,11)
}
