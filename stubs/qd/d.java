package qd;

/** Stand-in for the renamed copy of Dagger's dagger.internal.Provider. */
public interface d<T> extends dagger.internal.Provider<T>, javax.inject.Provider<T> {
}
