/*
 * Forwards player start and end events, for video and for ads, to the activity's video tracker,
 * passing an empty ad name for ads; other events are ignored.
 */
package dailymotion

import es.braratra.sdosproject.videoplayer.ui.DailymotionVideoPlayerActivity
import event.model.AdEndEvent
import event.model.AdStartEvent
import event.model.VideoEndEvent
import event.model.VideoEvent
import event.model.VideoStartEvent

class DailymotionEventHandler(
    val activity: DailymotionVideoPlayerActivity,
) : Function1<VideoEvent, Unit> {

    override operator fun invoke(event: VideoEvent) {
        // The tracker is fetched from the view model on every event, not kept.
        when (event) {
            is VideoStartEvent -> activity.getViewModel().videoTracker.onStart()
            is VideoEndEvent -> activity.getViewModel().videoTracker.onEnd()
            is AdStartEvent -> activity.getViewModel().videoTracker.onAdStart("")
            is AdEndEvent -> activity.getViewModel().videoTracker.onAdEnd("")
            else -> {}
        }
    }
}
