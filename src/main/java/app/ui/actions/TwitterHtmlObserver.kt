/*
 * On every change of the observed HTML string, reconfigures the owner's Twitter WebView with
 * JavaScript, DOM storage and new chrome and web clients, then loads the string against a Twitter
 * base URL. A null value loads an empty page.
 */
package app.ui.actions

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.app.z_2
import androidx.lifecycle.Observer
import com.google.gson.internal.b_2

class TwitterHtmlObserver(val owner: PostViewHolder) :
    Observer<String?> {

    override fun onChanged(it: String?) {
        val webView = owner.binding.wvTwitter
        val settings = webView.settings
        val context = owner.binding.root.context
        // The z_2.e call on the settings runs only when b_2.k reports true for the context.
        if (b_2.k(context)) {
            z_2.e(webView.settings)
        }
        webView.webChromeClient = WebChromeClient()
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.useWideViewPort = false
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.isScrollContainer = false
        val tag = TwitterWebViewClient(owner.binding)
        webView.webViewClient = tag

        // A failing load is only printed; the observer does not rethrow it.
        try {
            webView.loadDataWithBaseURL("https://twitter.com", it.orEmpty(), "text/html", "utf-8", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
