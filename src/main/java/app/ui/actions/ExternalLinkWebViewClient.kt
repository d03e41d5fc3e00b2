/*
 * Stops link taps inside a card's WebView from loading in place and hands them to an external
 * activity instead, started from the binding's root context. fallbackUrl is opened when the
 * package-restricted intent finds no receiver.
 */
package app.ui.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding4.AuthorWebCardBinding

class ExternalLinkWebViewClient(
    val binding: AuthorWebCardBinding,
    val fallbackUrl: String
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Returns true for every request, so the WebView never navigates by itself; a null or empty
     * URL is simply dropped.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val linkUrl = request?.url?.toString()
        if (!linkUrl.isNullOrEmpty()) {
            // Open the link in the TikTok app; without it, open the fallback URL instead.
            val musicIntent = Intent(Intent.ACTION_VIEW, request?.url)
            // Pinning the package makes startActivity throw ActivityNotFoundException when that
            // app is not installed, and that exception drives the catch branch.
            musicIntent.setPackage("com.zhiliaoapp.musically")
            try {
                binding.root.context.startActivity(musicIntent)
            } catch (ex: ActivityNotFoundException) {
                val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl))
                binding.root.context.startActivity(fallbackIntent)
            }
        }
        return true
    }
}
