package app.network.provider

/**
 * Remembers the last task whose listeners were notified.
 */
class TaskTracker {

    private var last: TrackedTask? = null

    fun record(task: TrackedTask) {
        last = task
    }

    companion object {
        val instance = TaskTracker()
    }
}
