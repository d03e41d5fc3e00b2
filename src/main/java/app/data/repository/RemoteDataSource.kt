/*
 * Declares the remote data contract the repository calls: suspend fetches keyed by a uid or pid,
 * plus two synchronous reads of AdsPositions.
 */
package app.data.repository

import app.data.AdsPositions
import app.data.CarouselStories
import app.data.CarouselVideos
import app.data.StoriesBo
import app.sports.model.CarouselVideo
import app.sports.model.CmsParentBO
import app.sports.model.RssParent
import kotlinx.coroutines.flow.Flow

/**
 * Suspend fetches return results wrapped in a Flow, while edit, addItem and syncItem return untyped
 * values.
 */
interface RemoteDataSource {
    suspend fun fetchProfile(uid: String): Flow<StoriesBo>
    suspend fun edit(uid: String): Any?
    suspend fun addItem(uid: String): Any?
    suspend fun fetchSettings(uid: String): Flow<CarouselVideo>
    fun getLocalItems(): List<AdsPositions>
    /**
     * Nullable in the contract, though the implementation always returns a non-null value.
     */
    fun getCurrentItem(): AdsPositions?
    suspend fun fetchDetails(pid: String): Flow<RssParent>
    /**
     * Takes three lists along with the uid; the implementation passes all four to one api call.
     */
    suspend fun saveSections(
        uid: String,
        date: List<AdsPositions>,
        time: List<CarouselVideos>,
        color: List<CarouselStories>
    ): Flow<CmsParentBO>

    suspend fun syncItem(uid: String): Any?

}
