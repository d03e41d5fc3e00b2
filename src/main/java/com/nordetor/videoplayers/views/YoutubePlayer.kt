package com.nordetor.videoplayers.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.MediaController
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ads.video.VideoAdPlayerImpl
import app.adplayer.AdVideoView
import callbacks.JsResultCallback
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import es.eltavia.prisacom.`as`.R
import app.map.MapEventListener
import app.map.MapListener
import coil.Coil
import layouts.YoutubePlayerBinding
import coil.request.ImageRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URLEncoder

/**
 * YouTube web based player
 */
class YoutubePlayer(context: Context, attrs: AttributeSet?) :
    AdVideoView(context, attrs), MapEventListener {

    companion object{
        const val defaultStyle: Int = 0
    }

    /**
     * Load video into this player
     */
    fun loadVideo(videoId: String, vastUrl: String, autoPlay: Boolean = false) {
        val urlBuilder = Uri.Builder()
        val url = "https://img.youtube.com/vi/$videoId/0.jpg"
        val thumbnailView = binding.thumbnailView
        Coil.imageLoader(thumbnailView.context).enqueue(
            ImageRequest.Builder(thumbnailView.context).apply {
                data(url)
                target(thumbnailView)
            }.build()
        )

        // Load the iframe player page into the web view
        binding.youtubeWebView.apply {
            val baseUrl = urlBuilder.scheme("https").authority(context.packageName).build()
                .toString()
            // use closes the stream either way. A read failure loads an empty page instead of
            // throwing.
            val html: String = resources.openRawResource(R.raw.iframe_player).use {
                kotlin.runCatching {
                    // The id is URL-encoded before it replaces {YOUTUBE_ID}, for example "a b"
                    // becomes "a+b", so it cannot break the page markup.
                    BufferedReader(InputStreamReader(it, "utf-8")).readLines()
                        .joinToString("\n")
                        .replace("{YOUTUBE_ID}", URLEncoder.encode(videoId, "UTF-8"))
                }.getOrDefault("")
            }
            loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
        }

        // Keep the ad tag URL and the autoplay flag
        this.vastUrl = vastUrl
        // The page loads asynchronously. onPause and requestAds read these values once the page
        // reports it is ready.
        this.autoPlay = autoPlay
    }

    /**
     * Internal UI object reference
     */
    private val binding: YoutubePlayerBinding

    /**
     * Listener for this player's events
     */
    var eventListener: MapListener? = null

    // Youtube player area
    override fun onShow() {
        this.eventListener?.onOpen()
    }

    override fun onHide() {
        this.eventListener?.onClose()
    }

    /**
     * Called when the iframe reports ready. With autoplay it goes straight to ads. Otherwise the
     * play button replaces the spinner. The listener hears onStart in both cases.
     */
    override fun onPause() {
        if (autoPlay) requestAds()
        else {
            binding.progress.visibility = GONE
            binding.buttonPlay.visibility = VISIBLE
        }
        this.eventListener?.onStart()
    }

    override fun onResume() {
        this.eventListener?.onStop()
    }

    override fun onError() {
        this.eventListener?.onRefresh()
    }

    override fun onRegionChanged(currentTime: Double, duration: Double) {
        this.eventListener?.onLocationChanged(currentTime, duration)
    }

    // Views used by the ad player
    override val videoView: VideoView
        get() = binding.videoView

    override val rootContainer: ConstraintLayout
        get() = binding.root

    /**
     * Youtube web view getter
     */
    private val youtubeWebView: YTWebView

    /**
     * Forwards the title to the event listener
     */
    override fun showAdTitle(adTitle: String) {
        this.eventListener?.onQueryChanged(adTitle)
    }

    /**
     * Forwards the title to the event listener
     */
    override fun hideAdTitle(adTitle: String) {
        this.eventListener?.onItemSelected(adTitle)
    }

    /**
     * Notifies the event listener and plays the youtube video
     */
    override fun resetAdState() {
        this.eventListener?.onDismiss()
        // Once the ad state is reset, the YouTube video starts.
        onAdsFinished()
    }

    /**
     * Notifies the event listener
     */
    override fun onAdDestroyed() = this.eventListener?.onRetry().let { Unit }

    /**
     * Shows the video view in place of the thumbnail
     */
    override fun onAdStarted() {
        binding.thumbnailView.visibility = GONE
        binding.videoView.visibility = VISIBLE
        binding.progress.visibility = GONE
    }

    /**
     * Pauses the youtube video
     */
    override fun onContentPaused() {
        // pauseVideo() runs inside the loaded iframe page. JsResultCallback receives its result.
        youtubeWebView.evaluateJavascript("pauseVideo();", JsResultCallback())
    }

    /**
     * Shows the youtube web view and plays the youtube video
     */
    override fun onAdsFinished() {
        // The web view is shown and the ad video view hidden before playVideo, so playback is
        // visible.
        binding.youtubeWebView.visibility = VISIBLE
        binding.thumbnailView.visibility = GONE
        binding.videoView.visibility = GONE
        binding.progress.visibility = GONE

        youtubeWebView.evaluateJavascript("playVideo();", JsResultCallback())
    }

    var vastUrl: String = ""
    var autoPlay: Boolean = false

    /**
     * Requests the video ad when an ad tag URL is set, otherwise plays the video
     */
    fun requestAds() {
        // An empty vastUrl skips ads and plays the video directly.
        if (vastUrl.isNotEmpty()) {
            binding.progress.visibility = VISIBLE

            imaSdkFactory?.createAdsRequest()?.let {
                it.setAdTagUrl(vastUrl)
                adsLoader?.requestAds(it)
            }
        } else onAdsFinished()
        // Hidden in both branches, so a gone button takes no further taps.
        binding.buttonPlay.visibility = GONE
    }

    /**
     * Set image shown when the player is ready & waits for user interaction.
     */
    fun setPlayButton(drawable: Drawable?) {
        binding.buttonPlay.setImageDrawable(drawable)
    }

    // Initialize the player components
    init {
        // Inflated detached and then added, so the returned view is the layout root the binding
        // casts.
        val view = LayoutInflater.from(context).inflate(R.layout.youtube_player, this, false)
        addView(view)

        binding = YoutubePlayerBinding(
            view as ConstraintLayout,
            view.requireChildView(R.id.buttonPlay),
            view.requireChildView(R.id.progress),
            view.requireChildView(R.id.thumbnailView),
            view.requireChildView(R.id.videoView),
            view.requireChildView(R.id.youtube_web_view)
        )

        youtubeWebView = binding.youtubeWebView
        // Makes JsBridge events reach the overrides in this class.
        youtubeWebView.mPlayerEventListener = this

        // Create controller
        mediaController = MediaController(context)
        // Anchors the controls to the ad video view, which also receives the controller.
        mediaController?.setAnchorView(videoView)
        videoView.setMediaController(mediaController)

        // Create the ad video player
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        // Ads are set up only when the audio service is available. Otherwise init creates no ads
        // loader.
        audioManager?.let {
            val videoPlayer = VideoAdPlayerImpl(videoView, it)

            // Create the IMA ads loader
            imaSdkFactory = ImaSdkFactory.getInstance()
            // The loader exists only if settings could be created. Ads render into the root view
            // through videoPlayer.
            imaSdkFactory?.createImaSdkSettings()?.let { settings ->
                adsLoader = imaSdkFactory?.createAdsLoader(
                    context,
                    settings,
                    ImaSdkFactory.createAdDisplayContainer(rootContainer, videoPlayer)
                )
            }

            // Set up the ad loader
            AdsEventHandler().let { eventHandler ->
                adsLoader?.addAdErrorListener(eventHandler)
                // The same handler receives both ad errors and loaded ads.
                adsLoader?.addAdsLoadedListener(eventHandler)
            }
        }

        // Tapping play requests ads, or plays directly when no ad tag is set.
        binding.buttonPlay.setOnClickListener { requestAds() }
    }

}

/**
 * Finds a required child view, failing when the layout lacks it
 */
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
