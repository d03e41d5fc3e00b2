package app.data.query

import com.google.crypto.tink.shaded.protobuf.m_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.data.source.KeyQueryArgFactory
import repository.GetTeamSuspend
import repository.TeamRepositoryHolder

class StringKeyQueryFactory(
  private val factory: KeyQueryArgFactory,
) : m_2(0) {
  /**
   * A null argument becomes an empty id. A non-String argument, or a factory that is not a
   * TeamRepositoryHolder, throws ClassCastException.
   */
  override fun m(o: Any?): Flow<*> {
    val id = o as String? ?: ""
    val repository = factory as TeamRepositoryHolder
    val block = GetTeamSuspend(repository, id)
    return flow(block)
  }
}
