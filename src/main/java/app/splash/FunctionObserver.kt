/*
 * Adapts a nullable-argument lambda to a LiveData Observer. Each new value goes straight to the
 * lambda, and equality and hash defer to the wrapped lambda.
 */
package app.splash

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val delegate: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = delegate.invoke(value)

    override fun getFunctionDelegate(): Function<*> = delegate

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()

    override fun hashCode() = delegate.hashCode()
}
