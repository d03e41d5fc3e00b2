/*
 * Loads a news detail into a DetailViewModel and then fills the model's fields from it. invoke
 * first runs load, which takes the article from vm.api.getStore, or falls back to the pager item
 * or a Loading state. load also adds a sponsorship banner when an enabled tag matches, and follows
 * a redirect URI through getStoreInfo. After load returns, invoke copies the comment id, title, id
 * and tags from newsDetail, posts loaded, builds CommentsAnalyticsData and calls onFinished last.
 */
package app.detail

import app.article.SponsorshipItem
import app.detail.state.DetailState
import app.util2.Result
import com.squareup.moshi.Moshi
import config.FeatureFlags
import es.braratra.analytics.comments.CommentsAnalyticsData
import es.braratra.newsdetail.data.dto.SponsorShipDTO
import logging.Logger
import myzone.sponsorship.model.SponsorShipBO
import myzone.sponsorship.model.TagsBo

class InitDataCoroutine(
    private val viewModel: DetailViewModel,
    private val key: String,
    private val onFinished: () -> Unit
) {
    // Loads the detail, then fills the view model fields and the comments analytics data
    suspend operator fun invoke() {
        // load returns normally on every branch, fallbacks included, so the steps below always
        // run; with no newsDetail they store empty strings and an empty tag list.
        load()
        val vm = viewModel
        val commentId = vm.newsDetail?.commentId ?: ""
        vm.commentId = commentId
        val detail = vm.newsDetail
        val title = detail?.title ?: ""
        vm.title = title
        val newsId = detail?.id ?: ""
        vm.newsId = newsId
        val list = detail?.tagsList ?: emptyList<String>()
        vm.tags = list
        vm.loaded.postValue(true)
        val current = vm.newsDetail
        val analyticsTitle = current?.title ?: ""
        val section = current?.section
        val subsection = current?.subsection
        val tags = current?.tagsList?.joinToString(",")
        val signature = vm.newsDetail?.signature
        // A non-empty signature wins; otherwise the first author's name is used. For example,
        // signature "" with authors [A, B] gives A's name, and no authors gives null.
        val authorName: String? = if (!signature.isNullOrEmpty()) {
            vm.newsDetail?.signature
        } else {
            vm.newsDetail?.authors?.firstOrNull()?.name
        }
        // Author ids are comma-joined: ids "1" and "2" give "1,2", and a null authors list gives
        // null.
        val authorIds = vm.newsDetail?.authors?.joinToString(",") { it.id }
        vm.commentsAnalytics = CommentsAnalyticsData(
            newsTitle = analyticsTitle,
            newsSection = section,
            newsPortal = current?.portal,
            tags = tags,
            authorName = authorName,
            authorIds = authorIds,
            typeNavigation = "portadilla vertical",
            fromType = CommentsAnalyticsData.NavigationSource.NEWS_DETAIL,
            isBranded = false
        )
        onFinished()
    }

    // Falls back to the pager item if there is one, otherwise posts the loading state
    private fun fallback(vm: DetailViewModel) {
        // Only the pager path calls publishDetail; without a pager item the state is just set to
        // Loading.
        val pagerItem = vm.newsPagerItem
        if (pagerItem != null) {
            vm.loadFromPager(pagerItem)
            vm.publishDetail()
        } else {
            vm.detailState.postValue(DetailState.Loading)
        }
    }

    // Loads the article detail, the sponsorship banner and the optional redirect data
    private suspend fun load() {
        val vm = viewModel
        // A URL containing neither marker continues only when the pager item's isInternal is
        // exactly true; a null value counts as false and leads to fallback.
        if (!vm.url.contains(".news.example") && !vm.url.contains("/news.example")) {
            val pagerItem = vm.newsPagerItem
            if (pagerItem != null && pagerItem.isInternal == true) {
            } else {
                fallback(vm)
                return
            }
        }
        when (val result = vm.api.getStore(vm.url)) {
            is Result.Failure -> {
                Logger.log("Cargando backup de detalle " + vm.newsPagerItem)
                fallback(vm)
                return
            }
            is Result.Success -> {
                val detail = result.value
                // Non-internal content takes the fallback, and newsDetail is left unset.
                if (!detail.isInternalContent) {
                    fallback(vm)
                    return
                }
                vm.newsDetail = detail
                val list = vm.sponsorshipItems
                // An empty or unreadable config string yields no sponsorship.
                val json = FeatureFlags.config.getString("sponsorships").ifEmpty { null }
                // The first DTO tag whose normalizedName equals any entry of detail.tagsList is
                // chosen. No match, a null tagsList or a parse failure all give an empty
                // SponsorShipBO.
                val tags = json?.let { str ->
                    runCatching { Moshi.Builder().build().adapter(SponsorShipDTO::class.java).fromJson(str) }.getOrNull()?.let { dto ->
                        val tag = dto.tags.firstOrNull { t -> detail.tagsList?.any { it == t.normalizedName } == true }
                        if (tag == null) {
                            SponsorShipBO()
                        } else {
                            SponsorShipBO(
                                TagsBo(
                                    imageHeight = tag.imageHeight,
                                    imageWidth = tag.imageWidth,
                                    normalizedName = tag.normalizedName,
                                    imageUrl = tag.imageUrl,
                                    targetUrl = tag.targetUrl,
                                    imageAltUrl = tag.imageAltUrl,
                                    backgroundColor = tag.backgroundColor,
                                    backgroundColorAlt = tag.backgroundColorAlt,
                                    enabled = tag.enabled.toBoolean()
                                )
                            )
                        }
                    }
                } ?: SponsorShipBO()
                // darkMode is null when no int is stored; only a true value selects the
                // alternative image or colour.
                val number = vm.keyValueStore.getInt("DARK_MODE_ENABLED")
                val darkMode = number?.let { com.cyratra.android.utils.c.w(it.toInt()) }
                val sponsorTag = tags.sponsorTag
                if (sponsorTag.enabled) {
                    val altImage = sponsorTag.imageAltUrl
                    // In dark mode the alternative background also needs a non-empty alternative
                    // image. For example, with altImage "x" and backgroundColorAlt "", the banner
                    // uses the alternative image with the normal background.
                    val image = if (darkMode == true && altImage.length > 0) altImage else sponsorTag.imageUrl
                    val background = if (darkMode == true && sponsorTag.backgroundColorAlt.length > 0 && altImage.length > 0) sponsorTag.backgroundColorAlt else sponsorTag.backgroundColor
                    list.add(SponsorshipItem.SponsorshipContent(imageHeight = sponsorTag.imageHeight, imageUrl = image, targetUrl = sponsorTag.targetUrl, backgroundColor = background))
                }
                val redirect = vm.newsDetail?.redirectUri
                // With no redirect, comments load and the detail is published straight away.
                if (redirect == null) {
                    vm.loadComments(key)
                    vm.publishDetail()
                    return
                }
                when (val info = vm.api.getStoreInfo(redirect)) {
                    is Result.Success -> {
                        // The redirected article replaces newsDetail before comments load, so
                        // invoke later reads the redirected article's fields.
                        vm.newsDetail = info.value
                        vm.loadComments(key)
                    }
                    is Result.Failure -> {
                        // On failure the header items are reset, uri takes the redirect URI and an
                        // error is shown; publishDetail below still runs.
                        vm.loadFailed = true
                        val items = vm.headerItems
                        vm.setItems(items)
                        val current = vm.newsDetail
                        if (current != null) {
                            val redirectUri = current.redirectUri
                            current.uri = redirectUri!!
                        }
                        vm.showError()
                    }
                }
                vm.publishDetail()
            }
        }
    }
}
