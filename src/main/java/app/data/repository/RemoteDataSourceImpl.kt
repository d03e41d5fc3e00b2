/*
 * Implements RemoteDataSource by plain delegation. Every Flow-returning method forwards to
 * ProductService, the untyped methods forward to FootballService, and the two synchronous reads
 * come from localStore. No method adds mapping, caching or error handling, so emissions and
 * failures are whatever the delegated call produces.
 */
package app.data.repository

import app.data.AdsPositions
import app.data.CarouselStories
import app.data.CarouselVideos
import app.data.StoriesBo
import app.model2.MatchInfo
import app.network.api.ProductService
import app.sports.model.CarouselVideo
import app.sports.model.CmsParentBO
import app.sports.model.RssParent
import data.service.FootballService
import kotlinx.coroutines.flow.Flow

class RemoteDataSourceImpl(
    private val api: ProductService,
    private val localStore: MatchInfo,
    private val db: FootballService
) : RemoteDataSource {
    override suspend fun fetchProfile(uid: String): Flow<StoriesBo> = api.fetchProduct(uid)
    override suspend fun edit(uid: String): Any? = db.fetchOnliveInfo(uid)

    override suspend fun addItem(uid: String): Any? = db.fetchStageInfo(uid)

    override suspend fun fetchSettings(uid: String): Flow<CarouselVideo> = api.fetchCategory(uid)

    /**
     * Keeps only the events that are AdsPositions, in their original order; with none it returns
     * an empty list.
     */
    override fun getLocalItems(): List<AdsPositions> = localStore.events.filterIsInstance<AdsPositions>()

    /**
     * Narrows the interface's nullable return, giving whatever venue holds at call time.
     */
    override fun getCurrentItem(): AdsPositions = localStore.venue

    override suspend fun fetchDetails(pid: String): Flow<RssParent> = api.fetchBanner(pid)

    override suspend fun saveSections(
        uid: String,
        date: List<AdsPositions>,
        time: List<CarouselVideos>,
        color: List<CarouselStories>
    ): Flow<CmsParentBO> = api.fetchFilteredList(uid, date, time, color)

    override suspend fun syncItem(uid: String): Any? = db.fetchCompetitionDetails(uid)
}
