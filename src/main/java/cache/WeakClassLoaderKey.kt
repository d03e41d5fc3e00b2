/*
 * Map key that holds a class loader only weakly. Its hash is the identity hash fixed at
 * construction, and equality compares the referents by identity.
 */
package cache

import java.lang.ref.WeakReference

internal class WeakClassLoaderKey(cl: ClassLoader?) {
    private val loaderRef = WeakReference(cl)
    private val loaderHash = System.identityHashCode(cl)

    override fun equals(other: Any?): Boolean =
        other is WeakClassLoaderKey && loaderRef.get() === other.loaderRef.get()

    override fun hashCode(): Int = loaderHash

    override fun toString(): String = loaderRef.get()?.toString() ?: "<null>"
}
