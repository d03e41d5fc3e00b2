/*
 * Sends video analytics for one video through AnalyticsTracker. Each callback picks an event name
 * and calls one of two senders, which read the video's detail state and forward its fields,
 * differing only in whether an ad name is passed. Whether the page counts as an article is decided
 * once, at construction, from the tracked pages in the store.
 */
package dailymotion

import analytics.AnalyticsTracker
import androidx.compose.runtime.e_2
import app.alerts.ui.ListUtils
import app.share.KeyValueStore
import video.model.VideoDataVo

class VideoTracker(val analytics: AnalyticsTracker, videoDataVo: VideoDataVo, store: KeyValueStore) : VideoTrackerCallbacks {

    val videoData = videoDataVo
    val trackedPages = e_2.a(store, "TYPE_PAGES_TRACKED") as List<String>?
    val notArticle = (if (trackedPages != null) ListUtils.getOrNull(trackedPages, 1) as String? else null) != "articulo"

    override fun onStart() = sendEvent("nordetor.videoinicio")

    override fun onAdEnd(adName: String) = sendEventWithAdName("nordetor.videofinpubli", adName)

    override fun onEnd() = sendEvent("nordetor.videofin")

    override fun onHalfway() = sendEvent("nordetor.video50")

    override fun onAdStart(adName: String?) = sendEventWithAdName("nordetor.videoiniciopubli", adName)

    override fun onAdSkip(adName: String?) = sendEventWithAdName("nordetor.videoskippubli", adName)

    fun sendEvent(event: String) {
        // Nothing is sent when analyticsDetailState is null; null text fields go as empty strings
        // and a null carousel position as -1.
        videoData.analyticsDetailState?.let {
            analytics.trackVideoView(
                it.newsSection ?: "",
                it.newsSubsection ?: "",
                it.newsTitle ?: "",
                it.typeContent,
                it.newsTypeNavigation,
                it.newsAuthorName ?: "",
                it.newsDate ?: "",
                it.newsAuthorIds ?: "",
                it.newsTagsId,
                it.pageName,
                event,
                "",
                videoData.carouselPosition ?: -1,
                videoData.id_contract ?: "",
                notArticle,
                it.isBrandedNew
            )
        }
    }

    /**
     * Fills the ad name slot that sendEvent leaves empty, sending an empty string for a null name.
     */
    fun sendEventWithAdName(event: String, adName: String?) {
        videoData.analyticsDetailState?.let {
            analytics.trackVideoView(
                it.newsSection ?: "",
                it.newsSubsection ?: "",
                it.newsTitle ?: "",
                it.typeContent,
                it.newsTypeNavigation,
                it.newsAuthorName ?: "",
                it.newsDate ?: "",
                it.newsAuthorIds ?: "",
                it.newsTagsId,
                it.pageName,
                event,
                adName.orEmpty(),
                videoData.carouselPosition ?: -1,
                videoData.id_contract ?: "",
                notArticle,
                it.isBrandedNew
            )
        }
    }
}
