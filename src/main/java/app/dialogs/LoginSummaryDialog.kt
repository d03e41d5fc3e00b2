/*
 * Shows a title-less, transparent dialog whose web view loads the given URL. Page navigations go
 * to the player manager through SummaryWebViewClient, and the close image dismisses the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.webkit.WebView
import io.didomi.sdk.Didomi
import es.eltavia.prisacom.`as`.R
import app.privacy.DidomiJsCallback
import app.share.KeyValueStore
import player.PlayerManager

/**
 * sessionData and navigator are public so that SummaryWebViewClient can read them from the dialog
 * it is given.
 */
class LoginSummaryDialog(
    context: Context,
    url: String?,
    val sessionData: KeyValueStore,
    val navigator: PlayerManager
) : Dialog(context),
    View.OnClickListener {

    private val closeImg: View by lazy { findViewById<View>(R.id.dialog_login__img__close) }
    private val infoSummaryWebView: WebView by lazy { findViewById<WebView>(R.id.dialog_login__webview__info_summary) }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_info_summary)
        window?.decorView?.setBackgroundResource(android.R.color.transparent)

        with(infoSummaryWebView) {
            // The client is set before loadUrl, so links tapped on the loaded page already pass
            // through SummaryWebViewClient.
            webViewClient = SummaryWebViewClient(this@LoginSummaryDialog)

            Didomi.getInstance().onReady(DidomiJsCallback(this))

            // A null URL is loaded as an empty string.
            loadUrl(url ?: "")
        }

        closeImg.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.dialog_login__img__close -> dismiss()
        }
    }
}
