package wrappers

import util.wrapper.ValueWrapper

/**
 * Sealed, so a when over Plain, Primary, Secondary and Tertiary needs no else branch.
 */
sealed class Wrapper(v: Any?) : ValueWrapper.Result(v) {

    /**
     * Plain has no shared empty instance, unlike its siblings.
     */
    internal class Plain(v: Any?) : Wrapper(v)
    internal class Primary(v: Any?) : Wrapper(v) {
        companion object {
            // Shared instance holding no value
            val EMPTY = Primary(null)
        }
    }
    internal class Secondary(v: Any?) : Wrapper(v) {
        companion object {
            // Shared instance holding no value
            val EMPTY = Secondary(null)
        }
    }
    internal class Tertiary(v: Any?) : Wrapper(v) {
        companion object {
            // Shared instance holding no value
            val EMPTY = Tertiary(null)
        }
    }
}
