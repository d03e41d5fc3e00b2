/*
 * Adapts a Boolean lambda to Predicate; test returns the lambda's answer for the item.
 */
package app.detail

import java.util.function.Predicate

class PredicateAdapter(private val listener: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(item: Any?): Boolean {
        return listener.invoke(item)
    }
}
