/*
 * Wraps the suspending API call in a cold flow, so each collection makes one request and emits its
 * possibly null result.
 */
package video.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import es.braratra.videocheker.remote.dto.VideoExternalDTO

class MisaViaDataSourceImpl(private val api: VideoExternalApi) : MisaViaSource {

    override fun getVideoExternal(url: String?): Flow<VideoExternalDTO?> = flow {
        emit(api.getVideoExternal(url))
    }
}
