/*
 * Fills one audio card from a ViewEntity.HighlightViewEntity and an optional HeaderStyle. bind
 * writes the item's description, url and title into the three text views and passes the item's
 * three text fields, with the style, to viewBinder. Only when a style exists does it apply fonts,
 * card colour, radius, elevation, link colour, button label, icon and background. The click
 * listener on actionButton is replaced on every bind, so a recycled holder does not keep the
 * previous item's callback.
 */
package app.ui.actions

import android.graphics.Typeface
import androidx.constraintlayout.core.state.h
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AudioBinding
import app.icons.IconResolver
import app.les.ViewEntity
import app.les.mapper.Region
import app.les2.HeaderStyle
import com.google.gson.internal.B
import com.google.gson.internal.C
import com.google.gson.internal.J
import com.google.gson.internal.y

class AudioViewHolder(val binding: AudioBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ViewEntity.HighlightViewEntity, styleV2: HeaderStyle?) {
        with(binding){
            root.apply {
                secondaryText.text = item.description.J()
                primaryText.text = item.url.J()
                subtitleText.text = item.title?.J()
                viewBinder.bind(item.secondaryText, item.primaryText, item.tertiaryText, styleV2)
                subtitleText.text = item.title?.J()
                subtitleText.C(item.title)
                pinnedIcon.B(item.pinned)
                // Every step in this block needs a style. With a null style the views keep the
                // typefaces, colours and icons they already had, which on a recycled holder come
                // from an earlier bind.
                styleV2?.let { style ->
                    val region = style.header
                    style.fonts?.let { fonts ->
                        val heavy = fonts.titles
                        val regular = fonts.textContents
                        // When titles is set, secondaryText and actionButton take it in bold in
                        // every region, and primaryText takes it only for Region.PAIS. Other
                        // regions give primaryText the textContents font, which subtitleText gets
                        // in every region.
                        heavy?.let {
                            secondaryText.setTypeface(it, Typeface.BOLD)
                            actionButton.setTypeface(it, Typeface.BOLD)
                            if (region == Region.PAIS) {
                                primaryText.typeface = it
                            }
                        }
                        regular?.let {
                            if (region != Region.PAIS) primaryText.typeface = it
                            subtitleText.typeface = it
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
                        elevation = context.resources.getDimension(style.cardMargin)
                    }
                    // The inner h call's highlightColor becomes the colour argument of the outer
                    // call, and the outer result's linkColor is the colour resource for
                    // primaryText's links.
                    val color = h(context, h(context, style.colors.accentColor, secondaryText, style).highlightColor, primaryText, style).linkColor
                    primaryText.setLinkTextColor(ContextCompat.getColor(context, color))
                    secondaryText.y(
                        bottom = style.marginBottomTitle
                    )

                    subtitleText.setTextColor(ContextCompat.getColor(context, style.colors.subtitleColor))
                    actionButton.apply {
                        text = context.resources.getString(style.audioPlayerText)
                        setTextColor(ContextCompat.getColor(context, style.colors.audioTextColor))
                        // The region's audio_player drawable goes in the start (left) slot at its
                        // intrinsic size, and the top, right and bottom slots are cleared.
                        setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                context,
                                IconResolver.getDrawableId("audio_player", region)
                            ), null, null, null
                        )
                        // Only Region.AS replaces the button background with the style's ripple
                        // drawable; other regions leave the background as it is.
                        if (region == Region.AS){
                            background = ContextCompat.getDrawable(context, style.rippleDrawable)
                        }
                    }

                    pinnedIcon.setImageResource(IconResolver.getDrawableId("pinned_icon", region))
                }

                // The audio's id and account, as the video card hands its own; with a null style,
                // or a style without an audioAction, the click does nothing.
                actionButton.setOnClickListener { styleV2?.audioAction?.invoke(item.duration, item.thumbnail) }
            }
        }
    }
}
