package app.cms.render

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.data.CarouselStories
import app.data.CarouselVideos
import app.data.AdsPositions
import app.data.SectionSubItemBo
import app.data.repository.RemoteDataSource
import app.feed.items.FeedItem
import app.menu.MenuRepository
import app.news4.NewsNavigator
import app.newsdetail.FootballApi
import app.render3.CmsRenderState
import app.score.ScoreSponsorshipBO
import app.share.KeyValueStore
import app.sports.model.CmsElementBO
import app.sports.model.CmsParentBO
import es.braratra.value.vo.SubSectionVO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** The same view model under the name the stories, audio and mini-cover coroutines use. */
typealias NewsCoverViewModel = CMSRenderViewModel

/**
 * The page of a CMS-rendered tab (CapiCMSRenderFragment): loads the tab's page through the cover
 * repository, maps its elements to cover rows and publishes them as [uiState]; pageLoad,
 * loadVideoCarousel and the stories coroutine fill in the carousels' placeholders afterwards.
 */
class CMSRenderViewModel(
    val globalAnalytics: AnalyticsTracker,
    val newsCoverRepository: RemoteDataSource,
    val coverOutNavigator: NewsNavigator,
    val sessionData: KeyValueStore,
    val subSection: SubSectionVO?,
    val menuRepository: MenuRepository,
    val dispatcherIO: CoroutineDispatcher,
    val newsDetailRepository: FootballApi,
) : ViewModel() {

    /** The cover repository under the name the page load reads it. */
    val newsStoriesRepository: RemoteDataSource get() = newsCoverRepository

    val uiState = MutableLiveData<CmsRenderState>(CmsRenderState.Idle)

    /** The order stamp of the last page shown; a page with the same stamp is not rebuilt. */
    var lastUpdateTime = 0L
    var selectedTeam: SectionSubItemBo? = null
    var items: List<CmsElementBO> = emptyList()
    var currentFilter: String? = null
    val mainItems: MutableList<FeedItem> = ArrayList()
    var footerItem: FeedItem.CrossLinkBanner? = null
    var carouselItem: FeedItem.CarousselVideo? = null
    var cardCount = 0
    var sponsorship = ScoreSponsorshipBO()

    /** Shows a kept render state again. */
    fun update(state: CmsRenderState) {
        uiState.value = state
    }

    /** Loads the tab's page; skipLoading keeps the rows shown until the new ones arrive. */
    fun loadCover(skipLoading: Boolean) {
        val section = subSection ?: return uiState.postValue(CmsRenderState.Error)
        if (!skipLoading) uiState.postValue(CmsRenderState.Loading)
        viewModelScope.launch(dispatcherIO) {
            runCatching { pageLoad(section, section.url.orEmpty()) }
                .onFailure { uiState.postValue(CmsRenderState.Error) }
        }
    }

    /** The menu tab this page belongs to (tab "0-1" of section "0"): its carousels and ad positions. */
    fun getSectionBO(subSection: SubSectionVO): SectionSubItemBo? {
        val tabId = subSection.tabId ?: subSection.id
        return menuRepository.findItem(tabId.substringBefore("-"))?.tabs?.firstOrNull { it.id == tabId }
    }

    fun resetState() {
        mainItems.clear()
        footerItem = null
    }

    fun itemsWereLoaded(): Boolean = items.isNotEmpty()

    fun publishItems() {
        uiState.postValue(CmsRenderState.CmsRender(ArrayList(mainItems), footerItem != null))
    }

    /** Fills the stories carousel's placeholder with the served stories. */
    suspend fun loadNewsStories() {
        CmsStoriesCoroutine(this).run(viewModelScope)
    }

    /** Gives each article that names a podcast its served audio (CmsAudioCoroutine). */
    suspend fun loadAudios() {
        mainItems.filterIsInstance<FeedItem.NewArticle>().filter { it.audioId.isNotEmpty() }
            .forEach { CmsAudioCoroutine(this, it, mainItems).run(viewModelScope) }
    }

    /**
     * Fills each video carousel's placeholder with its served videos, in place of the carousel that pageLoad
     * put back from the page before.
     */
    suspend fun startVideoChecks(items: List<FeedItem>) {
        items.filterIsInstance<FeedItem.CarousselVideoTemp>().forEach {
            carouselItem?.let { kept -> mainItems.remove(kept) }
            loadVideoCarousel(it)
        }
    }

    fun mapCoverElements(parent: CmsParentBO): List<FeedItem> =
        parent.elements.flatMapIndexed { i, element -> element.coverItemToFeedItems(i) }

    /** One element as cover rows: the lead article first, a video as a video row, ads and carousels as their slots. */
    fun CmsElementBO.coverItemToFeedItems(i: Int): List<FeedItem> = when (this) {
        is CmsElementBO.SectionTitleBO -> listOf(FeedItem.SectionNew("title-$i", name, name))
        is CmsElementBO.CoverCarouselVideoBO -> listOf(FeedItem.CarousselVideoTemp("$i", url, max))
        is CmsElementBO.CoverRobaBO -> listOf(FeedItem.RobaAd("ad-$i", subSection?.url, subSection?.section, itemPosition))
        is CmsElementBO.CoverNewBO.CoverAssetElementBO -> {
            val photo = elements.firstNotNullOfOrNull { it.photo }?.image?.uri.orEmpty()
            val video = elements.firstNotNullOfOrNull { it.video }
            val audioId = elements.firstNotNullOfOrNull { it.audio }?.audioId.orEmpty()
            val title = headLinesBo.titles.ifEmpty { headLinesBo.title }
            listOf(
                when {
                    i == 0 || isFirstNew -> FeedItem.NewArticle.BigNew("$i", photo, video != null, title, headLinesBo.kicker, newUri, video, 5, isInternalContent, null, audioId)
                    video != null && photo.isEmpty() -> FeedItem.AsVideo("$i", title, headLinesBo.kicker.orEmpty(), newUri, photo, video, isInternalContent)
                    else -> FeedItem.NewArticle.NormalNew("$i", photo, video != null, title, headLinesBo.kicker, newUri, video, 5, isInternalContent, null, audioId)
                }
            )
        }
        else -> emptyList()
    }

    /** As [coverItemToFeedItems], followed by the placeholders of the carousels placed after row [i]. */
    fun CmsElementBO.itemToFeedItems(
        i: Int,
        ads: List<AdsPositions>,
        carouselVideos: List<CarouselVideos>?,
        carouselStories: List<CarouselStories>?,
    ): List<FeedItem> = coverItemToFeedItems(i) +
        carouselVideos.orEmpty().filter { it.position == i }.map { FeedItem.CarousselVideoTemp("carousel-$i", it.url, it.maxNumber) } +
        carouselStories.orEmpty().filter { it.position == i }.map { FeedItem.CarouselStoriesTemp() }

    companion object {
        @JvmStatic
        fun publishItems(viewModel: CMSRenderViewModel) = viewModel.publishItems()

        @JvmStatic
        fun mapCoverElements(viewModel: CMSRenderViewModel, parent: CmsParentBO) = viewModel.mapCoverElements(parent)
    }

    class Factory(
        private val globalAnalytics: AnalyticsTracker,
        private val newsCoverRepository: RemoteDataSource,
        private val coverOutNavigator: NewsNavigator,
        private val sessionData: KeyValueStore,
        private val subSection: SubSectionVO?,
        private val menuRepository: MenuRepository,
        private val dispatcherIO: CoroutineDispatcher,
        private val newsDetailRepository: FootballApi,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CMSRenderViewModel(
            globalAnalytics, newsCoverRepository, coverOutNavigator, sessionData, subSection, menuRepository, dispatcherIO, newsDetailRepository
        ) as T
    }
}
