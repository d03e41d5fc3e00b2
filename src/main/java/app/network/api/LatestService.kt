/*
 * Suspending fetch of the latest SocialOembedInfo for a user id, wrapped in a Result.
 */
package app.network.api

import app.sports.model.SocialOembedInfo

interface LatestService {
    suspend fun fetchLatest(userId: String): app.util2.Result<Unit,SocialOembedInfo>
}
