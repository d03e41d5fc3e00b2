// Stand-in for the renamed copy of the Kotlin runtime's ReflectionFactory holder: a is the factory, b
// the KClass of a Java class, handed on to kotlin.jvm.internal.Reflection.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class c0_2 {
    public static final c0_2 a = new c0_2();

    private c0_2() {
    }

    public KClass<?> b(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
