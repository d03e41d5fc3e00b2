/*
 * Suspending fetch of one numbered page of a user's SocialOembedInfo, as a Result.
 */
package app.network.api

import app.sports.model.SocialOembedInfo

interface PagedService {
    suspend fun fetchPage(userId: String, pageNumber: Int): app.util2.Result<Unit,SocialOembedInfo>
}
