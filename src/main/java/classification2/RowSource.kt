/*
 * Interface with one method, getRows, which returns a LazyNavigator.Factory.
 */
package classification2

import app.navigation6.LazyNavigator

interface RowSource {
    fun getRows(): LazyNavigator.Factory
}
