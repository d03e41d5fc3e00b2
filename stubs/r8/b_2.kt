// Stand-in for the storage SDK's renamed file download task (not served): fetches the reference's
// file from the storage REST service (through network.ServerRedirect) into destination, then calls
// the success listeners (b) or the failure listeners (c) on the main thread.
package r8

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor

class b_2(private val reference: h_2, private val destination: Uri) {
    private var queued = false

    @JvmField
    val b = Listeners<OnSuccessListener<a_2>> { listener, snapshot -> listener.onSuccess(snapshot as a_2) }

    @JvmField
    val c = Listeners<OnFailureListener> { listener, error -> listener.onFailure(error as Exception) }

    /** Moves the task to the queued state; false when it already is. */
    fun g(state: Int): Boolean {
        if (queued) return false
        queued = true
        return true
    }

    fun run() {
        try {
            val connection = URL(reference.downloadUrl).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${connection.responseCode}")
                val bytes = connection.inputStream.use { it.readBytes() }
                File(destination.path!!).writeBytes(bytes)
                b.fire(a_2(bytes.size.toLong()))
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            c.fire(e)
        }
    }

    /** The finished download: the bytes written. */
    class a_2(val bytesTransferred: Long)

    class Listeners<L>(private val call: (L, Any) -> Unit) {
        private val listeners = mutableListOf<L>()
        private val main = Handler(Looper.getMainLooper())
        private var result: Any? = null

        /** Adds listener, called at once when the task has ended; the real SDK's activity and executor are not used. */
        fun a(activity: android.app.Activity?, executor: Executor?, listener: L) {
            val ended = synchronized(listeners) { listeners.add(listener); result }
            if (ended != null) main.post { call(listener, ended) }
        }

        fun fire(result: Any) {
            val all = synchronized(listeners) { this.result = result; listeners.toList() }
            main.post { all.forEach { call(it, result) } }
        }
    }
}
