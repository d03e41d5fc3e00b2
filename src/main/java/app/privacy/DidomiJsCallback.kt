/*
 * Didomi callback that, when invoked, fetches the SDK's JavaScript for web views and runs it in
 * the held WebView, discarding the evaluation result.
 */
package app.privacy

import android.webkit.WebView

import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable

import app.ads.NoOpValueCallback

class DidomiJsCallback(private val webView: WebView) : DidomiCallable {
    override fun call() {
        val javaScriptForWebView = Didomi.getInstance().getJavaScriptForWebView()
        webView.evaluateJavascript(javaScriptForWebView, NoOpValueCallback())
    }
}
