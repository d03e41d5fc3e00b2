/*
 * Embeds a YouTube player in the host's web view each time the observed view's layout changes. The
 * iframe is sized from the measured width of the footer divider at a 16:9 ratio. The web view is
 * set up for JavaScript and DOM storage, and the page is loaded with a youtube.com base URL; a
 * failed load is only printed.
 */
package app.ui.actions

import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.core.app.WebViewDarkMode
import app.les.ViewEntity
import com.google.gson.internal.isNightMode
import es.eltavia.prisacom.`as`.R

class YoutubeLayoutListener(
    val host: NewsItemViewHolder,
    val context: Context,
    val item: ViewEntity.ActionViewEntity,
) :
    View.OnLayoutChangeListener {
    @Suppress("DEPRECATION")
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The height is the width times 9 over 16 in integer arithmetic, so a 1080 px width gives
        // 607 px, and a width of 0 before measuring gives a 0 by 0 frame.
        val video =
            "<iframe width=\"${host.binding.dividerFooter.measuredWidth}\" height=\"${host.binding.dividerFooter.measuredWidth * 9 / 16}\" src=\"${
                context.resources.getString(
                    R.string.youtube_share,
                    item.actionUrl
                )
            }\" frameborder=\"0\"/>"

        host.binding.webView.webChromeClient = WebChromeClient()

        val settings = host.binding.webView.settings

        // Dark rendering is turned on only in night mode and is not reset otherwise.
        if (host.binding.root.context.isNightMode) {
            WebViewDarkMode.enable(host.binding.webView.settings)
        }
        host.binding.webView.webChromeClient = WebChromeClient()
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        host.binding.webView.isHorizontalScrollBarEnabled = false
        host.binding.webView.isVerticalScrollBarEnabled = false
        host.binding.webView.isScrollContainer = false
        host.binding.webView.webViewClient = WebViewClient()

        val html =
            "<html>" +
                    "<body>" +
                    "$video" +
                    "</body>" +
                    "</html>"

        try {
            host.binding.webView.loadDataWithBaseURL(
                "https://www.youtube.com",
                html,
                "text/html",
                "utf-8", null
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
