package repository

import app.mapping.PlayerFetchCall
import app.mapping.PlayerMapper
import es.braratra.data.network.response.player.PlayerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * The flow of one player lookup: emits the request's Either, Right with the player (PlayerMapper)
 * or Left with the error, as the player collectors read it.
 */
class GetPlayerSuspend(
    private val repository: PlayerRepositoryHolder,
    private val id: String
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val source = repository.source
        collector.emit(withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            source.execute(PlayerFetchCall(source, id)() as Call<PlayerResponse>, PlayerMapper)
        })
    }
}
