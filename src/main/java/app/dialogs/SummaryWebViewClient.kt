/*
 * Passes each page navigation URL, with the dialog's session data, to the player manager.
 * Returning true keeps the web view from loading it itself.
 */
package app.dialogs

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class SummaryWebViewClient(private val dialog: LoginSummaryDialog) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        dialog.navigator.attachPlayer(request.url.toString(), dialog.sessionData)
        return true
    }
}
