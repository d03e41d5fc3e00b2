package sequences

/**
 * Stand-in for the renamed Kotlin standard-library helper that wraps a sequence so it can be
 * iterated only once (a reader's lines): the served constrainOnce.
 */
object SequenceUtils {
    @JvmStatic
    fun <T> wrap(sequence: Sequence<T>): Sequence<T> = sequence.constrainOnce()
}
