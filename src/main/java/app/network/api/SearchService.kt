/*
 * Suspending fetch of AudioDetails for a URL; the AudioDetails side of the Result is nullable.
 */
package app.network.api

import app.sports.model.AudioDetails

interface SearchService {
    suspend fun fetchDetails(url: String): app.util2.Result<Unit,AudioDetails?>
}
