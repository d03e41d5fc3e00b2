// The renamed javax.inject.Provider that the hand-wired module factories read their sources from.
package app.provider

typealias Provider<T> = javax.inject.Provider<T>
