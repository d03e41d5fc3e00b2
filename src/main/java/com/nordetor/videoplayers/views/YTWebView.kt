/*
 * WebView hosting a YouTube player page that reports back to the app through JavaScript.
 * Construction enables JavaScript, DOM storage, playback without a user gesture and third-party
 * cookies, then registers a JsBridge. Page script calls each bridge method off the main thread.
 * The method posts the matching call to the current mPlayerEventListener, which may be null, onto
 * the main looper and returns whether the post was queued.
 */
package com.nordetor.videoplayers.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.RestrictTo
import app.map.MapEventListener

/**
 * Custom WebView for YouTube videos
 */
@SuppressLint("SetJavaScriptEnabled")
@RestrictTo(RestrictTo.Scope.LIBRARY)
class YTWebView(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs, defaultStyle) {

    companion object{
        const val defaultStyle: Int = 0
    }

    /**
     * Listener notified of the YouTube player events
     */
    internal var mPlayerEventListener: MapEventListener? = null

    /**
     * Custom bridge between YouTube player WebPlayer & Android App
     */
    inner class JsBridge {

        /**
         * The main-looper handler moves listener calls off the JavaScript binder thread so
         * listeners can touch views.
         */
        private val handler = Handler(Looper.getMainLooper())

        @JavascriptInterface
        fun onIFrameReady(): Boolean {
            return handler.post { mPlayerEventListener?.onPause() }
        }

        @JavascriptInterface
        fun onVideoStarted(): Boolean {
            return handler.post { mPlayerEventListener?.onShow() }
        }

        @JavascriptInterface
        fun onVideoPaused(): Boolean {
            return handler.post { mPlayerEventListener?.onError() }
        }

        @JavascriptInterface
        fun onVideoResumed(): Boolean {
            return handler.post { mPlayerEventListener?.onResume() }
        }

        @JavascriptInterface
        fun onVideoEnded() = handler.post { mPlayerEventListener?.onHide() }

        @JavascriptInterface
        fun onProgressChanged(currentTime: Double, duration: Double): Boolean {
            return handler.post { mPlayerEventListener?.onRegionChanged(currentTime, duration) }
        }
    }

    // Configure the WebView
    init {
        settings.mediaPlaybackRequiresUserGesture = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(this, true)

        // Page script reaches the bridge as window.JSBridge; only @JavascriptInterface methods are
        // callable.
        addJavascriptInterface(JsBridge(), "JSBridge")

        // Default WebChromeClient implementation
        webChromeClient = WebChromeClient()
    }
}
