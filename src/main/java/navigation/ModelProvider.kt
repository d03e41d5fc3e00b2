package navigation

import app.navigation6.DashboardNavigator

/**
 * Lets a caller obtain a DashboardNavigator.Factory without depending on the class that builds it.
 */
interface ModelProvider {
    fun getModel(): DashboardNavigator.Factory
}
