/*
 * Takes a championship id string and returns a cold flow that emits one result. A null or empty id
 * gives an empty Success wrapped in Either.Left; any other id gives the championship mapped from
 * the repository's data source.
 */
package app.usecase

import app.mapping.ChampionshipDataSource
import app.mapping.ChampionshipMapper
import app.mapping.ChampionshipQuery
import com.google.crypto.tink.shaded.protobuf.m_2
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.repository.ChampionshipRepository
import util.wrapper.ValueWrapper

class ChampionshipUseCase(private val repository: ChampionshipRepository) : m_2(0) {

    override fun m(input: Any?): Flow<Either<*, *>> {
        val query = input as String?
        return flow {
            // A null input becomes an empty string, so both null and an empty id take the empty
            // branch below.
            val id = query.orEmpty()
            val source = repository.source as ChampionshipDataSource
            val response = when {
                id.isEmpty() -> Either.Left(ValueWrapper.Success(null))
                else -> source.execute(ChampionshipQuery(source, id), ChampionshipMapper.mapper)
            }
            emit(response)
        }
    }
}
