package app.misavia

import app.locale.ArticleParams
import kotlinx.coroutines.flow.Flow

interface MisaViaRepository {

    /**
     * account may be null; MisaViaRepositoryImpl then returns a flow that fails on
     * collection.
     */
    suspend fun isVideoAvailable(id: String, account: String?): Flow<ArticleParams>

}
