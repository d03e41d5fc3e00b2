/*
 * Binds a GridViewEntity as a leaders card. It fills the title and the HTML period text, loads two
 * emblem images asynchronously through Coil, and fills a nested vertical list of entries through
 * LeadersAdapter. Styling then follows, and it runs only when a HeaderStyle is given. Without one,
 * colours, fonts, card shape, margins and the pinned icon are all skipped, so the pinned image
 * keeps whatever visibility it last had.
 */
package app.ui.actions

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.LeadersLesBinding
import app.feed.adapter.LeadersAdapter
import app.icons.IconResolver.getDrawableId
import app.les.ViewEntity
import app.les2.HeaderStyle
import coil.request.ImageRequest
import coil.Coil
import com.google.gson.internal.clearTopPadding
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.resetMargins
import com.google.gson.internal.setMarginDimen
import com.google.gson.internal.setTextOrHide

class LeaderViewHolder(val binding: LeadersLesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(entity: ViewEntity.GridViewEntity, headerStyle: HeaderStyle?) {

        val context = binding.root.context

        binding.titleText.setTextOrHide(entity.title)
        // The period is HTML and is converted to plain text before display.
        binding.descriptionText.setTextOrHide(fromHtmlToText(entity.period))

        binding.localEmblemImage.let {

            // The entity's description field is used as the image data for the local emblem, and
            // footer is used for the away emblem. Coil's enqueue returns at once, so an image can
            // appear after bind has finished.
            val loader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(entity.description)
                .target(it)
                .build()

            loader.enqueue(request)
        }

        binding.awayEmblemImage.let {

            val loader = Coil.imageLoader(it.context)
            val request = ImageRequest.Builder(it.context)
                .data(entity.footer)
                .target(it)
                .build()

            loader.enqueue(request)
        }

        // A new layout manager and a new adapter are created on every bind. The entries are copied
        // into a fresh ArrayList, so the adapter does not hold the entity's own list.
        binding.statsList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.statsList.adapter = LeadersAdapter(headerStyle).apply {
            items = ArrayList(entity.entries)
        }

        headerStyle?.let {
            it.fonts?.let { fonts ->
                fonts.titles?.let { typeface ->
                    binding.titleText.setTypeface(typeface, Typeface.BOLD)
                }
                fonts.textContents?.let { typeface ->
                    binding.descriptionText.typeface = typeface
                    binding.headerTitleText.typeface = typeface
                }
            }
            // leadersHeaderTitle is a string resource id that is resolved here.
            binding.headerTitleText.text = context.resources.getString(it.leadersHeaderTitle)

            binding.titleText.setTextColor(
                ContextCompat.getColor(context, it.colors.titleColor)
            )
            binding.descriptionText.setTextColor(
                ContextCompat.getColor(context, it.colors.descriptionColor)
            )
            binding.descriptionText.setLinkTextColor(
                ContextCompat.getColor(context, it.colors.linkColor)
            )
            binding.headerContainer.setBackgroundResource(it.colors.headerBackgroundRes)
            binding.headerTitleText.setTextColor(
                ContextCompat.getColor(context, it.colors.headerTitleColor)
            )
            // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            binding.headerTitleText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(it.headerTitleTextSize)
            )

            // The card's elevation is taken from the cardMargin dimension.
            binding.root.elevation =
                context.resources.getDimension(it.cardMargin)
            binding.root.radius =
                context.resources.getDimension(it.cornerRadius)
            binding.root.background =
                ContextCompat.getDrawable(context, it.colors.cardBackground)

            // The description gets its extra bottom margin only when a title is present.
            if (entity.title.isNotEmpty()) {
                binding.descriptionText.setMarginDimen(
                    bottom = it.marginBottomTitle
                )
            }

            // Header margins and content top padding are removed only for a bare card: no title,
            // no period and not pinned.
            if (entity.title.isEmpty() && entity.period.isEmpty() && !entity.pinned) {
                binding.headerContainer.resetMargins()
                binding.contentLayout.clearTopPadding()
            }

            // The pinned icon is resolved for the style's region, and the image is hidden when the
            // entity is not pinned.
            if (entity.pinned) {
                val icon = getDrawableId("pinned_icon", it.header)
                binding.pinnedImage.setImageResource(icon)
                binding.pinnedImage.visibility = View.VISIBLE
            } else {
                binding.pinnedImage.visibility = View.GONE
            }
        }
    }
}
