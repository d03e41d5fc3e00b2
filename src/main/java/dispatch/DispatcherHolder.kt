package dispatch

import app.dispatch.DispatcherProvider
import kotlinx.coroutines.Dispatchers

/**
 * The network layer's shared background dispatcher.
 */
object DispatcherHolder {
    val dispatcher: DispatcherProvider = Dispatchers.IO
}
