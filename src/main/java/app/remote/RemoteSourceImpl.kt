/*
 * Implements RemoteSource by forwarding each call to MatchesDataSource: details go to
 * getCurrentJournal with id and tag, summary to getLastMatches and list to getNextMatches, with
 * the Result returned unchanged.
 */
package app.remote

import app.myzone3.MyZoneCompetitionBo
import app.myzone3.MyZoneMatchBo
import app.util2.Result
import match.datasource.MatchesDataSource

class RemoteSourceImpl(private val delegate: MatchesDataSource) : RemoteSource {

    override suspend fun fetchDetails(id: String, tag: String): Result<Unit, MyZoneCompetitionBo> {
        return delegate.getCurrentJournal(id, tag)
    }

    override suspend fun fetchSummary(id: String): Result<Unit, List<MyZoneMatchBo>> {
        return delegate.getLastMatches(id)
    }

    override suspend fun fetchList(id: String): Result<Unit, List<MyZoneMatchBo>> {
        return delegate.getNextMatches(id)
    }
}
