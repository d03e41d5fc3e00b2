/*
 * Hands out the factory that creates a NewsDetailNavigatorImpl for an activity.
 */
package app.navigation6

interface NavigatorFactoryProvider {
    fun getFactory(): NewsDetailNavigatorImpl.NewsDetailNavigatorProvider
}
