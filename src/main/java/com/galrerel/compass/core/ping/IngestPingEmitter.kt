package com.galrerel.compass.core.ping

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import clock.currentTimeSeconds
import com.google.gson.internal.d
import kotlinx.coroutines.CoroutineScope
import app.ping.PingEmitterState
import qv.p0_2
import qv.z1_2
import data.repository.Repository

internal class IngestPingEmitter (
    private val client: Repository
    ): DefaultLifecycleObserver {

    private var pausedAtMillis: Long? = null
    private var paused = false
    private var currentPing: PingEmitterState? = null

    private val intervalMillis = 10000L
    private val job: z1_2 = d.a()
    private val scope = CoroutineScope(p0_2.b + job)

    override fun onPause(owner: LifecycleOwner) {
        paused = true
        pausedAtMillis = currentTimeSeconds()
    }

    override fun onResume(owner: LifecycleOwner) {
        paused = false
        // Adds the seconds spent paused to the ping's background total. For example, paused at 100
        // and resumed at 130 adds 30. Nothing is added without an earlier onPause or a ping total.
        pausedAtMillis?.let { pausedAt ->
            currentPing?.timeOnBackground?.let { timeOnBackground ->
                currentPing = currentPing?.copy(
                    timeOnBackground = timeOnBackground + (currentTimeSeconds() - pausedAt)
                )
            }
        }
        // Cleared so a later resume without a pause adds nothing again.
        pausedAtMillis = null
    }
}
