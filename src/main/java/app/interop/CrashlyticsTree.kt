/*
 * Forwards Timber logs to Crashlytics. Priority 3 messages are passed on with an elapsed time.
 * Priority 6 messages with a throwable first store the tag under the "TAG" key and post the keys,
 * then hand the throwable on with the current date and thread. Other priorities, and priority 6
 * without a throwable, are dropped.
 */
package app.interop

import android.util.Log
import t6.d1_2
import t6.m0_2
import java.util.Collections
import java.util.Date
import timber.log.Timber

/**
 * A tree that logs to Crashlytics.
 */
class CrashlyticsTree : Timber.Tree() {
    /**
     * Resolved once per instance; construction throws NullPointerException when the lookup returns
     * null.
     */
    val crashlytics: p6.d = f6.d.d().b(p6.d::class.java) ?: run {
        throw NullPointerException("FirebaseCrashlytics component is not present.")
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        when (priority) {
            3 -> {
                // The tag is prefixed as "tag: " only when non-null and not blank.
                val finalMessage = if (tag != null && !tag.isBlank()) "$tag: $message" else message
                val core: m0_2 = crashlytics.a
                // Relative to core.b, not wall-clock: now 5000 and core.b 1000 give 4000.
                val timestamp = System.currentTimeMillis() - core.b
                val controller = core.e
                controller.f.a(t6.m_2(controller, timestamp, finalMessage))
            }
            6 -> if (throwable != null) {
                val safeTag = tag ?: ""
                // Attach the tag as a custom key before recording the exception.
                val controller = crashlytics.a.e
                val keys = controller.e
                val stored = try {
                    val key = d1_2.a("TAG")
                    val values = keys.b
                    // New keys are added only below 64 entries; at the limit nothing is written,
                    // yet stored stays true.
                    if (values.size >= 64 && !values.containsKey(key)) {
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        values[key] = d1_2.a(safeTag)
                    }
                    true
                } catch (e: IllegalArgumentException) {
                    // The exception is rethrown only when flag value 2 is set in the application
                    // flags; otherwise stored is false and no key snapshot is posted.
                    val context = controller.b
                    if (context != null && (context.applicationInfo.flags and 2) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                    false
                }
                if (stored) {
                    // A read-only view of keys.b, not a copy.
                    val snapshot = Collections.unmodifiableMap(keys.b)
                    controller.f.a(t6.o_2(controller, snapshot))
                }
                val recorder = crashlytics.a.e
                val thread = Thread.currentThread()
                val date = Date()
                val task = t6.n_2(recorder, date, throwable, thread)
                val worker = recorder.f
                worker.a(t6.i_2(task))
            }
        }
    }
}
