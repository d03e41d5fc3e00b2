package once

/**
 * ```Kotlin
 * val message = OnceValue("Important message already consumed by UI layer")
 * println(message.consume()) // first consumption should not be null
 * println(message.consume()) // second consumption should be null
 * ```
 */
class OnceValue<T>(val value: T) {
    var taken = false
        private set

    var checked = false
        private set

    /**
     * Returns value only on the first call, then null; a null value looks like already taken.
     */
    fun consume(): T? {
        return if (taken) {
            null
        } else {
            taken = true
            value
        }
    }
}
