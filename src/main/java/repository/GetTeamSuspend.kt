/*
 * Wraps one team request as a flow body: the request is built and run through the team source on
 * the IO dispatcher, off the collector's thread, and then a single emit call hands its outcome to
 * the collector.
 */
package repository

import app.mapping.TeamFetchCall
import app.mapping.TeamMapper
import app.util2.Result
import either.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import es.braratra.data.network.response.team.TeamResponse
import retrofit2.Call

/**
 * The flow of one team lookup: emits Success with the team (TeamMapper) or Failure with the
 * request's error.
 */
class GetTeamSuspend(
    private val repository: TeamRepositoryHolder,
    private val id: String
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val source = repository.source
        val answer = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            source.execute(TeamFetchCall(source, id)() as Call<TeamResponse>, TeamMapper)
        }
        // The when covers both of Either's cases, so collectors of this flow receive a Result,
        // never the raw Either that GetPlayerSuspend emits.
        collector.emit(
            when (answer) {
                is Either.Right -> Result.Success(answer.r)
                is Either.Left -> Result.Failure(answer.l)
            }
        )
    }
}
