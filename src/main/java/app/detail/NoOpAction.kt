package app.detail

/**
 * Callback object that does nothing and returns Unit.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
