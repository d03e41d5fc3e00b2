/*
 * Tests CallContinuation.then over a SyncCoordinator built from two ResultCache instances on a
 * direct executor, one holding the fetched result and one the activated result. activate runs the
 * continuation, idles the main looper so the task completes, and returns its result. A fetched
 * timestamp that differs from the activated one yields true, moves the fetch into the activated
 * cache and clears the fetched cache. An equal timestamp, or no fetch at all, yields false and
 * leaves the fetch in place.
 */
package app.network3

import android.os.Looper
import app.sync.SyncCoordinator
import cache.ResultCache
import cache.ResultData
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Activating: a fetched result is saved as the activated one unless it carries the activated result's timestamp. */
@RunWith(RobolectricTestRunner::class)
class CallContinuationTest {

    /**
     * Runs each task on the calling thread, so the caches finish their work inside the call that
     * starts it.
     */
    private val direct = Executor { it.run() }

    private fun coordinator(fetched: Long?, activated: Long?) = SyncCoordinator(direct,
        ResultCache(direct).apply { saved = fetched?.let { ResultData(it) } },
        ResultCache(direct).apply { saved = activated?.let { ResultData(it) } })

    // whenAllComplete hands on through the main thread.
    private fun activate(coordinator: SyncCoordinator): Any? {
        val task = CallContinuation(coordinator).then(null)
        shadowOf(Looper.getMainLooper()).idle()
        return task.result
    }

    @Test
    fun aNewFetchIsActivatedAndUsedUp() {
        val coordinator = coordinator(fetched = 2, activated = 1)
        assertEquals(true, activate(coordinator))
        // trackerInfoStore is the activated cache (third constructor argument) and now holds
        // timestamp 2; sessionInfoStore, the fetched cache, is emptied.
        assertEquals(2L, coordinator.trackerInfoStore.saved!!.timestamp)
        assertNull(coordinator.sessionInfoStore.saved)
    }

    @Test
    fun theSameFetchOrNoneIsNotActivated() {
        val same = coordinator(fetched = 1, activated = 1)
        assertEquals(false, activate(same))
        // With timestamps 1 and 1 nothing is moved, so the fetched cache keeps its result.
        assertEquals(1L, same.sessionInfoStore.saved!!.timestamp)
        assertEquals(false, activate(coordinator(fetched = null, activated = 1)))
    }
}
