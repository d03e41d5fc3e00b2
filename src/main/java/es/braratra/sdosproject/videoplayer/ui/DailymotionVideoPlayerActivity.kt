/*
 * Plays one video in the player SDK's PlayerWebView. The video comes as a VideoDataVo built by
 * getCallingIntent. onCreate wires a DailymotionInjector with this activity and the data, then
 * keeps a VideoTracker in a PlayerViewModel. Player events go to DailymotionEventHandler. The
 * chosen video id is passed to DailymotionMapHandler. onDestroy tears the web view down, and
 * createIntent builds the same intent as getCallingIntent.
 */
package es.braratra.sdosproject.videoplayer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import app.config2.AppConfig
import app.detail.analytics.DetailAnalyticsState
import app.di.data.RepositoryProvider
import app.setup.BaseApplication
import app.tracking.TrackingSession
import app.videoplayer.DailymotionComponentFactory
import app.videoplayer.DailymotionInjector
import com.dailymotion.android.player.sdk.PlayerWebView
import dailymotion.DailymotionEventHandler
import dailymotion.DailymotionMapHandler
import dailymotion.VideoTracker
import es.eltavia.prisacom.`as`.R
import video.model.VideoDataVo

/**
 * Plays a video of the video platform in its web player (PlayerWebView): loads the public id, or
 * the private one, and reports the player's start, end and ad events through the VideoTracker.
 */
class DailymotionVideoPlayerActivity : AppCompatActivity() {

    /**
     * Set at the top of onCreate; every view lookup runs once in its constructor.
     */
    lateinit var binding: Binding
    /**
     * Given this activity and the video data right after it is built, before the view model and
     * the handlers are created.
     */
    lateinit var injector: DailymotionInjector
    private lateinit var viewModel: PlayerViewModel

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has set the view
     * model.
     */
    fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_dailymotion_video_player, null))
        setContentView(binding.root)
        // The extra is required: an intent without it fails here with a NullPointerException.
        val data = intent.getParcelableExtra<VideoDataVo>(VideoPlayerActivity.EXTRA_VIDEO_DATA)!!
        val store = BaseApplication.instance.sessionStore
        // The anonymous provider hands the application's session store to the component factory as
        // its preferences repository.
        injector = DailymotionComponentFactory(object : RepositoryProvider {
            override fun getPreferencesRepository() = store
        }).playerController
        injector.activity = this
        injector.dataSource = data
        val preferences = injector.component.appModule.getPreferencesRepository()
        // The factory runs only when no PlayerViewModel exists yet for this activity. So the
        // VideoTracker, and whatever it has recorded, outlives a rotation while the injector and
        // the views are rebuilt.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PlayerViewModel(
                VideoTracker(AnalyticsTracker(TrackingSession(preferences, AppConfig()), preferences), data, preferences)
            ) as T
        })[PlayerViewModel::class.java]
        binding.title.text = data.analyticsDetailState?.newsTitle
        binding.close.setOnClickListener { finish() }
        binding.playerWebView.eventListener = DailymotionEventHandler(this)
        // The public id is used first, and the private one only when the public id is null or
        // empty. With idDailyMotion "" and idPrivateDailyMotion "x9", "x9" is used.
        val videoId = if (data.idDailyMotion.isNullOrEmpty()) data.idPrivateDailyMotion else data.idDailyMotion
        // The id is passed under the "video" key; it is null if both ids are missing.
        DailymotionMapHandler(this).invoke(mapOf("video" to videoId))
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity finishes its own teardown, so playback
        // does not outlive the screen.
        binding.playerWebView.destroy()
        super.onDestroy()
    }

    /** Keeps the video's tracker across configuration changes. */
    class PlayerViewModel(val videoTracker: VideoTracker) : ViewModel()

    /** The views of activity_dailymotion_video_player. */
    class Binding(val root: View) {
        /**
         * Each view is looked up once from the inflated root; a missing id fails here, because the
         * properties are non-null.
         */
        val playerWebView: PlayerWebView = root.findViewById(R.id.dailymotion_player_view)
        val title: TextView = root.findViewById(R.id.video_player_title)
        val close: View = root.findViewById(R.id.video_player_close)
    }

    companion object {
        /** The extras line up with VideoDataVo's fields, in order. */
        @JvmStatic
        fun getCallingIntent(
            context: Context?,
            videoUrl: String?,
            carouselPosition: Int?,
            idContract: String?,
            analyticsState: DetailAnalyticsState?,
            idDailyMotion: String?,
            idPrivateDailyMotion: String?,
            isPrivate: Boolean,
            urlYoutubeVideo: String?,
            nameProvider: String?
        ): Intent = Intent(context, DailymotionVideoPlayerActivity::class.java).putExtra(
            VideoPlayerActivity.EXTRA_VIDEO_DATA,
            VideoDataVo(videoUrl, carouselPosition, idContract, analyticsState, idDailyMotion, idPrivateDailyMotion, isPrivate, urlYoutubeVideo, nameProvider)
        )

        /**
         * Gives the same intent as getCallingIntent for a caller holding an Activity; a null
         * activity is passed on as the context.
         */
        @JvmStatic
        fun createIntent(
            activity: Activity?,
            videoUrl: String?,
            carouselPosition: Int?,
            idContract: String?,
            analyticsState: DetailAnalyticsState?,
            idDailyMotion: String?,
            idPrivateDailyMotion: String?,
            isPrivate: Boolean,
            urlYoutubeVideo: String?,
            nameProvider: String?
        ): Intent = getCallingIntent(activity, videoUrl, carouselPosition, idContract, analyticsState, idDailyMotion, idPrivateDailyMotion, isPrivate, urlYoutubeVideo, nameProvider)
    }
}
