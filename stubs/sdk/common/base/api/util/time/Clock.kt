// Stand-in for the page-ping tracker SDK's clock (sdk.common.base), which no registry serves: the
// system time in milliseconds.
package sdk.common.base.api.util.time

object Clock {
    fun now(): Long = System.currentTimeMillis()
}
