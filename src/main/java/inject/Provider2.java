package inject;

/**
 * The renamed Dagger provider that a component keeps for a binding it builds once per component.
 */
public interface Provider2<T> extends js.a_2<T>, dagger.internal.Provider<T> {
}
