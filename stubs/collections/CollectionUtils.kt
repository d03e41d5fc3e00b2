package collections

/**
 * Stand-in for the renamed Kotlin standard-library helper that sizes a new list for the items of
 * an iterable: a collection's size, else the standard library's default of 10.
 */
object CollectionUtils {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}
