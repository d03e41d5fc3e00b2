/*
 * Exposes one getter for a ContextNavigator.Factory.
 */
package player

import app.navigation6.ContextNavigator

interface PlayerProvider {
    fun getPlayerBuilder(): ContextNavigator.Factory
}
