/*
 * Declares how a component supplies the championship navigator factory.
 */
package app.listener2

import app.navigation6.ChampionshipNavigator

interface ActionSourceProvider {
    fun getActionSource(): ChampionshipNavigator.ChampionshipNavigatorFactory
}
