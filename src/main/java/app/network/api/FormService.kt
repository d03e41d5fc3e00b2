package app.network.api

import app.sports.model.RssContentBO
import app.util2.Result

/**
 * A search over the editorial contents: a query, its type and its filters, answered with the
 * matching contents or a failure.
 */
interface FormService {
    suspend fun submitForm(query: String?, type: String?, filters: List<Any?>): Result<Unit, List<RssContentBO>>
}
