package app.remote

import app.myzone3.MyZoneCompetitionBo
import app.myzone3.MyZoneMatchBo
import app.util2.Result

/**
 * A competition's current matchday, a team's last results and its next matches.
 */
interface RemoteSource {
    suspend fun fetchDetails(id: String, tag: String): Result<Unit, MyZoneCompetitionBo>
    suspend fun fetchSummary(id: String): Result<Unit, List<MyZoneMatchBo>>
    suspend fun fetchList(id: String): Result<Unit, List<MyZoneMatchBo>>
}
