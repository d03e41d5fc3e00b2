/*
 * Shows a match chronicle in a RecyclerView: lineups, goals, substitutions, cards and referees,
 * then a ranking table. Each item's type enum ordinal is its view type. onCreateViewHolder maps
 * each ordinal to a holder class and layout, and onBindViewHolder picks its branch by that holder
 * class. Each branch then casts the item to the matching row subclass, so the ordinal order, the
 * numeric cases and the casts must stay in step. Rows are grouped by Separator items, and several
 * branches ask isLastInGroup to decide which dividers and padding to draw.
 */
package app.newsdetail.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ChronicleSeparatorRowBinding
import app.binding.ChronicleTextRowBinding
import app.binding.DividerRowBinding
import app.binding.RankingTeamBinding
import app.binding.HeaderGridRowBinding as RowChronicleTablePlayerInfoBinding
import app.binding.DividerRowBinding as RowChronicleTableSectionBinding
import app.binding.TextImageRowBinding as RowChronicleTableTeamTitleBinding
import app.binding.TextRowBinding2
import app.matches.BaseRowViewHolder
import app.matches.BaseRowViewHolder.ButtonViewHolder
import app.matches.BaseRowViewHolder.ContentViewHolder
import app.matches.BaseRowViewHolder.EmptyViewHolder as DateViewHolder
import app.matches.BaseRowViewHolder.DescriptionViewHolder
import app.matches.BaseRowViewHolder.FooterViewHolder
import app.matches.BaseRowViewHolder.HeaderViewHolder
import app.matches.BaseRowViewHolder.ImageViewHolder
import app.matches.BaseRowViewHolder.PlainRowViewHolder
import app.matches.BaseRowViewHolder.SpadesViewHolder
import app.matches.BaseRowViewHolder.TitleViewHolder
import app.matches.ItemOrderComparator
import app.matches.SecondaryOrderComparator
import app.matches.ValueOrderComparator
import app.ui.utils.hide
import app.ui.utils.setVisible
import com.bumptech.glide.Glide
import es.eltavia.prisacom.`as`.R as AppR
import es.braratra.comments.R
import app.article.ChronicleRow as NewsDetailChronicleTableVo
import app.sports.model.PlayerCard
import app.sports.model.PlayerDO
import app.sports.model.PlayerEntry

class ChronicleTableAdapter : ListAdapter<NewsDetailChronicleTableVo, BaseRowViewHolder>(DiffCallback()) {
    /**
     * A row closes its group when it is the final item or the next item is a Separator. For
     * example, in [PlayerInfo, PlayerInfo, Separator], position 1 gives true and position 0 gives
     * false. The position must be a valid index, because getItem(position + 1) is only reached
     * when position is below lastIndex.
     */
    fun isLastInGroup(position: Int) = currentList.lastIndex == position ||
        getItem(position + 1) is NewsDetailChronicleTableVo.Separator


    /**
     * Rows of different types are never treated as the same item, even when their ids are equal.
     * Content is compared with the row's own equals once the type names match.
     */
    class DiffCallback : DiffUtil.ItemCallback<NewsDetailChronicleTableVo>() {

        override fun areItemsTheSame(oldItem: NewsDetailChronicleTableVo, newItem: NewsDetailChronicleTableVo): Boolean {
            return oldItem.type.name == newItem.type.name && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NewsDetailChronicleTableVo, newItem: NewsDetailChronicleTableVo): Boolean {
            return oldItem.type.name == newItem.type.name && oldItem == newItem
        }
    }

    /**
     * This ordinal is the viewType that onCreateViewHolder switches on. Reordering or inserting
     * enum constants changes which holder and layout each row type gets.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    /**
     * The branch is chosen by the holder's class, not by the item. If a holder's viewType ever
     * pointed at another row subclass, the cast in that branch would throw ClassCastException.
     * DateViewHolder and PlainRowViewHolder bind no data; their layouts are static.
     */
    override fun onBindViewHolder(holder: BaseRowViewHolder, position: Int) {
        when (holder) {
            is DateViewHolder -> {

            }
            is DescriptionViewHolder -> {
                val item = getItem(position) as NewsDetailChronicleTableVo.TeamHeaderTitle
                holder.binding.apply {
                    text.text = item.name
                    Glide.with(holder.itemView)
                        .load(item.embedded)
                        .into(image)
                    // A local team header gets the rounded-top drawable, and any other header gets
                    // a solid colour.
                    if (!item.isLocalTeam) {
                        root.setBackgroundResource(R.color.dark_green)
                    } else {
                        root.setBackgroundResource(R.drawable.rounded_top_bg)
                    }
                }
            }
            is SpadesViewHolder -> {
                val item = getItem(position) as NewsDetailChronicleTableVo.PlayerInfo
                // This is true only when a next row exists and is not another player. In that case
                // the row's own separator is hidden. The last row in the list always gives false,
                // so its separator stays visible.
                val hasExtraDivider = currentList.lastIndex > position && getItem(position + 1) !is NewsDetailChronicleTableVo.PlayerInfo
                val isLastInGroup = isLastInGroup(position)
                holder.binding.apply {
                    subtitleText.text = item.jerseyNum
                    titleText.text = item.name
                    setVisible(separator, !hasExtraDivider)
                    holder.bindDividers(root, dividersBinding, isLastInGroup, null)
                    val numGoals = item.goals

                    // The goal icon shows for one or more goals, but the count text starts at two.
                    // With goals = 1 the icon shows and the text is empty; with goals = 3 the
                    // formatted string receives 3.
                    setVisible(iconFirst, numGoals > 0)
                    if (numGoals > 1) {
                        val text = holder.itemView.context.getString(R.string.single_spades_builder__goals, numGoals)
                        detailText.text = text
                    } else {
                        detailText.text = ""
                    }

                    val substitution = item.substitution
                    setVisible(iconSecond, substitution != null)
                    setVisible(labelOne, substitution != null)

                    // The label text is rebuilt on every bind but is only visible when a
                    // substitution exists, as set just above.
                    labelOne.text = holder.itemView.context.getString(R.string.text_inside_parenthesis, "${substitution?.minute}'")


                    val cards = item.card
                    setVisible(iconFourth, cards.isNotEmpty())

                    // Each card overwrites the same icon, so the last card in the list decides it.
                    // Any type other than "YELLOW" shows the red card.
                    cards.forEach {
                        if (it.type == "YELLOW") {
                            iconFourth.setImageResource(AppR.drawable.ic_football_yellow_card)
                        } else {
                            iconFourth.setImageResource(AppR.drawable.ic_football_red_card)
                        }
                    }

                    // Local ranking data takes precedence over visitor data. When neither is
                    // present, the rank area is hidden.
                    if (item.spadesLocal != null) {
                        holder.bindRank(this, item.spadesLocal!!)
                    } else if (item.spadesVisitor != null) {
                        holder.bindRank(this, item.spadesVisitor!!)
                    } else {
                        hide(contentLayout)
                    }
                }
            }
            is HeaderViewHolder -> {
                val item = getItem(position) as NewsDetailChronicleTableVo.CardsDescription
                val isLastInGroup = isLastInGroup(position)
                holder.binding.apply {
                    holder.bindDividers(root, dividers, isLastInGroup, detail)
                    // first throws NoSuchElementException if no referee has the rol
                    // "MAIN_REFEREE", so every CardsDescription needs one. Each name ends in <br>
                    // so the next entry starts on a new line once the HTML is parsed.
                    val text = holder.itemView.context.getString(
                        R.string.match_info_moderator_name,
                        item.referees.first { it.rol == "MAIN_REFEREE" }.name + "<br>"
                    )
                    val referees = StringBuilder()
                    referees.append(text)
                    if (item.referees.any { it.rol == "VAR_REFEREE" }) {
                        referees.append(
                            holder.itemView.context.getString(
                                R.string.match_info_moderator_var_name,
                                item.referees.first { it.rol == "VAR_REFEREE" }.name + "<br>"
                            )
                        )
                    }
                    // Each card becomes a bold player name followed by its position field with a
                    // minute mark and the card label, separated by spaces. The order comes from
                    // ItemOrderComparator.
                    item.cards.sortedWith(ItemOrderComparator<PlayerCard>()).forEach {
                        val type = if (it.type == "YELLOW") {
                            holder.itemView.context.getString(R.string.yellow_card)
                        } else {
                            holder.itemView.context.getString(R.string.red_card)
                        }
                        referees.append("<b>${it.playerName}</b> (${it.position}', $type) ")
                    }
                    // The built string holds <b> and <br> tags, so it is parsed as HTML rather
                    // than set as plain text.
                    detail.text = HtmlCompat.fromHtml(referees.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }
            is FooterViewHolder -> {
                val item = getItem(position) as NewsDetailChronicleTableVo.GoalsDescription
                val isLastInGroup = isLastInGroup(position)
                holder.binding.apply {
                    holder.bindDividers(root, dividers, isLastInGroup, detail)

                    var partialLocal = 0
                    var partialVisitor = 0
                    // Local and visitor goals are merged into one list, and the side of each goal
                    // is found again by contains, which uses equality. An entry equal to one in
                    // localGoals therefore counts as a local goal.
                    val goals = item.localGoals + item.visitorGoals
                    val descriptionMutable = StringBuilder()
                    // A running score is printed before each goal. For example, with local [A at
                    // 10] and visitor [B at 30], and the comparator yielding A then B, the text
                    // becomes "1-0, 10': A, 1-1, 30': B".
                    goals.sortedWith(SecondaryOrderComparator<PlayerEntry>()).forEach {
                        if (descriptionMutable.isNotEmpty()) descriptionMutable.append(", ")
                        // Running score: count the goal for the side whose list contains it
                        if (item.localGoals.contains(it)) partialLocal++
                        else partialVisitor++
                        descriptionMutable.append("$partialLocal-$partialVisitor, ${it.number}': <b>${it.playerName}</b>")
                    }
                    detail.text = HtmlCompat.fromHtml(descriptionMutable.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }
            is ImageViewHolder -> {
                val item = getItem(position) as NewsDetailChronicleTableVo.SectionTitle
                holder.binding.apply {
                    // title is a string resource id that is resolved here.
                    text.text = holder.itemView.context.getString(item.title)
                    // A new section gets the rounded top and hides both views. A continuing
                    // section gets a flat colour and shows them.
                    if (item.newSection) {
                        root.setBackgroundResource(R.drawable.rounded_table_top_bg)
                    } else {
                        root.setBackgroundResource(R.color.white_two)
                    }
                    setVisible(viewFirst, !item.newSection)
                    setVisible(viewSecond, !item.newSection)
                }
            }
            is TitleViewHolder -> {
                val item = getItem(position) as NewsDetailChronicleTableVo.SwitchesDescription
                val isLastInGroup = isLastInGroup(position)
                holder.binding.apply {
                    holder.bindDividers(root, dividers, isLastInGroup, detail)
                    val descriptionMutable = StringBuilder()
                    // Only players who have a substitution and whose substitute flag is false add
                    // an entry. Each entry reads "<b>in</b> (minute', out)", and entries are
                    // separated by commas. If no player qualifies, the detail is empty.
                    item.players.sortedWith(ValueOrderComparator<PlayerDO>()).forEach {
                        it.substitution?.let { sub ->
                            if (!it.substitute) {
                                if (descriptionMutable.isNotEmpty()) descriptionMutable.append(", ")
                                descriptionMutable.append("<b>${sub.inPlayer}</b> (${sub.minute}', ${sub.outPlayer})")
                            }
                        }
                    }
                    detail.text = HtmlCompat.fromHtml(descriptionMutable.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            }

            is ButtonViewHolder -> {
                val item = getItem(position) as NewsDetailChronicleTableVo.RankingHeader
                holder.binding.apply {
                    // Both calls set the same view, so the group > 0 check on the next line
                    // decides the final visibility.
                    setVisible(text, item.isLocalTeam)
                    setVisible(text, item.group > 0)
                    // The group number is passed to the header string as text.
                    text.text = text.context.getString(R.string.clasification_groupheader, item.group.toString())
                }
            }

            is ContentViewHolder -> {
                val item = getItem(position) as NewsDetailChronicleTableVo.RankingTeam

                val isLastInGroup = isLastInGroup(position)
                // This is true when the row before is a RankingTeam marked selected and the
                // current row is neither first nor last. In that case the top separator is hidden
                // on the next lines.
                val previousIsSelected = (this.currentList.lastIndex > position && position > 0 && getItem(position - 1) is NewsDetailChronicleTableVo.RankingTeam) && ((getItem(position - 1) as NewsDetailChronicleTableVo.RankingTeam).selected)
                holder.binding.apply {
                    positionText.text = item.position.toString()
                    Glide.with(holder.itemView)
                        .load(item.embedded)
                        .into(emblem)
                    teamName.text = item.name
                    points.text = item.pt
                    matchesPlayed.text = item.pj
                    matchesWon.text = item.pg
                    matchesTied.text = item.pe
                    matchesLost.text = item.pp
                    // A selected row gets the highlight background and a highlight divider. Other
                    // rows are reset to transparent with the plain divider, because holders are
                    // reused between rows.
                    if (item.selected) {
                        rowLayout.setBackgroundResource(R.color.ranking_selected)
                        separatorTop.setBackgroundResource(R.color.ranking_selected_divider)
                    } else {
                        rowLayout.setBackgroundResource(R.color.transparent)
                        separatorTop.setBackgroundResource(R.color.almost_white)
                    }
                    setVisible(separatorBottom, item.selected)
                    if (previousIsSelected) {
                        hide(separatorTop)
                    } else {
                        setVisible(separatorTop, true)
                    }
                    holder.bindDividers(root, dividers, isLastInGroup, null)

                    // The last team in a group gets 16dp of bottom padding and shows
                    // separatorSelected when selected. Every other row resets padding to zero and
                    // hides separatorSelected, so a recycled holder keeps no state from a previous
                    // row.
                    if (isLastInGroup) {
                        root.setPadding(0, 0, 0, holder.itemView.context.resources.getDimensionPixelOffset(R.dimen.dp16))
                        setVisible(separatorSelected, item.selected)
                    } else {
                        root.setPadding(0, 0, 0, 0)
                        setVisible(separatorSelected, false)
                    }
                }
            }
            is PlainRowViewHolder -> {

            }
        }
    }

    /**
     * Each case number must equal the ordinal of the row type whose subclass the matching bind
     * branch casts to. Any unknown viewType falls back to the separator row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRowViewHolder {
        return when (viewType) {
            0 -> DateViewHolder(
                ChronicleSeparatorRowBinding.inflate(LayoutInflater.from(parent.context), parent),
            )
            // Passing false to inflate leaves attaching the view to the RecyclerView.
            1 -> DescriptionViewHolder(
                RowChronicleTableTeamTitleBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            AppR.layout.row_chronicle_table_team_title,
                            parent,
                            false
                        )
                )
            )

            2 -> SpadesViewHolder(
                RowChronicleTablePlayerInfoBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            AppR.layout.row_chronicle_table_player_info,
                            parent,
                            false
                        )
                )
            )
            3 -> ImageViewHolder(
                RowChronicleTableSectionBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            AppR.layout.row_chronicle_table_section,
                            parent,
                            false
                        )
                )
            )
            // Cases 4, 5 and 6 share one text layout. Only the holder class differs, and it routes
            // binding to the substitutions, goals and cards branches respectively.
            4 -> TitleViewHolder(
                ChronicleTextRowBinding.inflate(LayoutInflater.from(parent.context), parent),
            )
            5 -> FooterViewHolder(
                ChronicleTextRowBinding.inflate(LayoutInflater.from(parent.context), parent),
            )
            6 -> HeaderViewHolder(
                ChronicleTextRowBinding.inflate(LayoutInflater.from(parent.context), parent),
            )
            7 -> ButtonViewHolder(
                TextRowBinding2.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            AppR.layout.row_chronicle_table_ranking_header,
                            parent,
                            false
                        )
                )
            )
            8 -> ContentViewHolder(
                RankingTeamBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            AppR.layout.row_chronicle_table_ranking_item,
                            parent,
                            false
                        )
                )
            )
            // This holder is given the inflated root view rather than the binding.
            9 -> PlainRowViewHolder(
                DividerRowBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            AppR.layout.row_chronicle_table_ranking_separator,
                            parent,
                            false
                        )
                ).root
            )
            else -> DateViewHolder(
                ChronicleSeparatorRowBinding.inflate(LayoutInflater.from(parent.context), parent),
            )
        }
    }
}
