package app.dispatch

import app.coroutines.clock.Clock
import app.factories.ConfigValue
import app.scheduling.Priority

/**
 * The delays and device conditions a scheduled job waits for, per priority.
 */
interface SchedulerConfig {
    val clock: Clock
    val values: Map<Priority, ConfigValue>

    /** A device condition a job waits for. */
    enum class Flag {
        DEVICE_IDLE,
    }
}
