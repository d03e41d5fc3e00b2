package app.oembed

import app.news.mapper.toTagCoverParent
import app.sports.model.RssParent
import kotlinx.coroutines.flow.FlowCollector

/** Flow body of the tag cover: loads the tag and emits it mapped. */
fun tagCoverSuspendLambda(
    repository: NewsCoverDataSourceImpl,
    tagId: String
): suspend FlowCollector<RssParent>.() -> Unit = {
    val response = repository.carouselService.fetchTags(tagId)
    emit(response.toTagCoverParent(repository.mapper))
}
