/*
 * Exposes a nullable state typed as SettingsNavigator2's companion object.
 */
package app.menu.model

import app.navigation6.SettingsNavigator2

interface SessionProvider {
    fun getState(): SettingsNavigator2.Companion?
}
