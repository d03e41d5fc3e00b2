package util.flag

/**
 * A use case's callback on behalf of a presenter: the presenter's Toggle tells whether its view
 * still waits for the answer. A failure reaches onError() only while it does; the message is
 * dropped.
 */
abstract class PresenterCallback<in T>(private val toggle: Toggle) : Callback<T> {

    abstract fun onError()

    final override fun onError(message: String?) {
        if (toggle.enabled) onError()
    }
}
