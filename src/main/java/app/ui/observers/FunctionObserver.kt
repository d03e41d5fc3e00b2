/*
 * Wraps a lambda as a LiveData Observer that forwards each value unchanged; every callIndex branch
 * does the same. As a FunctionAdapter, it takes its equality and hash from the wrapped lambda.
 */
package app.ui.observers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val callIndex: Int, private val callback: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        when (callIndex) {
            0 -> callback(t)
            1 -> callback(t)
            else -> callback(t)
        }
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        return when (callIndex) {
            // This is equal to any Observer that is also a FunctionAdapter with an equal delegate,
            // whatever its class or callIndex.
            0 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        }
    }

    /**
     * The hash uses only the callback, matching equals, so equal wrappers always hash alike.
     */
    override fun hashCode(): Int {
        return when (callIndex) {
            0 -> callback.hashCode()
            1 -> callback.hashCode()
            else -> callback.hashCode()
        }
    }
}
