/*
 * Hosts a VideoView and drives ad playback through the IMA SDK, leaving every UI reaction to
 * subclasses through abstract hooks. An AdsEventHandler receives the loaded AdsManager, registers
 * itself on it for events and errors, and turns each relevant event into one hook call. The
 * manager stays in the shared adsManager field from load until ALL_ADS_COMPLETED. At that point
 * the handler detaches from it, destroys it, clears the field and tells the subclass that ads are
 * done.
 */
package app.adplayer

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import androidx.annotation.RestrictTo
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

@RestrictTo(RestrictTo.Scope.LIBRARY)
abstract class AdVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * These four fields are public and nullable, and adsManager is the only one this class writes,
     * from the handler.
     */
    var imaSdkFactory: ImaSdkFactory? = null
    var adsLoader: AdsLoader? = null
    var adsManager: AdsManager? = null
    var mediaController: MediaController? = null

    abstract val rootContainer: ViewGroup
    abstract val videoView: VideoView

    /**
     * Called when the ads are loaded, right before the [AdsManager] is started.
     */
    abstract fun onAdStarted()

    /**
     * Called when content playback should resume.
     */
    abstract fun onAdsFinished()

    /**
     * Called when content playback should pause for an ad.
     */
    abstract fun onContentPaused()

    /**
     * Called when an ad starts playing.
     */
    abstract fun showAdTitle(title: String)

    /**
     * Called when an ad is skipped.
     */
    abstract fun hideAdTitle(title: String)

    /**
     * Called when the [AdsManager] is destroyed.
     */
    abstract fun onAdDestroyed()

    /**
     * Called to reset the UI state after an ad error.
     */
    abstract fun resetAdState()

    /**
     * It is inner so it can call the outer view's hooks and set its adsManager; one instance
     * serves as loader, event and error listener.
     */
    inner class AdsEventHandler : AdsLoader.AdsLoadedListener,
            AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

        override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
            // Throws if the event carries no manager.
            val mgr = adsManagerLoadedEvent.adsManager!!
            // Listeners are attached before init() so that events the manager raises after
            // initialising reach this handler.
            mgr.addAdErrorListener(this)
            mgr.addAdEventListener(this)
            mgr.init()
            adsManager = mgr
        }

        override fun onAdEvent(adEvent: AdEvent) {
            when (adEvent.type) {
                AdEvent.AdEventType.LOADED -> {
                    onAdStarted()
                    adsManager?.start()
                }
                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> onContentPaused()
                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> onAdsFinished()
                AdEvent.AdEventType.STARTED -> showAdTitle(adEvent.ad!!.title)
                AdEvent.AdEventType.SKIPPED -> hideAdTitle(adEvent.ad!!.title)
                // Teardown runs in this order: detach the listeners so the destroyed manager makes
                // no further calls here, destroy it, and clear the field so later ?. calls do
                // nothing. Then the subclass cleans up before content resumes.
                AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                    adsManager?.removeAdEventListener(this)
                    adsManager?.removeAdErrorListener(this)
                    adsManager?.destroy()
                    adsManager = null

                    onAdDestroyed()

                    onAdsFinished()
                }
                else -> {}
            }
        }

        // An error leaves adsManager as it is; the subclass resets its ad UI and content resumes.
        override fun onAdError(adErrorEvent: AdErrorEvent) {
            resetAdState()
            onAdsFinished()
        }
    }
}
