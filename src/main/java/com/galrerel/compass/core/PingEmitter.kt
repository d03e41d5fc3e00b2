/*
 * Tracks a lifecycle owner's pause and resume callbacks, stamping the pause time in onPause and
 * adding the elapsed interval to the activeMs of any pending ping in onResume.
 */
package com.galrerel.compass.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import sdk.common.base.api.util.time.Clock
import sdk.tracker.core.model.PendingPing
import sdk.tracker.core.ping.PingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

internal class PingEmitter(
    private val doPing: PingCallback,
    coroutineContext: CoroutineContext = Dispatchers.IO
) : DefaultLifecycleObserver {
    private var pendingPing: PendingPing? = null

    private val pingIntervalMs = 10000L

    private val job: Job = SupervisorJob()

    private val scope: CoroutineScope =
        CoroutineScope(coroutineContext + job)

    private var paused = false
    private var pausedAt: Long? = null

    override fun onPause(owner: LifecycleOwner) {
        paused = true
        pausedAt = Clock.now()
    }

    override fun onResume(owner: LifecycleOwner) {
        paused = false
        // A null pausedAt means no pause was recorded, so the pending ping is left unchanged.
        val time = pausedAt ?: return
        // Add the time spent paused to the pending ping
        pendingPing = pendingPing?.copy(activeMs = pendingPing!!.activeMs + (Clock.now() - time))
        // Clearing the stamp stops a repeated onResume from adding the same interval again: paused
        // at 1000 and resumed at 4000 adds 3000 only once.
        pausedAt = null
    }
}
