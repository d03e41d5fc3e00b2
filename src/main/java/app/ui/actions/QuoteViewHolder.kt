/*
 * Fills a quote card from a Quote, an optional HeaderStyle and the pinned, credits and elevated
 * flags, through a static bind that receives the holder. quoteText shows the quote's author and
 * authorText its text, joined with the source through the quote_author string when the source is
 * not empty. Every case-insensitive match of each word returned by m() on that text is then bolded
 * inside authorText. A style adds region-dependent fonts, card colour, radius, link and source
 * colours and region icons, and elevated chooses between extra margins with cardElevation or plain
 * cardMargin elevation.
 */
package app.ui.actions

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.constraintlayout.core.state.h
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.PositionRowBinding
import app.icons.ActionRunnable
import app.icons.IconResolver
import app.les.mapper.Region
import app.les2.HeaderStyle
import app.model.Quote
import com.google.gson.internal.B
import com.google.gson.internal.C
import com.google.gson.internal.J
import com.google.gson.internal.m
import com.google.gson.internal.v
import com.google.gson.internal.w
import com.google.gson.internal.x
import es.eltavia.prisacom.`as`.R

class QuoteViewHolder(val binding: PositionRowBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun bind(
            holder: QuoteViewHolder,
            quoteEntity: Quote?,
            styleV2: HeaderStyle?,
            pinned: Boolean = false,
            credits: String? = null,
            elevated: Boolean = false
        ) = with(holder.binding) {
            val context = root.context
            // A null Quote skips everything, so the views keep whatever an earlier bind put there.
            quoteEntity?.let {
                quoteText.text = quoteEntity.author.J()
                // With an empty source the result is just the text. With a non-empty source,
                // quote_author is formatted with the text and the source as its two arguments.
                authorText.text = quoteEntity.source
                    .takeIf { it.isNotEmpty() }
                    ?.let { source ->
                        context.getString(R.string.quote_author, quoteEntity.text.J(), source.J())
                    } ?: quoteEntity.text.J()

                authorText.C(quoteEntity.text)
                // Bold every occurrence (ignoring case) of each word taken from the text
                val builder = SpannableStringBuilder(authorText.text)
                quoteEntity.text.J().toString().m().forEach { word ->
                    var start = authorText.text.indexOf(word, 0, true)
                    while (start >= 0) {
                        val end = start + word.length
                        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        start = authorText.text.indexOf(word, end, true)
                    }
                }
                // Without writing builder back, the spans would stay on a copy the view never
                // shows.
                authorText.text = builder
                sourceText.text = credits
                sourceText.C(credits)
                pinnedIcon.B(pinned)
                styleV2?.let { style ->
                    val region = style.header
                    val fonts = style.fonts
                    fonts?.let {
                        val heavy = fonts.titles
                        val regular = fonts.textContents
                        // Region.PAIS sets the titles font on quoteText and authorText. Every
                        // other region uses textContents there, italic on quoteText. sourceText
                        // takes textContents in all regions.
                        heavy?.let {
                            if (region == Region.PAIS) {
                                quoteText.typeface = heavy
                                authorText.typeface = heavy
                            }
                        }
                        regular?.let {
                            if (region != Region.PAIS){
                                quoteText.setTypeface(regular, Typeface.ITALIC)
                                authorText.typeface = regular
                            }
                            sourceText.typeface = regular
                        }
                    }
                    val colors = style.colors
                    root.apply {
                        setCardBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                colors.cardBackground
                            )
                        )
                        radius = context.resources.getDimension(style.cornerRadius)
                    }
                    // Both h calls get highlightColor. The first result's linkColor colours links
                    // in quoteText, and the second's subtitleColor colours sourceText.
                    val color = h(context, style.colors.highlightColor, quoteText, style).linkColor
                    quoteText.setLinkTextColor(ContextCompat.getColor(context, color))
                    val colorAuthor = h(
                        context,
                        style.colors.highlightColor,
                        authorText,
                        style
                    ).subtitleColor
                    sourceText.setTextColor(ContextCompat.getColor(context, colorAuthor))
                    icon.v(IconResolver.getDrawableId("quote_icon", region))

                    pinnedIcon.setImageResource(IconResolver.getDrawableId("pinned_icon", region))

                    // An elevated card passes card_margin dimensions to root.w and
                    // contentLayout.x, uses cardElevation and posts an ActionRunnable for root
                    // with 0 to the view's message queue. A flat card only takes cardMargin as its
                    // elevation.
                    if (elevated) {
                        root.w(bottom = R.dimen.card_margin_xs, right = R.dimen.card_margin_m, left = R.dimen.card_margin_xs)
                        root.elevation = context.resources.getDimension(style.cardElevation)
                        contentLayout.x(R.dimen.card_margin_m, R.dimen.card_margin_m, R.dimen.card_margin_m, R.dimen.card_margin_m)
                        root.post(ActionRunnable(root, 0))
                    } else {
                        root.elevation =  context.resources.getDimension(style.cardMargin)
                    }
                }
            }
        }
    }
}
