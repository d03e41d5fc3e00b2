/*
 * Supplies a single ElementType to callers that depend only on this interface.
 */
package app.navigation4

interface ElementTypeProvider {
    fun getElementType(): ElementType
}
