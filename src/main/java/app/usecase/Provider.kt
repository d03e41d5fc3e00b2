// The renamed providers that the repository-factory role of app.analytics3.LoginTracker implements
// and takes: the javax.inject provider and the app component's Dagger provider.
package app.usecase

typealias Provider<T> = javax.inject.Provider<T>

typealias Provider2<T> = provider.Provider2<T>
