/*
 * Sends every link tapped in the embedded web view to an outside app instead of loading it in the
 * view.
 */
package app.ui.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding4.WebContentBinding

class FacebookWebViewClient(private val binding: WebContentBinding) : WebViewClient() {

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
  }

  /**
   * A non-empty URL goes first to the named app package, falling back to any handler when that app
   * is missing; returning true always stops the web view navigating itself.
   */
  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) : Boolean {
    if (request?.url?.toString().isNullOrEmpty().not()) {
      val facebook = Intent(Intent.ACTION_VIEW, request?.url).apply {
        setPackage("com.facebook.katana")
      }

      try {
        binding.root.apply {
          context.startActivity(facebook)
        }
      } catch (ex: ActivityNotFoundException) {
        binding.root.context.startActivity(Intent(Intent.ACTION_VIEW, request?.url))
      }

    }

    return true
  }
}
