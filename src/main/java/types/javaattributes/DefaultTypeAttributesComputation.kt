/*
 * A deferred, zero-argument computation that hands the captured type parameter and adjusted
 * attributes to the resolver's elementEntry.b and returns that call's result.
 */
package types.javaattributes

import eu.j_2
import ev.c1_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import descriptors.w0_2

class DefaultTypeAttributesComputation(
    private val `$receiver`: JavaTypeResolver,
    private val `$typeParameter`: w0_2,
    private val `$attr`: JavaTypeAttributes,
    private val `$todoTypes`: c1_2,
    private val `$annotations`: j_2) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Two copyWith calls run in turn, so $attr itself stays unchanged; defaultType becomes null
     * whenever n() returns null.
     */
    override fun invoke(): Any? {
        val elementEntry = `$receiver`.elementEntry
        // Uses the constructor's default type and the raw flag of the Java type
        return elementEntry.b(`$typeParameter`,
                `$attr`.copyWith(defaultType = `$todoTypes`.n()?.p()).copyWith(isRaw = `$annotations`.r()))
    }
}
