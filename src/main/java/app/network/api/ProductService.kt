package app.network.api

import app.data.AdsPositions
import app.data.CarouselStories
import app.data.CarouselVideos
import app.data.StoriesBo
import app.sports.model.CarouselVideo
import app.sports.model.CmsParentBO
import app.sports.model.RssParent
import tv.e_2

/**
 * Every call returns a flow (tv.e_2) instead of suspending; filters, sort order and state go in as
 * separate lists.
 */
interface ProductService {
    fun fetchProduct(id: String): e_2<StoriesBo>
    fun fetchCategory(id: String): e_2<CarouselVideo>
    fun fetchBanner(query: String): e_2<RssParent>
    fun fetchFilteredList(query: String, filters: List<AdsPositions>, sortOrder: List<CarouselVideos>, currentState: List<CarouselStories>): e_2<CmsParentBO>
}
