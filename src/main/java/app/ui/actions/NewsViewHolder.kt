/*
 * Binds a VideoViewEntity into a card: a thumbnail, three text lines whose visibility and spacing
 * depend on which ones have text, an author header and a pinned marker. Fonts, colors and shape
 * then come from an optional HeaderStyle, where the header being Region.PAIS changes which font
 * the date line uses. Everything apart from the thumbnail is set on every call, while styling
 * happens only when a style is given.
 */
package app.ui.actions

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AuthorCardBinding
import app.icons.IconResolver
import app.les.ViewEntity
import app.les.mapper.Region
import app.les2.HeaderStyle
import coil.load
import es.eltavia.prisacom.`as`.R
import com.google.gson.internal.color
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.setMarginDimen
import com.google.gson.internal.setPaddingDimenWithDefaults
import com.google.gson.internal.setViewVisible
import com.google.gson.internal.showIfNotEmpty

class NewsViewHolder(
    val binding: AuthorCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewEntity.VideoViewEntity, style: HeaderStyle?) {
        val context = binding.root.context
        with(binding) {
            // A null thumbnail skips loading, so a recycled card keeps the previous item's image
            // in ivSrc.
            item.thumbnail?.let {
                ivSrc.load(it)
            }

            ivSrc.contentDescription = item.url

            // description and duration are used below as non-null strings, while title may be null
            // and is handled with safe calls throughout.
            val subtitle = item.description
            val date = item.duration
            val title = item.title

            description.text = subtitle.fromHtmlToText()
            binding.date.text = date.fromHtmlToText()
            binding.title.text = title?.fromHtmlToText()

            description.showIfNotEmpty(subtitle)
            binding.date.showIfNotEmpty(date)
            binding.title.showIfNotEmpty(title)

            // The content block stays visible when at least one line has text, and a null title
            // counts as empty. Example: an empty description and duration with a null title hides
            // clContent.
            clContent.setViewVisible(subtitle.isNotEmpty() || date.isNotEmpty() || title?.isNotEmpty() == true)

            // With only a title, its margin drops to card_margin_none so no gap is left for the
            // absent lines. Any subtitle or date restores card_margin_m.
            if (subtitle.isEmpty() && date.isEmpty()) {
                binding.title.setMarginDimen(R.dimen.card_margin_none)
            } else {
                binding.title.setMarginDimen(R.dimen.card_margin_m)
            }
            // Arguments go in the order secondaryText, primaryText, tertiaryText, matching the
            // authorHeader call in StatsHeaderViewHolder.
            authorHeader.bind(item.secondaryText, item.primaryText, item.tertiaryText, style)
            ivPinned.setViewVisible(item.pinned)

            if (style != null) {
                val headerRegion = style.header
                // description takes the titles font in bold and title takes textContents. date
                // takes titles under Region.PAIS and textContents otherwise. If the font date
                // needs is null, it keeps its current typeface. Example: PAIS with titles null
                // leaves date unchanged even when textContents is set.
                style.fonts?.let { fontConfig ->
                    fontConfig.titles?.let { typeface ->
                        description.setTypeface(typeface, Typeface.BOLD)
                        if (headerRegion == Region.PAIS) {
                            binding.date.typeface = typeface
                        }
                    }
                    fontConfig.textContents?.let { typeface ->
                        if (headerRegion != Region.PAIS) {
                            binding.date.typeface = typeface
                        }
                        binding.title.typeface = typeface
                    }
                }
                // cornerRadius and cardMargin are dimension resource ids read as pixels for the
                // radius and elevation.
                root.setCardBackgroundColor(ContextCompat.getColor(context, style.colors.cardBackground))
                root.radius = context.resources.getDimension(style.cornerRadius)
                root.elevation = context.resources.getDimension(style.cardMargin)
                description.setTextColor(context.color(style.colors.primaryText))
                binding.date.setTextColor(context.color(style.colors.secondaryText))
                binding.date.setLinkTextColor(context.color(style.colors.linkColor))
                binding.title.setTextColor(context.color(style.colors.subtitle))
                // Only the bottom padding is passed, taken from the style's marginBottomTitle
                // dimension.
                description.setPaddingDimenWithDefaults(bottom = style.marginBottomTitle)
                // The same header region that picks the date font above also selects the pinned
                // icon.
                ivPinned.setImageResource(IconResolver.getDrawableId("pinned_icon", headerRegion))
            }
        }
    }
}
