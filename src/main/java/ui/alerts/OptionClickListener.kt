/*
 * Routes a click to one of several actions chosen by magic, with fst and snd cast to whatever that
 * kind expects. The first constructor fixes kind 7 for a basketball result and its listener. The
 * second accepts any kind with two untyped values, so callers must pair the kind with matching
 * types or onClick throws ClassCastException. Kind 0 reports a priority of NONE for a config item,
 * kinds 1 to 6 turn their payload into navigation, screen or news-detail actions, and kind 7 walks
 * the result's links.
 */
package ui.alerts

import android.view.View
import app.action.ScreenAction
import app.article.ContentBlock
import app.article.toVo
import app.feed.items.FeedItem
import app.feed.items.VideosVO
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoType
import app.peltavio.MatchAction
import app.model5.Importance
import app.navigation.NavigationEvent
import app.newsdetail.adapters.NewsDetailAction
import app.results.MatchResultVo
import app.results.MyZoneAdvancedConfig
import ui.myresults.adapter.MyResultsAdapter as RaceResultsAdapter
import app.results.format.buildResultsUrl
import app.results.model.Result
import click.ItemClick
import io.didomi.sdk.mf_2
import io.didomi.sdk.nf_2
import io.didomi.sdk.rf_2
import io.didomi.sdk.xf_2
import timber.log.Timber

// Shared click listener; magic selects which target and payload fst/snd hold.
class OptionClickListener : View.OnClickListener {
    val magic : Int
    val fst: Any?
    val snd: Any?

    constructor(item: Result.ResultBasketballEvent, listener: (MatchAction) -> Unit) {
        // Stores the listener as fst and the item as snd, the same slots that kind 7 reads in
        // onClick.
        this.magic = 7
        this.snd = item
        this.fst = listener
    }

    constructor(intValue: Int, fst: Any?, snd: Any?) {
        this.magic = intValue
        this.fst = fst
        this.snd = snd
    }

    override fun onClick(v: View) {
        when(this.magic) {
            0 -> {
                val hr = this.fst as (ItemClick) -> Unit
                // Kind 0 always reports Importance.NONE, whatever the item's current selection.
                val dc = ItemClick.ItemPriorityClick(this.snd as MyZoneAdvancedConfig, Importance.NONE)
                hr(dc)
            }1 -> {
                (this.fst as (NavigationEvent) -> Unit).invoke(NavigationEvent.GoToTeamDashBoard(this.snd as String))
            }2 -> {
                val holder = this.fst as RaceResultsAdapter.EndedMatchViewHolder
                val match = this.snd as MatchResultVo.MatchVo.EndedMatchVo
                // Kind 2 hands the visiting team's id to the holder's adapter.
                holder.adapter.onItemClick(match.visitorTeamId)
            }3 -> {
                (this.fst as (ScreenAction) -> Unit).invoke(ScreenAction.DashboardAction((this.snd as FeedItem.BasketMatchNewOnlive).visitorId))
            }4 -> {
                (this.fst as (ScreenAction) -> Unit).invoke(ScreenAction.DashboardAction((this.snd as FeedItem.MatchNewOnlive).visitorId))
            }5 -> {
                (this.fst as (ScreenAction) -> Unit).invoke(ScreenAction.DetailCarousselAction((this.snd as VideosVO).titleNew, (this.snd as VideosVO).uriNew))
            }6 -> {
                val listener = this.fst as (NewsDetailAction) -> Unit
                val infography = this.snd as ContentBlock.InfographyImage
                Timber.d("Im\u00e1gen clickada")
                // Every infographic uri becomes a gallery image of type INFOGRAPHY, and the
                // gallery opens at index 0.
                val vfg = PhotoGalleryContainer(infography.uris.map { image -> image.toVo(PhotoType.INFOGRAPHY) }, 0)
                listener.invoke(NewsDetailAction.GalleryAction(vfg))
            }
            7 -> {
                val dto = this.snd as Result.ResultBasketballEvent
                val listener = this.fst as (MatchAction) -> Unit
                val result = dto.links

                // A result with null links does nothing.
                if(result!=null) {
                    // Each link is handled in turn, so a result with several LIVE or SCORES links
                    // fires the listener once per matching link. Type matching is case-sensitive,
                    // and any other type is skipped.
                    for (lst in result) {
                        if (lst.type.equals("LIVE", false)) {
                            listener.invoke(
                                MatchAction.DetailAction(
                                    lst.url.toString()
                                )
                            )
                        } else if (lst.type.equals("SCORES", false)) {
                            val jornada = dto.stage
                            // With no stage slug, the link's own URL is opened as is.
                            val slug = jornada?.slug
                            val url = lst.url.toString()
                            // With a slug, buildResultsUrl combines the link URL and the slug. The
                            // resulting URL is sent together with the whole result in a
                            // LiveAction.
                            listener.invoke(MatchAction.LiveAction(dto, if (slug != null) buildResultsUrl(url, slug.toString()) else url))
                        }
                    }
                }
            }8 -> {
                nf_2.b(this.fst as xf_2.a_2, this.snd as mf_2.a_2, v)
            }
            else -> rf_2.b(this.fst as mf_2.a_2, this.snd as xf_2.e_2, v)
        }
    }
}
