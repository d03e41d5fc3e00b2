package e7;

import dagger.internal.Preconditions;

/** Stand-in for the renamed copy of Dagger's Preconditions: hands on to dagger.internal.Preconditions. */
public final class a_2 {
    private a_2() {
    }

    /** Preconditions.checkNotNullFromComponent. */
    public static <T> T g(T reference) {
        return Preconditions.checkNotNullFromComponent(reference);
    }

    /** Preconditions.checkNotNullFromProvides. */
    public static <T> T h(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
