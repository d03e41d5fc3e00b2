/*
 * Returns an ElementTypeProvider, so callers reach the live element type in two steps.
 */
package app.navigation4

interface LiveTypeProvider {
    fun getLiveType(): ElementTypeProvider
}
