/*
 * Builds a news cover from either a sub section or a plain url, and turns cover elements into feed
 * items for display. First, initCover derives the cover title, id and site url from its inputs. It
 * may post an empty render state, then starts a coroutine on the IO dispatcher that receives this
 * view model. The companion's buildItems walks the elements of an RssParent and picks each item's
 * kind from the element source, the element's position and its type. The private helpers append to
 * the same list and share one rule for picking an image: the first photo's uri, else the thumbnail
 * uri, else an empty string.
 */
package app.cms.render

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.data.repository.RemoteDataSource
import app.feed.items.FeedItem
import app.news4.NewsNavigator
import app.newsdetail.FootballApi
import app.render3.RssRenderState
import app.share.KeyValueStore
import app.sports.model.ArticleType
import app.sports.model.Element
import app.sports.model.ElementType2
import app.sports.model.RssContentBO
import app.sports.model.RssParent
import app.sports.model.Video as VideoBO
import app.misavia.MisaViaRepository
import es.braratra.value.vo.SubSectionVO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger
import source.ElementSource

/**
 * All dependencies arrive through the constructor, which the nested Factory calls in the same
 * order, so adding or reordering a parameter means changing both.
 */
class NewsCoverViewModel2(
    val globalAnalytics: AnalyticsTracker,
    val newsCoverRepository: RemoteDataSource,
    val coverOutNavigator: NewsNavigator,
    val newsDetailRepository: FootballApi,
    val sessionData: KeyValueStore,
    val subSection: SubSectionVO?,
    val misaViaRepository: MisaViaRepository,
    val dispatcherIO: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Written with postValue, which LiveData allows from any thread, so it can be set before or
     * around work on the IO dispatcher.
     */
    val coverState = MutableLiveData<RssRenderState>()
    var elements: List<FeedItem>? = null

    /**
     * Set by initCover together with coverId and siteUrl. Read these only after initCover has run,
     * because until then they hold empty strings.
     */
    var coverTitle: String = ""
    var digests: List<RssContentBO> = emptyList()
    var siteUrl: String = ""
    var coverId: String = ""

    /**
     * The skipLoading flag only controls whether an empty state is posted first. When it is true,
     * observers keep whatever state they last saw until the launched coroutine posts something
     * new.
     */
    fun initCover(url: String, skipLoading: Boolean) {
        // A sub section's url wins over the url argument, so with a sub section the url parameter
        // only reaches the coroutine, not the title.
        coverTitle = subSection?.url ?: url
        // Without a sub section the id is taken from the last path segment of the url
        coverId = subSection?.id
            ?: url.split("/").last().substringBefore("?").replace("=", "/")
        siteUrl = "https://${coverTitle.substringAfter("site/", coverTitle)}"

        Logger.w("Init cover with url $coverTitle")

        // Both branches post the same empty state. They differ only in the coroutine block, which
        // gets either the non-null sub section or the raw url.
        if (subSection != null) {
            if (skipLoading.not()) coverState.postValue(RssRenderState.RssEmpty)
            // The block is an object built around this view model, so it runs inside
            // viewModelScope and is cancelled when the view model is cleared.
            viewModelScope.launch(dispatcherIO, block = InitWithSubSectionCoroutine(this, subSection, null))
        } else {
            if (skipLoading.not()) coverState.postValue(RssRenderState.RssEmpty)
            viewModelScope.launch(dispatcherIO, block = InitWithUrlCoroutine(this, url, null))
        }
    }

    companion object {
        /**
         * Returns a new list and never changes rssParent. Each item's id is the element's index as
         * a string, and elements that match no case are skipped, so ids can have gaps. For
         * example, NEW elements [article, video, gallery] give items with ids "0" and "2".
         */
        internal fun buildItems(
            viewModel: NewsCoverViewModel2,
            rssParent: RssParent,
            dataSource: ElementSource,
        ): ArrayList<FeedItem> {
            Logger.w("Digest elements ${rssParent.elements.size}")
            val itemsCover: ArrayList<FeedItem> = arrayListOf()
            rssParent.elements.forEachIndexed { index, element ->
                Logger.w("digest element $element")
                // The layout of each item depends on the source of the cover
                when (dataSource) {
                    // REST turns every element into a video item, including index 0. The image
                    // comes from the first content element's internal video. If that video has no
                    // image, the result is "" rather than the thumbnail. The thumbnail is used
                    // only when no internal video is found. Without a video element, an external
                    // source with an empty string stands in.
                    ElementSource.REST -> {
                        itemsCover.apply {
                            add(
                                FeedItem.AsVideo(
                                    index.toString(),
                                    element.headLines.titles.ifEmpty { element.headLines.title },
                                    element.headLines.kicker ?: "",
                                    element.uri,
                                    (element.content?.firstOrNull()?.elements?.firstOrNull() as? Element.ElementVideo)?.video
                                        .let { video ->
                                            if (video is VideoBO.InternalVideoSource) video.image ?: ""
                                            else element.metas?.thumbnail?.uri ?: ""
                                        },
                                    video = (element.content?.firstOrNull()?.elements?.firstOrNull() as? Element.ElementVideo)?.video
                                        ?: VideoBO.ExternalVideoSource(false, ""),
                                    isInternalContent = element.isInternalContent
                                )
                            )
                        }
                    }
                    // Only the first element becomes the lead article here. After that, only
                    // galleries are kept and every other type is dropped.
                    ElementSource.NEW -> {
                        val digestPosition = index.toString()

                        // Comparing the string form with "0" is the same check as index == 0.
                        if (digestPosition == "0") {
                            addArticleItem(itemsCover, element, digestPosition)
                        } else {
                            when (element.type) {
                                ElementType2.GALLERY -> addGalleryItem(
                                    itemsCover,
                                    element,
                                    digestPosition,
                                )
                                else -> {
                                }
                            }
                        }
                    }
                    // The opinion item gets the index twice, once as its string id and once as an
                    // Int. Author name and image default to "" when missing, while the kicker
                    // passes through as section and may be null.
                    ElementSource.OPINION -> {
                        if (index == 0) {
                            addArticleItem(itemsCover, element, "0")
                        } else {
                            itemsCover.apply {
                                add(
                                    FeedItem.NewOpinion(
                                        index.toString(),
                                        element.authorImage ?: "",
                                        element.author?.firstOrNull()?.tagAuthor?.name
                                            ?: "",
                                        element.headLines.titles.ifEmpty { element.headLines.title },
                                        index,
                                        element.uri,
                                        section = element.headLines.kicker
                                    )
                                )
                            }
                        }
                    }
                    // Here every element is kept. Index 0 becomes the lead article, videos become
                    // normal items of type 2, galleries become normal articles of type 3 (not
                    // gallery tiles), and everything else becomes type 5 unless its first content
                    // element is a video.
                    ElementSource.COVER -> {
                        val digestPosition = index.toString()

                        when (digestPosition) {
                            "0" -> addArticleItem(
                                itemsCover,
                                element,
                                digestPosition
                            )
                            else ->
                                itemsCover.apply {
                                    when (element.type) {
                                        ElementType2.VIDEO -> addVideoItem(
                                            itemsCover,
                                            element,
                                            digestPosition
                                        )
                                        ElementType2.GALLERY -> {
                                            // The uri of the first photo in the first content
                                            // block is used only if it is non-empty. An empty uri
                                            // or a missing photo both fall back to the thumbnail,
                                            // then to "".
                                            val image =
                                                (element.content?.firstOrNull()?.elements.orEmpty()
                                                    .firstOrNull() as? Element.ElementPhoto)
                                                    ?.photo?.let {
                                                        if (it.image.uri.isNotEmpty()) it.image.uri
                                                        else {
                                                            element.metas?.thumbnail?.uri
                                                                ?: ""
                                                        }
                                                    }
                                                    ?: element.metas?.thumbnail?.uri ?: ""

                                            add(
                                                FeedItem.NewArticle.NormalNew(
                                                    digestPosition,
                                                    image,
                                                    false,
                                                    element.headLines.titles.ifEmpty { element.headLines.title },
                                                    element.headLines.kicker,
                                                    element.uri,
                                                    video = null,
                                                    type = 3,
                                                    isInternalContent = element.isInternalContent,
                                                    audioId = ""
                                                )
                                            )
                                        }
                                        else -> {
                                            // The element type is not VIDEO here. A video as the
                                            // first content element still sends it to the video
                                            // layout, so the content decides, not the declared
                                            // type.
                                            when {
                                                (element.content?.firstOrNull()?.elements.orEmpty()
                                                    .firstOrNull() is Element.ElementVideo) -> {
                                                    addVideoItem(
                                                        itemsCover,
                                                        element,
                                                        digestPosition
                                                    )

                                                }
                                                else -> {
                                                    val image =
                                                        (element.content?.firstOrNull()?.elements.orEmpty()
                                                            .firstOrNull() as? Element.ElementPhoto)
                                                            ?.photo?.let {
                                                                if (it.image.uri.isNotEmpty()) it.image.uri
                                                                else {
                                                                    element.metas?.thumbnail?.uri
                                                                        ?: ""
                                                                }
                                                            }
                                                            ?: element.metas?.thumbnail?.uri ?: ""

                                                    add(
                                                        FeedItem.NewArticle.NormalNew(
                                                            digestPosition,
                                                            image,
                                                            false,
                                                            element.headLines.titles.ifEmpty { element.headLines.title },
                                                            element.headLines.kicker,
                                                            element.uri,
                                                            video = null,
                                                            type = 5,
                                                            isInternalContent = element.isInternalContent,
                                                            audioId = ""
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                        }
                    }
                    else -> {
                    }
                }
            }
            return itemsCover
        }

        /**
         * Appends one gallery tile. Unlike the article builders, this uses headLines.title
         * directly rather than preferring titles, and it turns a missing kicker into "".
         */
        private fun addGalleryItem(
            itemsCover: ArrayList<FeedItem>,
            element: RssContentBO,
            digestPosition: String
        ) {
            itemsCover.apply {
                val image =
                    (element.content?.firstOrNull()?.elements.orEmpty()
                        .firstOrNull() as? Element.ElementPhoto)
                        ?.photo?.let {
                            if (it.image.uri.isNotEmpty()) it.image.uri
                            else {
                                element.metas?.thumbnail?.uri ?: ""
                            }
                        }
                        ?: element.metas?.thumbnail?.uri ?: ""

                add(
                    FeedItem.GalleryImage(
                        digestPosition,
                        image,
                        element.headLines.kicker ?: "",
                        element.headLines.title,
                        element.uri
                    )
                )
            }
        }

        /**
         * Builds the lead item at position 0 for the NEW, OPINION and COVER sources. A gallery
         * lead becomes a gallery tile, not a big article. A video lead gets its image only from an
         * internal video source, so external videos get "".
         */
        private fun addArticleItem(
            itemsCover: ArrayList<FeedItem>,
            element: RssContentBO,
            digestPosition: String
        ) {
            itemsCover.apply {
                when (element.type) {
                    ElementType2.GALLERY -> addGalleryItem(itemsCover, element, digestPosition)
                    ElementType2.VIDEO -> {
                        val video: VideoBO? =
                            (element.content?.firstOrNull()?.elements?.firstOrNull() as? Element.ElementVideo)?.video

                        add(
                            FeedItem.NewArticle.BigNew(
                                digestPosition,
                                (video as? VideoBO.InternalVideoSource)?.image ?: "",
                                false,
                                element.headLines.titles.ifEmpty { element.headLines.title },
                                element.headLines.kicker,
                                element.uri,
                                video = video,
                                type = 5,
                                isInternalContent = element.isInternalContent,
                                audio = null,
                                audioId = ""
                            )
                        )
                    }
                    else ->
                        if (element.genre == ArticleType.OPINION) {
                            add(
                                FeedItem.OpinionBigNew(
                                    digestPosition,
                                    element.authorImage ?: "",
                                    element.author?.firstOrNull()?.tagAuthor?.name ?: "",
                                    element.headLines.titles.ifEmpty { element.headLines.title },
                                    digestPosition.toInt(),
                                    element.uri,
                                    isInternalContent = element.isInternalContent
                                )
                            )
                        } else {
                            // This uses the same image rule as the gallery and cover branches: a
                            // non-empty photo uri, then the thumbnail, then "".
                            val image =
                                (element.content?.firstOrNull()?.elements.orEmpty()
                                    .firstOrNull() as? Element.ElementPhoto)
                                    ?.photo?.let {
                                        if (it.image.uri.isNotEmpty()) it.image.uri
                                        else {
                                            element.metas?.thumbnail?.uri ?: ""
                                        }
                                    }
                                    ?: element.metas?.thumbnail?.uri ?: ""

                            add(
                                FeedItem.NewArticle.BigNew(
                                    digestPosition,
                                    image,
                                    false,
                                    element.headLines.titles.ifEmpty { element.headLines.title },
                                    element.headLines.kicker,
                                    element.uri,
                                    video = null,
                                    type = 5,
                                    isInternalContent = element.isInternalContent,
                                    audio = null,
                                    audioId = ""
                                )
                            )
                        }
                }
            }
        }

        /**
         * The video may be null when the element is typed VIDEO but its first content element is
         * not a video. The item is still added, with a null video and an empty image, because this
         * path never falls back to the thumbnail.
         */
        private fun addVideoItem(
            itemsCover: ArrayList<FeedItem>,
            element: RssContentBO,
            digestPosition: String
        ) {
            itemsCover.apply {
                val video: VideoBO? =
                    (element.content?.firstOrNull()?.elements?.firstOrNull() as? Element.ElementVideo)?.video

                add(
                    FeedItem.NewArticle.NormalNew(
                        digestPosition,
                        (video as? VideoBO.InternalVideoSource)?.image ?: "",
                        false,
                        element.headLines.titles.ifEmpty { element.headLines.title },
                        element.headLines.kicker,
                        element.uri,
                        video = video,
                        type = 2,
                        isInternalContent = element.isInternalContent,
                        audioId = ""
                    )
                )
            }
        }
    }

    /**
     * It holds the same dependencies as the view model and hands them over unchanged.
     */
    class Factory(
        private val globalAnalytics: AnalyticsTracker,
        private val newsCoverRepository: RemoteDataSource,
        private val coverOutNavigator: NewsNavigator,
        private val newsDetailRepository: FootballApi,
        private val sessionData: KeyValueStore,
        private val subSection: SubSectionVO?,
        private val misaViaRepository: MisaViaRepository,
        private val dispatcherIO: CoroutineDispatcher,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * A NewsCoverViewModel2 is built for any requested class and cast to T unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NewsCoverViewModel2(
                globalAnalytics,
                newsCoverRepository,
                coverOutNavigator,
                newsDetailRepository,
                sessionData,
                subSection,
                misaViaRepository,
                dispatcherIO
            ) as T
    }
}
