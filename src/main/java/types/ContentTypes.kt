package types

/**
 * The article body's row kinds as view types: an enum kept as its value, ordinal + 1, so the 63
 * kinds are the values 1 to 63 (the last one is the empty row).
 */
object ContentTypes {
    /** The values of the first count kinds, in order. */
    fun values(count: Int): List<Int> = (1..count).toList()

    /** The ordinal of the kind with this value. */
    fun ordinal(value: Int): Int = value - 1

    /** A kind kept as its value is its own view type (the line-up rows' types). */
    fun typeOf(value: Int): Int = value
}
