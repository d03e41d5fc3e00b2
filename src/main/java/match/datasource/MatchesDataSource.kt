/*
 * Suspending contract for a team's past and upcoming matches and a current competition, where a
 * failure carries Unit and so gives no detail.
 */
package match.datasource

import app.myzone3.MyZoneCompetitionBo
import app.myzone3.MyZoneMatchBo
import app.util2.Result

interface MatchesDataSource {
    suspend fun getLastMatches(teamId: String): Result<Unit, List<MyZoneMatchBo>>
    suspend fun getNextMatches(teamId: String): Result<Unit, List<MyZoneMatchBo>>
    suspend fun getCurrentJournal(sportId: String, teamId: String): Result<Unit, MyZoneCompetitionBo>
}
