package state

import app.navigation6.HomeLauncher

/**
 * Lets a caller obtain a HomeLauncher.Factory without depending on the class that builds it.
 */
interface DataProvider {
    fun getData(): HomeLauncher.Factory
}
