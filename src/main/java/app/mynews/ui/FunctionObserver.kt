/*
 * Adapts a Kotlin function into a LiveData observer, passing each emitted value to that function
 * and exposing it as the function delegate that equality and hashing rely on.
 */
package app.mynews.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Common live data observer function.
 */
class FunctionObserver<A>(private val kind: Int, private val function: (A?) -> Unit)
    : Observer<A>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers are equal when they wrap the same function, so removing an observer can match a
     * new wrapper.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(a: A) {
        function(a)
    }
}
