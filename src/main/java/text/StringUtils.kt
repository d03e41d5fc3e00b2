package text

/** String helpers the app calls by this name. */
object StringUtils {
    /** The text as a Long, or null when it is not a whole number in Long's range. */
    @JvmStatic
    fun parseLongOrNull(text: String): Long? = text.toLongOrNull()
}
