package app.data.query

import com.google.crypto.tink.shaded.protobuf.m_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.model7.Team2
import app.util2.Result
import app.util2.fold
import either.Either
import util.wrapper.ValueWrapper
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

  /** The same team lookup as the calendar, classification and player screens collect it: the team or the request's error. */
  @Suppress("UNCHECKED_CAST")
  fun createRequest(id: String): Flow<Either<ValueWrapper, Team2>> =
    run(id).map { (it as Result<ValueWrapper, Team2>).fold({ error -> Either.Left(error) }, { team -> Either.Right(team) }) }
}
