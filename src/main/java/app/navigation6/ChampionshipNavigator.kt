package app.navigation6

import android.app.Activity
import androidx.navigation.findNavController
import es.eltavia.prisacom.`as`.R
import es.braratra.sdosproject.NavDirectionsFactory
import app.listener2.ResultListener

class ChampionshipNavigator(private val activity: Activity) : ResultListener {

    private val navController by lazy { activity.findNavController(R.id.nav_host_fragment) }

    /** The hub's classification button: the classification at [link]. */
    override fun notifyMessage(link: String) {
        val action = NavDirectionsFactory.GoToClassificationFragmentDirections(link)
        navController.navigate(action)
    }

    override fun notifyResult(matchDay: Int, championshipId: String, stageId: String) {
        // GoToCalendarDirections takes championshipId and stageId before matchDay, which is a different
        // order from this method's parameters.
        val action = NavDirectionsFactory.GoToCalendarDirections(championshipId, stageId, matchDay)
        navController.navigate(action)
    }

    class ChampionshipNavigatorFactory {}
}
