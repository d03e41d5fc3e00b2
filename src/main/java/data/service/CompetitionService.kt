/*
 * Looks up competition data by id. Each suspending fetch returns a Result that wraps one kind of
 * model, while observeCompetition returns a stream for that id instead of a single answer.
 */
package data.service

import app.model.match.SquadGeneralBO
import app.sport.model.EntityPair
import app.sport.model.Holder
import app.sport.model.ResultWrapper
import app.sport.model.SpadesBO
import app.util2.Result
import stream.ObservableStream

interface CompetitionService {

    suspend fun fetchCompetition(id: String): Result<Unit, SquadGeneralBO>
    fun observeCompetition(id: String): ObservableStream
    suspend fun fetchPlayerStats(id: String): Result<Unit, ResultWrapper>
    suspend fun fetchTeamSquad(id: String): Result<Unit, SpadesBO>
    suspend fun fetchMatchDetail(id: String): Result<Unit, EntityPair>
    suspend fun fetchMatchEvents(id: String): Result<Unit, Holder>

}
