package app.splash.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import splash.viewmodel.SplashViewModel

/** The splash's load run again: the saved edition is passed on, or the edition picker opens. */
class SplashLoadCoroutine(
    private val viewModel: SplashViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getData()
}
