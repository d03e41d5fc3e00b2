package qd;

import dagger.internal.InstanceFactory;

/** Stand-in for the renamed copy of Dagger's InstanceFactory: hands on to dagger.internal.InstanceFactory. */
public final class c<T> implements b_2<T> {
    private final dagger.internal.Factory<T> instance;

    private c(dagger.internal.Factory<T> instance) {
        this.instance = instance;
    }

    /** InstanceFactory.create: a factory that always returns the given, non-null instance. */
    public static <T> c<T> a(T instance) {
        return new c<>(InstanceFactory.create(instance));
    }

    @Override
    public T get() {
        return instance.get();
    }
}
