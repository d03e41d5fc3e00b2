package provider

/**
 * The renamed Dagger provider that the app component (app.di5.AppComponent) keeps each binding in.
 */
interface Provider2<T> : dagger.internal.Provider<T>
