/*
 * A predicate that returns false for every argument; FALSE_PREDICATE is one shared instance
 * declared with arity 1.
 */
package app.nullability

import kotlin.jvm.internal.Lambda

internal class AlwaysFalsePredicate(arity: Int) : Lambda<Boolean>(arity), (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean = false

    companion object {
        @JvmField
        val FALSE_PREDICATE = AlwaysFalsePredicate(1)
    }
}
