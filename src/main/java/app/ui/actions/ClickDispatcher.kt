/*
 * Routes clicks from many list rows through one View.OnClickListener. onClick picks a private
 * handler by listenerId, and each handler casts sourceObj and targetObj to the types it expects
 * before it invokes a callback, a navigation or a helper. Nothing is checked when the dispatcher
 * is built, so a listenerId paired with objects of the wrong types only fails, with a cast
 * exception, when the view is clicked. The ids come from the companion constants, and the clicked
 * view is forwarded only to the last two handlers.
 */
package app.ui.actions

import android.content.Context
import android.view.View
import app.action.ScreenAction
import app.feed.items.FeedItem
import app.home.adapter.MatchViewHolder
import app.les.ViewEntity
import app.listeners2.ItemViewHolder
import app.model5.Importance
import app.navigation.NavigationEvent
import app.results.MyZoneAdvancedConfig
import app.sports.model.Video
import ui.alerts.AlertsNewsAdapter
import click.ItemClick
import com.google.gson.internal.b_2
import es.braratra.player.navigation.PlayerFragmentNavigationListener
import es.braratra.player.ui.PlayerFragment
import io.didomi.sdk.ci_2
import io.didomi.sdk.hd_2
import io.didomi.sdk.he_2
import io.didomi.sdk.ji_2
import io.didomi.sdk.ne_2
import io.didomi.sdk.yh_2

/**
 * Shared click listener: [listenerId] selects the action that runs with [sourceObj] and [targetObj].
 */
class ClickDispatcher(
    val listenerId: Int,
    val sourceObj: Any,
    val targetObj: Any
) : View.OnClickListener {

    /**
     * Any id outside 0 to 7, such as 8 or -1, is not rejected; it lands in handleVideoDetail, so
     * it must be given that handler's object types.
     */
    override fun onClick(v: View) {
        when (listenerId) {
            TYPE_IMMERSIVE -> handleImmersiveShare(sourceObj, targetObj)
            TYPE_STYLE -> handleAlertStyle(sourceObj, targetObj)
            TYPE_NAVIGATION -> handleNavigation(sourceObj, targetObj)
            TYPE_AD_PLAY -> handleAdPlay(sourceObj, targetObj)
            TYPE_CAROUSEL -> handleInlineVideo(sourceObj, targetObj)
            TYPE_MEDIA -> handleVerticalVideo(sourceObj, targetObj)
            TYPE_CHROME -> handlePlayerError(sourceObj, targetObj)
            TYPE_DETAIL -> handleArticleHtml(sourceObj, targetObj, v)
            else -> handleVideoDetail(sourceObj, targetObj, v)
        }
    }

    /**
     * This is the same share helper the ShareItemViewHolder share button calls. sourceObj must be
     * a Context and targetObj a LiveTextViewEntity, whose startTime is passed on.
     */
    private fun handleImmersiveShare(sourceObj: Any, targetObj: Any) {
        b_2.A(
            sourceObj as Context,
            (targetObj as ViewEntity.LiveTextViewEntity).startTime
        )
    }

    private fun handleAlertStyle(sourceObj: Any, targetObj: Any) {
        // A cast to a function type only checks that the object is a one-argument function. A
        // lambda with a different parameter type fails later, when it is invoked.
        val callback = sourceObj as ((ItemClick) -> Unit)
        val subscription = targetObj as MyZoneAdvancedConfig
        val priority = AlertsNewsAdapter.NewsViewHolder.defaultKind
        // The subscription is always reported with Importance.ALL; the priority read above plays
        // no part in the click.
        callback(ItemClick.ItemPriorityClick(subscription, Importance.ALL))
    }

    private fun handleNavigation(sourceObj: Any, targetObj: Any) {
        @Suppress("UNCHECKED_CAST")
        val navigate = sourceObj as (NavigationEvent) -> Unit
        val teamId = targetObj as String
        val viewType = ItemViewHolder.TextViewHolder.viewType
        navigate(NavigationEvent.GoToTeamDashBoard(teamId))
    }

    private fun handleAdPlay(sourceObj: Any, targetObj: Any) {
        val item = sourceObj as FeedItem.BasketMatchNewNotStarted
        @Suppress("UNCHECKED_CAST")
        val launcher = targetObj as ((ScreenAction) -> Unit)
        val viewType = MatchViewHolder.FeaturedMatchViewHolder.VIEW_TYPE
        // When internalContent is true, the click opens the in-app detail by the item's title;
        // when it is false, it opens item.uri in a web view.
        if (item.internalContent) {
            launcher(ScreenAction.DetailAction(item.title))
        } else {
            launcher(ScreenAction.WebViewAction(item.uri))
        }
    }

    private fun handleInlineVideo(sourceObj: Any, targetObj: Any) {
        @Suppress("UNCHECKED_CAST")
        val handler = sourceObj as ((ScreenAction) -> Unit)
        val matchData = targetObj as FeedItem.MatchNewOnlive
        val viewType = MatchViewHolder.RowViewHolder.VIEW_TYPE
        // This click opens the sponsorship URL of the live match, not the match itself.
        handler(ScreenAction.WebViewAction(matchData.sponsorship.url))
    }

    private fun handleVerticalVideo(sourceObj: Any, targetObj: Any) {
        val mediaData = sourceObj as FeedItem.VerticalVideo
        @Suppress("UNCHECKED_CAST")
        val router = targetObj as ((ScreenAction) -> Unit)
        val viewType = MatchViewHolder.VideoViewHolder.VIEW_TYPE
        val mediaAsset = mediaData.video
        val title = mediaData.title ?: ""
        // Only the two shown Video subtypes produce an action; for any other source neither branch
        // runs and the click does nothing. Internal videos always start at position 0, and a null
        // id or account becomes an empty string.
        if (mediaAsset is Video.InternalVideoSource) {
            val vidId = mediaAsset.videoId ?: ""
            val accountId = mediaAsset.accountId ?: ""
            val agendaTypeValue = mediaAsset.agendaType
            router(ScreenAction.VideoAction(vidId, 0, accountId, title, agendaTypeValue, mediaData.uri))
        } else if (mediaAsset is Video.ExternalVideoSource) {
            val externalUrl = mediaAsset.url
            router(ScreenAction.VideoExternalAction(externalUrl, title))
        }
    }

    private fun handlePlayerError(sourceObj: Any, targetObj: Any) {
        // The player fragment must sit inside a parent that implements
        // PlayerFragmentNavigationListener; a missing or different parent makes the cast below
        // throw on click.
        val playerFragment = (sourceObj as PlayerFragment)
        val errorMsg = targetObj as String
        val marker = PlayerFragment.stability
        (playerFragment.parentFragment as PlayerFragmentNavigationListener).showError(errorMsg)
    }

    private fun handleArticleHtml(sourceObj: Any, targetObj: Any, v: View) {
        ji_2.e(sourceObj as ci_2.a_2, targetObj as yh_2.c, v)
    }

    private fun handleVideoDetail(sourceObj: Any, targetObj: Any, v: View) {
        ne_2.d(sourceObj as he_2.a_2, targetObj as hd_2.f_2, v)
    }

    /**
     * The ids 0 to 7 match the branches of onClick; only the values matter, not the order in which
     * they are declared.
     */
    companion object {
        internal const val TYPE_STYLE = 1
        internal const val TYPE_IMMERSIVE = 0
        internal const val TYPE_NAVIGATION = 2
        internal const val TYPE_AD_PLAY = 3
        internal const val TYPE_CAROUSEL = 4
        internal const val TYPE_MEDIA = 5
        internal const val TYPE_CHROME = 6
        internal const val TYPE_DETAIL = 7
    }
}
