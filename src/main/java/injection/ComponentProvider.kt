/*
 * Exposes the navigator factory to code that needs to obtain it.
 */
package injection

import app.navigation6.MiZonaNavigatorImpl

interface ComponentProvider {
    fun getComponent(): MiZonaNavigatorImpl.MiZonaNavigatorFactoryImpl
}
