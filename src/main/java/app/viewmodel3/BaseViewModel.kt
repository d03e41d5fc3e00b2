/*
 * Gives view models a launch helper that runs each block on the given dispatcher inside a private
 * scope whose uncaught failures go to a logging CrashHandler. If that scope's job is no longer
 * active, launch first builds a new scope. onCleared cancels the scope and is final, so subclasses
 * cannot skip the cancellation.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import com.google.gson.internal.d
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseViewModel(private val dispatcher: CoroutineDispatcher) : ViewModel() {

    private val exceptionHandler: CoroutineExceptionHandler = CrashHandler(CoroutineExceptionHandler.Key)

    private var scope = CoroutineScope(dispatcher + d.a() + exceptionHandler)

    fun launch(block: suspend () -> Unit) {

        val job = scope.coroutineContext[Job]

        // A scope whose job is no longer active cannot start coroutines, so it is rebuilt
        if (job != null && !job.isActive) scope = CoroutineScope(dispatcher + d.a() + exceptionHandler)

        scope.launch(dispatcher) { block() }
    }

    final override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }
}
