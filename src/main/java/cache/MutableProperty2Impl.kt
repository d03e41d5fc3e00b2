/*
 * A mutable property with two receivers, built from a descriptor. Its setter takes both receivers
 * plus the value and forwards them to the property's setter.call. The setter is created lazily in
 * publication mode, so every caller shares one instance.
 */
package cache

import descriptors.PropertyDescriptor
import et.KMutableProperty2

internal class MutableProperty2Impl<D : Any, E : Any, V : Any>(
    container: KDeclarationContainer,
    descriptor: PropertyDescriptor
) : KPropertyImpl2<D, E, V>(container, descriptor), KMutableProperty2<D, E, V> {
    class MutableProperty2Setter<D : Any, E : Any, V : Any>(override val property: MutableProperty2Impl<D, E, V>) :
        KCallableImpl.Caller<V>(), KMutableProperty2.Setter<D, E, V>, Function3<D, E, V, Unit> {
        override fun invoke(receiver1: D, receiver2: E, value: V) {
            property.setter.call(receiver1, receiver2, value)
        }

        override val caller: KCallableImpl<*>
            get() = property
    }

    private val setterLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { MutableProperty2Setter(this) }
    override val setter: KMutableProperty2.Setter<D, E, V>
        get() = setterLazy.value
}
