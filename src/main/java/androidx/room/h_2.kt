/*
 * Lets one Runnable class carry several unrelated deferred tasks: run casts target to the class
 * that type selects and acts on it, and any type outside 0 to 6 hands target to
 * MainThreadDispatcher.instance. A target that does not match its type fails with a
 * ClassCastException when run.
 */
package androidx.room

import app.refresh.RefreshController
import app.setup.MainThreadDispatcher
import callbacks.PreferenceStringSet
import com.amazon.device.ads.DTBAdRequest
import com.google.android.exoplayer2.source.m_2
import com.google.firebase.messaging.FirebaseMessaging
import es.braratra.newsdetail.ui.fragment.DetailFragment

class h_2(val target: Any, val type: Int) : Runnable {

    // Each type runs the deferred task of a different kind of target
    override fun run() {
        when (type) {
            0 -> QueryInterceptorStatement.g(target as QueryInterceptorStatement)
            1 -> DTBAdRequest.b(target as DTBAdRequest)
            2 -> (target as RefreshController).refresh()
            3 -> {
                val period = target as m_2

                if (!period.L) {
                    val callback = period.q
                    callback!!.a(period)
                }
            }
            4 -> {
                val messaging = target as FirebaseMessaging
                if (messaging.g.b()) {
                    messaging.e()
                }
            }
            5 -> {
                val queue = target as PreferenceStringSet
                // Locking on items keeps code that synchronizes on the same list from changing it
                // while it is joined.
                synchronized(queue.items) {
                    val editor = queue.preferences.edit()
                    val key = queue.key
                    val sb = StringBuilder()
                    for (str in queue.items) {
                        // Every item is followed by the separator, so items a and b with "," are
                        // stored as "a,b," with a trailing separator.
                        sb.append(str).append(queue.separator)
                    }
                    editor.putString(key, sb.toString()).commit()
                }
            }
            6 -> {
                val fragment = target as DetailFragment
                // requireContext throws on a detached fragment, so the null check skips the reload
                // when the task runs after detaching.
                if (fragment.context != null) {
                    val viewModel = fragment.detailViewModel
                    val context = fragment.requireContext()
                    viewModel.loadContent(context, false)
                }
            }
            else -> MainThreadDispatcher.instance.dispatch(target)
        }
    }
}
