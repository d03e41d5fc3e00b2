/*
 * Turns one article into the rows of its detail screen and publishes them as DetailState values on
 * detailState. loadContent sets the state and starts InitDataCoroutine for the url. publishDetail
 * then converts newsDetail, when set, through toRows, toBlocks and toBlock, and posts the header,
 * body and sponsorship in that order. Chronicle panels and social embeds get placeholder rows
 * during conversion and are requested only after the body is posted. loadComments posts a
 * placeholder comments row and hands it to a CommentModuleRequest for the chosen provider.
 */
package app.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.Alignment
import app.article.CommentItem
import app.article.ContentBlock
import app.article.HeaderItem
import app.article.HeaderType2
import app.article.NewsPagerItem
import app.article.SponsorshipItem
import app.detail.state.DetailState
import app.newsdetail.FootballApi
import app.share.KeyValueStore
import app.sports.model.BradatoPanelBO
import app.sports.model.ElementType3
import app.sports.model.NewsDetailBO
import app.sports.model.NewsElement
import app.sports.model.PhotoBO
import app.sports.model.TennisStatus
import app.sports.model.Video
import es.braratra.analytics.comments.CommentsAnalyticsData
import kotlinx.coroutines.launch

/**
 * The article detail of one page of the pager: InitDataCoroutine reads the article at [url] through
 * [api] (or falls back to the pager's [newsPagerItem]), and the view model publishes its header,
 * body, sponsorship and comments rows as [DetailState]s.
 */
class DetailViewModel(
    val api: FootballApi,
    val keyValueStore: KeyValueStore,
    val url: String,
    val newsPagerItem: NewsPagerItem?
) : ViewModel() {

    /**
     * publishDetail sets this directly on the main thread, so each of its consecutive states
     * reaches active observers. The other publishers use postValue, which keeps only the latest
     * value if several are posted before the main thread runs.
     */
    val detailState = MutableLiveData<DetailState>()
    val loaded = MutableLiveData<Boolean>()

    /**
     * When null, publishDetail posts whatever headerItems and items already hold, such as the rows
     * loadFromPager built.
     */
    var newsDetail: NewsDetailBO? = null
    var commentId = ""
    var title = ""
    var newsId = ""
    var tags: List<String>? = null
    var commentsAnalytics: CommentsAnalyticsData? = null
    var loadFailed = false

    /**
     * The row lists are cleared and refilled by toRows or loadFromPager and posted as toList
     * copies, so a later refill does not change a list an observer already holds.
     */
    val headerItems = ArrayList<HeaderItem>()
    val items = ArrayList<ContentBlock>()
    val sponsorshipItems = ArrayList<SponsorshipItem>()
    val commentItems = ArrayList<CommentItem>()
    /** The chronicle panels of the body, read after it is shown. */
    private val panels = ArrayList<Pair<NewsElement.PanelElement, ContentBlock.BradatoTemporalVO>>()
    /** The social embeds of the body (tweets, TikToks, Instagram posts), read after it is shown. */
    private val socials = ArrayList<ContentBlock.SocialSummaryVOTemporal>()

    /**
     * Set by toRows to the same author row it adds to headerItems.
     */
    var headerAuthor: HeaderItem.HeaderAuthor? = null
    var idResponse: String? = null
    var totalComments = 0
    var commentsActive = false
    var bradatoPanel: BradatoPanelBO? = null

    /** Starts (or, with [refresh], restarts) the load of the article. */
    fun loadContent(context: Context, refresh: Boolean) {
        // The state is Refreshing for a refresh and Empty otherwise; the load that follows is the
        // same in both cases.
        if (refresh) detailState.value = DetailState.Refreshing else detailState.value = DetailState.Empty
        loadDetail(url, NoOpAction)
    }

    fun loadDetail(key: String, onFinished: () -> Unit) {
        // Each call launches a separate InitDataCoroutine in viewModelScope, so it is cancelled
        // with the view model; onFinished is handed to that coroutine.
        viewModelScope.launch { InitDataCoroutine(this@DetailViewModel, key, onFinished)() }
    }

    /** The article as the cover listed it, when its detail can't be read. */
    fun loadFromPager(item: NewsPagerItem) {
        // Builds a title row, a photo row only for a non-empty photo, and the non-empty detail
        // subtitle as a left-aligned paragraph with id 0, the same id toRows gives the first body
        // element.
        headerItems.clear()
        items.clear()
        headerItems.add(HeaderItem.Title(title = item.title, section = item.section))
        item.photo?.takeIf { it.isNotEmpty() }?.let { headerItems.add(HeaderItem.HeaderPhotoOrVideo(uri = it, headerType = HeaderType2.PHOTO)) }
        item.subtitleDetail?.takeIf { it.isNotEmpty() }?.let { items.add(ContentBlock.ParagraphVO("0", Alignment.LEFT, it)) }
        tags = item.tags
    }

    /** Posts the header, body and sponsorship rows of the article read (or of the pager item). */
    fun publishDetail() {
        newsDetail?.let { toRows(it) }
        // The sponsorship row is posted only when present. Panels and socials are requested only
        // after the body that holds their placeholders has been posted.
        viewModelScope.launch {
            detailState.value = DetailState.ContentLoaded(headerItems.toList())
            detailState.value = DetailState.PdfsLoaded(items.toList())
            if (sponsorshipItems.isNotEmpty()) detailState.value = DetailState.ItemsLoaded(sponsorshipItems.toList())
            // Each panel runs in its own child coroutine, passing its placeholder and that
            // placeholder's id, so one panel's request does not wait for another.
            panels.forEach { (request, placeholder) -> launch { requestFullBradato(request, placeholder, placeholder.id) } }
            // All social embeds share one child coroutine and are requested one after another.
            // Each passes its placeholder's position in items, found by indexOf, which is -1 if
            // the row is no longer in the list.
            launch { socials.forEach { asyncRequestSocialSummary(it, this@DetailViewModel, items.indexOf(it)) } }
        }
    }

    fun setItems(header: List<HeaderItem>) {
        // Posts a copy of the given header list rather than headerItems.
        detailState.postValue(DetailState.ContentLoaded(header.toList()))
    }

    fun showError() {
        detailState.postValue(DetailState.Retry)
    }

    fun updateHeader() {
        detailState.postValue(DetailState.ContentLoaded(headerItems.toList()))
    }

    /** The comments module of an article that shows its comments: its count comes from the comments service. */
    fun loadComments(key: String) {
        // There is no comments row without an article read, or when the article does not display
        // comments; commentAllow only decides whether commenting is active.
        val detail = newsDetail ?: return
        if (!detail.commentDisplay) return
        commentsActive = detail.commentAllow
        val placeholder = CommentItem.CommentTemporal()
        commentItems.clear()
        commentItems.add(placeholder)
        // The placeholder row is posted before the request starts, and the request receives that
        // same instance.
        detailState.postValue(DetailState.SectionsLoaded(commentItems.toList()))
        // An article flagged isCommentBradato uses "bradato" and every other one uses "disqus"; a
        // missing commentId is sent as an empty string.
        val provider = if (detail.isCommentBradato) "bradato" else "disqus"
        viewModelScope.launch { CommentModuleRequest(provider, this@DetailViewModel, key, detail.commentId ?: "", placeholder).run() }
    }

    private fun toRows(detail: NewsDetailBO) {
        // All four lists are cleared before the rebuild, so publishing the same article twice does
        // not duplicate rows or placeholder requests.
        headerItems.clear()
        items.clear()
        panels.clear()
        socials.clear()
        headerItems.add(HeaderItem.Title(title = detail.title, section = detail.section))
        detail.photo?.image?.uri?.let {
            headerItems.add(HeaderItem.HeaderPhotoOrVideo(height = detail.photo!!.image.height, width = detail.photo!!.image.width, uri = it, headerType = HeaderType2.PHOTO))
        }
        detail.subtitle?.takeIf { it.isNotEmpty() }?.let { headerItems.add(HeaderItem.SubtitleNotice(content = it)) }
        // The author is the signature when non-empty, otherwise the first listed author's name,
        // and it stays null if neither exists.
        val author = detail.signature?.takeIf { it.isNotEmpty() } ?: detail.authors?.firstOrNull()?.name
        headerAuthor = HeaderItem.HeaderAuthor("headerAuthor", author, null, null, detail.commentId, detail.commentAllow, detail.commentDisplay, null, detail.commentType)
        headerItems.add(headerAuthor!!)
        // An article with a live block (live text or chronicle) ends its header with the button to its live.
        detail.live?.takeIf { it.hasLiveButton }?.let {
            headerItems.add(HeaderItem.LiveContent(hasLive = it.hasLiveButton, inAppLive = it.inAppLive, hasScoreboard = it.hasScoreboard,
                liveId = it.liveId, sport = it.sport, matchId = it.matchId, section = detail.section, context = url))
        }
        // Body ids are the element's index as text, and toBlocks appends -i for sub-rows. For
        // example, element 3 as a list of two items gives rows 3, 3-0 and 3-1, with the list
        // header first.
        detail.elements.forEachIndexed { index, element -> items.addAll(toBlocks(index.toString(), element)) }
    }

    /** The rows of one body element: a list or a table gives its header row and one row a line. */
    private fun toBlocks(id: String, element: NewsElement): List<ContentBlock> = when (element) {
        is NewsElement.ListElement -> listOf(ContentBlock.SummaryBulletedListHeader(id, element.name.orEmpty())) +
            element.items.mapIndexed { i, it -> ContentBlock.SummaryBulletedListItem("$id-$i", it.name.orEmpty()) }
        is NewsElement.ContentBlock -> listOf(ContentBlock.SummaryOrderedListHeader(id, element.title.orEmpty())) +
            element.items.mapIndexed { i, it -> ContentBlock.SummaryOrderedListItem("$id-$i", it.name.orEmpty()) }
        is NewsElement.ListWithName -> listOf(ContentBlock.SummaryTableHeader(id, element.title.orEmpty())) +
            element.items.mapIndexed { i, it -> ContentBlock.SummaryTable("$id-$i", it.label, it.groups) }
        else -> listOfNotNull(toBlock(id, element))
    }

    /**
     * Returns null for a kind that has no row, and toBlocks drops it through listOfNotNull. Panel
     * and pair elements also record their placeholder here for publishDetail to request later.
     */
    private fun toBlock(id: String, element: NewsElement): ContentBlock? = when (element) {
        is NewsElement.ItemElement -> element.item.let {
            // Alignment comes from the item's source status. An ItemKindE line row carries no
            // text, and any other item kind gives no row.
            val align = it.source.toAlignment()
            val text = it.label.orEmpty()
            when (it) {
                is ElementType3.ItemKindA -> ContentBlock.ParagraphVO(id, align, text)
                is ElementType3.ItemKindB -> ContentBlock.LadilloVO(id, align, text)
                is ElementType3.ItemKindC -> ContentBlock.SubladilloVO(id, align, text)
                is ElementType3.ItemKindD -> ContentBlock.CorteVO(id, align, text)
                is ElementType3.ItemKindE -> ContentBlock.LineVO(id, align)
                else -> null
            }
        }
        is NewsElement.WrappedElement -> element.element.toPhoto(id)
        is NewsElement.ElementWrapper -> element.element.toPhoto(id)
        is NewsElement.PanelElement -> ContentBlock.BradatoTemporalVO(id, element.panel).also { panels.add(element to it) }
        is NewsElement.TeamElement -> element.media?.image?.uri?.let { ContentBlock.QuoteImage(id, element.title.orEmpty(), element.subtitle.orEmpty(), element.source.toAlignment(), it) }
            ?: ContentBlock.QuotationVO(id, element.title.orEmpty(), element.subtitle.orEmpty(), element.source.toAlignment())
        is NewsElement.ContentElement -> ContentBlock.ExplodedVO(id, element.title.orEmpty(), element.content)
        is NewsElement.VideoElement -> element.content.toVideo(id)
        is NewsElement.AudioElement -> element.content.toVideo(id)
        is NewsElement.TextElement -> ContentBlock.EmbeddedVO(id, element.text.orEmpty())
        is NewsElement.TextOnlyElement -> ContentBlock.YoutubeVO(id, element.text)
        is NewsElement.RatingElement -> ContentBlock.PhotoSummaryVO(id, element.label, element.valueHigh ?: 0.0, element.valueLow ?: 0.0, element.unit.orEmpty())
        is NewsElement.ReferenceElement -> element.payload?.let {
            // The button label is the element's name when non-empty, otherwise the payload's
            // title; a null payload yields no row.
            ContentBlock.ShowRoomBtnVO(id, "", it.href, element.name?.takeIf { name -> name.isNotEmpty() } ?: it.title, it.noFlow, it.target)
        }
        is NewsElement.ElementList -> element.items.firstOrNull()?.let {
            // The gallery takes its title and cover image from the first photo and lists every
            // photo, with ids suffixed by position. An empty list yields no row.
            ContentBlock.SummaryPhotoGallery(id, it.title, newsDetail?.section, it.image.uri.orEmpty(), it.image.height, it.image.width,
                element.items.mapIndexed { i, photo -> photo.toPhoto("$id-$i") }.toMutableList())
        }
        is NewsElement.CreditSummaryList -> ContentBlock.PodcastCredits(id, element.credits.toMutableList())
        is NewsElement.PairElement -> ContentBlock.SocialSummaryVOTemporal(id, element.name.orEmpty(), element.value.orEmpty()).also { socials.add(it) }
        else -> null
    }

    /** An external video plays as an embed (a YouTube page in the player); the app's own as a video row. */
    private fun Video.toVideo(id: String): ContentBlock = when (this) {
        is Video.ExternalVideoSource -> ContentBlock.EmbeddedVO(id, url)
        is Video.InternalVideoSource -> ContentBlock.Video(id, height.toDouble(), width.toDouble(), hdVideoUrl ?: sdVideoUrl.orEmpty(),
            null, null, title, image ?: hdImgUrl, mediaId, null)
    }

    /**
     * Copies the photo's image size and uri, with its author, caption, title and agency, into a
     * Photo row under the given id.
     */
    private fun PhotoBO.toPhoto(id: String) =
        ContentBlock.Photo(id, image.height, image.width, image.uri, author, caption, title, agency)

    /**
     * A null or unlisted status maps to UNKNOWN, so an element without a source still produces its
     * row.
     */
    private fun TennisStatus?.toAlignment() = when (this) {
        TennisStatus.CENTER -> Alignment.CENTER
        TennisStatus.RIGHT -> Alignment.RIGHT
        TennisStatus.TOP -> Alignment.TOP
        TennisStatus.HIGHLIGHT -> Alignment.HIGHLIGHT
        TennisStatus.LEFT -> Alignment.LEFT
        else -> Alignment.UNKNOWN
    }
}
