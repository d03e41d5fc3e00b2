/*
 * Implements a mutable property with one receiver on top of KPropertyImpl. It adds a setter object
 * that is created once and then reused. Calling set goes through the setter's call, and invoking
 * the setter calls back into set.
 */
package cache

import descriptors.PropertyDescriptor
import et.KMutableProperty1

internal class MutableProperty1Impl<T : Any, V : Any> : KPropertyImpl<T, V>, KMutableProperty1<T, V> {
    /**
     * There are two ways to build one: from an explicit name, signature and bound receiver, or
     * from a PropertyDescriptor. Both pass straight to KPropertyImpl.
     */
    constructor(container: KDeclarationContainer, name: String, signature: String, receiver: Any?) : super(
        container,
        name,
        signature,
        receiver
    )

    override fun set(receiver: T, value: V) {
        setter.call(receiver, value)
    }

    /**
     * With PUBLICATION mode, racing threads may each build a setter, but only the first one
     * published is kept and returned.
     */
    private val setterLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { MutableProperty1Setter(this) }

    override val setter: KMutableProperty1.Setter<T, V>
        get() = setterLazy.value

    class MutableProperty1Setter<T : Any, V : Any>(override val property: MutableProperty1Impl<T, V>) :
        KCallableImpl.Caller<V>(), KMutableProperty1.Setter<T, V> {
        override fun invoke(receiver: T, value: V) {
            property.set(receiver, value)
        }

        override val caller: KCallableImpl<*>
            get() = property
    }

    constructor(container: KDeclarationContainer, descriptor: PropertyDescriptor) : super(container, descriptor)
}
