/*
 * Builds a cold single-emission flow from calendar parameters. On collection it emits the stages
 * mapped from the calendar data source for a championship and stage id pair. Only those two ids
 * are checked here, and any matchDay in the parameters is ignored.
 */
package app.usecase

import app.mapping.CalendarDataSource
import app.mapping.StageQuery
import app.mapping.StagesMapper
import app.network.provider.ClientProvider
import calendar.CalendarMatchesParams
import com.google.crypto.tink.shaded.protobuf.m_2
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import util.wrapper.ValueWrapper

class CalendarStagesUseCase(private val repository: ClientProvider) : m_2(0) {

    override fun m(input: Any?): Flow<Either<*, *>> {
        val params = input as CalendarMatchesParams?
        return flow {
            val id = params?.championshipId.orEmpty()
            val stage = params?.stageId.orEmpty()
            // The cast runs inside the flow, so a provider whose source is not a
            // CalendarDataSource fails during collection, not when m is called.
            val source = repository.source as CalendarDataSource
            // Incomplete parameters yield an empty result without querying the source
            val response = when {
                id.isEmpty() || stage.isEmpty() -> Either.Left(ValueWrapper.Success(null))
                else -> source.execute(StageQuery(source, id, stage), StagesMapper.mapper)
            }
            emit(response)
        }
    }
}
