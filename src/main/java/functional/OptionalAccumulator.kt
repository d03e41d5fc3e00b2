package functional

import app.util2.LogBuffer
import kotlin.jvm.internal.Lambda

// Yields the companion's matched value once the predicate holds, otherwise passes the accumulated value on.
class OptionalAccumulator<T>(private val isEmpty: (T?) -> Boolean) : Lambda<LogBuffer>(2), (T?, LogBuffer) -> LogBuffer {
    /**
     * The arity of 2 passed to Lambda matches this two-parameter invoke. When the predicate holds,
     * lb is dropped.
     */
    override fun invoke(value: T?, lb: LogBuffer): LogBuffer = if (isEmpty(value)) LogBuffer.matched else lb
}
