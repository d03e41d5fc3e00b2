/*
 * Binds a StandingsViewEntity into a card with a title, a subtitle, two emblem images, an author
 * header and a nested vertical list of rows drawn by StatsAdapter. Each call builds a fresh
 * LinearLayoutManager and StatsAdapter and gives the adapter a copy of item.rows plus the same
 * style. Text, images and the list are set on every call. Fonts, colors, the section title,
 * spacing and the pinned marker are applied only when a HeaderStyle is given.
 */
package app.ui.actions

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ListCardBinding
import app.feed.adapter.StatsAdapter
import app.icons.IconResolver
import app.les.ViewEntity
import app.les2.HeaderStyle
import coil.load
import com.google.gson.internal.clearTopPadding
import com.google.gson.internal.color
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.resetMargins
import com.google.gson.internal.setMarginDimen
import com.google.gson.internal.setTextOrHide

class StatsHeaderViewHolder(
    val binding: ListCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewEntity.StandingsViewEntity, style: HeaderStyle?) {
        val context = binding.root.context

        with(binding) {
            tvTitle.setTextOrHide(item.title.fromHtmlToText())
            tvDescription.setTextOrHide(item.subtitle.fromHtmlToText())

            ivStatsHeaderLocalEmblem.load(item.season)

            ivStatsHeaderAwayEmblem.load(item.group)

            // The argument order matches the authorHeader call in NewsViewHolder.
            authorHeader.bind(item.secondaryText, item.primaryText, item.tertiaryText, style)

            // A new layout manager and adapter are created on every bind, so a recycled holder's
            // nested list never keeps the previous item's rows or style.
            rvStats.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val statsAdapter = StatsAdapter(style)
            // ArrayList copies the rows, so the adapter holds its own list and later changes to
            // item.rows do not reach it.
            statsAdapter.items = ArrayList(item.rows)
            rvStats.adapter = statsAdapter
            style?.let {
                // tvTitle takes the titles font in bold, and both tvDescription and the section
                // title take textContents. A null font group leaves its views as they were.
                it.fonts?.run {
                    titles?.let { typeface ->
                        tvTitle.setTypeface(typeface, Typeface.BOLD)
                    }
                    textContents?.let { typeface ->
                        tvDescription.typeface = typeface
                        tvStatsHeaderTitle.typeface = typeface
                    }
                }
                // statsHeaderTitle is a string resource id, so the section title text comes from
                // resources rather than from the item.
                val statsHeaderTitle = root.resources.getString(it.statsHeaderTitle)
                tvStatsHeaderTitle.setTextOrHide(statsHeaderTitle)
                tvTitle.setTextColor(context.color(it.colors.primaryText))
                tvDescription.setTextColor(context.color(it.colors.secondaryText))
                tvDescription.setLinkTextColor(context.color(it.colors.linkColor))
                listContainer.setBackgroundResource(it.colors.statsHeaderBackground)
                tvStatsHeaderTitle.setTextColor(context.color(it.colors.statsHeaderText))
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                tvStatsHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, root.resources.getDimension(it.headerTitleTextSize))
                root.setCardBackgroundColor(context.color(it.colors.cardBackground))
                root.elevation = context.resources.getDimension(it.cardMargin)
                root.radius = context.resources.getDimension(it.cornerRadius)
                // tvDescription gets the marginBottomTitle margin only when the title has text.
                if (item.title.isNotEmpty()) {
                    tvDescription.setMarginDimen(it.marginBottomTitle)
                }
                // When the card has no title, subtitle or pin, the list's margins and the
                // content's top padding are cleared so the list sits at the top of the card.
                if (item.title.isEmpty() && item.subtitle.isEmpty() && !item.pinned) {
                    listContainer.resetMargins()
                    clContent.clearTopPadding()
                }
                // The pinned marker here is the image view, and it is toggled only inside the
                // style block. With a null style its visibility is left as it was.
                if (item.pinned) {
                    image.setImageResource(IconResolver.getDrawableId("pinned_icon", it.header))
                    image.visibility = View.VISIBLE
                } else {
                    image.visibility = View.GONE
                }
            }
        }
    }
}
