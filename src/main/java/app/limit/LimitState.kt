/*
 * A limit is either Empty or MaxReached, which carries a name.
 */
package app.limit

sealed class LimitState {
    class Empty: LimitState() {
        val text : String = ""
    }
    data class MaxReached(val name: String): LimitState()
}
