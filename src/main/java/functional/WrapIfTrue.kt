/*
 * Wraps the value in SomeOption when the predicate accepts it. Otherwise it returns the
 * EmptyOption object. The result is typed only as Any.
 */
package functional

import app.util2.EmptyOption
import app.util2.SomeOption
import kotlin.jvm.internal.Lambda

class WrapIfTrue<T>(private val predicate: (T?) -> Boolean) : Lambda<Any>(1), (T?) -> Any {
    override fun invoke(value: T?): Any = if (predicate(value)) {
        @Suppress("UNCHECKED_CAST")
        SomeOption(value as T)
    } else {
        EmptyOption
    }
}
