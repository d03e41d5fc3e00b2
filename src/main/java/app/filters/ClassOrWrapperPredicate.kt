/*
 * True only when the type's J0().n() descriptor is a v0_2 or a w0_2.
 */
package app.filters

import descriptors.v0_2
import descriptors.w0_2
import ev.u1_2

object ClassOrWrapperPredicate : (u1_2) -> Boolean {
    override fun invoke(type: u1_2): Boolean {
        val descriptor = type.J0().n()
        return descriptor != null && (descriptor is v0_2 || descriptor is w0_2)
    }
}
