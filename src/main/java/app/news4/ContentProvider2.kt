/*
 * Supplies an AppNavigator.Holder on request; the result may be null, so callers must check it.
 */
package app.news4

import app.navigation6.AppNavigator

interface ContentProvider2 {
    fun getContent(): AppNavigator.Holder?
}
