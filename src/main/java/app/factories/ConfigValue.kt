package app.factories

import app.dispatch.SchedulerConfig

/**
 * One priority's scheduling: the delay before a job runs and the longest it may be put off, in
 * milliseconds, and the device conditions it waits for.
 */
data class ConfigValue(
    val delta: Long,
    val maxAllowedDelay: Long,
    val flags: Set<SchedulerConfig.Flag>,
)
