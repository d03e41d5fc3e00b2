/*
 * Wraps a Function1 as a LiveData Observer. equals and hashCode are taken from the wrapped
 * callback, so two separately built adapters around the same function compare equal. The `kind`
 * branches act the same.
 */
package app.ui.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataCallbackAdapter(
    val kind: Int,
    val callback: Function1<Any?, Unit>,
) : Observer<Any?> ,
    FunctionAdapter{

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean = when (kind) {
        // Any Observer that is also a FunctionAdapter counts as equal when its delegate equals
        // `callback`.
        0 -> other is Observer<*> && other is FunctionAdapter && callback.equals(other.functionDelegate)
        else -> other is Observer<*> && other is FunctionAdapter && callback.equals(other.functionDelegate)
    }

    override fun hashCode(): Int = when (kind) {
        0 -> callback.hashCode()
        else -> callback.hashCode()
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            // The value is passed to the callback unchanged.
            0 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
