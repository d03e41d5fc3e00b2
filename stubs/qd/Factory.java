package qd;

/** Stand-in for Dagger's dagger.internal.Factory under the renamed package the generated comments DI code imports. */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
