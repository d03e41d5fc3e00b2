/*
 * Gives access to the LoginNavigatorFactory nested in LoginNavigator.
 */
package app.activity

import app.navigation6.LoginNavigator

interface FactoryHolder {
    fun getLoginNavigatorFactory(): LoginNavigator.LoginNavigatorFactory
}
