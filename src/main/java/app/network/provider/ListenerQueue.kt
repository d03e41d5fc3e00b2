package app.network.provider

/**
 * The listeners waiting on a tracked task: once the task is done, each one's notifier hands it the
 * result.
 */
class ListenerQueue {

    /** Passes a finished task to one waiting listener. */
    interface Notifier {
        fun notifyListener(listener: Any, status: TrackedTask.Status)
    }
}
