package handlers

import kotlin.reflect.jvm.internal.impl.name.FqName

/** Takes a qualified name. */
interface QualifiedNameHandler {
    fun accept(name: FqName)
}
