package listutils

/** List helpers. */
object ListHelpers {
    /** The element that stands [fromEnd] places from the end: 1 is the last one. */
    @JvmStatic
    fun <T> elementFromEnd(list: List<T>, fromEnd: Int): T = list[list.size - fromEnd]
}
