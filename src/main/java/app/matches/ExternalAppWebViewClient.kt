/*
 * Stops a WebView from navigating on its own and hands every non-empty link to an external
 * activity instead. It tries an activity in a fixed app package first and then any app that can
 * view the link.
 */
package app.matches

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.article.ContentBlock

class ExternalAppWebViewClient(val host: SportsViewHolder.SocialSummaryHolder, val settings: ContentBlock.SocialSummaryVO) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Returns true in every case, so the WebView never loads the link itself. A null request
     * yields an empty string, and nothing is launched.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val tikTok = request?.url?.toString() ?: ""
        if (tikTok.isNotEmpty()) {
            val url = request?.url
            val intent = Intent(Intent.ACTION_VIEW, url)
            intent.setPackage("com.zhiliaoapp.musically")
            try {
                host.binding.root.context.startActivity(intent)
            } catch (anf: ActivityNotFoundException) {
                // Falls back to an unrestricted ACTION_VIEW intent, and if no activity handles
                // that either, the click is silently dropped.
                try {
                    host.binding.root.context.startActivity(Intent(Intent.ACTION_VIEW, url))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
        return true
    }
}
