package shared.app.tags.presentation

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.article.NewsPagerItem
import es.braratra.analytics.detail.DetailAnalyticsData
import es.braratra.newsdetail.ui.model.NewsPagerListVO
import es.braratra.sdosproject.NavDirectionsFactory
import es.braratra.tags.data.ws.TagsWebServices
import es.eltavia.prisacom.`as`.R
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The tag page: reads the news of a tag from its page (TagsWebServices) and opens the one tapped in
 * the article detail.
 *
 * @param tagsUrl the tag page, an address or a path on [domain].
 */
class TagsViewModel(
    private val webServices: TagsWebServices,
    private val tagsUrl: String,
    private val detailTitle: String,
    private val domain: String
) : ViewModel() {

    private val mutableState = MutableLiveData<TagsState>()
    val state: LiveData<TagsState> = mutableState

    /** Reads the tag page again: Loading, then its news or Error. */
    fun refresh() {
        mutableState.value = TagsState.Loading
        val uri = Uri.parse(tagsUrl)
        val host = uri.host ?: domain
        val path = (uri.encodedPath ?: "").let { if (it.startsWith("/")) it else "/$it" } +
            (uri.encodedQuery?.let { "?$it" } ?: "")
        viewModelScope.launch {
            mutableState.value = try {
                TagsState.Content(toItems(webServices.getTags(host, path)))
            } catch (e: Exception) {
                Logger.log("Tag page $tagsUrl: $e")
                TagsState.Error
            }
        }
    }

    /**
     * The answer is the tag's news list, or an object holding it as "items"; each news gives its
     * "title", "url", "section" and "tags".
     */
    private fun toItems(answer: Any): List<NewsPagerItem> {
        val list = (answer as? Map<*, *>)?.get("items") ?: answer
        return (list as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map { news ->
            NewsPagerItem(
                news["url"] as? String,
                null,
                news["section"] as? String ?: "",
                "",
                false,
                news["title"] as? String ?: "",
                (news["tags"] as? List<*>).orEmpty().map { it.toString() }
            )
        }
    }

    /** Opens the tapped news in the article pager, with the tag page's other news beside it. */
    fun handleEvent(
        tagTapEvent: NewsPagerItem,
        activity: AppCompatActivity,
        previousPage: String,
        countryCode: String,
        interests: String,
        showedMyZone: String,
        bgColor: String?
    ) {
        val items = (state.value as? TagsState.Content)?.items ?: listOf(tagTapEvent)
        val analytics = DetailAnalyticsData(null, null, previousPage, showedMyZone, interests, "", "",
            comingFromOutterLink = false, titleFromNotification = false)
        val action = NavDirectionsFactory.GoToDetailDirections(analytics, detailTitle, tagTapEvent.section, bgColor,
            NewsPagerListVO(items, items.indexOf(tagTapEvent).coerceAtLeast(0)), false, null)
        activity.findNavController(R.id.nav_host_fragment).navigate(action)
    }

    class Factory(
        private val webServices: TagsWebServices,
        private val tagsUrl: String,
        private val detailTitle: String,
        private val domain: String
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TagsViewModel(webServices, tagsUrl, detailTitle, domain) as T
    }
}
