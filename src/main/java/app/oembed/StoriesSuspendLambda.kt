package app.oembed

import app.data.StoriesBo
import app.data.StoriesItemBo
import kotlinx.coroutines.flow.FlowCollector

/** Flow body of the stories: loads them, skips null entries and emits the mapped result. */
fun storiesSuspendLambda(
    repository: NewsCoverDataSourceImpl,
    pageId: String
): suspend FlowCollector<StoriesBo>.() -> Unit = {
    val response = repository.detailService.fetchStories(pageId)
    emit(
        StoriesBo(response.data.orEmpty(),
            response.stories?.mapNotNull { mapper ->
                if (mapper == null) null else StoriesItemBo(
                    id = mapper?.id.orEmpty(),
                    title = mapper?.title.orEmpty(),
                    anchorTitle = mapper?.anchorTitle.orEmpty(),
                    domain = mapper?.domain.orEmpty(),
                    slug = mapper?.slug.orEmpty(),
                    url = mapper?.url.orEmpty(),
                    thumbnail = mapper?.thumbnail.orEmpty(),
                    lastFrameImg = mapper?.lastFrameImg.orEmpty(),
                    canonical = mapper?.canonical.orEmpty(),
                    goggleUrl = mapper?.goggleUrl.orEmpty(),
                    since = mapper?.since.orEmpty(),
                    sinceTime = mapper?.sinceTime ?: 0L,
                    new = mapper?.new ?: 0,
                    separator = mapper?.separator ?: 0,
                    isBranded = mapper?.isBranded ?: false,
                    type = mapper?.type.orEmpty(),
                    country = mapper?.country.orEmpty(),
                    link = mapper?.link.orEmpty(),
                    isLive = mapper?.isLive ?: false,
                    target = mapper?.target.orEmpty(),
                    parentTitle = mapper?.parentTitle.orEmpty(),
                    parentThumbnail = mapper?.parentThumbnail.orEmpty(),
                    parentLastFrameImg = mapper?.parentLastFrameImg.orEmpty(),
                    urlPlayer = mapper?.urlPlayer.orEmpty()
                )
            }.orEmpty().toMutableList()
        )
    )
}
