/*
 * Suspending calls that fetch an audio item's data and report audio events.
 */
package audio.source

import app.data.TabDataTimeStampBo

interface AudioSource {
    suspend fun fetchAudio(audioId: String): TabDataTimeStampBo?
    suspend fun sendAudioEvent(tabData: TabDataTimeStampBo)
}
