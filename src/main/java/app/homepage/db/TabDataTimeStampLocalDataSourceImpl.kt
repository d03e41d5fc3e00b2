/*
 * Adapts the tab timestamp DAO to the AudioSource interface, converting between the Room row and
 * TabDataTimeStampBo in both directions.
 */
package app.homepage.db

import app.data.TabDataTimeStampBo
import audio.source.AudioSource

internal class TabDataTimeStampLocalDataSourceImpl(
    private val dao: TabDataTimeStampDao
) : AudioSource {

    /**
     * Null when no row has this id.
     */
    override suspend fun fetchAudio(audioId: String): TabDataTimeStampBo? =
        dao.getTabDataTimeStampById(audioId)?.let { TabDataTimeStampBo(it.idTab, it.timeStamp) }

    override suspend fun sendAudioEvent(event: TabDataTimeStampBo) = dao.insert(TabDataTimeStampDbo(event.idTab, event.timeStamp))
}
