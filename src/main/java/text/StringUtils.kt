package text

/** String helpers the app calls by this name. */
object StringUtils {
    /** The text as a Long, or null when it is not a whole number in Long's range. */
    @JvmStatic
    fun parseLongOrNull(text: String): Long? = text.toLongOrNull()

    /** Whether [text] starts with [prefix]; false for no text. */
    @JvmStatic
    fun applyStatus(text: String?, prefix: String, ignoreCase: Boolean): Boolean =
        text != null && text.startsWith(prefix, ignoreCase)
}
