/*
 * Fills a score card from an AdViewEntity in a fixed order: texts and scores first, then the two
 * emblems through Glide, then visibility, and last, only when a HeaderStyle is given, fonts,
 * colors, card shape and highlighting. adData decides which slot's score and penalty are drawn in
 * the accent color and which container gets the border drawable. Every view outside the style
 * block is set on each call, so recycled holders never show stale content. Style-dependent values
 * are set only when a style is passed.
 */
package app.ui.actions

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.ScoreCardBinding
import app.group.AdData
import app.icons.IconResolver
import app.les.ViewEntity
import app.les2.HeaderStyle
import com.bumptech.glide.Glide
import es.eltavia.prisacom.`as`.R
import com.google.gson.internal.color
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.setTextOrHide
import com.google.gson.internal.setViewVisible

/**
 * Binds a scoreboard entity as a two-sided score card. firstSlot fills countLabel, titleLabel,
 * tvLocalTeamPenalties and iconTwo; secondSlot fills textThree, textOne, tvAwayTeamPenalties and
 * iconOne.
 */
class MatchViewHolder(
    val binding: ScoreCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * firstSlot and secondSlot are used without null checks. Their name, penalty and logo may each
     * be null, and style may be null too.
     */
    fun bind(item: ViewEntity.AdViewEntity, style: HeaderStyle?) {
        binding.tvTitle.setTextOrHide(item.title.fromHtmlToText())
        binding.tvDescription.setTextOrHide(item.description.fromHtmlToText())
        binding.countLabel.text = item.firstSlot.score.toString()
        binding.textThree.text = item.secondSlot.score.toString()
        // A null team name is shown as blank rather than as the text "null".
        binding.titleLabel.text = item.firstSlot.name ?: ""
        binding.textOne.text = item.secondSlot.name ?: ""
        // The elvis runs before toString, so a null penalty reaches setTextOrHide as an empty
        // string instead of "null".
        binding.tvLocalTeamPenalties.setTextOrHide((item.firstSlot.penalty ?: "").toString())
        binding.tvAwayTeamPenalties.setTextOrHide((item.secondSlot.penalty ?: "").toString())
        val context = binding.root.context
        // The placeholder emblem is only shown when the other team does have an emblem
        Glide.with(context)
            .load(item.firstSlot.logo)
            .placeholder(
                if (item.firstSlot.logo?.isEmpty() == true && !item.secondSlot.logo.isNullOrEmpty()) {
                    // Only an empty-string logo counts as missing here. A null firstSlot.logo
                    // makes the isEmpty() == true check false, so it gets no placeholder. Example:
                    // first logo "" and second logo non-empty gives iconTwo this drawable, while
                    // both "" gives 0.
                    R.drawable.ic_without_emblem
                } else {
                    0
                }
            )
            .into(binding.iconTwo)
        // Mirrors the call above for secondSlot into iconOne. The placeholder appears only when
        // the second logo is "" and the first is non-null and non-empty.
        Glide.with(context)
            .load(item.secondSlot.logo)
            .placeholder(
                if (!item.firstSlot.logo.isNullOrEmpty() && item.secondSlot.logo?.isEmpty() == true) {
                    R.drawable.ic_without_emblem
                } else {
                    0
                }
            )
            .into(binding.iconOne)

        binding.ivPinned.setViewVisible(item.pinned)
        // Both emblems are hidden only when both logos are empty strings. A null logo on either
        // side keeps both views visible. Example: first null and second "" leaves both icons shown
        // with no placeholder.
        if (item.firstSlot.logo?.isEmpty() == true && item.secondSlot.logo?.isEmpty() == true) {
            binding.iconTwo.setViewVisible(false)
            binding.iconOne.setViewVisible(false)
        } else {
            // Visibility is set back explicitly because a recycled holder may have hidden the
            // icons for an earlier item.
            binding.iconTwo.setViewVisible(true)
            binding.iconOne.setViewVisible(true)
        }
        with(binding) {
            // With a null style this whole block is skipped, and a recycled card keeps the fonts,
            // colors, radius and backgrounds it had before.
            style?.let {
                // The two font groups apply independently. A null textContents leaves the title,
                // description and names unchanged, while others can still restyle the scores and
                // penalties.
                it.fonts?.let { fontConfig ->
                    fontConfig.textContents?.let { typeface ->
                        tvTitle.setTypeface(typeface, Typeface.BOLD)
                        tvDescription.setTypeface(typeface, Typeface.NORMAL)
                        titleLabel.setTypeface(typeface, Typeface.NORMAL)
                        textOne.setTypeface(typeface, Typeface.NORMAL)
                    }
                    fontConfig.others?.let { typeface ->
                        countLabel.setTypeface(typeface, Typeface.BOLD)
                        tvLocalTeamPenalties.setTypeface(typeface, Typeface.BOLD)
                        textThree.setTypeface(typeface, Typeface.BOLD)
                        tvAwayTeamPenalties.setTypeface(typeface, Typeface.BOLD)
                    }
                }
                // cornerRadius and cardMargin below are dimension resource ids, which getDimension
                // turns into pixel values for the radius and elevation.
                root.setCardBackgroundColor(ContextCompat.getColor(root.context, it.colors.cardBackground))
                root.radius = root.context.resources.getDimension(it.cornerRadius)
                root.elevation = root.context.resources.getDimension(it.cardMargin)
                tvTitle.setTextColor(root.context.color(it.colors.primaryText))
                tvDescription.setTextColor(root.context.color(it.colors.secondaryText))
                tvDescription.setLinkTextColor(root.context.color(it.colors.linkColor))
                titleLabel.setTextColor(root.context.color(it.colors.tertiaryText))
                textOne.setTextColor(root.context.color(it.colors.tertiaryText))
                // The pinned icon is resolved with the style's header on every styled bind, even
                // when the item is not pinned and ivPinned is hidden.
                ivPinned.setImageResource(IconResolver.getDrawableId("pinned_icon", it.header))
                // bg is leftContainer and bg2 is rightContainer. The branch below gives one of
                // them borderDrawable and the other the separator color.
                leftContainer.let { bg ->
                    rightContainer.let { bg2 ->
                        item.adData?.let { data ->
                            if (data == AdData.LOCAL) {
                                bg2.setBackgroundResource(it.borderDrawable)
                                countLabel.setTextColor(root.context.color(it.colors.accentText))
                                tvLocalTeamPenalties.setTextColor(root.context.color(it.colors.accentText))
                                bg.setBackgroundColor(root.context.color(it.colors.separator))
                                textThree.setTextColor(root.context.color(it.colors.primaryText))
                                tvAwayTeamPenalties.setTextColor(root.context.color(it.colors.primaryText))
                            } else {
                                bg.setBackgroundResource(it.borderDrawable)
                                textThree.setTextColor(root.context.color(it.colors.accentText))
                                tvAwayTeamPenalties.setTextColor(root.context.color(it.colors.accentText))
                                bg2.setBackgroundColor(root.context.color(it.colors.separator))
                                countLabel.setTextColor(root.context.color(it.colors.primaryText))
                                tvLocalTeamPenalties.setTextColor(root.context.color(it.colors.primaryText))
                            }
                        } ?: run {
                            // Without adData neither side is highlighted. Both containers get the
                            // separator color and all scores use primaryText. setBackgroundColor
                            // replaces any border drawable a recycled holder set earlier.
                            bg2.setBackgroundColor(root.context.color(it.colors.separator))
                            countLabel.setTextColor(root.context.color(it.colors.primaryText))
                            tvLocalTeamPenalties.setTextColor(root.context.color(it.colors.primaryText))
                            bg.setBackgroundColor(root.context.color(it.colors.separator))
                            textThree.setTextColor(root.context.color(it.colors.primaryText))
                            tvAwayTeamPenalties.setTextColor(root.context.color(it.colors.primaryText))
                        }
                    }
                }
            }
        }
    }
}
