/*
 * Wraps a plain function as a LiveData Observer. Equality and hash follow the wrapped function, so
 * two wrappers of the same function compare equal.
 */
package dashboard

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Every variant forwards to the same function.
class FunctionObserver(val variant: Int, private val function: (t: Any) -> Unit) :
    Observer<Any>, FunctionAdapter {

    /**
     * Only observers that also implement FunctionAdapter can match, and variant plays no part in
     * the comparison.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
