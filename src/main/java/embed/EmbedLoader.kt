package embed

import android.net.Uri
import com.dailymotion.android.player.sdk.PlayerWebView
import kotlinx.coroutines.CoroutineScope

/**
 * The block that loads the player's embed page into the view: baseUrl with each non-null parameter
 * as a query parameter, requested with the given headers.
 */
@Suppress("FunctionName")
fun EmbedLoader(
    playerView: PlayerWebView,
    baseUrl: String,
    params: Map<String, String?>,
    headers: Map<String, String>
): suspend CoroutineScope.() -> Unit = {
    val url = Uri.parse(baseUrl).buildUpon()
    params.forEach { (name, value) -> if (value != null) url.appendQueryParameter(name, value) }
    playerView.loadUrl(url.build().toString(), headers)
}
