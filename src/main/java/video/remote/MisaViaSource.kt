/*
 * The contract for fetching external video data by URL as a flow.
 */
package video.remote

import kotlinx.coroutines.flow.Flow
import es.braratra.videocheker.remote.dto.VideoExternalDTO

interface MisaViaSource {
    fun getVideoExternal(url: String?): Flow<VideoExternalDTO?>
}
