// Stand-in for kotlin-reflect's KTypeImpl under its renamed name (the served one is internal to
// kotlin-reflect): a KType over its descriptor-level type a.
package ht;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public abstract class n0_2 implements kotlin.reflect.KType {
    public final KotlinType a;

    protected n0_2(KotlinType type) {
        a = type;
    }
}
