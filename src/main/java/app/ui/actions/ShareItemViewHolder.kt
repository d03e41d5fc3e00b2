/*
 * Binds a live-text card much like the carousel card: an HTML caption, title and description, an
 * author header, a pinned marker and region styling, plus a share button and a divider. It also
 * subscribes a WebViewObserver to the item's liveText. The holder keeps the last item and observer
 * in two fields so the next bind can unsubscribe before subscribing again.
 */
package app.ui.actions

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AuthorWebCardBinding
import app.icons.IconResolver
import app.les.ViewEntity
import app.les.mapper.Region
import app.les2.HeaderStyle
import com.google.gson.internal.b_2

class ShareItemViewHolder(val binding: AuthorWebCardBinding,) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * This field and boundObserver are set together in bind, and both stay null only until the
     * first bind.
     */
    private var boundItem: ViewEntity.LiveTextViewEntity? = null
    private var boundObserver: WebViewObserver? = null

    fun bind(item: ViewEntity.LiveTextViewEntity, style: HeaderStyle?) {
        val ctx = binding.root.context
        val subtitleRaw = item.subtitle
        // The caption shows only when the subtitle is non-empty and differs from the venue; a
        // subtitle of "" or one equal to the venue hides it.
        val shouldFadeOut = subtitleRaw.isNotEmpty()

        val extraness = item.venue
        val showCaption = subtitleRaw != extraness
        val captionView = binding.bodyText
        if (!shouldFadeOut || !showCaption) {
            captionView.visibility = View.GONE
        } else {
            captionView.text = b_2.J(subtitleRaw)
            captionView.visibility = View.VISIBLE
        }
        binding.tvDescription.let {
            b_2.C(it, extraness)
            it.setText(b_2.J(extraness))
        }

        val live = item.title?.let { b_2.J(it) }
        binding.titleText.let {
            it.text = live
            b_2.C(it, item.title)
        }


        val emphasis = item.secondaryText
        val pinned = item.primaryText
        val textTime = item.tertiaryText
        binding.authorHeader.bind(emphasis, pinned, textTime, style)

        val avatar = binding.ivPinned
        b_2.B(avatar, item.pinned)

        // observeForever is not tied to a lifecycle, so without this removal a recycled holder
        // would keep receiving updates from every item it has shown. The removal must run before
        // the fields are overwritten, because they hold the only references to the old pair.
        boundObserver?.let { old -> boundItem?.liveText?.removeObserver(old) }
        val observer = WebViewObserver(this, item)
        item.liveText.observeForever(observer)
        boundItem = item
        boundObserver = observer


        val clickSpeedMetric = binding.thumbnailImage
        style?.let {
            val currentRegion = style.header
            val fonts = it.fonts
            fonts?.let { fs ->
                fs.titles?.apply {
                    // The caption uses the titles font in bold. As in the carousel card, PAIS
                    // gives the description the titles font and other regions give it the
                    // textContents font.
                    captionView.setTypeface(this, Typeface.BOLD)
                    if (currentRegion == Region.PAIS) {
                        binding.tvDescription.typeface = this
                    }
                }
                fs.textContents?.let {
                    if (currentRegion != Region.PAIS) {
                        binding.tvDescription.typeface = it
                    }
                    binding.titleText.typeface = it
                }
            }
            val it = style.colors
            val cardBg = ContextCompat.getColor(ctx, it.cardBackgroundColor)
            binding.root.let { card ->
                card.setCardBackgroundColor(cardBg)
                card.radius = ctx.resources.getDimension(style.cornerRadius)
                card.elevation = ctx.resources.getDimension(style.cardMargin)
            }
            binding.tvDescription.setLinkTextColor(
                ContextCompat.getColor(
                    ctx,
                    androidx.constraintlayout.core.state.b_2.h(
                        ctx,
                        androidx.constraintlayout.core.state.b_2.h(ctx, it.subtitleTextColor, captionView, style).descriptionTextColor,
                        binding.tvDescription,
                        style
                    ).linkTextColor
                )
            )
            // The divider colour comes from the same h helper, called with the title colour and
            // the title view.
            val colorId = androidx.constraintlayout.core.state.b_2.h(ctx, it.titleTextColor, binding.titleText, style).dividerColor
            val dividerColor = ContextCompat.getColor(ctx, colorId)
            binding.dividerView.setBackgroundColor(dividerColor)

            b_2.y(
                captionView,
                dpMarginBottom = style.marginBottomTitle
            )

            avatar.setImageResource(IconResolver.getDrawableId("pinned_icon", currentRegion))
            // The share icon, like the pinned icon, is chosen per region and only when a style is
            // present.
            clickSpeedMetric.setImageResource(IconResolver.getDrawableId("share_icon", currentRegion))

        }
        // This is set outside the style block, so the share button gets a listener even without a
        // style. It shares the TikTok's link.
        clickSpeedMetric.setOnClickListener { b_2.A(ctx, item.startTime) }
    }
}
