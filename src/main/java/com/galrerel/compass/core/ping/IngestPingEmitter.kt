package com.galrerel.compass.core.ping

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics4.TimeUtils.currentTimeSeconds
import kotlinx.coroutines.CoroutineScope
import app.ping.PingEmitterStartJob
import app.ping.PingEmitterState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import data.repository.Repository

class IngestPingEmitter (
    val client: Repository
    ): DefaultLifecycleObserver {

    private var pausedAtMillis: Long? = null
    var paused = false
    var currentPing: PingEmitterState? = null

    val intervalMillis = 10000L
    private val job: Job = SupervisorJob(null)
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private var pings: Job? = null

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

    /**
     * Starts the ping of a new page view at [url]: a first ping with no scroll and no time in the
     * background; the pings go out every [intervalMillis] from the first page view on.
     */
    fun initializePing(url: String) {
        currentPing = PingEmitterState(url, 0, null, currentTimeSeconds(), 0)
        if (pings == null) pings = scope.launch { PingEmitterStartJob(this@IngestPingEmitter).start(this) }
    }
}
