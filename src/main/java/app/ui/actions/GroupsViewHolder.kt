/*
 * Binds a news entity as a card with a title, a subtitle and a nested vertical list of the
 * entity's articles, then applies an optional header style. A new layout manager and adapter are
 * created on each bind, with the article list copied into a fresh ArrayList for the adapter. The
 * image view is hidden first and shown again only for pinned items when a style is present.
 */
package app.ui.actions

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.RecyclerCardBinding
import app.feed.adapter.ResultGroupsAdapter
import app.icons.IconResolver
import app.les.ViewEntity
import app.les2.HeaderStyle
import com.google.gson.internal.clearTopPadding
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.setMarginDimen
import com.google.gson.internal.setTextOrHide
import com.google.gson.internal.visible

class GroupsViewHolder internal constructor(
  private val binding: RecyclerCardBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(
    item: ViewEntity.NewsViewEntity,
    style: HeaderStyle?
  ) {
    // Title
    val titleItem = item.title
    val subtitleItem = item.subtitle

    binding.tvTitle.setTextOrHide(titleItem.fromHtmlToText())
    binding.tvDescription.setTextOrHide(subtitleItem.fromHtmlToText())

    // List
    val context = binding.root.context
    binding.rvGroupsResults.layoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    val adapter = ResultGroupsAdapter(style)
    // Holds a copy, so changes to item.articles after this bind do not reach the adapter.
    adapter.groups = ArrayList(item.articles)
    binding.rvGroupsResults.adapter = adapter

    binding.image.visibility = View.GONE

    style?.let {
      //Fonts
      val fonts = it.fonts
      fonts?.titles?.let { font ->
        binding.tvTitle.typeface = font
      }

      fonts?.textContents?.let { font ->
        binding.tvDescription.typeface = font
      }

      //Colors
      val cardColors = it.colors
      binding.tvTitle.setTextColor(
          ContextCompat.getColor(binding.root.context, cardColors.groupTitleColor)
      )
      binding.tvDescription.setTextColor(
          ContextCompat.getColor(binding.root.context, cardColors.groupDescriptionColor)
      )
      binding.tvDescription.setLinkTextColor(
          ContextCompat.getColor(binding.root.context, cardColors.linkColor)
      )

      //Background and rounded corner
      binding.root.apply {
        background = ContextCompat.getDrawable(binding.root.context, cardColors.cardBackground)
        elevation = binding.root.context.resources.getDimension(it.cardMargin)
        radius = binding.root.context.resources.getDimension(it.cornerRadius)
      }

      // Title margins
      if (titleItem.isNotEmpty()) {
        // The top margin is only set when a title exists; with an empty title the description
        // keeps whatever margin it already had.
        binding.tvDescription.setMarginDimen(top = it.marginBottomTitle)
      }

      // Hide header padding
      val noTitle = titleItem.isEmpty()
      val noDescription = subtitleItem.isEmpty()
      // Top padding is removed only for a card with no title, no description and no pin icon, e.g.
      // an untitled, unpinned card showing just the group list.
      if (noTitle && noDescription && !item.pinned) {
        binding.clContent.clearTopPadding()
      }

      if (item.pinned) {
        val pinnedIcon = IconResolver.getDrawableId("pinned_icon", it.header)
        binding.image.setImageResource(pinnedIcon)
        binding.image.visible()
      }
    }
  }
}
