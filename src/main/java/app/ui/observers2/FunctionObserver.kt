/*
 * Adapts a one-argument function to a LiveData Observer and passes every changed value straight to
 * it; both branches on kind behave the same. equals and hashCode go through the wrapped function,
 * so two instances wrapping the same function compare equal, as does any Observer that is also a
 * FunctionAdapter with an equal delegate.
 */
package app.ui.observers2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val kind: Int, private val function: Function1<Any?, Unit>): Observer<Any?>, FunctionAdapter {
   override fun onChanged(value: Any?) {
      when (this.kind) {
         0 -> {
            function.invoke(value)
         }

         else -> {
            function.invoke(value)
         }
      }
   }

   override fun equals(other: Any?): Boolean {
      return when (this.kind) {
         0 -> other is Observer<*>
               && other is FunctionAdapter
               && function == other.getFunctionDelegate()

         else -> return other is Observer<*>
               && other is FunctionAdapter
               && function == other.getFunctionDelegate()
      }
   }

   override fun hashCode(): Int {
      return when(this.kind) {
         0 -> function.hashCode()
         else -> function.hashCode()
      }
   }

   override fun getFunctionDelegate(): Function<*> {
      return this.function
   }
}
