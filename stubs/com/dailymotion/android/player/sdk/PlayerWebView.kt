// Stand-in for the video platform's Android player SDK (not served by any registry): a WebView that
// loads the platform's embed page, sends it player commands as JavaScript calls, and hands the events
// the page reports through its "dmpNativeBridge" to the listener the app sets, as the app's own
// event classes (event.model).
package com.dailymotion.android.player.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import event.model.AdEndEvent
import event.model.AdStartEvent
import event.model.EndEvent
import event.model.GenericEvent
import event.model.PauseEvent
import event.model.PlayEvent
import event.model.VideoEndEvent
import event.model.VideoEvent
import event.model.VideoStartEvent
import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled")
open class PlayerWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** Set once the embed page has been set up, so that it is loaded only once. */
    @JvmField
    var k = false

    /** What the app attaches to the player when it sets the embed up. */
    @JvmField
    var q: Any? = null

    /** Gets each event the page reports. */
    var eventListener: ((VideoEvent) -> Unit)? = null

    /** The commands sent so far, in order. */
    val commands = ArrayList<String>()

    private val handler = Handler(Looper.getMainLooper())

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(this, "dmpNativeBridge")
    }

    /** Sends a player command ("load", "play", "pause", …) with its parameters to the page. */
    fun c(command: String, params: Map<String, Any?>) {
        val call = "player.$command(" + JSONObject(params).toString() + ")"
        commands.add(call)
        evaluateJavascript(call, null)
    }

    /** Called by the page with "event=NAME&videoId=ID[&adTitle=…]"; names the app has no class for are generic. */
    @JavascriptInterface
    fun triggerEvent(event: String) {
        val fields = event.split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val id = fields["videoId"] ?: ""
        val known = listOf(
            VideoStartEvent(id), VideoEndEvent(id), AdStartEvent(id, 0f), AdEndEvent(id, "", fields["adTitle"] ?: ""),
            EndEvent(id), PlayEvent(id), PauseEvent(id)
        )
        val found = known.firstOrNull { it.eventName == fields["event"] } ?: GenericEvent(id)
        handler.post { eventListener?.invoke(found) }
    }
}
