/*
 * Drives periodic pings for an `IngestPingEmitter`. `start` loops forever and ends only when its
 * coroutine is cancelled, which `delay` responds to.
 */
package app.ping

import com.galrerel.compass.core.ping.IngestPingEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PingEmitterStartJob(
    private val emitter: IngestPingEmitter
) {
    // Repeats every emitter.intervalMillis milliseconds: unless the emitter is paused, sends the current ping
    // and bumps its counter
    suspend fun start(scope: CoroutineScope) {
        while (true) {
            if (emitter.paused.not()) {
                // Each tick launches its work on IO without waiting for it, so a slow save does
                // not stretch the interval.
                scope.launch(Dispatchers.IO) {
                    // A null `currentPing` skips the tick. The saved model comes from the copy
                    // taken before the increment, so a counter of 3 is saved as 3 and left at 4.
                    emitter.currentPing?.let { currentPing ->
                        emitter.currentPing = currentPing.copy(
                            pingCounter = currentPing.pingCounter + 1
                        )
                        val dataSource = emitter.client
                        dataSource.toModel(currentPing)?.let {
                            dataSource.save(it)
                        }
                    }
                }
            }
            delay(emitter.intervalMillis)
        }
    }
}
