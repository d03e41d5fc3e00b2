/*
 * Binds a gallery entity as a ranking card: a title, a description, an author header, a pinned
 * icon and a nested vertical list built from the entity's images, followed by an optional header
 * style. The list gets a new layout manager and adapter on every bind, while the divider
 * decoration is added once per list view. Without a style, fonts, colors, corners and icon keep
 * whatever the view already had.
 */
package app.ui.actions

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.RankingItemBinding
import app.feed.adapter.RankingAdapter
import app.icons.IconResolver
import app.les.ViewEntity
import app.les.mapper.Region
import app.les2.HeaderStyle
import decoration.RankingDividerDecoration
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.gone
import com.google.gson.internal.isVisible
import com.google.gson.internal.setPaddingDimenWithDefaults
import com.google.gson.internal.showIfNotEmpty

class RankingViewHolder internal constructor(
  internal val binding: RankingItemBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(
    item: ViewEntity.GalleryViewEntity,
    style: HeaderStyle?
  ) {
    val context = binding.root.context

    // Title
    val titleItem = item.title
    val description = item.description

    // The title shows only when non-empty and different from the description, e.g. a title equal
    // to its description is hidden to avoid repeating it.
    if (titleItem.isNotEmpty().and(other = titleItem != description)) {
      binding.title.text = titleItem.fromHtmlToText()
      binding.title.visibility = View.VISIBLE
    } else {
      binding.title.gone()
    }

    // Description
    binding.tvDescription.showIfNotEmpty(description)
    binding.tvDescription.text = description.fromHtmlToText()

    // Author
    binding.header.bind(item.secondaryText, item.primaryText, item.tertiaryText, style)

    // Pinned
    binding.ivPinned.isVisible(condition = item.pinned)

    // List
    binding.rvRanking.layoutManager = LinearLayoutManager(
      binding.root.context, RecyclerView.VERTICAL, false
    )
    binding.rvRanking.adapter = RankingAdapter(item.images, style)
    // Checking the decoration count stops a recycled holder from stacking another divider on each
    // rebind.
    if (binding.rvRanking.itemDecorationCount == 0) {
      binding.rvRanking.addItemDecoration(RankingDividerDecoration(binding.rvRanking.context))
    }

    style?.let {
      //Colors
      val cardColors = it.colors
      val groupRegion = it.header

      binding.root.setCardBackgroundColor(
        ContextCompat.getColor(
          context,
          cardColors.cardBackgroundColor
        )
      )

      //Fonts
      val fonts = it.fonts
      fonts?.titles?.let { font ->
        binding.title.setTypeface(font, Typeface.BOLD)
      }

      // For the PAIS region the description keeps its current typeface, since no branch here
      // assigns one.
      fonts?.textContents?.let { font ->
        if (groupRegion != Region.PAIS) {
          binding.tvDescription.typeface = font
        }
      }

      //Rounded Corner
      binding.root.apply {
        radius = binding.root.context.resources.getDimension(it.cornerRadius)
        // Elevation is taken from the card margin dimension, not a separate elevation value.
        elevation = binding.root.context.resources.getDimension(it.cardMargin)
      }

      //Colors
      binding.title.setTextColor(ContextCompat.getColor(binding.root.context, cardColors.titleColor))
      binding.tvDescription.setTextColor(ContextCompat.getColor(binding.root.context, cardColors.descriptionColor))
      binding.tvDescription.setLinkTextColor(ContextCompat.getColor(binding.root.context, cardColors.linkColor))

      //Title margins
      binding.title.setPaddingDimenWithDefaults(bottom = it.marginBottomTitle)

      //Icon
      binding.ivPinned.setImageResource(IconResolver.getDrawableId("pinned_icon", groupRegion))
    }
  }
}
