package app.ads

import android.webkit.WebView
import io.didomi.sdk.Didomi
import io.didomi.sdk.functionalinterfaces.DidomiCallable

/**
 * Injects Didomi's consent JavaScript into a WebView when called.
 */
class WebViewConsentInjector(val webView: WebView) : DidomiCallable {
    override fun call() {
        // The script is fetched from Didomi on each call, so it reflects consent at that moment.
        webView.evaluateJavascript(Didomi.getInstance().getJavaScriptForWebView(), NoOpValueCallback())
    }
}
