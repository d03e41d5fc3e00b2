package sync

import cache.ResultCache
import java.util.concurrent.Executor

/**
 * Holds the fetched (session) and activated (tracker) results and the executor their tasks go on.
 */
class TaskHolder(val executor: Executor, val sessionInfoStore: ResultCache, val trackerInfoStore: ResultCache) {

    /** Where an activated result is saved. */
    val cache: ResultCache get() = trackerInfoStore
}
