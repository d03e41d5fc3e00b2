/*
 * Contract for objects that may provide a navigation host, which can be null.
 */
package alerts.di

interface NavigationOwner {
    fun getNavigationHost(): NavigationHost?
}
