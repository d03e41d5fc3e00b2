/*
 * Sends links to the dashboard destination and handles going back, both through the activity's
 * main nav controller.
 */
package app.navigation6

import android.app.Activity
import androidx.navigation.findNavController
import es.eltavia.prisacom.`as`.R
import es.braratra.sdosproject.NavDirectionsFactory
import app.navigation2.Navigator

class HomeNavigator(activity: Activity) : Navigator {

    /**
     * The controller is looked up on the first navigateTo or goBack call. The nav host must be in
     * the activity's layout by then, or findNavController throws.
     */
    private val navController by lazy { activity.findNavController(R.id.nav_host_fragment) }

    override fun navigateTo(link: String) {
        val action = NavDirectionsFactory.GoToDashboardDirections(link)

        navController.navigate(action)
    }

    override fun goBack() {
        navController.navigateUp()
    }

    class HomeNavigatorFactory
}
