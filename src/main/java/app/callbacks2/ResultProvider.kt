/*
 * Supplies a SplashNavigator.Holder on demand to whoever holds this provider.
 */
package app.callbacks2

import app.navigation6.SplashNavigator

interface ResultProvider {
    fun getResult(): SplashNavigator.Holder
}
