package callbacks

import android.webkit.ValueCallback
import timber.log.Timber

/** Gets the result of a script run in a player page; the players only log it. */
class JsResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Timber.d("player script result: %s", value)
    }
}
