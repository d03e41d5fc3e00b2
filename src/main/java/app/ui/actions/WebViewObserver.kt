/*
 * Receives HTML from an observed String? source and renders it in the owner's wvTikTok WebView. On
 * every change it reconfigures the WebView and its settings and installs a new
 * ExternalLinkWebViewClient built from the owner's binding and item.startTime. It then loads the
 * HTML against a fixed https base URL.
 */
package app.ui.actions

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.app.z_2
import androidx.lifecycle.Observer
import app.les.ViewEntity
import com.google.gson.internal.b_2

class WebViewObserver(
    val owner: ShareItemViewHolder,
    val item: ViewEntity.LiveTextViewEntity
) : Observer<String?> {

    /**
     * JavaScript is enabled for the loaded markup, which is why this lint warning is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onChanged(html: String?) {
        with(owner.binding) {
            with(wvTikTok) {
                // Inside with(settings), properties such as javaScriptEnabled and layoutAlgorithm
                // resolve to WebSettings. webChromeClient, setInitialScale, the scrollbar flags,
                // webViewClient and loadDataWithBaseURL resolve to the WebView itself.
                with(settings) {
                    if (b_2.k(root.context)) {
                        z_2.e(settings)
                    }
                    webChromeClient = WebChromeClient()
                    // A scale of 1, together with loadWithOverviewMode and useWideViewPort, lets
                    // the page start zoomed out to fit the view's width.
                    setInitialScale(1)
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadsImagesAutomatically = true
                    defaultTextEncodingName = "utf-8"
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    isHorizontalScrollBarEnabled = false
                    isVerticalScrollBarEnabled = false
                    isScrollContainer = false
                    webViewClient = ExternalLinkWebViewClient(owner.binding, item.startTime)
                    try {
                        // The base URL gives the markup an https origin for relative links and
                        // scripts. A null html loads an empty page.
                        loadDataWithBaseURL(
                            "https://www.tiktok.com",
                            html.orEmpty(),
                            "text/html",
                            "utf-8",
                            null
                        )
                    } catch (e: Exception) {
                        // A failed load is only logged, and the WebView keeps whatever it showed
                        // before.
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
