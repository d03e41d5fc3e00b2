package app.remote

/**
 * Results are typed Any, so callers must cast to the model they expect.
 */
interface RemoteSource {
    suspend fun fetchDetails(id: String, tag: String): Any
    suspend fun fetchSummary(id: String): Any
    suspend fun fetchList(id: String): Any
}
