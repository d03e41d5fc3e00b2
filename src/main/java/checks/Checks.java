package checks;

import dagger.internal.Preconditions;

/**
 * The renamed copy of Dagger's Preconditions that the generated comments component calls.
 */
public final class Checks {
    private Checks() {
    }

    /** A builder input that was never passed: the component can't be built. */
    public static <T> void requireSet(Class<T> type, T value) {
        Preconditions.checkBuilderRequirement(value, type);
    }

    /** A value that a parent component returned: null is refused. */
    public static <T> T requireProvided(T value) {
        return Preconditions.checkNotNullFromComponent(value);
    }
}
