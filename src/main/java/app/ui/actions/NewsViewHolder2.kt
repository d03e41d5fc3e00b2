/*
 * Fills a news card from a `News` item and an optional `HeaderStyle`, through a static `bind` that
 * receives the holder. It starts an asynchronous image load, sets HTML-converted texts and shows
 * or hides views based on the raw fields. When a style is given, it also applies fonts, colours,
 * corner radius, elevation and spacing. It ends by attaching a type 0 `ClickHandler`, which calls
 * the style's `newsAction` with the news id. A null item skips all of this and leaves every view
 * as it was.
 */
package app.ui.actions

import android.graphics.Typeface
import androidx.constraintlayout.core.state.applyTextColor
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.setMarginDimen
import com.google.gson.internal.setPaddingDimen
import com.google.gson.internal.setPaddingDimenWithDefaults
import com.google.gson.internal.setViewVisible
import com.google.gson.internal.showIfNotEmpty
import app.binding4.NewsItemLesBinding
import es.eltavia.prisacom.`as`.R
import app.icons.ActionRunnable
import app.icons.IconResolver
import coil.Coil
import coil.request.ImageRequest
import app.model.News
import app.les.mapper.Region
import app.les2.HeaderStyle

class NewsViewHolder2(val binding: NewsItemLesBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun bind(
                holder: NewsViewHolder2,
                item: News?,
                headerStyle: HeaderStyle? = null,
                isPinned: Boolean = false,
                date: String? = null,
                isLarge: Boolean = false
        ) {
            val binding = holder.binding
            val context = binding.root.context
            // Everything below, including the click listener, runs only for a non-null item.
            item?.apply {
                // With a null url no request is made and the image view keeps whatever drawable it
                // already had. The load is enqueued, so the image arrives after `bind` returns.
                url?.let { url ->
                    binding.ivNews.apply {
                        Coil.imageLoader(this.context).enqueue(
                            ImageRequest.Builder(this.context).apply {
                                data(url)
                                target(binding.ivNews)
                            }.build())
                    }
                }

                val headlineHtml = fromHtmlToText(headline)
                binding.titleText.text = headlineHtml

                val summaryHtml = fromHtmlToText(summary)
                binding.descriptionText.text = summaryHtml

                // The kicker shows the image's name; a null name sets the text to null.
                val imageText = if (image?.name != null) {
                        fromHtmlToText(image?.name)
                    }else {
                    null
                }
                binding.kickerText.text = imageText

                // Visibility checks use the raw strings, not the converted text.
                binding.kickerText.showIfNotEmpty(image?.name)

                binding.titleText.showIfNotEmpty(headline)
                binding.descriptionText.showIfNotEmpty(summary)
                binding.tvDate.showIfNotEmpty(date)
                binding.tvDate.text = date

                binding.tvDate.showIfNotEmpty(date)
                // Highlighted items hide the image.
                binding.ivNews.setViewVisible(!highlighted)

                binding.ivPinned.setViewVisible(isPinned)

                binding.root.apply {
                    // Without a header style the card keeps its layout defaults, but it still gets
                    // the click listener below.
                    headerStyle?.let {
                        val region = Region.PAIS
                        // The region decides the description font. For `Region.PAIS` it gets the
                        // titles font; for any other header it gets the text contents font. The
                        // kicker and date always get the text contents font.
                        val isRegion = it.header == region
                        val fontConfig = it.fonts
                        // Null fonts leave every typeface untouched.
                        fontConfig?.apply {
                            this.titles?.let { titlesFont ->
                                binding.titleText.setTypeface(titlesFont, Typeface.BOLD)
                                if (isRegion) binding.descriptionText.typeface = titlesFont
                            }
                            this.textContents?.let { textContentsFont ->
                                if (!isRegion) binding.descriptionText.typeface = textContentsFont
                                binding.kickerText.typeface = textContentsFont
                                binding.tvDate.typeface = textContentsFont
                            }
                        }
                        // The colour and corner radius in the style are resource ids, resolved
                        // here through the context.
                        this.setCardBackgroundColor(ContextCompat.getColor(context, it.colors.cardBackground))
                        radius = context.resources.getDimension(it.cornerRadius)
                        // Title, date and description colours are applied in turn; the last result gives the link colour
                        binding.descriptionText.setLinkTextColor(ContextCompat.getColor(context,
                                applyTextColor(context,
                                        applyTextColor(context,
                                                applyTextColor(context, it.colors.titleTextColor,
                                                        binding.titleText, it).secondaryTextColor,
                                                binding.tvDate, it).descriptionTextColor,
                                        binding.descriptionText, it).linkColor))
                        if (isRegion) {
                            binding.kickerText.setTextColor(ContextCompat.getColor(context, it.colors.textColor))
                        } else {
                            binding.kickerText.setTextColor(ContextCompat.getColor(context, it.colors.textColor))
                        }
                        // The title's bottom padding comes from the style's `marginBottomTitle`;
                        // the other sides use the helper's defaults.
                        binding.titleText.setPaddingDimenWithDefaults(bottom = it.marginBottomTitle)
                        // The pinned icon is looked up by name for the style's header, so each
                        // header can supply its own drawable.
                        binding.ivPinned.setImageResource(IconResolver.getDrawableId("pinned_icon", it.header))

                        // Large cards get card margins, an elevation from `cardElevation`, uniform
                        // content padding, and a runnable posted to run on the card's thread after
                        // this bind.
                        if(isLarge) {
                            setMarginDimen(bottom = R.dimen.card_margin_m,left = R.dimen.card_margin_xs,
                                    right = R.dimen.card_margin_xs)
                            elevation = context.resources.getDimension(it.cardElevation)
                            binding.clContent.setPaddingDimen(R.dimen.card_margin_m, R.dimen.card_margin_m
                                    , R.dimen.card_margin_m, R.dimen.card_margin_m)
                            this.post(ActionRunnable(this, 0))
                        } else {
                            // Regular cards take their elevation from the `cardMargin` dimension
                            // instead.
                            elevation = context.resources.getDimension(it.cardMargin)
                        }
                        item?.apply {
                            // Video items get a player overlay. Every other item clears the
                            // foreground, so a reused holder does not keep an overlay from an
                            // earlier video.
                            if(category == "video") {
                                binding.ivNews.foreground = ContextCompat.getDrawable(context,
                                        IconResolver.getDrawableId("player_foreground", it.header))
                            } else {
                                binding.ivNews.foreground = null
                            }
                        }
                    }
                    // Type 0 passes the style and item. With a null style the resulting click does
                    // nothing.
                    setOnClickListener(ClickHandler(0, headerStyle, item))
                }

            }
        }
    }

}
