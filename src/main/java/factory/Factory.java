package factory;

/**
 * The renamed copy of Dagger's Factory that the generated module factories implement.
 */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
