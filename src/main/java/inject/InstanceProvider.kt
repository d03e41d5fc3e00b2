// The renamed javax.inject provider that app.analytics3.LoginTracker casts its providers back to.
package inject

typealias InstanceProvider<T> = javax.inject.Provider<T>
