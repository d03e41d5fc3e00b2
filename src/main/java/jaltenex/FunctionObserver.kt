/*
 * Adapts a one-argument function into a LiveData observer that forwards each value to that
 * function.
 */
package jaltenex

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val kind: Int, val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Two observers are equal when they wrap the same function, so adding or removing with a
        // fresh wrapper matches an earlier one; kind plays no part in equality.
        return other is Observer<*> && other is FunctionAdapter &&
                function == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

}
