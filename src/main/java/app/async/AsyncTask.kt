/*
 * Base for tasks that take Q params and report an R result through TaskCallback; execute3 hands
 * both to a subclass's process on a background thread.
 */
package app.async

import androidx.annotation.VisibleForTesting

abstract class AsyncTask<Q : AsyncTask.TaskParams, R>  {

    interface TaskCallback<R> {
        fun onSuccess(result: R)

        fun postError(msg: String?)
    }

    interface TaskParams


    // Runs the task on a new background thread
    fun execute3(params: TaskParams, callback: MainThreadCallback<*>) {
        val runnable = Runnable { process(params as Q, callback as TaskCallback<R>) }
        // Each call starts its own separate thread; nothing here pools, joins or cancels it.
        Thread(runnable).start()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract fun process(params: Q, callback: TaskCallback<R>)
}
