/*
 * Turns an id argument into a cold flow that runs the player lookup against the holder this
 * factory wraps, each time the flow is collected.
 */
package app.data.query

import com.google.crypto.tink.shaded.protobuf.m_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.data.source.QueryArgFactory
import repository.GetPlayerSuspend
import repository.PlayerRepositoryHolder

class StringQueryFactory(
  private val factory: QueryArgFactory,
) : m_2(0) {

  override fun m(o: Any?): Flow<*> {
    // A null argument becomes an empty id, and a non-String argument throws ClassCastException.
    val id = o as String? ?: ""
    val repository = factory as PlayerRepositoryHolder
    val block = GetPlayerSuspend(repository, id)
    return flow(block)
  }
}
