package app.obvotor

import app.navigation6.ObvoTorNavigator

/**
 * Supplies the factory nested in ObvoTorNavigator, not a presenter factory.
 */
interface PresenterFactoryProvider {
    fun getNavigatorFactory(): ObvoTorNavigator.ObvoTorNavigatorFactory
}
