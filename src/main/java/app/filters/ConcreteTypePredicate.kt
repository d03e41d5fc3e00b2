/*
 * True only when the J0().n() descriptor is a w0_2 whose d_5() result is a v0_2.
 */
package app.filters

import descriptors.v0_2
import descriptors.w0_2
import ev.u1_2

object ConcreteTypePredicate : (u1_2) -> Boolean {
    override fun invoke(type: u1_2): Boolean {
        val descriptor = type.J0().n()
        return descriptor != null && descriptor is w0_2
                && descriptor.d_5() is v0_2
    }
}
