/*
 * Fills a card row from a scoreboard view entity used as an author-style card. The home score is
 * the image source, the team names fill the body and subtitle, and the title, three header texts
 * and a pinned flag complete the card. The optional header style then sets fonts, colours, corner
 * radius, elevation and region-specific icons, and it also supplies the click callback. Because
 * holders are recycled, any view property that bind leaves untouched keeps its value from the
 * previous item.
 */
package app.ui.actions

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AuthorConstraintCardBinding
import app.icons.IconResolver
import app.les.ViewEntity
import app.les.mapper.Region
import app.les2.HeaderStyle
import coil.load
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.setPaddingDimenWithDefaults
import com.google.gson.internal.setViewVisible
import com.google.gson.internal.showIfNotEmpty

class HighlightViewHolder(val binding: AuthorConstraintCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewEntity.ScoreboardViewEntity, style: HeaderStyle?) {
        binding.run {
            val context = root.context
            // With a null homeScore no load is issued, and the image view is left as it is.
            item.homeScore?.let { score ->
                thumbnailImage.load(score)
            }

            val homeLabel = item.homeTeam.fromHtmlToText()
            bodyText.text = homeLabel
            val awayLabel = item.visitTeam.fromHtmlToText()
            subtitleText.text = awayLabel
            val matchLabel = item.title?.fromHtmlToText()
            titleText.text = matchLabel

            // content
            contentLayout.setViewVisible(item.homeTeam.isNotEmpty() && item.visitTeam.isNotEmpty())
            val bottomTitle = item.title
            titleText.text = bottomTitle?.fromHtmlToText()
            titleText.showIfNotEmpty(bottomTitle)

            val commentSource = item.secondaryText
            val commentName = item.primaryText
            val commentDate = item.tertiaryText

            // The entity's secondary, primary and tertiary texts are passed in that order,
            // together with the style.
            authorHeader.bind(commentSource, commentName, commentDate, style)

            // The pin icon is shown only for pinned items; its drawable is set below from the
            // style's region.
            avatarImage.setViewVisible(item.pinned)

            // With no style, none of the fonts, colours, shape or icons are applied, so a recycled
            // card keeps the previous item's styling.
            if (style != null) {
                if (style.fonts != null) {
                    // For the PAIS region the title font also goes to the subtitle, and the title
                    // row uses the content font; other regions give the subtitle the content font
                    // instead.
                    style.fonts.let { fonts ->
                        if (style.header == Region.PAIS) {
                            fonts.titles?.let {
                                bodyText.setTypeface(it, Typeface.BOLD)
                                subtitleText.typeface = it
                            }

                            fonts.textContents?.let {
                                titleText.typeface = it
                            }
                        } else {
                            fonts.titles?.let {
                                bodyText.setTypeface(
                                    it,
                                    Typeface.BOLD
                                )
                            }

                            fonts.textContents?.let {
                                subtitleText.typeface = it
                            }

                            fonts.textContents?.let {
                                titleText.typeface = it
                            }
                        }
                    }
                }
                binding.root.setCardBackgroundColor(ContextCompat.getColor(context, style.colors.background))
                root.radius = context.resources.getDimension(style.cornerRadius)
                // Elevation is taken from the cardMargin dimension resource, converted to pixels
                // by getDimension.
                root.elevation = context.resources.getDimension(style.cardMargin)
                bodyText.setTextColor(ContextCompat.getColor(context, style.colors.primary))
                subtitleText.setTextColor(ContextCompat.getColor(context, style.colors.tertiary))
                titleText.setTextColor(ContextCompat.getColor(context, style.colors.secondary))
                subtitleText.setLinkTextColor(ContextCompat.getColor(context, style.colors.link))
                // Only the bottom padding of the body text comes from marginBottomTitle; the other
                // sides use the helper's defaults.
                bodyText.setPaddingDimenWithDefaults(bottom = style.marginBottomTitle)
                titleText.setTextColor(ContextCompat.getColor(context, style.colors.secondary))
                // Both icons are resolved by name for the style's header region, so each region
                // can supply its own drawable.
                avatarImage.setImageResource(IconResolver.getDrawableId("pinned_icon", style.header))
                thumbnailImage.foreground = ContextCompat.getDrawable(context, IconResolver.getDrawableId("player_foreground", style.header))
            }

            // Nothing happens when the style or its videoAction is null. The video's id and account
            // (the entity's visitScore and status) are passed in that order.
            root.setOnClickListener { style?.run { videoAction?.invoke(item.visitScore, item.status) } }
        }
    }
}
