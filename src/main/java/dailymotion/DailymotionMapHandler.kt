/*
 * Loads a video into the activity's player web view. The first call builds the embed parameters,
 * activates OMID if it is not active, marks the view as set up and launches the embed load on the
 * main dispatcher; every call, the first included, then sends a load command carrying the whole
 * data map.
 */
package dailymotion

import com.iab.omid.library.dailymotion.Omid
import com.cyratra.android.utils.c
import embed.EmbedLoader
import es.braratra.sdosproject.videoplayer.ui.DailymotionVideoPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class DailymotionMapHandler(val activity: DailymotionVideoPlayerActivity) :
    Function1<Map<String, Any?>, Unit> {

    override operator fun invoke(data: Map<String, Any?>) {
        val binding = activity.binding
        val playerView = binding.playerWebView
        val headers = emptyMap<String, String>()
        // The embed is set up only once, before the first load
        if (!playerView.k) {
            val embedParams = HashMap<String, String?>()
            embedParams["sharing-enable"] = "false"
            embedParams["watchlater-enable"] = "false"
            embedParams["like-enable"] = "false"
            embedParams["collections-enable"] = "false"
            embedParams["fullscreen-action"] = "trigger_event"
            embedParams["locale"] = Locale.getDefault().language
            embedParams["queue-enable"] = "false"
            embedParams["pubtool"] = "androidsdk"
            // A queue-enable entry in data replaces the default "false"; a value that is not a
            // String is stored as null instead of failing the cast.
            if (data.containsKey("queue-enable")) {
                val queueEnable = data["queue-enable"]
                embedParams["queue-enable"] = queueEnable as? String
            }
            val context = playerView.context
            if (!Omid.isActive()) {
                Omid.activate(context.applicationContext)
            }
            // Set before launching, so later calls skip setup even while the embed is still
            // loading.
            playerView.k = true
            playerView.q = c()
            CoroutineScope(Dispatchers.Main).launch(
                block = EmbedLoader(playerView, "https://www.dailymotion.com/embed/", embedParams, headers)
            )
        }
        playerView.c("load", data)
    }
}
