/*
 * Binds a carousel card: a horizontal list of the entity's items, a caption, title and description
 * rendered as HTML, an author header and a pinned marker. When a HeaderStyle is given, it also
 * sets region-dependent fonts, card colours, corner radius, elevation and icons. All style
 * handling sits in one block, so with a null style the views keep whatever styling the layout or
 * an earlier bind left on them.
 */
package app.ui.actions

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AuthorCardRecyclerBinding
import app.feed.adapter.DiffCallback
import app.feed.adapter.ImageLessAdapter
import app.icons.IconResolver
import app.les.ViewEntity
import app.les.mapper.Region
import app.les2.HeaderStyle
import com.google.gson.internal.b_2

class ImagesItemViewHolder(
    val binding: AuthorCardRecyclerBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind installs a new layout manager and a new adapter holding only payload.items.
     */
    fun bind(payload: ViewEntity.CarouselViewEntity, style: HeaderStyle?) {
        val ctx = binding.root.context

        val horizontalList = binding.recyclerView
        horizontalList.layoutManager = LinearLayoutManager(
            ctx,
            RecyclerView.HORIZONTAL,
            false
        )

        horizontalList.adapter = ImageLessAdapter(DiffCallback())
        (horizontalList.adapter as ImageLessAdapter).submitList(payload.items)

        val subtitleRaw = payload.footer
        // The caption shows only when the footer is non-empty and differs from the description.
        // Footer "" hides it, footer "Live" with description "Live" hides it, and footer "Live"
        // with description "Recap" shows it as HTML.
        val captionVisible = subtitleRaw.isNotEmpty()
        val headline = payload.description
        val showCaption = subtitleRaw != headline
        val captionView = binding.tertiaryText
        if (!captionVisible || !showCaption) {
            captionView.visibility = View.GONE
        } else {
            captionView.visibility = View.VISIBLE
            captionView.text = b_2.J(subtitleRaw)
        }

        val heading = payload.title?.let {
            val html = b_2.J(it)
            html
        }
        // primaryText gets the HTML title here and again below, where b_2.C also receives the raw
        // title.
        binding.primaryText.let { view ->
            view.text = heading
        }

        binding.tvDescription.let {
            b_2.C(it, headline)
            it.setText(b_2.J(headline))
        }
        binding.primaryText.let {
            it.setText(heading)
            b_2.C(it, payload.title)

        }

        val eyebrow = payload.secondaryText
        val title = payload.primaryText
        val kicker = payload.tertiaryText
        val authorHeader = binding.authorHeader
        authorHeader.bind(
            eyebrow, title, kicker,
            style
        )

        val imgAuthor = binding.ivPinned
        b_2.B(imgAuthor, payload.pinned)

        // Fonts depend on the region: under PAIS the description takes the titles font, elsewhere
        // the textContents font. The caption always takes titles and primaryText always takes
        // textContents. If the chosen font is null, the view keeps its current typeface.
        style?.let {
            val currentRegion = style.header
            val fonts = it.fonts
            fonts?.let { fs ->
                fs.titles?.apply {
                    captionView.typeface = this
                    if (currentRegion == Region.PAIS) {
                        binding.tvDescription.typeface = this
                    }
                }
                fs.textContents?.let {
                    if (currentRegion != Region.PAIS) {
                        binding.tvDescription.typeface = it
                    }
                    binding.primaryText.typeface = it
                }
            }
            // This local it shadows the lambda parameter, so from here on it means style.colors.
            val it = style.colors
            val cardBg = ContextCompat.getColor(ctx, it.cardBackgroundColor)
            binding.root.let { card ->
                card.setCardBackgroundColor(cardBg)
                card.radius = ctx.resources.getDimension(style.cornerRadius)
                card.elevation = ctx.resources.getDimension(style.cardMargin)
            }
            // The link colour is found in two steps. The inner h call gives a descriptionTextColor
            // from the subtitle colour and the caption view; the outer call, fed that colour and
            // the description view, gives the linkTextColor resource.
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

            binding.primaryText.setTextColor(ContextCompat.getColor(ctx, it.titleTextColor))

            b_2.y(
                captionView,
                dpMarginBottom = style.marginBottomTitle
            )

            // The pinned icon is picked per region, so the same bind can show different drawables
            // under different headers.
            imgAuthor.setImageResource(IconResolver.getDrawableId("pinned_icon", currentRegion))
        }
    }
}
