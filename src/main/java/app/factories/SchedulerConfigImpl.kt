/*
 * Holds a clock and per-priority scheduling values, exposing them unchanged as SchedulerConfig.
 */
package app.factories

import app.coroutines.clock.Clock
import app.dispatch.SchedulerConfig
import app.scheduling.Priority

class SchedulerConfigImpl(
    override val clock: Clock,
    override val values: Map<Priority, ConfigValue>,
) : SchedulerConfig
