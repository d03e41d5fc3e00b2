/*
 * Turns optional calendar parameters into a cold flow that emits one value. That value is either
 * the matches result mapped from the calendar data source or an empty Success wrapped in
 * Either.Left. Nothing is queried until the flow is collected.
 */
package app.usecase

import app.mapping.CalendarDataSource
import app.mapping.CalendarMatchesMapper
import app.mapping.MatchesQuery
import app.network.provider.ClientProvider
import calendar.CalendarMatchesParams
import com.google.crypto.tink.shaded.protobuf.m_2
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import util.wrapper.ValueWrapper

class CalendarMatchesUseCase(private val repository: ClientProvider) : m_2(0) {

    override fun m(input: Any?): Flow<Either<*, *>> {
        val params = input as CalendarMatchesParams?
        return flow {
            val id = params?.championshipId.orEmpty()
            val stage = params?.stageId.orEmpty()
            // A missing matchDay becomes -1, so the round check below rejects it, as it does 0 or
            // any negative value.
            val round = params?.matchDay ?: -1
            // The cast runs only on collection, so a provider with another source type fails then
            // rather than when m is called.
            val source = repository.source as CalendarDataSource
            // Incomplete parameters yield an empty result without querying the source
            val response = when {
                id.isEmpty() || stage.isEmpty() || round <= 0 -> Either.Left(ValueWrapper.Success(null))
                else -> source.execute(MatchesQuery(source, id, stage, round), CalendarMatchesMapper.mapper)
            }
            emit(response)
        }
    }
}
