// The renamed Dagger factory (dagger.internal.Factory) that the web-service factories implement.
package inject

typealias Factory<T> = dagger.internal.Factory<T>
