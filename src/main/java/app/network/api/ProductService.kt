package app.network.api

import app.data.AdsPositions
import app.data.CarouselStories
import app.data.CarouselVideos
import app.data.StoriesBo
import app.sports.model.CarouselVideo
import app.sports.model.CmsParentBO
import app.sports.model.RssParent
import kotlinx.coroutines.flow.Flow

/**
 * Every call returns a Flow instead of suspending; filters, sort order and state go in as
 * separate lists.
 */
interface ProductService {
    fun fetchProduct(id: String): Flow<StoriesBo>
    fun fetchCategory(id: String): Flow<CarouselVideo>
    fun fetchBanner(query: String): Flow<RssParent>
    fun fetchFilteredList(query: String, filters: List<AdsPositions>, sortOrder: List<CarouselVideos>, currentState: List<CarouselStories>): Flow<CmsParentBO>
}
