// The web view client that app.network3.CallContinuation may hold; none of its own members is called.
package app.network3

typealias EmbedWebViewClient = android.webkit.WebViewClient
