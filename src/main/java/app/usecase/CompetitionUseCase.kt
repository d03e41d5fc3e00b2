/*
 * Maps a competition id string to a cold one-element flow. An empty or null id yields an empty
 * Success wrapped in Either.Left; any other id runs a competition query against the repository's
 * output source.
 */
package app.usecase

import app.mapping.CompetitionDataSource
import app.mapping.CompetitionMapper
import app.mapping.CompetitionQuery
import com.google.crypto.tink.shaded.protobuf.m_2
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.repository.ChampionshipRepository
import util.wrapper.ValueWrapper

class CompetitionUseCase(private val repository: ChampionshipRepository) : m_2(0) {

    override fun m(input: Any?): Flow<Either<*, *>> {
        val query = input as String?
        return flow {
            val id = query.orEmpty()
            // This reads the output property rather than source, as ChampionshipUseCase does with
            // the same repository type, and casts it to a CompetitionDataSource.
            val source = repository.output as CompetitionDataSource
            val response =
                when {
                    id.isEmpty() -> Either.Left(ValueWrapper.Success(null))
                    else -> source.execute(CompetitionQuery(source, id), CompetitionMapper.mapper)
                }
            emit(response)
        }
    }
}
