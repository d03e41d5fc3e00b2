/*
 * Plays a stream through the app's VideoPlayer. onCreate wires a VideoPlayerInjector with the
 * activity, the data and the player view, takes the tracker from VideoPlayerPresenterFactory and
 * wraps a MediaItem in VideoPlayerImpl. The player starts in onStart from the stored position and
 * is released in onStop once that position is read back. onSaveInstanceState keeps the position
 * for a recreated activity. getCallingIntent puts the data and the ad tag in separate extras.
 */
package es.braratra.sdosproject.videoplayer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.detail.analytics.DetailAnalyticsState
import app.di.data.RepositoryProvider
import app.setup.BaseApplication
import app.videoplayer.VideoPlayer
import app.videoplayer.VideoPlayerComponentFactory
import app.videoplayer.VideoPlayerImpl
import app.videoplayer.VideoPlayerInjector
import app.videoplayer.VideoPlayerPresenterFactory
import com.google.android.exoplayer2.MediaItem
import dailymotion.VideoTracker
import es.eltavia.prisacom.`as`.R
import video.model.VideoDataVo

/**
 * The native video player: plays the video's stream URL in an ExoPlayer view, with the IMA ad tag
 * the caller gives (if any) before it, and reports start, halfway, end and ads through the
 * VideoTracker that VideoPlayerPresenterFactory builds. The position survives a stop or a rotation.
 */
class VideoPlayerActivity : AppCompatActivity() {

    lateinit var injector: VideoPlayerInjector
    lateinit var tracker: VideoTracker
    lateinit var player: VideoPlayer
    /**
     * The last position read from the player; it is restored from saved state in onCreate and
     * passed to each start.
     */
    private var position = 0L
    /**
     * Private and never changed, so every start resumes playback on its own.
     */
    private var playWhenReady = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        val data = intent.getParcelableExtra<VideoDataVo>(EXTRA_VIDEO_DATA)!!
        // A fresh launch starts at 0; a recreated activity starts at the position saved in
        // onSaveInstanceState.
        position = savedInstanceState?.getLong(KEY_POSITION) ?: 0L
        val store = BaseApplication.instance.sessionStore
        injector = VideoPlayerComponentFactory(object : RepositoryProvider {
            override fun getPreferencesRepository() = store
        }).tracker
        injector.activity = this
        injector.dataSource = data
        injector.playerView = findViewById(R.id.video_player_view)
        // Built from the injector's own fields, so activity and dataSource must be set before this
        // line.
        tracker = VideoPlayerPresenterFactory(injector.component, injector.activity, injector.dataSource).createPresenter()
        val adTag = intent.getStringExtra(EXTRA_AD_UNIT)
        val source = MediaItem.Builder().setUri(data.videoUrl)
        // An empty or missing ad tag plays the stream alone; otherwise the MediaItem carries an
        // ads configuration holding the tag's URI.
        if (!adTag.isNullOrEmpty()) {
            source.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(adTag)).build())
        }
        player = VideoPlayerImpl(source.build(), tracker, this)
        findViewById<TextView>(R.id.video_player_title).text = data.analyticsDetailState?.newsTitle
        findViewById<View>(R.id.video_player_close).setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, because onStop releases the player; the start is
        // bound to lifecycleScope.
        player.start(injector.playerView, lifecycleScope, position, playWhenReady)
    }

    override fun onPause() {
        // Read on pause as well, so the value is current even if the activity goes no further.
        position = player.position
        super.onPause()
    }

    override fun onStop() {
        // Read before release so the next onStart, or the saved state, resumes at this point.
        position = player.position
        player.release()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onPause and onStop keep the position up to date, so a rotation resumes where playback
        // stood.
        outState.putLong(KEY_POSITION, position)
    }

    companion object {
        const val EXTRA_VIDEO_DATA = "VIDEO_DATA"
        const val EXTRA_AD_UNIT = "AD_UNIT"
        private const val KEY_POSITION = "POSITION"

        /** videoUrl is the stream to play; adUnit, when not empty, the IMA ad tag played before it. */
        @JvmStatic
        fun getCallingIntent(
            context: Context?,
            videoUrl: String?,
            carouselPosition: Int?,
            idContract: String?,
            analyticsState: DetailAnalyticsState?,
            adUnit: String?,
            nameProvider: String?
        ): Intent = Intent(context, VideoPlayerActivity::class.java)
            .putExtra(EXTRA_VIDEO_DATA, VideoDataVo(videoUrl, carouselPosition, idContract, analyticsState, nameProvider = nameProvider))
            .putExtra(EXTRA_AD_UNIT, adUnit)

        /**
         * Gives the same intent as getCallingIntent for a caller holding an Activity.
         */
        @JvmStatic
        fun createIntent(
            activity: Activity?,
            videoUrl: String?,
            carouselPosition: Int?,
            idContract: String?,
            analyticsState: DetailAnalyticsState?,
            adUnit: String?,
            nameProvider: String?
        ): Intent = getCallingIntent(activity, videoUrl, carouselPosition, idContract, analyticsState, adUnit, nameProvider)
    }
}
