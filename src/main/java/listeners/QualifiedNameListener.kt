package listeners

import kotlin.reflect.jvm.internal.impl.name.FqName

/** Takes a qualified name. */
interface QualifiedNameListener {
    fun accept(name: FqName)
}
