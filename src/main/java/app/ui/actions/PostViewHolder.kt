/*
 * Binds a LiveScoreViewEntity as a post card. The body comes from subtitle, the header line from
 * venue, and the card also shows a title, an author header and a share button. bind also
 * subscribes a TwitterHtmlObserver to the entity's liveScore through observeForever. The entity
 * and observer are kept so that the next bind removes the earlier subscription before adding a new
 * one. Styling runs only with a HeaderStyle, and the PAIS region swaps which typeface the subtitle
 * receives.
 */
package app.ui.actions

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AuthorWebBodyBinding
import app.icons.IconResolver.getDrawableId
import app.les.ViewEntity
import app.les.mapper.Region
import app.les2.HeaderStyle
import androidx.constraintlayout.core.state.applyTextColor
import com.google.gson.internal.b_2
import com.google.gson.internal.fromHtmlToText
import es.eltavia.prisacom.`as`.R
import com.google.gson.internal.setPaddingDimenWithDefaults
import com.google.gson.internal.setViewVisible
import com.google.gson.internal.showIfNotEmpty

class PostViewHolder(val binding: AuthorWebBodyBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * This field and the next hold the last entity observed and its observer, so a later bind can
     * unregister exactly that pair.
     */
    private var observedEntity: ViewEntity.LiveScoreViewEntity? = null
    private var observedHtmlObserver: TwitterHtmlObserver? = null

    fun bind(entity: ViewEntity.LiveScoreViewEntity, headerStyle: HeaderStyle?) {

        val context = binding.root.context

        val body = entity.subtitle
        val host = entity.venue
        // The body is hidden when it is empty or identical to the venue text. For example,
        // subtitle "X" with venue "X" hides the body, so the same text is not shown twice.
        val hasBody = body.isNotEmpty() && body != host

        binding.bodyText.run {
            if (hasBody) {
                text = fromHtmlToText(body)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // The venue is converted even when empty, and showIfNotEmpty decides whether the view is
        // shown.
        val headerText = fromHtmlToText(host)
        binding.subtitleText.run {
            showIfNotEmpty(host)
            text = headerText
        }

        // A null title gives null text, and the title's visibility follows from the raw title.
        val titleText = entity.title?.let { fromHtmlToText(it) }
        binding.titleText.run {
            text = titleText
            showIfNotEmpty(entity.title)
        }

        binding.authorHeader.bind(
            date = entity.secondaryText,
            author = entity.primaryText,
            category = entity.tertiaryText,
            headerStyle = headerStyle
        )

        binding.avatarImage.setViewVisible(entity.pinned)

        // This has to run before the new subscription. observeForever observers are not tied to a
        // lifecycle, so without this removal each rebind of a recycled holder would leave one more
        // observer attached.
        observedEntity?.let { previous ->
            observedHtmlObserver?.let { previous.liveScore.removeObserver(it) }
        }
        // The observer is given this holder, and the holder registers it on the new entity's
        // liveScore.
        val htmlObserver =
            TwitterHtmlObserver(this@PostViewHolder).apply {
                entity.liveScore.observeForever(this)
            }
        observedEntity = entity
        observedHtmlObserver = htmlObserver

        // thumbnailImage acts as the share button: it gets the share icon and the click listener.
        binding.thumbnailImage.let {

            headerStyle?.let {
                val region = it.header

                it.fonts?.let { fonts ->
                    fonts.titles?.let { typeface ->
                        binding.bodyText.setTypeface(typeface, Typeface.BOLD)
                        // For PAIS the subtitle takes the titles typeface. Other regions give it
                        // the text-contents typeface instead, and the body always gets the titles
                        // typeface in bold.
                        if (region == Region.PAIS) {
                            binding.subtitleText.typeface = typeface
                        }
                    }
                    fonts.textContents?.let { typeface ->
                        if (region != Region.PAIS) {
                            binding.subtitleText.typeface = typeface
                        }
                        binding.titleText.typeface = typeface
                    }
                }

                it.colors.apply {
                    binding.root.run {
                        // The root is a card, so its background, corner radius and elevation come
                        // from the style. The elevation reuses the cardMargin dimension.
                        setCardBackgroundColor(
                            ContextCompat.getColor(context, cardBackground)
                        )

                        radius =
                            context.resources.getDimension(it.cornerRadius)
                        elevation =
                            context.resources.getDimension(it.cardMargin)
                    }

                    // Colours the body text first, then the subtitle text, and takes the link colour from the result
                    binding.subtitleText.run {
                        val bodyColors = applyTextColor(context, baseColor, binding.bodyText, it)

                        setLinkTextColor(
                            ContextCompat.getColor(
                                context,
                                applyTextColor(context, bodyColors.subtitleColor, this, it).linkColor
                            )
                        )
                    }

                    // Bottom padding on the body comes from the style's marginBottomTitle.
                    binding.bodyText.setPaddingDimenWithDefaults(
                        bottom = it.marginBottomTitle
                    )

                    binding.dividerView
                        .setBackgroundColor(
                            ContextCompat.getColor(context, dividerColor)
                        )

                    // The pinned and share icons are both resolved for the style's region. Their
                    // visibility is set earlier, whatever the style.
                    binding.avatarImage
                        .setImageResource(getDrawableId("pinned_icon", region))

                    binding.thumbnailImage
                        .setImageResource(getDrawableId("share_icon", region))
                }
            }

            // The share click is attached even when headerStyle is null: the tweet's link, its user
            // and id filling the share string in that order.
            it.setOnClickListener {
                // The listener captures this bind's entity, and rebinding replaces the listener.
                // endTime and startTime fill the share string in that order.
                b_2.A(context, context.resources.getString(R.string.twitter_share, entity.endTime, entity.startTime))
            }
        }
    }
}
