package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher NetworksAvailableManager runs its delayed connection checks on.
 */
typealias DispatcherProvider = CoroutineDispatcher
