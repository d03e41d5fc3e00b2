/*
 * Performs navigation for match screens. It either starts MainActivity with notification extras,
 * posts work to an activity's UI thread, or navigates the nav host's NavController. As in
 * AppNavigator, the controller is looked up lazily and cached, and methods using the cached lookup
 * do nothing while none is found.
 */
package app.navigation6

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.interop.OnliveConfigMapper
import es.eltavia.prisacom.`as`.R
import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.sdosproject.ui.MainActivity
import match.MatchNavigation
import sport.retransmission.SportRetransmission
import tasks.UrlRunnable

class MatchNavigator(val activity: Activity?) : MatchNavigation {
    var navController: NavController? = null

    override fun openNotification(url: String?) {
        // Returns before building the intent when there is no activity.
        val intent = Intent(activity ?: return, MainActivity::class.java).apply {
            // The url is sent under both the notification key and WEB_URL, with a fixed
            // notification title.
            putExtra("NOTIFICATION_URL_INTENT_KEY", url)
            putExtra("NOTIFICATION_TITLE_INTENT_KEY", "Notificacion")
            putExtra("WEB_URL", url)
        }
        activity?.startActivity(intent)
    }

    override fun openChampionship(championshipId: String, stageId: String, sectionIndex: Int, activity: Activity) {
        // The task runs on the given activity's UI thread and receives this navigator so it can
        // navigate.
        activity.runOnUiThread(ChampionshipNavigateTask(this, championshipId, stageId, sectionIndex))
    }

    override fun openScores(config: SportRetransmission?, entryLabel: String?) {
        // config must be non-null; it is mapped to the live fragment's config with two empty
        // strings as the remaining arguments.
        OnliveConfigMapper.toOnliveConfig(config!!).let {
            NavDirectionsFactory.GoToLiveFragmentDirections(
                it,
                "",
                ""
            )
        }.apply {
            // entryLabel is added to the built directions' arguments under "SCORES_URL" before
            // navigating.
            arguments.put("SCORES_URL", entryLabel)
            activity?.let {
                // This method looks up the controller directly each time instead of using the
                // cached findNavController.
                it.findNavController(R.id.nav_host_fragment)?.navigate(this)
            }
        }
    }

    override fun openCompetition(url: String?) {
        val navController = findNavController()
        if (navController != null) {
            navController.navigate(
                NavDirectionsFactory.GoToCompetitionDirections(url)
            )
        }
    }

    override fun openWebView(activity: Activity, url: String) {
        activity.runOnUiThread(UrlRunnable(1, this, url))
    }

    /** The classification at url (go_to_classificationFragment), on the main thread. */
    override fun goToClassifications(activity: Activity, url: String) {
        activity.runOnUiThread {
            // Navigation runs on the main thread and is skipped when no controller is found.
            findNavController()?.navigate(NavDirectionsFactory.GoToClassificationFragmentDirections(url))
        }
    }

    /**
     * Same caching lookup as AppNavigator: only IllegalStateException becomes null, and a null
     * result is retried on the next call.
     */
    fun findNavController(): NavController? {
        if (navController == null) {
            navController = try {
                activity?.let { it.findNavController(R.id.nav_host_fragment) }
            } catch (e: IllegalStateException) {
                null
            }
        }
        return navController
    }

    companion object
}
