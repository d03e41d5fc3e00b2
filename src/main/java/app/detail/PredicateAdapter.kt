/*
 * Wraps a Boolean lambda as a java.util.function.Predicate, passing values unchanged.
 */
package app.detail

import java.util.function.Predicate

class TmpPredicateAdapter(private val listener: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(data: Any?) = listener.invoke(data)
}
