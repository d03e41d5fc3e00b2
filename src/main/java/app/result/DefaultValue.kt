package app.result

/**
 * Declares an internal singleton object with no members or state.
 */
internal object DefaultValue
