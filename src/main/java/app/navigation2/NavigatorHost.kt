/*
 * Requires implementers to provide a HomeNavigator.HomeNavigatorFactory as navigator.
 */
package app.navigation2

import app.navigation6.HomeNavigator

interface NavigatorHost {
    val navigator: HomeNavigator.HomeNavigatorFactory
}
