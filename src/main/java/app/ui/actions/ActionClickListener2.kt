/*
 * Handles a view click by running one of several behaviours, chosen by the integer kind fixed at
 * construction. The untyped first and second values are cast inside each branch, so the pair
 * passed in must match the kind, or the cast fails when the click happens. Kinds 0 to 4 each have
 * their own branch. Any other kind, negative or larger, falls into the competition branch.
 */
package app.ui.actions

import android.content.Context
import android.view.View
import app.action.ScreenAction
import app.feed.items.FeedItem
import app.les.ViewEntity
import app.peltavio.MatchAction
import app.results.InterestDetail.CheckDetail
import app.results.MatchResultVo
import app.results.model.Result.ResultFootballCompetition
import click.ItemClick
import es.eltavia.prisacom.`as`.R
import ui.myresults.adapter.MyResultsAdapter

/**
 * Click listener that picks its action by [kind] and reads its data from [first] and [second].
 */
class ActionClickListener2(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    /**
     * The clicked view v is ignored, and every input comes from the constructor values.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 needs a Context first and a LiveScoreViewEntity second. endTime and startTime
            // fill the share string's placeholders in that order.
            0 -> {
                // Twitter share
                val context = first as Context
                val entity = second as ViewEntity.LiveScoreViewEntity
                val text = context.resources.getString(
                    R.string.twitter_share, entity.endTime, entity.startTime
                )
                shareLink(context, text)
            }
            // Sends the inverse of the item's current condition, so clicking an item whose
            // condition is true asks for false.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = first as (ItemClick) -> Unit
                val item = second as CheckDetail
                listener(ItemClick.ItemCheckClick(item.id, item.name, !item.condition))
            }
            // Reports the match's local team id to the view holder's adapter.
            2 -> {
                val vh = first as MyResultsAdapter.FutureMatchViewHolder
                val matchVo = second as MatchResultVo.MatchVo.FuturedMatchVo
                vh.adapter.onItemClick(matchVo.localTeamId)
            }
            // Opens the native detail by matchId when isAndroid is true, and otherwise opens a web
            // view on the match url.
            3 -> {
                val index = first as FeedItem.BasketMatch
                @Suppress("UNCHECKED_CAST")
                val action = second as (ScreenAction) -> Unit
                if (index.isAndroid) action(ScreenAction.DetailAction(index.matchId))
                else action(ScreenAction.WebViewAction(index.url))
            }
            // Uses the same routing as kind 3, applied to a GtaScore item.
            4 -> {
                val gtaScore = first as FeedItem.GtaScore
                @Suppress("UNCHECKED_CAST")
                val action = second as (ScreenAction) -> Unit
                val id = gtaScore.matchId
                if (gtaScore.isAndroid) action(ScreenAction.DetailAction(id))
                else action(ScreenAction.WebViewAction(gtaScore.url))
            }
            else -> {
                // Competition action, sent only when season and slug are both known
                val result = first as ResultFootballCompetition
                @Suppress("UNCHECKED_CAST")
                val action = second as (MatchAction) -> Unit
                val competitionSeason = result.competitionSeason
                // The slug is read through competition's own competitionSeason, not through
                // result.competitionSeason. A null anywhere in that chain leaves the slug null.
                val competitionSlug = result.competition?.competitionSeason?.slug
                if (competitionSeason != null && competitionSlug != null) {
                    action(MatchAction.CompetitionAction(competitionSeason, competitionSlug))
                }
            }
        }
    }
}
