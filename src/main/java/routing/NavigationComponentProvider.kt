package routing

/**
 * The navigation dependencies di.AppComponent is built with; it keeps them and reads none.
 */
interface NavigationComponentProvider
