// The renamed javax.inject.Provider that the web-service factories read their dependencies from.
package provider

typealias Provider<T> = javax.inject.Provider<T>
