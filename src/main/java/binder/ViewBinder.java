package binder;

/**
 * The renamed copy of Dagger's MembersInjector that the generated activity injectors implement.
 */
public interface ViewBinder<T> extends dagger.MembersInjector<T> {
}
