package app.oembed

import app.data.AdsPositions
import app.data.CarouselStories
import app.data.CarouselVideos
import app.news.mapper.mapMainCover
import app.sports.model.CmsParentBO
import kotlinx.coroutines.flow.FlowCollector

/** Flow body of the page cover: loads the main cover and emits it mapped. */
fun pageCoverSuspendLambda(
    repository: NewsCoverDataSourceImpl,
    pageId: String,
    sectionItems: List<AdsPositions>,
    carouselItems: List<CarouselVideos>,
    bannerItems: List<CarouselStories>
): suspend FlowCollector<CmsParentBO>.() -> Unit = {
    val response = repository.carouselService.fetchMainCover(pageId)
    emit(mapMainCover(response, sectionItems, carouselItems, bannerItems))
}
