/*
 * A callback that does nothing, for places that need a () -> Unit.
 */
package app.detail

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
