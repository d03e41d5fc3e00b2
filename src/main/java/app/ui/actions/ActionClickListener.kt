/*
 * Turns one view click into an action, choosing the branch by an integer code fixed at
 * construction. The two untyped constructor values are cast inside that branch, so each code
 * expects its own pair: usually a callback or host in type and the clicked model in item, with
 * code 5 reversed. A mismatched pair fails with a ClassCastException only when the view is
 * clicked.
 */
package app.ui.actions

import android.content.Context
import android.view.View
import app.action.ScreenAction
import app.article.ContentBlock
import app.article.HeaderItem
import app.feed.items.FeedItem
import app.les.ViewEntity
import app.menu.model.MenuItem
import app.navigation.NavigationEvent
import app.newsdetail.adapters.NewsDetailAction
import app.sports.model.Video
import editorial.tags.model.EditorialSearchItem
import editorial.tags.ui.GarsaTecAdapter
import es.eltavia.prisacom.`as`.R
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardFragment
import menu.MenuAction

class ActionClickListener(
  private val actionType: Int,
  private val type: Any?,
  private val item: Any?
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (actionType) {

      0 -> {
        val context = type as Context

        // The share string gets endTime as its first format argument and startTime as its second.
        val event = item as ViewEntity.EventViewEntity
        context.shareLink(
          context.resources.getString(
            R.string.twitter_share,
            event.endTime,
            event.startTime
          )
        )
      }
      1 -> {
        val fragment = type as DashboardFragment
        val teamName = item as String
        // With a tags URL in the fragment's arguments the team opens through openTags; a missing
        // value falls back to openTeam, and requireArguments throws if no arguments were set.
        fragment.requireArguments().getString("EXTRA_TAGS_URL")?.let {
          fragment.navigationListener.openTags(
            it,
            teamName
          )
        } ?: run {
          fragment.navigationListener.openTeam(teamName)
        }

        // Runs after either branch, so loading is cleared whichever screen opened.
        fragment.navigationListener.setLoading(false)
      }
      2 -> {
        val listener = type as (MenuAction) -> Unit
        val menuItem = item as MenuItem.SubItem

        listener(MenuAction.MenuActionSub(menuItem.id, menuItem.title, menuItem.subtitle))
      }

      3 -> {
        val listener = type as (NavigationEvent) -> Unit
        val teamId = item as String
        listener(NavigationEvent.GoToTeamDashBoard(teamId))
      }

      4 -> {
        val listener = type as (ScreenAction) -> Unit
        val newItem = item as FeedItem.MatchNewFinished
        listener(ScreenAction.DashboardAction(newItem.localId))
      }

      5 -> {
        // Order is swapped here: type holds the feed item and item holds the callback.
        val feedItem = type as FeedItem.PhotoMatch
        val listener = item as (ScreenAction) -> Unit
        // Internal sources turn a null id or account into an empty string; any value that is
        // neither source type triggers nothing.
        when (val videoElement = feedItem.videoElement) {
          is Video.InternalVideoSource -> {
            listener(
              ScreenAction.VideoAction(
                videoElement.videoId.orEmpty(),
                0,
                videoAccountId = videoElement.repositoryAccount.orEmpty(),
                title = feedItem.title,
                videoUrl = videoElement.videoUrl,
                newsId = feedItem.uri
              )
            )
          }
          is Video.ExternalVideoSource -> {
            listener(
              ScreenAction.VideoExternalAction(
                videoElement.videoUri,
                title = feedItem.title
              )
            )
          }
          else -> {
            // no action
          }
        }
      }
      6 -> {
        val listener = type as (NewsDetailAction) -> Unit
        val newsDetailAction = item as HeaderItem.HeaderPhotoOrVideo
        listener(NewsDetailAction.VideoExternalAction(newsDetailAction.externalVideo.orEmpty()))
      }

      7 -> {
        val tagListener = type as (NewsDetailAction) -> Unit
        val item = item as ContentBlock.TabPlayer
        tagListener(NewsDetailAction.DashboardPlayerAction(item.playerId))
      }
      else -> {
        val adapter = type as GarsaTecAdapter
        val item = item as EditorialSearchItem.NewItem
        adapter.itemClickListener(item)
      }
    }
  }
}
