/*
 * Contract that returns a ShowcaseHolder from getRouter and a ShowcaseNavigator from
 * getCoordinator.
 */
package app.navigation3

import showcase.ShowcaseNavigator

interface ComponentProvider {
    fun getRouter(): ShowcaseHolder
    fun getCoordinator(): ShowcaseNavigator
}
