package stream

import kotlinx.coroutines.flow.Flow

/** What the results, calendar and competition sources observe: a flow of whatever their model is. */
typealias ObservableStream = Flow<*>
