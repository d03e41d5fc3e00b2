/*
 * Wraps a function as a LiveData Observer. Two wrappers are equal, with equal hash codes, when
 * they hold the same function instance.
 */
package app.player.viewmodel

import androidx.lifecycle.Observer

class CoverFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean =
        other is CoverFunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
