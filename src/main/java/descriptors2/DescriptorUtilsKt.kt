package descriptors2

import nu.f_2
import descriptors.e0_2
import descriptors.e_2
import app.placeholder.b_2
import app.placeholder.c

/**
 * The body is empty, so calls here record nothing.
 */
fun b_2.recordLookupSkipped(location: c?, scopeOwner: e_2, name: f_2) { }

fun b_2.recordLookup(location: c?, scopeOwner: e0_2, name: f_2) {
    // the looked-up values are computed but not recorded
    scopeOwner.c().b()
    name.b()
}
