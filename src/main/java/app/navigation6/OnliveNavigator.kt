/*
 * Turns playback messages into navigation. A plain message opens the dashboard with the message as
 * the link, and a message tied to a sport retransmission opens the live screen with that
 * retransmission's mapped configuration.
 */
package app.navigation6

import android.app.Activity
import androidx.navigation.findNavController
import es.eltavia.prisacom.`as`.R
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import es.braratra.sdosproject.NavDirectionsFactory
import app.interop.OnliveConfigMapper
import sport.retransmission.SportRetransmission
import app.playback.messages.MessageCallback

class OnliveNavigator(private val activity: Activity) : MessageCallback {

    private val navController by lazy { activity.findNavController(R.id.nav_host_fragment) }

    override fun showMessage(message: String) {
        val action = NavDirectionsFactory.GoToDashboardDirections(message)

        navController.navigate(action)
    }

    override fun showMessageWithAction(type: SportRetransmission, message: String) {
        // Each listed subtype is smart-cast and passed to its own mapper overload. Any other
        // subtype gives null, so no navigation happens.
        val auxRetrasnmission: OnliveConfigVO? = when(type){
            is SportRetransmission.TeamsRetransmissionAlt -> OnliveConfigMapper.toOnliveConfig(type)
            is SportRetransmission.TeamsRetransmission -> OnliveConfigMapper.toOnliveConfig(type)
            is SportRetransmission.SimpleRetransmission -> OnliveConfigMapper.toOnliveConfig(type)
            else -> null
        }
        if (auxRetrasnmission!=null){
            // The live screen gets the mapped configuration, an empty string and the message, in
            // that order.
            val action = NavDirectionsFactory.GoToLiveFragmentDirections(auxRetrasnmission, "", message)
            navController.navigate(action)
        }
    }

    class OnliveNavigatorFactory
}
