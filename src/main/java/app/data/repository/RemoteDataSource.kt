package app.data.repository

import app.data.AdsPositions
import app.data.CarouselStories
import app.data.CarouselVideos
import app.data.StoriesBo
import app.sports.model.CarouselVideo
import app.sports.model.CmsParentBO
import app.sports.model.RssParent
import tv.e_2

/**
 * Suspend fetches return results wrapped in e_2, while edit, addItem and syncItem return untyped
 * values.
 */
interface RemoteDataSource {
    suspend fun fetchProfile(uid: String): e_2<StoriesBo>
    suspend fun edit(uid: String): Any?
    suspend fun addItem(uid: String): Any?
    suspend fun fetchSettings(uid: String): e_2<CarouselVideo>
    fun getLocalItems(): List<AdsPositions>
    /**
     * Nullable here, although the implementation always returns a value.
     */
    fun getCurrentItem(): AdsPositions?
    suspend fun fetchDetails(pid: String): e_2<RssParent>
    /**
     * The three lists are sent together in a single request for this uid.
     */
    suspend fun saveSections(
        uid: String,
        date: List<AdsPositions>,
        time: List<CarouselVideos>,
        color: List<CarouselStories>
    ): e_2<CmsParentBO>

    suspend fun syncItem(uid: String): Any?

}
