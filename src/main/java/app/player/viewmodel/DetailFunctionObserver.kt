/*
 * Wraps a function that takes a nullable value as a LiveData Observer and passes each change
 * straight through. Equality and hashing follow the wrapped function.
 */
package app.player.viewmodel

import androidx.lifecycle.Observer

class DetailFunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean =
        other is DetailFunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
