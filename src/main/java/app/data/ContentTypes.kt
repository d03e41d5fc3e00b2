package app.data

/**
 * The kind of a bottom-navigation item, by the key the remote config gives it; UNKNOWN, last, is
 * any other key.
 */
enum class ContentTypes(val key: String) {
    HOME("home"),
    VIDEOS("videos"),
    RESULTS("results"),
    PERSONAL("personal"),
    MENU("menu"),
    UNKNOWN("")
}
