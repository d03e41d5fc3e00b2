package app.scheduling

/**
 * How urgently a scheduled upload is sent; each one needs its own scheduler ConfigValue.
 */
enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
