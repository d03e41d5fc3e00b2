/*
 * Fills a team comparison card from a ViewEntity.TeamMatchViewEntity. It shows the title and
 * subtitle, loads both team logos with Coil and builds a vertical stats list through
 * TeamCompareAdapter. When both teams have results, it also builds two horizontal streak lists
 * through CompareStreakAdapter, and buildStreaks turns a team's match list into G, P or E strings
 * scored from that team's side. An optional HeaderStyle sets fonts, colours, header background,
 * header text size, elevation, radius and card colour. Each bind builds new layout managers and
 * adapters, so no list state is carried between items.
 */
package app.ui.actions

import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.MultiListCardBinding
import app.les.ViewEntity
import app.les2.HeaderStyle
import app.feed.adapter.CompareStreakAdapter
import app.feed.adapter.TeamCompareAdapter
import coil.Coil
import coil.request.ImageRequest
import com.google.gson.internal.D
import com.google.gson.internal.J
import com.google.gson.internal.s
import com.google.gson.internal.w
import com.nordetor.les.data.model.ResultGameResponse

class StatsViewHolder(val binding: MultiListCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ViewEntity.TeamMatchViewEntity, styleV2: HeaderStyle?) {
        with(binding) {
            root.apply {
                textThree.D(item.title.J())
                textOne.D(item.subtitle.J())
                root.context.let { ctx ->
                    val homeLogo = item.homeTeam?.logo
                    // imageTwo shows the home logo and imageOne the visit logo; both requests are
                    // enqueued even when the logo is null.
                    val homeLoader = Coil.imageLoader(imageTwo.context)
                    val homeRequest = ImageRequest.Builder(imageTwo.context)
                    homeRequest.data(homeLogo)
                    homeRequest.target(imageTwo)
                    homeLoader.enqueue(homeRequest.build())
                    val awayLogo = item.visitTeam?.logo
                    val awayLoader = Coil.imageLoader(imageOne.context)
                    val awayRequest = ImageRequest.Builder(imageOne.context)
                    awayRequest.data(awayLogo)
                    awayRequest.target(imageOne)
                    awayLoader.enqueue(awayRequest.build())
                    recyclerThree.apply {
                        layoutManager =
                            LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                        // The adapter gets its own copy of item.stats.
                        this.adapter = TeamCompareAdapter(styleV2)
                            .apply { items = ArrayList(item.stats) }
                    }
                    styleV2?.let { headerStyle ->
                        val fonts = headerStyle.fonts
                        val titleText = textThree
                        val compareTitler = textTwo
                        fonts?.let {
                            val heavy = fonts.titles
                            val light = fonts.textContents
                            // titles goes bold on textThree, while textContents goes on textOne
                            // and on the compare header textTwo.
                            heavy?.let { titleText.setTypeface(it, Typeface.BOLD) }
                            light?.let {
                                textOne.typeface = it
                                compareTitler.typeface = it
                            }
                        }
                        // The header text and size come from style resources. getDimension already
                        // returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid scaling
                        // it again.
                        compareTitler.D(root.resources.getString(headerStyle.compareHeaderTitle))
                        titleText.setTextColor(ContextCompat.getColor(root.context, headerStyle.colors.statsTextColor))
                        textOne.setTextColor(ContextCompat.getColor(root.context, headerStyle.colors.statsSubtitleColor))
                        textOne.setLinkTextColor(ContextCompat.getColor(root.context, headerStyle.colors.linkColor))
                        container.setBackgroundResource(headerStyle.colors.statsHeaderBackground)
                        compareTitler.setTextColor(ContextCompat.getColor(root.context, headerStyle.colors.statsHeaderTextColor))
                        binding.text.setTextColor(ContextCompat.getColor(root.context, headerStyle.colors.statsHeaderTitleColor))
                        linearLayout.background = ContextCompat.getDrawable(root.context, headerStyle.headerBackground)
                        compareTitler.setTextSize(TypedValue.COMPLEX_UNIT_PX, root.resources.getDimension(headerStyle.headerTitleTextSize))
                        root.elevation = root.context.resources.getDimension(headerStyle.cardMargin)
                        root.radius = root.context.resources.getDimension(headerStyle.cornerRadius)
                        root.setCardBackgroundColor(ContextCompat.getColor(root.context, headerStyle.colors.cardBackground))
                        // A non-empty title passes marginBottomTitle to textOne.w as top.
                        // container.s() runs only when title and subtitle are both empty and the
                        // item is not pinned.
                        if (item.title.isNotEmpty()) textOne.w(top = headerStyle.marginBottomTitle)
                        if (item.title.isEmpty() && item.subtitle.isEmpty() && !item.pinned) container.s()
                    }
                    // Both streak lists are built only when both teams have results. Otherwise the
                    // two lists are cleared.
                    if (!item.homeResults.isNullOrEmpty() && !item.visitResults.isNullOrEmpty()) {
                        recyclerTwo.apply {
                            layoutManager =
                                LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                            // recyclerTwo lists the home team's streak and recyclerOne the visit
                            // team's, each scored by buildStreaks against that team's id.
                            adapter = CompareStreakAdapter(styleV2)
                                .apply { items = ArrayList(buildStreaks(item.homeResults, item.homeTeam?.id)) }
                        }
                        recyclerOne.apply {
                            layoutManager =
                                LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                            adapter = CompareStreakAdapter(styleV2)
                                .apply { items = ArrayList(buildStreaks(item.visitResults, item.visitTeam?.id)) }
                        }
                    } else {
                        recyclerTwo.adapter = null
                        recyclerOne.adapter = null
                    }
                }
            }
        }
    }

    companion object {
        // G: won, P: lost, E: drawn, seen from the given team
        fun buildStreaks(matchesResult: List<ResultGameResponse>?, teamId: Int?): ArrayList<String> {
            // Example with teamId 7: a 2-1 match with localTeam 7 adds G, the same 2-1 with
            // awayTeam 7 adds P, and 1-1 adds E either way. A match with a null result, or where
            // neither side's id equals teamId, adds nothing, so the list can be shorter than the
            // input. A null list or a null teamId gives an empty list.
            val streaklist = arrayListOf<String>()
            matchesResult?.forEach {
                // The local side is tested first, so a match listing teamId on both sides is
                // scored as local.
                if (it.result != null && it.localTeam?.id?.equals(teamId) == true) {
                    when {
                        it.result.local.toInt() > it.result.away.toInt() -> streaklist.add("G")
                        it.result.local.toInt() < it.result.away.toInt() -> streaklist.add("P")
                        else -> streaklist.add("E")
                    }
                } else if (it.result != null && it.awayTeam?.id?.equals(teamId) == true) {
                    when {
                        it.result.away.toInt() > it.result.local.toInt() -> streaklist.add("G")
                        it.result.away.toInt() < it.result.local.toInt() -> streaklist.add("P")
                        else -> streaklist.add("E")
                    }
                }
            }
            // Order follows matchesResult; nothing is sorted or truncated here.
            return streaklist
        }
    }
}
