package app.ping

import com.galrerel.compass.core.ping.IngestPingEmitter
import coroutines.DispatcherHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PingEmitterStartJob(
    private val emitter: IngestPingEmitter
) {
    // Repeats every emitter.b milliseconds: unless emitter.f is set, sends the current ping
    // and bumps its counter
    suspend fun start(scope: CoroutineScope) {
        while (true) {
            if (emitter.f.not()) {
                // Each tick launches its own job, so a slow send never holds up the next tick; the
                // counter is bumped before sending.
                scope.launch(DispatcherHolder.io) {
                    emitter.e?.let { currentPing ->
                        emitter.e = currentPing.copy(
                            pingCounter = currentPing.pingCounter + 1
                        )
                        val dataSource = emitter.a
                        dataSource.buildPing(currentPing)?.let {
                            dataSource.sendPing(it)
                        }
                    }
                }
            }
            // The loop never exits on its own; it ends only when the calling coroutine is
            // cancelled during this delay.
            delay(emitter.b)
        }
    }
}
