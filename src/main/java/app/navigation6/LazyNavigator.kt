/*
 * Sends links to the dashboard destination, looking up the activity's nav controller only when a
 * navigation is requested.
 */
package app.navigation6

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import es.eltavia.prisacom.`as`.R
import es.braratra.sdosproject.NavDirectionsFactory
import classification2.ClassificationOutNavigator

class LazyNavigator(private val activity: Activity) : ClassificationOutNavigator {

    private var navController: NavController? = null


    override fun navigateTo(link: String) {

        // Unlike a lazy delegate, a failed lookup is not cached. Each call retries until one
        // succeeds, and until then the link is dropped without navigating.
        if (navController == null) navController = try {
            activity?.findNavController(R.id.nav_host_fragment)
        } catch (e: IllegalStateException) {
            null
        }

        val action = NavDirectionsFactory.GoToDashboardDirections(link)

        navController?.navigate(action)
    }

    class LazyNavigatorFactory
}
