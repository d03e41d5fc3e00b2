/*
 * Wraps a match lookup by id in a flow that emits the result of GetMatchSuspend once, on
 * collection. A null input is looked up as an empty id.
 */
package app.usecase

import com.google.crypto.tink.shaded.protobuf.m_2
import contract.MatchHolderContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.GetMatchSuspend
import repository.MatchRepositoryHolder

class StringQueryUseCase(repository: MatchRepositoryHolder) : m_2(0) {

    private val repository: MatchHolderContract = repository

    override fun m(input: Any?): Flow<Any?> {
        val query = input as String?
        val id = query.orEmpty()
        val source = repository as MatchRepositoryHolder
        return flow {
            emit(repository.GetMatchSuspend(id))
        }
    }
}
