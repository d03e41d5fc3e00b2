package tasks

import android.content.Intent
import android.net.Uri
import app.navigation6.MatchNavigator

/**
 * A navigator's URL step posted to the main thread; kind 1 (MatchNavigator.openWebView) opens [url]
 * in the browser from the navigator's activity.
 */
class UrlRunnable(private val kind: Int, private val navigator: MatchNavigator, private val url: String) : Runnable {
    override fun run() {
        if (kind == 1) navigator.activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
