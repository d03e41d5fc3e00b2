/*
 * Fills an event card with text fields, an author header, a pinned icon and an embedded web view,
 * then applies an optional header style and sets a share click. Text and visibility are set on
 * every bind, while the web view is configured and loaded with the entity's status as HTML only
 * while its height is still zero. With a null style, fonts, colors, corners and icons keep their
 * earlier values; the share listener is set either way.
 */
package app.ui.actions

import android.graphics.Typeface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.WebContentBinding
import app.icons.IconResolver
import app.les.ViewEntity
import app.les.mapper.Region
import app.les2.HeaderStyle
import androidx.constraintlayout.core.state.applyTextColor
import com.google.gson.internal.b_2
import com.google.gson.internal.fromHtmlToText
import com.google.gson.internal.gone
import com.google.gson.internal.isNightMode
import com.google.gson.internal.isTrue
import com.google.gson.internal.isVisible
import com.google.gson.internal.setPaddingDimenWithDefaults
import com.google.gson.internal.showIfNotEmpty
import com.google.gson.internal.visible
import es.eltavia.prisacom.`as`.R

class FacebookViewHolder internal constructor(
  internal val binding: WebContentBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(
    item: ViewEntity.EventViewEntity,
    style: HeaderStyle?
  ) {
    val context = binding.root.context
    val description = item.subtitle
    val date = item.venue

    // Description
    if (description.isNotEmpty().and(other = description != date)) {
      binding.description.apply {
        text = description.fromHtmlToText()
        visible()
      }
    } else {
      binding.description.gone()
    }

    // Content text
    binding.tvDescription.showIfNotEmpty(date)
    // The text is assigned even when the venue is empty, leaving the view's visibility to
    // showIfNotEmpty.
    binding.tvDescription.text = date.fromHtmlToText()

    item.title.let { title ->
      val authorText = title?.fromHtmlToText()

      with(binding.title) {
        text = authorText
        showIfNotEmpty(title)
      }
    }

    // Author
    binding.authorHeader.bind(item.secondaryText, item.primaryText, item.tertiaryText, style)

    // Icon pinned
    binding.ivPinned.isVisible(condition = item.pinned)

    with(binding.wvFacebook) {
      // Zero height marks a web view that has not been loaded; once it has a height, later binds
      // skip this block and keep the earlier page.
      if (height == 0) { // Only load item once

        val facebookUrl = "https://facebook.com"
        val service = item.status

        val settings = this.settings
        if (binding.root.context.isNightMode().isTrue()) {
          androidx.core.app.z_2.e(settings)
        }

        webChromeClient = WebChromeClient()
        setInitialScale(1)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false
        isScrollContainer = false
        webViewClient = FacebookWebViewClient(binding)

        try {
          // Relative URLs in the markup resolve against the base URL; any exception is only
          // printed and binding continues.
          this.loadDataWithBaseURL(facebookUrl, service, "text/html", "utf-8", null)
        } catch (ex: java.lang.Exception) {
          ex.printStackTrace()
        }
      }
    }

    style?.let {
      //Colors
      val cardColors = it.colors
      val groupRegion = it.header

      //Fonts
      val fonts = it.fonts
      fonts?.titles?.let { font ->
        binding.description.setTypeface(font, Typeface.BOLD)
        // With PAIS the content text takes the title font, otherwise the text-content font below,
        // so per region only one assignment applies.
        if (groupRegion == Region.PAIS) {
          binding.tvDescription.typeface = font
        }
      }

      fonts?.textContents?.let { font ->

        if (groupRegion != Region.PAIS) {
          binding.tvDescription.typeface = font
        }

        binding.title.typeface = font
      }

      binding.root.setCardBackgroundColor(
        ContextCompat.getColor(
          context,
          cardColors.cardBackgroundColor
        )
      )

      //Rounded Corner
      binding.root.apply {
        // Both values are dimension resource ids resolved here; elevation reuses the card margin
        // dimension.
        radius = context.resources.getDimension(it.cornerRadius)
        elevation = context.resources.getDimension(it.cardMargin)
      }

      //Colors
      // Each call colors one text view and returns the palette used for the next color lookup
      val separatorColor = ContextCompat.getColor(
        context,
        applyTextColor(
          context,
          applyTextColor(
            context,
            applyTextColor(context, cardColors.titleColor, binding.description, it).descriptionColor,
            binding.tvDescription,
            it
          ).secondaryTextColor,
          binding.title,
          it
        ).cellsBackground
      )
      binding.separator.setBackgroundColor(separatorColor)
      binding.tvDescription.setLinkTextColor(ContextCompat.getColor(context, cardColors.linkColor))

      //Title
      binding.description.setPaddingDimenWithDefaults(bottom = it.marginBottomTitle)

      //Icons
      binding.ivPinned.setImageResource(IconResolver.getDrawableId("pinned_icon", groupRegion))
      // The pinned view acts as the share button: it gets the share icon here and the click
      // listener below, which is set even without a style.
      binding.pinned.setImageResource(IconResolver.getDrawableId("share_icon", groupRegion))
    }

    //Listeners: the share string takes the post's user, then its id
    binding.pinned.setOnClickListener {
      b_2.A(context, context.resources.getString(R.string.twitter_share, item.endTime, item.startTime))
    }
  }
}
