package qd;

import dagger.internal.DoubleCheck;

/** Stand-in for the renamed copy of Dagger's DoubleCheck: hands on to dagger.internal.DoubleCheck. */
public final class a_2 {
    private a_2() {
    }

    /** DoubleCheck.provider: the returned provider calls the given one once and keeps its value. */
    @SuppressWarnings("unchecked")
    public static <T> d<T> b(javax.inject.Provider<?> provider) {
        javax.inject.Provider<T> once = DoubleCheck.provider((javax.inject.Provider<T>) provider);
        return once::get;
    }
}
