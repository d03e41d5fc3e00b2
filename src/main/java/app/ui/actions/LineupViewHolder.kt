/*
 * Binds a link view entity into a card with a title, a subtitle, a logo and a nested vertical list
 * of lineup entries. The entries come from the linked item's groups, with an empty divider entry
 * inserted wherever neighbouring groups differ in position, followed by one coach entry and then
 * the rankings. Every bind creates a new layout manager and adapter for the list. The optional
 * header style decides margins, header visibility, colours and fonts.
 */
package app.ui.actions

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AuthorRecyclerCardBinding
import app.feed.adapter.LineupAdapter
import app.icons.IconResolver
import app.les.ViewEntity
import app.les.mapper.Region
import app.les2.HeaderStyle
import app.model.LineupEntry
import coil.load
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.hide
import com.google.gson.internal.setMarginDimenWithDefaults
import com.google.gson.internal.setTextOrHide
import decoration.LineupDividerDecoration
import es.eltavia.prisacom.`as`.R

class LineupViewHolder(val binding: AuthorRecyclerCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewEntity.LinkViewEntity, style: HeaderStyle?) {
        binding.run {
            val context = root.context
            // The linked item supplies the logo, name, groups, coach texts and rankings; the
            // entity itself supplies the header texts.
            val article = item.link
            val bottomTitle = item.title


            bodyText.setTextOrHide(bottomTitle)
            val commentContent = item.subtitle.fromHtmlToText()
            titleText.setTextOrHide(commentContent)
            subtitleText.text = article.name
            thumbnailImage.load(article.logo.toString())

            val commentSource = item.secondaryText
            val commentName = item.primaryText
            val commentDate = item.tertiaryText

            authorHeader.bind(commentSource, commentName, commentDate, style)

            // lineup grouped by position, with a divider between groups
            val data = mutableListOf<LineupEntry>()
            val groups = article.groups
            if (groups.isNotEmpty()) {
                // Seeding with the first group's position keeps a divider from appearing before
                // the first entry.
                var currentPosition = groups[0].position

                groups.forEach {
                    // A divider is added whenever the position changes between neighbours, so
                    // positions A, A, B, A give A, A, divider, B, divider, A; groups are not
                    // sorted or merged.
                    if (currentPosition != it.position) {
                        data.add(LineupEntry.EmptyEntry())
                        currentPosition = it.position
                    }
                    data.add(it)
                }
            }

            val finalData = ArrayList<LineupEntry>()

            finalData.addAll(data)
            // The coach entry follows the grouped entries even when there are no groups, and the
            // rankings come after it.
            finalData.add(LineupEntry.CoachEntry(article.description, article.subtitle))
            finalData.addAll(article.rankings)

            val layoutManager = LinearLayoutManager(root.context, RecyclerView.VERTICAL, false)
            // A new adapter is built on each bind, so the nested list shows only this item's
            // entries.
            val adapter = LineupAdapter(finalData, style)

            statsList.layoutManager = layoutManager
            statsList.adapter = adapter
            // The decoration is added only once per list, because RecyclerView keeps decorations
            // across rebinds and dividers would otherwise stack.
            if (statsList.itemDecorationCount == 0) {
                statsList.addItemDecoration(LineupDividerDecoration(statsList.context))
            }

            if (style != null) {

                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, style.colors.background))
                // When both title and subtitle are present, the style's title margin is used; a
                // subtitle alone uses card_margin_m; with no subtitle the margin is left
                // unchanged.
                if (bottomTitle.isNotEmpty() && item.subtitle.isNotEmpty()) {
                    titleText.setMarginDimenWithDefaults(style.marginBottomTitle)
                } else if (bottomTitle.isEmpty() && item.subtitle.isNotEmpty()) {
                    titleText.setMarginDimenWithDefaults(R.dimen.card_margin_m)
                }
                // The header is hidden only when there is nothing to show: no title, no subtitle
                // and not pinned.
                if (bottomTitle.isEmpty() && item.subtitle.isEmpty() && !item.pinned) {
                    headerLayout.hide()
                } else {
                    headerLayout.visibility = View.VISIBLE
                }
                root.radius = context.resources.getDimension(style.cornerRadius)
                root.elevation = context.resources.getDimension(style.cardMargin)
                bodyText.setTextColor(ContextCompat.getColor(root.context, style.colors.primary))
                titleText.setTextColor(ContextCompat.getColor(root.context, style.colors.tertiary))
                titleText.setLinkTextColor(ContextCompat.getColor(root.context, style.colors.link))
                if (style.fonts != null) {
                    // For PAIS the subtitle row also gets the title font; other regions give it
                    // the content font.
                    style.fonts.let { fonts ->
                        if (style.header == Region.PAIS) {
                            fonts.titles?.let {
                                bodyText.setTypeface(it, Typeface.BOLD)
                                titleText.typeface = it
                            }
                        } else {
                            fonts.titles?.let {
                                bodyText.setTypeface(it, Typeface.BOLD)
                            }
                            fonts.textContents?.let {
                                titleText.typeface = it
                            }
                        }
                    }
                }
                pinnedImage.setImageResource(IconResolver.getDrawableId("pinned_icon", style.header))

            }
        }
    }
}
