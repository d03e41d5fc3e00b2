/*
 * Two suspending lookups, one by text and one by id, each yielding a NewsDetailBO Result.
 */
package app.network.api

import app.sports.model.NewsDetailBO

interface LegalService {
    suspend fun fetchLegal(text: String): app.util2.Result<Unit,NewsDetailBO>
    suspend fun fetchNotice(id: String): app.util2.Result<Unit,NewsDetailBO>
}
