/*
 * Suspending lookups keyed by an external id, each returning a Result around its own model, so
 * calls must run inside a coroutine. The return types decide what each call yields, whatever the
 * method names suggest.
 */
package data.service

import app.sport.model.MatchPhase
import app.sport.model.Matchup
import app.sport.model.MotorPilot
import app.sport.model.MotorResults
import app.sport.model.OnLiveInfoTennis
import app.sport.model.TeamDashboardBo
import app.util2.Result
import basketball.bo.OnLiveInfoBasketBO
import es.braratra.bigenwer.model.OnliveInfoFootballBO

interface FootballService {
    suspend fun fetchOnliveInfo(externalId: String): Result<Unit, OnliveInfoFootballBO>
    suspend fun fetchTeamInfo(externalId: String): Result<Unit, TeamDashboardBo>
    /**
     * The answer is a map from string keys to MotorPilot values, not a single model.
     */
    suspend fun fetchStandingsMap(externalId: String): Result<Unit, Map<String, MotorPilot>>
    /**
     * Despite its name, this returns the tennis live-info model.
     */
    suspend fun fetchStageInfo(externalId: String): Result<Unit, OnLiveInfoTennis>
    suspend fun fetchRoundInfo(externalId: String): Result<Unit, MotorResults>
    suspend fun fetchSeasonInfo(externalId: String): Result<Unit, MatchPhase>
    /**
     * Returns the same model type as fetchTeamInfo.
     */
    suspend fun fetchTeamDetails(externalId: String): Result<Unit, TeamDashboardBo>
    suspend fun fetchMatchSummary(externalId: String): Result<Unit, Matchup>
    suspend fun fetchCompetitionDetails(externalId: String): Result<Unit, OnLiveInfoBasketBO>
}
