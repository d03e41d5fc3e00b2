package app.result

/**
 * Defines an internal singleton whose toString prints the same text as kotlin.Unit.
 */
internal object UnitValue {
    override fun toString(): String {
        return "kotlin.Unit"
    }
}
