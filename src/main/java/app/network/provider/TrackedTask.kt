package app.network.provider

import com.google.android.gms.tasks.Task

/**
 * A task whose listeners are notified through a [ListenerQueue.Notifier] and which [TaskTracker]
 * records when they are.
 */
abstract class TrackedTask : Task<Any?>() {

    /** How the task ended when its listeners are notified. */
    enum class Status { SUCCESS, FAILURE, CANCELED }
}
