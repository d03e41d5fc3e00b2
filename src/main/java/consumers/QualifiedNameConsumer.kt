package consumers

import kotlin.reflect.jvm.internal.impl.name.FqName

/** Takes a qualified name. */
interface QualifiedNameConsumer {
    fun accept(name: FqName)
}
