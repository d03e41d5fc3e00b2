// The renamed Dagger provider (dagger.internal.Provider) that the web-service factories are handed.
package inject

typealias BindingProvider<T> = dagger.internal.Provider<T>
