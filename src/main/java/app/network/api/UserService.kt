/*
 * Loads or updates a user by id; both calls suspend and yield SocialOembedInfo Results.
 */
package app.network.api

import app.sports.model.SocialOembedInfo

interface UserService {
    suspend fun loadUser(userId: String): app.util2.Result<Unit,SocialOembedInfo>
    suspend fun updateUser(userId: String): app.util2.Result<Unit,SocialOembedInfo>
}
