/*
 * An immutable bundle of the settings used while resolving a Java type: usage, flexibility, raw
 * and annotation-parameter flags, visited type parameters and an optional default type. Fields
 * change only through copyWith, which builds a new instance, so callers can chain copies safely.
 */
package types.javaattributes

import com.cyratra.android.utils.a_2
import ev.m0_2
import ev.r1_2
import ev.x_2
import ms.o0_2
import descriptors.w0_2

class JavaTypeAttributes(
        override val howThisTypeIsUsed: r1_2,
        val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
        val isRaw: Boolean = false,
        val isForAnnotationParameter: Boolean = false,
        override val visitedTypeParameters: Set<w0_2>? = null,
        override val defaultType: m0_2? = null
) : x_2(howThisTypeIsUsed, visitedTypeParameters, defaultType) {
    fun copyWith(
            howThisTypeIsUsed: r1_2 = this.howThisTypeIsUsed,
            flexibility: JavaTypeFlexibility = this.flexibility,
            isRaw: Boolean = this.isRaw,
            isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
            visitedTypeParameters: Set<w0_2>? = this.visitedTypeParameters,
            defaultType: m0_2? = this.defaultType
    ): JavaTypeAttributes =
            JavaTypeAttributes(
                    howThisTypeIsUsed,
                    flexibility,
                    isRaw,
                    isForAnnotationParameter,
                    visitedTypeParameters,
                    defaultType
            )

    /**
     * Returns a copy whose visitedTypeParameters comes from o0_2.c0 with the existing set and
     * typeParameter, or from a_2.C(typeParameter) when no set exists yet.
     */
    override fun d(typeParameter: w0_2): x_2 =
            copyWith(visitedTypeParameters = if (visitedTypeParameters != null) o0_2.c0(visitedTypeParameters, typeParameter) else a_2.C(typeParameter))

    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false
        // howThisTypeIsUsed and flexibility are compared by identity, the rest with ==;
        // visitedTypeParameters is ignored, so instances differing only there are equal.
        return other.defaultType == defaultType &&
                other.howThisTypeIsUsed === howThisTypeIsUsed &&
                other.flexibility === flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Uses exactly the fields equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // 31 * result + result is 32 * result; e.g. a null defaultType (0) and a usage hash of 5
        // give 5, then a flexibility hash of 2 gives 162.
        result = 31 * result + result + howThisTypeIsUsed.hashCode()
        result = 31 * result + result + flexibility.hashCode()
        result = 31 * result + result + (if (isRaw) 1 else 0)
        result = 31 * result + result + (if (isForAnnotationParameter) 1 else 0)
        return result
    }

    override fun toString() =
            "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw," +
                    " isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"
}
