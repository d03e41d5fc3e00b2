/*
 * Shows a video page in a WebView. onCreate sets the title and the close button, turns on
 * JavaScript and playback without a gesture, and loads pageUrl of the "WEB_URL" extra; subclasses
 * override pageUrl to change that address. The web view follows the activity's pause, resume and
 * destroy.
 */
package es.braratra.sdosproject.videoplayer.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import es.eltavia.prisacom.`as`.R

/**
 * Plays a video page of another site (the "WEB_URL" extra) in a web view, under its "TITLE".
 */
@SuppressLint("SetJavaScriptEnabled")
open class ExternalWebViewVideoActivity : AppCompatActivity() {

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_web_view_video)
        findViewById<TextView>(R.id.video_player_title).text = intent.getStringExtra("TITLE")
        findViewById<android.view.View>(R.id.video_player_close).setOnClickListener { onBackPressed() }
        webView = findViewById(R.id.video_web_view)
        webView.settings.javaScriptEnabled = true
        // Lets the page start the video without a tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        // A plain WebViewClient keeps the page's navigation inside this web view.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        // With no WEB_URL nothing is loaded and the view stays blank.
        intent.getStringExtra("WEB_URL")?.let { webView.loadUrl(pageUrl(it)) }
    }

    /** The address loaded for the given WEB_URL. */
    open fun pageUrl(url: String) = url

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
