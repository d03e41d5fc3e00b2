package app.remote

import match.datasource.MatchesDataSource

/**
 * Each call forwards straight to the delegate, with no caching, mapping or error handling.
 */
class RemoteSourceImpl(private val delegate: MatchesDataSource) : RemoteSource {

    /**
     * Id and tag are passed through unchanged and in the same order.
     */
    override suspend fun fetchDetails(id: String, tag: String): Any {
        return delegate.getCurrentJournal(id, tag)
    }

    override suspend fun fetchSummary(id: String): Any {
        return delegate.getLastMatches(id)
    }

    override suspend fun fetchList(id: String): Any {
        return delegate.getNextMatches(id)
    }
}
