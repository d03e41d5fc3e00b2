/*
 * Intercepts every navigation in a WebView. A non-empty request URL is opened through an
 * ACTION_VIEW intent aimed at the Twitter app package, and if no such app is found it is offered
 * to any app. shouldOverrideUrlLoading returns true on every path, so the WebView never loads a
 * navigated URL itself. The page start and finish callbacks only call super, and binding is used
 * only for its context.
 */
package app.ui.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding4.AuthorWebBodyBinding

class TwitterWebViewClient(val binding: AuthorWebBodyBinding) : WebViewClient() {
    override fun onPageFinished(view: WebView?, link: String?) {
        super.onPageFinished(view, link)
    }

    override fun onPageStarted(view: WebView?, link: String?, favicon: Bitmap?) {
        super.onPageStarted(view, link, favicon)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        url?.let { link ->
            if (link.isNotEmpty()) {
                val uri = request?.url

                // Prefer the Twitter app, fall back to any app that can open the link
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    // Setting the package limits the intent to that app. If it is not installed,
                    // startActivity throws ActivityNotFoundException.
                    `package` = "com.twitter.android"
                }

                try {
                    binding.root.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // The fallback intent names no package, so the system can pick any handler for
                    // the URL.
                    binding.root.context.startActivity(
                        Intent(Intent.ACTION_VIEW, uri)
                    )
                }

                return true
            }
        }
        // A null or empty URL also returns true, so those navigations are consumed without loading
        // anything.
        return true
    }
}
