/*
 * Immutable snapshot of a ping's page state. `toString` prints only the constructor fields, under
 * the `IngestPingEmitterState` name.
 */
package app.ping

import app.analytics4.TimeUtils

data class PingEmitterState(
    val url: String,
    val pingCounter: Int,
    val scrollPercent: Int?,
    val pageStartTimeStamp: Long,
    val timeOnBackground: Long
) {
    /**
     * Computed once at construction, so each `copy` recomputes it. For example, a current time of
     * 100, a start of 40 and background time of 15 give 45. As a body property it is left out of
     * `equals`.
     */
    val foregroundTime: Long = (TimeUtils.currentTimeSeconds() - pageStartTimeStamp) - timeOnBackground

    override fun toString(): String =
        "IngestPingEmitterState(url=" + url + ", pingCounter=" + pingCounter + ", scrollPercent=" + scrollPercent +
                ", pageStartTimeStamp=" + pageStartTimeStamp + ", timeOnBackground=" + timeOnBackground + ")"
}
