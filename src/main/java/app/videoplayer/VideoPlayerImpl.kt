/*
 * Builds an ExoPlayer with IMA ad support for one media item and reports playback milestones to a
 * tracker. start creates the player, attaches the ad and state listeners, launches a once-a-second
 * coroutine that reports the halfway point, then seeks and prepares. The ad handlers and the state
 * listener write back into the shared isAdPlaying flag and read adsAnalytics and player. start
 * must run before release, pause, position or isPlaying, because player is lateinit.
 */
package app.videoplayer

import android.content.Context
import dailymotion.VideoTracker
import dailymotion.VideoTrackerCallbacks
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import es.braratra.sdosproject.videoplayer.ui.VideoPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VideoPlayerImpl(
    private val playerSource: MediaItem,
    adsAnalytics: VideoTracker,
    context: VideoPlayerActivity
) : VideoPlayer {

    val adsAnalytics: VideoTrackerCallbacks = adsAnalytics
    private val context: Context = context

    /**
     * Assigned only in start. Touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var player: SimpleExoPlayer
    private var adsLoader: ImaAdsLoader? = null
    /**
     * Written by the ad handlers and read by the halfway check, so time spent in ads never
     * triggers onHalfway.
     */
    var isAdPlaying = false

    override fun release() {
        // adsLoader stays null if no media source ever asked for an ads loader, so the safe call
        // skips it.
        adsLoader?.release()
        player.release()
    }

    override fun pause() {
        player.playWhenReady = false
    }

    override fun start(playerView: PlayerView, coroutineScope: CoroutineScope, position: Long, playWhenReady: Boolean) {
        val mediaSourceFactory = DefaultMediaSourceFactory(DefaultDataSourceFactory(context), DefaultExtractorsFactory())
                .apply {
                    // Runs only when a media source is built, after player is assigned below. The
                    // error handler captures the start position, so a failed ad resumes content there.
                    setAdsLoaderProvider { _ ->
                        ImaAdsLoader.Builder(context)
                                .setAdErrorListener(AdErrorHandler(this@VideoPlayerImpl, position))
                                .setAdEventListener(AdEventHandler(this@VideoPlayerImpl, position))
                                .build()
                                .also { loader ->
                                    loader.setPlayer(player)
                                    adsLoader = loader
                                }
                    }
                    setAdViewProvider(playerView)
                }
        player = SimpleExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
        player.apply {
                    addListener(PlayerStateListener(this@VideoPlayerImpl))
                    // Polls playback once a second: reports the halfway point and stops once playback is over.
                    coroutineScope.launch {
                        while(isActive) {
                            // While the duration is unknown, ExoPlayer reports C.TIME_UNSET, which
                            // is negative. This test is then false, and the else branch also fails
                            // on duration > 0, so polling simply continues.
                            if (currentPosition < duration) {
                                // Example: with a duration of 60000 ms, a content position of
                                // 30001 ms fires onHalfway once. cancel then ends this coroutine
                                // at the next delay.
                                if ((!isAdPlaying && currentPosition > duration/2)) {
                                    adsAnalytics.onHalfway()
                                    cancel()
                                }
                            } else if (duration > 0 && currentPosition > 0) {
                                cancel()
                            }
                            delay(1000)
                        }
                    }
                    playerView.player = this
                    // Seeking before setMediaItems with resetPosition false keeps the requested
                    // start position when the item loads.
                    seekTo(position)
                    this.playWhenReady = playWhenReady
                    setMediaItems(listOf(playerSource), false)
                    // Preparing builds the media source, which invokes the ads loader provider
                    // above.
                    prepare()
                }
    }

    override val position: Long
        get() = player.currentPosition

    override val isPlaying: Boolean
        get() = player.isPlaying
}
